package com.evrovan.qadev.service.statistic.frame;

/**
 * 以输入法为主体（行）进行统计的行类型
 * 
 */
public interface ImeRow extends RowType
{
}
