package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

import java.util.HashSet;
import java.util.Set;

/**
 * Number of distinct ids, the second field of the rows as in TMS_AverageCountTotal.
 */
public class TMS_GroupCountTotal extends TMSFunction
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		Set<String> idStrSet = new HashSet<String>();

		for (int i = 0; i < dataItem.size(); i++)
		{
			idStrSet.add(dataItem.getData(i).split("&\\|;")[1]);
		}

		return Integer.toString(idStrSet.size());
	}

	@Override
	public String getName()
	{
		return "TMS_GroupCountTotal";
	}
}
