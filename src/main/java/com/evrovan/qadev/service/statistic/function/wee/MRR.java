/*
 * Scores a case by the reciprocal rank of its first result that is non-null and whose score falls
 * in the range, looking only at the first num results. A case with no such hit scores 0.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;

public class MRR extends WeeSimpleFunction
{
	public MRR() { averager = new AveragerTrim( this ); }

	@Override
	protected float statOne( DataItem dataItem, int num )
	{
		float score = 0;
		for( int i = 0 ; i < num ; i++ )
        {
			if( dataItem.getData(i,compactSourceData) != null && scoreRange.bingo(meaning,dataItem.getScore(i,compactSourceData)) )
			{
        		// Example: if the first hit is at index 2, the score is 1/3 ≈ 0.333. Later hits
        		// are ignored.
        		score = 1f / ( (float)(i + 1) );
        		break;
        	}
		}
		return score;
	}

	@Override public  String getName() { return "MRR"; }

	@Override public  String getShortName() { return "MRR"; }

	@Override public  String[] getAliasName() { return new String[]{ "mrr" }; }

	@Override public  void setParam( String param ) { parseMeaning( param ); }

}
