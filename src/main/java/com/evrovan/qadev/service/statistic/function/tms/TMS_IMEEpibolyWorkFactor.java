package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Total work seconds over the default template's value read as a time; "0.000" when that is 0.
 */
public class TMS_IMEEpibolyWorkFactor extends TMS_IMEEpibolyWorkTime
{
	@Override
	protected String statOne(DataItem dataItem)
	{
		// TMSIdelFunction.setParam keeps the default template's value in seconds under the null key.
		long unitSecond = templateIdelMap.get(null);
		float factor = 0;
		if (unitSecond > 0)
		{
			factor = (float) workSecond(dataItem) / (float) unitSecond;
		}

		return floatFormater.format(factor);
	}

	@Override
	public String getName()
	{
		return "TMS_IMEEpibolyWorkFactor";
	}
}
