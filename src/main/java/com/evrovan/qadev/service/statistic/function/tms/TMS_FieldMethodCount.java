package com.evrovan.qadev.service.statistic.function.tms;

/**
 * Rows "templateId&|;fieldValue" of a registered template whose value passes the template's method
 * (equal, notEqual, contain or notContain, in any case) against its value.
 */
public class TMS_FieldMethodCount extends TMSCountFunction
{
	@Override
	protected boolean isCounted(String task)
	{
		// The value may be empty, so the split keeps a trailing empty field.
		String[] taskElemArray = task.split("&\\|;", -1);
		TMSFuncParamBean paramBean = templateParamMap.get(taskElemArray[0]);
		if (paramBean == null)
		{
			return false;
		}
		String method = paramBean.getMethod();
		String fieldValue = taskElemArray[1];
		// Another method passes nothing.
		return ("equal".equalsIgnoreCase(method) && fieldValue.equals(paramBean.getValue()))
				|| ("notEqual".equalsIgnoreCase(method) && !fieldValue.equals(paramBean.getValue()))
				|| ("contain".equalsIgnoreCase(method) && fieldValue.contains(paramBean.getValue()))
				|| ("notContain".equalsIgnoreCase(method) && !fieldValue.contains(paramBean.getValue()));
	}

	@Override
	public String getName()
	{
		return "TMS_FieldMethodCount";
	}
}
