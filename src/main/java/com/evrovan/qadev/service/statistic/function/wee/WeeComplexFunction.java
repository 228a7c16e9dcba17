/*
 * Adds only the ReferAllUnit marker to WeeFunction and declares no members.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.frame.ReferAllUnit;

public abstract class WeeComplexFunction extends WeeFunction implements ReferAllUnit {

}
