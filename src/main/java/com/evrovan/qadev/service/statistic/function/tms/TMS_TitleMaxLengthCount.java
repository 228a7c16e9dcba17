package com.evrovan.qadev.service.statistic.function.tms;

/**
 * Titles longer than N, N the integer value of the default (null-key) template parameter.
 */
public class TMS_TitleMaxLengthCount extends TMSCountFunction
{
	@Override
	protected boolean isCounted(String task)
	{
		return task.length() > Integer.parseInt(templateParamMap.get(null).getValue());
	}

	@Override
	public String getName()
	{
		return "TMS_TitleMaxLengthCount";
	}
}
