/*
 * Reports each item's size(false) as a decimal string.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

public class TMS_CountTotal extends TMSFunction
{
	@Override
	public String getName()
	{
		return "TMS_CountTotal";
	}

	@Override
	protected String statOne(DataItem dataItem)
	{
		int count = dataItem.size(false);
		return Integer.toString(count);
	}

}
