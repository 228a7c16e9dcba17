package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

import java.sql.Timestamp;

/**
 * The status of the row "createTime&|;status" created last; "" for no rows.
 */
public class TMS_LastCreateStatus extends TMSFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		Timestamp lastCreateTime = null;
		String lastStatus = "";
		for (int i = 0; i < dataItem.size(); i++)
		{
			String[] taskElemArray = dataItem.getData(i).split("&\\|;");
			Timestamp createTime = Timestamp.valueOf(taskElemArray[0]);
			// Of rows created at the same time, the first is kept.
			if (lastCreateTime == null || createTime.after(lastCreateTime))
			{
				lastCreateTime = createTime;
				lastStatus = taskElemArray[1];
			}
		}

		return lastStatus;
	}

	@Override
	public String getName()
	{
		return "TMS_LastCreateStatus";
	}
}
