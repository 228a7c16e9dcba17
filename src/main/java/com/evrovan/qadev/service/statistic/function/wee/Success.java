/*
 * Per case, returns 1 as soon as one of the first num entries holds data and a score that
 * scoreRange.bingo accepts for meaning, else 0; AveragerTrim averages the per-case values.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Scores 1 when one of the first num results is a hit, and 0 otherwise.
 */
public class Success extends WeeSimpleFunction
{
	public Success() { averager = new AveragerTrim( this ); }

	@Override
	protected float statOne( DataItem dataItem, int num )
	{
		for( int i = 0 ; i < num ; i++ )
		{
			// A null entry is skipped, not fatal: null, miss, hit with num 3 still scores 1.
			if( dataItem.getData(i,compactSourceData) != null && scoreRange.bingo(meaning,dataItem.getScore(i,compactSourceData)) )
				return 1;
		}
		return 0;
	}

	@Override public  String getName() { return "Success"; }

	@Override public  String getShortName() { return "S"; }

	@Override public  String[] getAliasName() { return new String[]{ "s" , "suc" , "success" }; }

	@Override public  void setParam( String param ) { parseMeaning( param ); }

}
