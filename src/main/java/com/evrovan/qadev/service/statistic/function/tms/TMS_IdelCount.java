/*
 * Counts the rows the inherited isIdel accepts and prints the count as an integer; TMS_IdelRatio
 * overrides statOne but reuses count.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Rows "templateId&|;lastModifyTime" idle longer than their limit.
 */
public class TMS_IdelCount extends TMSIdelFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return Integer.toString(count(dataItem));
	}

	/**
	 * Each row is tested on its own, and empty data gives 0.
	 */
	protected int count(DataItem dataItem)
	{
		int count = 0;
		for (int i = 0; i < dataItem.size(); i++)
		{
			if (isIdel(dataItem.getData(i)))
			{
				count++;
			}
		}

		return count;
	}

	@Override
	public String getName()
	{
		return "TMS_IdelCount";
	}
}
