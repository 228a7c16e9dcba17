package com.evrovan.qadev.service.statistic.frame;

/**
 * 表示该字符串函数只引用自己本身的一个单元
 * 
 */
public interface ReferOneUnit extends ReferStatUnitType {
}
