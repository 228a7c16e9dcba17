package com.evrovan.qadev.service.statistic.frame;

/**
 * 表示该字符串函数引用所有单元的集合
 * 
 */
public interface ReferAllUnit extends ReferStatUnitType {
}
