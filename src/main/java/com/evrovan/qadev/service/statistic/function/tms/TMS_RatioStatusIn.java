/*
 * Keeps TMS_CountStatusIn's row test but passes the count and data item to ratio, so the figure
 * becomes a share rather than a count.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Share of the rows that TMS_CountStatusIn counts.
 */
public class TMS_RatioStatusIn extends TMS_CountStatusIn
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return ratio(count(dataItem), dataItem);
	}

	@Override
	public String getName()
	{
		return "TMS_RatioStatusIn";
	}
}
