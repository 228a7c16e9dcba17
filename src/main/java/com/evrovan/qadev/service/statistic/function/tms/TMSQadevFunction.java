package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

import java.sql.Timestamp;

/**
 * Base of the TMS_Qadev counts over rows "planTime&|;finishTime", finishTime empty while the task
 * is unfinished.
 */
public abstract class TMSQadevFunction extends TMSFunction
{
	/**
	 * Fixed when the object is created, as in TMSIdelFunction.
	 */
	protected long currentTime = System.currentTimeMillis();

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
			// An unfinished task has an empty finishTime, so the split keeps a trailing empty field.
			String[] taskElemArray = dataItem.getData(i).split("&\\|;", -1);
			Timestamp planTime = Timestamp.valueOf(taskElemArray[0]);
			Timestamp finishTime = null;
			if (taskElemArray[1].length() > 0)
			{
				finishTime = Timestamp.valueOf(taskElemArray[1]);
			}
			if (isCounted(planTime, finishTime))
			{
				count++;
			}
		}

		return count;
	}

	/**
	 * Whether a row counts; finishTime is null while the task is unfinished.
	 */
	protected abstract boolean isCounted(Timestamp planTime, Timestamp finishTime);
}
