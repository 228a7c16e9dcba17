package com.evrovan.qadev.service.statistic.function.tms;

/**
 * Titles shorter than N, N the integer value of the default (null-key) template parameter.
 */
public class TMS_TitleMinLengthCount extends TMSCountFunction
{
	@Override
	protected boolean isCounted(String task)
	{
		return task.length() < Integer.parseInt(templateParamMap.get(null).getValue());
	}

	@Override
	public String getName()
	{
		return "TMS_TitleMinLengthCount";
	}
}
