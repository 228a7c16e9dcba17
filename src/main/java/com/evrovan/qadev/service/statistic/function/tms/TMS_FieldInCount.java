/*
 * Counts, per item, the rows that hold at least one value configured for their template. setParam
 * builds, for every template key including the null default, a set from the bean's comma-separated
 * value. count then checks the values at odd positions of each row against the set for the row's
 * template, which is the first field.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class TMS_FieldInCount extends TMSFunction
{

	/**
	 * Filled by setParam, which must run before statOne; keyed like templateParamMap.
	 */
	HashMap<String, HashSet<String>> paramDataSetMap = null;

	@Override
	public void setParam(String paramString)
	{
		super.setParam(paramString);
		paramDataSetMap = new HashMap<String, HashSet<String>>();
		for (String templateId : templateParamMap.keySet())
		{
			TMSFuncParamBean paramBean = templateParamMap.get(templateId);
			HashSet<String> paramDataSet = new HashSet<String>();
			String[] valueArray = paramBean.getValue().split(",");
			paramDataSet.addAll(Arrays.asList(valueArray));

			paramDataSetMap.put(templateId, paramDataSet);
		}
	}

	@Override
	protected String statOne(DataItem dataItem)
	{
		return Integer.toString(count(dataItem));
	}

	/**
	 * Number of the item's rows that hold a value accepted for their template.
	 */
	protected int count(DataItem dataItem)
	{
		int count = 0;
		for (int i = 0; i < dataItem.size(); i++)
		{
			String task = dataItem.getData(i);
			if (task == null)
			{
				continue;
			}

			String[] taskElemArray = task.split("&\\|;");
			String templateId = taskElemArray[0];
			if (templateParamMap.get(templateId) != null)
			{
				// 取奇数位置上的字段值
				Set<String> dataSet = new HashSet<String>();
				// Values sit at odd indexes 1, 3, 5 and so on, e.g. "7&|;a&|;x&|;b" yields {a, b}.
				for (int j = 1; j < taskElemArray.length; j = j + 2)
				{
					dataSet.add(taskElemArray[j]);
				}

				for (String data : dataSet)
				{
					if (paramDataSetMap.get(templateId).contains(data))
					{
						count++;
						// The break counts a row only once, even when several of its values match.
						break;
					}
				}
			}
		}

		return count;
	}

	@Override
	public String getName()
	{
		return "TMS_FieldInCount";
	}

}
