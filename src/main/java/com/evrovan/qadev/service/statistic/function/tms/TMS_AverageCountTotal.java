/*
 * Reports, per item, the row count divided by the number of distinct values in the rows' second
 * "&|;" field, with three decimals. For example, 6 rows with 4 distinct values give "1.500", and
 * an empty item gives "0.000".
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

import java.util.HashSet;
import java.util.Set;

public class TMS_AverageCountTotal extends TMSFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		int count = 0;
		
		Set<String> idStrSet = new HashSet<String>();
		
		for(int i = 0; i < dataItem.size(); i++)
		{
			String idStr = dataItem.getData(i).split("&\\|;")[1];
			if(idStrSet.contains(idStr) == false)
			{
				count++;
				idStrSet.add(idStr);
			}
		}
		
		float ratio = 0;
		if(count > 0)
		{
			ratio = (float)dataItem.size() / (float)count;
		}

		return floatFormater.format(ratio);
	}

	@Override
	public String getName()
	{
		return "TMS_AverageCountTotal";
	}
}
