/*
 * Scans every row's idle seconds from idelSecond, keeps the largest, and formats it with
 * secondToString.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Longest idle time of any row "templateId&|;lastModifyTime".
 */
public class TMS_IdelMaxTime extends TMSIdelFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		// Starting at 0 means that no rows, or only negative idle times, give 0.
		long maxIdelTime = 0;
		for (int i = 0; i < dataItem.size(); i++)
		{
			maxIdelTime = Math.max(maxIdelTime, idelSecond(dataItem.getData(i)));
		}

		return secondToString(maxIdelTime);
	}

	@Override
	public String getName()
	{
		return "TMS_IdelMaxTime";
	}
}
