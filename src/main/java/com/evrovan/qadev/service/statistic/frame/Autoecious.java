/*
 * Declares a getter and setter pair for attaching a host StatFunction.
 */
package com.evrovan.qadev.service.statistic.frame;

public interface Autoecious
{
    public void setHost(StatFunction fun);

    public StatFunction getHost();
}
