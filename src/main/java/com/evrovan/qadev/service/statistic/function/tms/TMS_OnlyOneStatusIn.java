package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Number of tasks that entered their template's listed statuses (its comma-separated value) exactly
 * once. A row "templateId&|;taskId&|;statusId" is one status a task entered.
 */
public class TMS_OnlyOneStatusIn extends TMSFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		Map<String, Integer> enterCountMap = new HashMap<String, Integer>();
		for (int i = 0; i < dataItem.size(); i++)
		{
			String[] taskElemArray = dataItem.getData(i).split("&\\|;");
			TMSFuncParamBean paramBean = templateParamMap.get(taskElemArray[0]);
			if (paramBean != null && Arrays.asList(paramBean.getValue().split(",")).contains(taskElemArray[2]))
			{
				Integer enterCount = enterCountMap.get(taskElemArray[1]);
				enterCountMap.put(taskElemArray[1], enterCount == null ? 1 : enterCount + 1);
			}
		}

		int count = 0;
		for (int enterCount : enterCountMap.values())
		{
			if (enterCount == 1)
			{
				count++;
			}
		}

		return Integer.toString(count);
	}

	@Override
	public String getName()
	{
		return "TMS_OnlyOneStatusIn";
	}
}
