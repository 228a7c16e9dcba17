package com.evrovan.qadev.service.statistic.function.tms;

/**
 * Rows "title&|;desc", both non-empty, where one contains the other, ignoring case.
 */
public class TMS_TitleDescLikeCount extends TMSCountFunction
{
	@Override
	protected boolean isCounted(String task)
	{
		// The desc may be empty, so the split keeps a trailing empty field.
		String[] taskElemArray = task.split("&\\|;", -1);
		String title = taskElemArray[0].toLowerCase();
		String desc = taskElemArray[1].toLowerCase();
		return title.length() > 0 && desc.length() > 0 && (title.contains(desc) || desc.contains(title));
	}

	@Override
	public String getName()
	{
		return "TMS_TitleDescLikeCount";
	}
}
