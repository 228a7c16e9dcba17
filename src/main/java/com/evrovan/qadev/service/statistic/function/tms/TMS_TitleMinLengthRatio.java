/*
 * Keeps TMS_TitleMinLengthCount's length test against the default parameter and passes its count
 * with the data item to ratio instead.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Share of the titles that TMS_TitleMinLengthCount counts.
 */
public class TMS_TitleMinLengthRatio extends TMS_TitleMinLengthCount
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return ratio(count(dataItem), dataItem);
	}

	@Override
	public String getName()
	{
		return "TMS_TitleMinLengthRatio";
	}
}
