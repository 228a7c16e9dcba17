package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Mean idle time of the rows "templateId&|;lastModifyTime" idle longer than their limit.
 */
public class TMS_IdelAverageTime extends TMSIdelFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		int idelCount = 0;
		long totalIdelTime = 0;
		for (int i = 0; i < dataItem.size(); i++)
		{
			String task = dataItem.getData(i);
			if (isIdel(task))
			{
				idelCount++;
				totalIdelTime += idelSecond(task);
			}
		}

		long averageIdelTime = 0;
		if (idelCount > 0)
		{
			averageIdelTime = totalIdelTime / idelCount;
		}
		// No such row gives "0秒".
		return secondToString(averageIdelTime);
	}

	@Override
	public String getName()
	{
		return "TMS_IdelAverageTime";
	}
}
