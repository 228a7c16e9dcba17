/*
 * Lets a function return the array of StatFunctions it expands into.
 */
package com.evrovan.qadev.service.statistic.frame;

public interface ExtendAble
{
    public StatFunction[] extend();
}
