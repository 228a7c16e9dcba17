/*
 * Scores each case by the share of its leading results whose score falls in the configured range,
 * for every data sheet. The run method walks each sheet and each case, counts hits among the first
 * localNum results, and divides by a per-search-engine result count when one is configured for the
 * sheet's SE. Otherwise it divides by localNum. setParam fills that per-SE map from the parameter
 * string, and toString writes the map back out. The finished table is published to scoreTable only
 * after every cell is filled.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerCommon;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.data.DataSheet;
import com.evrovan.qadev.service.statistic.frame.ReferOneUnit;
import com.sohu.rd.td.util.reference.Pair;

import java.util.HashMap;
import java.util.Map;

//提示结果准确率，要指定每个 SE 所占的结果数量

public class HintPrecision extends WeeFunction implements ReferOneUnit
{
	/**
	 * Maps a lowercased SE name to the divisor used for that SE's cases. It is filled only by
	 * setParam, and a later entry for the same name replaces an earlier one.
	 */
	protected HashMap< String , Integer > seResultAccountMap = new HashMap< String , Integer >();
	
	public HintPrecision() { averager = new AveragerCommon( this ); }

	@Override
	public void run()
	{
		float[][] tempScoreTable = initScoreTable();

		scoreTable = null;
		for( int iSheet = 0 ; iSheet < dataSheetArray.length ; iSheet++ )
		{
			for( int iCase = 0 ; iCase < dataSheetArray[iSheet].getData().length ; iCase++ )
			{
				int localNum = num;
				DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
				// A num of 0 means all results, and a num above the result count is clipped to it.
				if( localNum == 0 || localNum > dataItem.size(compactSourceData) )
					localNum = dataItem.size(compactSourceData);
				
				float score = 0;
		        for( int i = 0 ; i < localNum ; i++ )
		        {
		        	// Null entries never count. Example: localNum 5 with scores in range at
		        	// positions 0, 2 and 4 gives 3.
		        	if( dataItem.getData(i,compactSourceData) != null && scoreRange.bingo(meaning,dataItem.getScore(i,compactSourceData)) )
		        		score += 1;
				}
		        
		        // Keys are stored lowercased, so the SE is looked up lowercased.
		        String se = dataSheetArray[iSheet].getMataMap().get(DataSheet.mataKeySE);
		        if( se != null )
		        	se = se.toLowerCase();
		        // Example: 3 hits with an entry of 10 for this SE give 0.3, and without an entry
		        // they give 3/5 = 0.6. A case with no results, or an entry of 0 or less, gives 0
		        // instead of dividing by zero.
		        int account = localNum;
		        if( seResultAccountMap.containsKey(se) )
		        	account = seResultAccountMap.get(se);
		        
		        if( account > 0 )
					score /= account;
		        else
		        	score = 0;
		        
		        tempScoreTable[iSheet][iCase] = score;
		        
			}
		}
		
		// scoreTable stays null while the loop runs and gets the whole table at once.
		scoreTable = tempScoreTable;
		
	}

	@Override public String getName() { return "HintPrecision"; }

	@Override public String getShortName() { return "HintP"; }

	@Override public String[] getAliasName() { return new String[]{ "hintp" , "hintpres" , "hintprecision" }; }

	@Override
	public void setParam( String param )
	{
		if( param == null )
			return;
		
		// The meaning is parsed from the full string before it is split into "#" pieces.
		parseMeaning( param );

		String[] paramArray = param.split("#");
		for( String s : paramArray )
		{
			Pair<String,String> p = parseParam(s);
			if( p == null || p.getSecond() == null )
				continue;
			// Pieces without a value are skipped, and a value that is not an integer is silently
			// ignored.
			try { seResultAccountMap.put( p.getFirst().toLowerCase() , new Integer( p.getSecond() ) ); }
			catch( Exception e ) {}
		}
		
	}

	@Override
	public String toString()
	{
		String str = super.toString();
		
		if( num == 0 ) str += "@all";
		
		// Each entry is appended as "#name=count", in the map's iteration order, which is
		// unspecified.
		for( Map.Entry<String, Integer> entry  :seResultAccountMap.entrySet() )
		{
			str += "#" + entry.toString();
			
		}
		
		return str;
	}

}
