/*
 * Counts an unfinished task when planTime is at or after currentTime, the instant this object was
 * created; planTime equal to it counts here.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import java.sql.Timestamp;

/**
 * Unfinished tasks whose planTime has not yet passed.
 */
public class TMS_QadevUnfinishInCount extends TMSQadevFunction
{
	@Override
	protected boolean isCounted(Timestamp planTime, Timestamp finishTime)
	{
		return finishTime == null && planTime.getTime() >= currentTime;
	}

	@Override
	public String getName()
	{
		return "TMS_QadevUnfinishInCount";
	}
}
