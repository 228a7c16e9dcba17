package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Sum of the numbers in the values of rows "templateId&|;fieldValue" of a registered template.
 */
public class TMS_FieldSum extends TMSFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		double sum = 0;
		for (int i = 0; i < dataItem.size(); i++)
		{
			// The value may be empty, so the split keeps a trailing empty field.
			String[] taskElemArray = dataItem.getData(i).split("&\\|;", -1);
			if (templateParamMap.get(taskElemArray[0]) != null)
			{
				// A value may hold several numbers joined by fieldValueSplite.
				for (String number : taskElemArray[1].split(fieldValueSplite))
				{
					try
					{
						sum += Double.parseDouble(number);
					}
					catch (NumberFormatException e)
					{
						// Not a number: skipped.
					}
				}
			}
		}

		return floatFormater.format(sum);
	}

	@Override
	public String getName()
	{
		return "TMS_FieldSum";
	}
}
