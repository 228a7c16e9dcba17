package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Base of the TMS counts that test each row on its own: the figure is the number of rows that
 * isCounted accepts.
 */
public abstract class TMSCountFunction extends TMSFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return Integer.toString(count(dataItem));
	}

	protected int count(DataItem dataItem)
	{
		int count = 0;
		for (int i = 0; i < dataItem.size(); i++)
		{
			if (isCounted(dataItem.getData(i)))
			{
				count++;
			}
		}

		return count;
	}

	/**
	 * Whether the row counts.
	 */
	protected abstract boolean isCounted(String task);
}
