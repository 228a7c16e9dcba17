package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Rows "title&|;desc" whose trimmed title equals the trimmed desc.
 */
public class TMS_TitleDescEqualCount extends TMSFunction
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
			// The desc may be empty, so the split keeps a trailing empty field.
			String[] taskElemArray = dataItem.getData(i).split("&\\|;", -1);
			if (taskElemArray[0].trim().equals(taskElemArray[1].trim()))
			{
				count++;
			}
		}

		return count;
	}

	@Override
	public String getName()
	{
		return "TMS_TitleDescEqualCount";
	}
}
