package com.evrovan.qadev.service.statistic.function.tms;

/**
 * Rows "title&|;desc" whose trimmed title equals the trimmed desc.
 */
public class TMS_TitleDescEqualCount extends TMSCountFunction
{
	@Override
	protected boolean isCounted(String task)
	{
		// The desc may be empty, so the split keeps a trailing empty field.
		String[] taskElemArray = task.split("&\\|;", -1);
		return taskElemArray[0].trim().equals(taskElemArray[1].trim());
	}

	@Override
	public String getName()
	{
		return "TMS_TitleDescEqualCount";
	}
}
