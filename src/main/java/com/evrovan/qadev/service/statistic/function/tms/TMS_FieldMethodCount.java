package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Rows "templateId&|;fieldValue" of a registered template whose value passes the template's method
 * (equal, notEqual, contain or notContain, in any case) against its value.
 */
public class TMS_FieldMethodCount extends TMSFunction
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
			// The value may be empty, so the split keeps a trailing empty field.
			String[] taskElemArray = dataItem.getData(i).split("&\\|;", -1);
			TMSFuncParamBean paramBean = templateParamMap.get(taskElemArray[0]);
			if (paramBean == null)
			{
				continue;
			}

			String method = paramBean.getMethod();
			String fieldValue = taskElemArray[1];
			// Another method passes nothing.
			if (("equal".equalsIgnoreCase(method) && fieldValue.equals(paramBean.getValue()))
					|| ("notEqual".equalsIgnoreCase(method) && !fieldValue.equals(paramBean.getValue()))
					|| ("contain".equalsIgnoreCase(method) && fieldValue.contains(paramBean.getValue()))
					|| ("notContain".equalsIgnoreCase(method) && !fieldValue.contains(paramBean.getValue())))
			{
				count++;
			}
		}

		return count;
	}

	@Override
	public String getName()
	{
		return "TMS_FieldMethodCount";
	}
}
