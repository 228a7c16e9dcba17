/*
 * Supplies average strings for one sheet, both overall and per case group.
 */
package com.evrovan.qadev.service.statistic.frame;

public interface Averager
{
    public String[] getAllAverageString(int iSheet);

    public String[][] getCaseGroupAverageString(int iSheet);

}
