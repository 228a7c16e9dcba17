package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Rows "title&|;desc", both non-empty, where one contains the other, ignoring case.
 */
public class TMS_TitleDescLikeCount extends TMSFunction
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
			String title = taskElemArray[0].toLowerCase();
			String desc = taskElemArray[1].toLowerCase();
			if (title.length() > 0 && desc.length() > 0 && (title.contains(desc) || desc.contains(title)))
			{
				count++;
			}
		}

		return count;
	}

	@Override
	public String getName()
	{
		return "TMS_TitleDescLikeCount";
	}
}
