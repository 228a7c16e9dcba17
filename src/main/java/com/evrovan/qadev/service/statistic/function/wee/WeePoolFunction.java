/*
 * Adds a ResultDataPool reference that starts null and is not assigned in this class.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.frame.PoolResultData;
import com.evrovan.qadev.service.statistic.util.ResultDataPool;

public abstract class WeePoolFunction extends WeeComplexFunction implements PoolResultData {

    protected ResultDataPool poolManager = null;

}
