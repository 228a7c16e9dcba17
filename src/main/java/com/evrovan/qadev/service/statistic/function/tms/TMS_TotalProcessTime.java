package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Total process time in days with one decimal: TMS_AverageProcessTime not divided by the row count.
 */
public class TMS_TotalProcessTime extends TMS_AverageProcessTime
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return processTime(dataItem, 1);
	}

	@Override
	public String getName()
	{
		return "TMS_TotalProcessTime";
	}
}
