/*
 * Scores a case 1 when the configured num is greater than the number of results the data item
 * holds, and 0 otherwise. Example: num 10 with 7 results gives 1. The num argument passed in is
 * not used.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerCommon;
import com.evrovan.qadev.service.statistic.data.DataItem;

public class Lack extends WeeSimpleFunction
{
	public Lack() { averager = new AveragerCommon( this ); }

	@Override
	protected float statOne(DataItem dataItem, int num)
	{
		float score = 1;
		if(this.num <= dataItem.size(compactSourceData))
			score = 0;
		return score;
	}

	@Override public String getName() { return "Lack"; }

	@Override public String getShortName() { return "Lack"; }

	@Override public String[] getAliasName() { return new String[]{ "lack" }; }

	@Override public void setParam( String param ){ parseMeaning( param ); }
}
