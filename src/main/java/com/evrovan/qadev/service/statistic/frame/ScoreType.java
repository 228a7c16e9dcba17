/*
 * Declares access to a function's numeric results as a two-dimensional float table.
 */
package com.evrovan.qadev.service.statistic.frame;

/**
 * 表现统计结果为数字，内部由于可以累加运算，一般作为中间结果，作为其他统计函数的输入或接受其他统计函数的输出作为数据输入运算（意味着可以作为ratio和合并矩阵的来源）
 *
 */
public interface ScoreType extends StatResultType {
    public float[][] getScoreTable();
}
