package com.evrovan.qadev.service.statistic.function.tms;

import java.sql.Timestamp;

/**
 * Base of the TMS_Qadev counts over rows "planTime&|;finishTime", finishTime empty while the task
 * is unfinished.
 */
public abstract class TMSQadevFunction extends TMSCountFunction
{
	/**
	 * Fixed when the object is created, as in TMSIdelFunction.
	 */
	protected long currentTime = System.currentTimeMillis();

	@Override
	protected boolean isCounted(String task)
	{
		// An unfinished task has an empty finishTime, so the split keeps a trailing empty field.
		String[] taskElemArray = task.split("&\\|;", -1);
		Timestamp finishTime = null;
		if (taskElemArray[1].length() > 0)
		{
			finishTime = Timestamp.valueOf(taskElemArray[1]);
		}
		return isCounted(Timestamp.valueOf(taskElemArray[0]), finishTime);
	}

	/**
	 * Whether a row counts; finishTime is null while the task is unfinished.
	 */
	protected abstract boolean isCounted(Timestamp planTime, Timestamp finishTime);
}
