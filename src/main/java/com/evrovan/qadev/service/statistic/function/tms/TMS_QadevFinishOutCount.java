/*
 * Counts a finished task only when finishTime is strictly after planTime, so finished rows split
 * exactly between this and TMS_QadevFinishInCount.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import java.sql.Timestamp;

/**
 * Finished tasks, finishTime after planTime.
 */
public class TMS_QadevFinishOutCount extends TMSQadevFunction
{
	@Override
	protected boolean isCounted(Timestamp planTime, Timestamp finishTime)
	{
		return finishTime != null && finishTime.after(planTime);
	}

	@Override
	public String getName()
	{
		return "TMS_QadevFinishOutCount";
	}
}
