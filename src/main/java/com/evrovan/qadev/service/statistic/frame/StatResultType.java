package com.evrovan.qadev.service.statistic.frame;

/**
 * 统计函数的结果用途包括 1.作为输入: ScoreType 2.作为输出: StringType
 * 
 */
public interface StatResultType {

}
