/*
 * Keeps TMS_TitleMaxLengthCount's length test against the default parameter and passes its count
 * with the data item to ratio instead.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Share of the titles that TMS_TitleMaxLengthCount counts.
 */
public class TMS_TitleMaxLengthRatio extends TMS_TitleMaxLengthCount
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return ratio(count(dataItem), dataItem);
	}

	@Override
	public String getName()
	{
		return "TMS_TitleMaxLengthRatio";
	}
}
