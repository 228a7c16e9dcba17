/*
 * Adds up the second field of each row as whole seconds and formats the total with secondToString;
 * TMS_IMEEpibolyWorkFactor reuses workSecond for its factor.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.frame.ImeRow;

/**
 * Total work time of the rows "taskId&|;workSeconds".
 */
public class TMS_IMEEpibolyWorkTime extends TMSIdelFunction implements ImeRow
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		return secondToString(workSecond(dataItem));
	}

	protected long workSecond(DataItem dataItem)
	{
		long workSecond = 0L;
		for (int i = 0; i < dataItem.size(); i++)
		{
			// The first field is ignored; a second field that is not a long makes Long.parseLong
			// throw NumberFormatException.
			workSecond += Long.parseLong(dataItem.getData(i).split("&\\|;")[1]);
		}

		return workSecond;
	}

	@Override
	public String getName()
	{
		return "TMS_IMEEpibolyWorkTime";
	}
}
