package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;

public class Precision extends WeeSimpleFunction
{
	public Precision() { averager = new AveragerTrim( this ); }

	@Override
	protected float statOne(DataItem dataItem, int num)
	{
		float score = 0;
	    for( int i = 0 ; i < num ; i++ )
	    {
	    	if( dataItem.getData(i,compactSourceData) != null && scoreRange.bingo(meaning,dataItem.getScore(i,compactSourceData)) )
	    		score++;
		}
	    // Hits are divided by the configured num, not by the number examined. Example: num 10 with
	    // 4 hits gives 0.4. With num 0 (all results) they are divided by the number examined.
	    if( num > 0 )
	    	score /= this.num > 0 ? this.num : num;
	    else
	    	score = 0;
		return score;
	}

	@Override public  String getName() { return "Precision"; }

	@Override public  String getShortName() { return "P"; }

	@Override public  String[] getAliasName() { return new String[]{ "p" , "pres" , "precision" }; }

	@Override public  void setParam( String param ) { parseMeaning( param ); }
	
	@Override
	public String toString()
	{
		String str = super.toString();
		
		// A num of zero is shown as "@all".
		if( num == 0 ) str += "@all";
		
		return str;
	}
	
}
