package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Titles shorter than N, N the integer value of the default (null-key) template parameter.
 */
public class TMS_TitleMinLengthCount extends TMSFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return Integer.toString(count(dataItem));
	}

	protected int count(DataItem dataItem)
	{
		int minLength = Integer.parseInt(templateParamMap.get(null).getValue());
		int count = 0;
		for (int i = 0; i < dataItem.size(); i++)
		{
			if (dataItem.getData(i).length() < minLength)
			{
				count++;
			}
		}

		return count;
	}

	@Override
	public String getName()
	{
		return "TMS_TitleMinLengthCount";
	}
}
