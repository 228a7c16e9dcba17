package com.evrovan.qadev.service.statistic.frame;

/**
 * 单纯用于占位的stat func，用于在字符转函数转换过程中占位
 *
 */
public interface NullStatFunc {

}
