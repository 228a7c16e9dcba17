/*
 * Keeps TMS_QadevFinishInCount's on-time finished test and hands its count with the data item to
 * ratio instead of printing it.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Share of the rows that TMS_QadevFinishInCount counts.
 */
public class TMS_QadevFinishInRatio extends TMS_QadevFinishInCount
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return ratio(count(dataItem), dataItem);
	}

	@Override
	public String getName()
	{
		return "TMS_QadevFinishInRatio";
	}
}
