/*
 * Reports each item's mean age. The second "&|;" field of every row is read as a timestamp, each
 * row's age in seconds against currentTimeSecond is summed in a float, and the truncated average
 * is shown through secondToString. An empty item shows "0秒".
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

import java.sql.Timestamp;

public class TMS_AverageIdelTime extends TMSIdelFunction
{
	
	@Override
	protected String statOne(DataItem dataItem)
	{
		int idelCount = 0;
		float totalIdelTime = 0;
		for (int i = 0; i < dataItem.size(); i++)
		{
			String task = dataItem.getData(i).split("&\\|;")[1];
			
			Timestamp lastMpdifyTime = parseLastModifyTime(task);
			
			totalIdelTime += currentTimeSecond - lastMpdifyTime.getTime() / 1000L;
			
			idelCount++;
		}
		
		long averageIdelTime = 0;
		if (idelCount > 0)
		{
			averageIdelTime = (long) (totalIdelTime / idelCount);
		}
		return secondToString(averageIdelTime);
	}

	@Override
	public String getName()
	{
		return "TMS_AverageIdelTime";
	}
}
