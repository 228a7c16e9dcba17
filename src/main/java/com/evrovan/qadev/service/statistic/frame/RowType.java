package com.evrovan.qadev.service.statistic.frame;

/**
 * 统计函数在统一维度下可以有不同的用途 子接口则用来区别对应的用途
 * 
 * 
 * 这由于一组数据的统计只能在一个维度下进行，行代表一个维度的角色，在该角色下的其他维度则成为了不同的列
 * 
 * 不同的统计类型可以需要不同的维度(“角色”)所以我们区分不同的“行”类型
 * 
 */
public interface RowType {
}
