/*
 * Reports, per item, the share of positions below size(false) for which getData(i, false) is null,
 * with three decimals. For example, 1 of 4 gives "0.250", and an item of size 0 gives "0.000".
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

public class TMS_DescNullRatio extends TMSFunction
{

	@Override
	protected String statOne(DataItem dataItem)
	{
		int count = 0;
		for (int i = 0; i < dataItem.size(false); i++)
		{
			String task = dataItem.getData(i,false);

			if (task == null)
			{
				count++;
			}
		}

		float ratio = 0;
		if (dataItem.size(false) > 0)
		{
			ratio = (float) count / (float) dataItem.size(false);
		}

		return floatFormater.format(ratio);
	}

	@Override
	public String getName()
	{
		return "TMS_DescNullRatio";
	}

}
