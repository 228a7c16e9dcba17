/*
 * Empty RowType subtype that only tags implementing classes as case-row statistics.
 */
package com.evrovan.qadev.service.statistic.frame;

public interface CaseRow extends RowType
{
}
