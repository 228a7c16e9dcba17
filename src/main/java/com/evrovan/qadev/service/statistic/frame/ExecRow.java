/*
 * Empty RowType subtype that only tags implementing classes as a row kind.
 */
package com.evrovan.qadev.service.statistic.frame;

public interface ExecRow extends RowType
{
}
