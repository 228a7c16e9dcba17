/*
 * Counts an unfinished task when planTime is before currentTime; together with
 * TMS_QadevUnfinishInCount it covers every unfinished row exactly once.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import java.sql.Timestamp;

/**
 * Unfinished tasks whose planTime has passed.
 */
public class TMS_QadevUnfinishOutCount extends TMSQadevFunction
{
	@Override
	protected boolean isCounted(Timestamp planTime, Timestamp finishTime)
	{
		return finishTime == null && planTime.getTime() < currentTime;
	}

	@Override
	public String getName()
	{
		return "TMS_QadevUnfinishOutCount";
	}
}
