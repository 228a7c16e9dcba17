package com.evrovan.qadev.service.statistic.frame;

/**
 * 标记该自定义函数用于处理最后的统计结果池
 * 
 * 以及原始数据
 * 
 */
public interface PoolResultData extends PoolFunction {

}
