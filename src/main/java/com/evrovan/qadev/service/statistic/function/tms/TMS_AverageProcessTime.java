/*
 * Reports each item's mean process time. The second "&|;" field of every row must be a whole
 * number; these are summed, divided by the row count and shown in days.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

public class TMS_AverageProcessTime extends TMSFunction
{

	@Override
	protected String statOne(DataItem dataItem)
	{
		return processTime(dataItem, dataItem.size());
	}

	/**
	 * The item's total process time divided by divisor, in days with one decimal.
	 */
	protected String processTime(DataItem dataItem, int divisor)
	{
		long allProcessTime = 0;
	
		for(int i = 0; i < dataItem.size(); i++)
		{
			String processTimeStr = dataItem.getData(i).split("&\\|;")[1];
			// A non-numeric field throws NumberFormatException. The constant 8640 is a tenth of a
			// day in seconds, so a total of 129600 over 1 row gives round(15.0)/10 = 1.5. An empty
			// item gives "0.0", because NaN rounds to 0.
			allProcessTime += Long.parseLong(processTimeStr);
		}
		
		// 以天为单位,保留一位小数
		return Float.toString(Math.round(allProcessTime / 8640F / divisor) / 10F);
	}

	@Override
	public String getName()
	{
		return "TMS_AverageProcessTime";
	}
}
