/*
 * Counts a finished task when finishTime is at or before planTime, so a finish exactly at planTime
 * counts here and not as late.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import java.sql.Timestamp;

/**
 * Finished tasks, finishTime not after planTime.
 */
public class TMS_QadevFinishInCount extends TMSQadevFunction
{
	@Override
	protected boolean isCounted(Timestamp planTime, Timestamp finishTime)
	{
		return finishTime != null && !finishTime.after(planTime);
	}

	@Override
	public String getName()
	{
		return "TMS_QadevFinishInCount";
	}
}
