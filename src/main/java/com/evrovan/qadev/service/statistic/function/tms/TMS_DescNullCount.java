/*
 * Counts, per item, the positions below size(false) for which getData(i, false) returns null, and
 * reports that number as text.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

public class TMS_DescNullCount extends TMSFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		int count = 0;
		for (int i = 0; i < dataItem.size(false); i++)
		{
			String task = dataItem.getData(i, false);

			if (task == null)
			{
				count++;
			}
		}

		return Integer.toString(count);
	}

	@Override
	public String getName()
	{
		return "TMS_DescNullCount";
	}

}
