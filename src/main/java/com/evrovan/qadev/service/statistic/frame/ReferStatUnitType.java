/*
 * Empty common parent for the unit-reference marker interfaces.
 */
package com.evrovan.qadev.service.statistic.frame;

public interface ReferStatUnitType {
}
