package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Scores 1 when the first num results hold a result and every non-null one of them is a hit,
 * and 0 otherwise.
 */
public class SuccessAtAll extends WeeSimpleFunction
{
	public SuccessAtAll() { averager = new AveragerTrim( this ); }

	@Override
	protected float statOne( DataItem dataItem, int num )
	{
		boolean hasResult = false;
		for( int i = 0 ; i < num ; i++ )
		{
			if( dataItem.getData(i,compactSourceData) != null && !scoreRange.bingo(meaning,dataItem.getScore(i,compactSourceData)) )
				return 0;
			hasResult |= dataItem.getData(i,compactSourceData) != null;
		}
		return hasResult ? 1 : 0;
	}

	@Override public  String getName() { return "SuccessAtAll"; }

	@Override public  String getShortName() { return "SAll"; }

	@Override public  String[] getAliasName() { return new String[]{ "sall" , "successatall" }; }

	@Override public  void setParam( String param ) { parseMeaning( param ); }

}
