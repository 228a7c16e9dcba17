/*
 * Exposes the Averager an implementing statistic function uses for its averages.
 */
package com.evrovan.qadev.service.statistic.frame;

public interface HasAverager
{
    public Averager getAverager();
}
