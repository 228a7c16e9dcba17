package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Rank-discounted hits: each hit at rank i+1 adds 1/(i+1), and the sum is divided by the most the
 * first num results could add. Hits at ranks 1 and 3 of 3 give (1 + 1/3) / (1 + 1/2 + 1/3).
 */
public class Satisfaction extends WeeSimpleFunction
{
	public Satisfaction() { averager = new AveragerTrim( this ); }

	@Override
	protected float statOne( DataItem dataItem, int num )
	{
		float score = 0;
		float total = 0;
		for( int i = 0 ; i < num ; i++ )
		{
			total += 1f / ( (float)(i + 1) );
			if( dataItem.getData(i,compactSourceData) != null && scoreRange.bingo(meaning,dataItem.getScore(i,compactSourceData)) )
				score += 1f / ( (float)(i + 1) );
		}
		// With num 0 nothing is added, and the score stays 0.
		if( num > 0 )
			score /= total;
		return score;
	}

	@Override public  String getName() { return "Satisfaction"; }

	@Override public  String getShortName() { return "Sat"; }

	@Override public  String[] getAliasName() { return new String[]{ "sat" , "satisfaction" }; }

	@Override public  void setParam( String param ) { parseMeaning( param ); }

}
