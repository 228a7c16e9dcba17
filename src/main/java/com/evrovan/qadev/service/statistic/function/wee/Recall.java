/*
 * Scores each case by how many of its leading results fall in the score range, divided by the size
 * of that case's result pool. A fresh ResultDataPool is built from this function, its score range
 * and its meaning on every run, before any case is scored.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.util.ResultDataPool;

import java.util.Set;

public class Recall extends WeePoolFunction
{
	public Recall() { averager = new AveragerTrim( this ); }

	@Override
	public void run()
	{
		poolManager = new ResultDataPool( this , scoreRange , meaning );
		float[][] tempScoreTable = initScoreTable();

		scoreTable = null;
		for( int iSheet = 0 ; iSheet < dataSheetArray.length ; iSheet++ )
		{
			for( int iCase = 0 ; iCase < dataSheetArray[iSheet].getData().length ; iCase++ )
			{
				int localNum = num;
				DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
				// A num of 0, or one above the result count, means every result is examined.
				if( localNum == 0 || localNum > dataItem.size(compactSourceData) )
					localNum = dataItem.size(compactSourceData);
				
				float score = 0;
		        for( int i = 0 ; i < localNum ; i++ )
		        {
		        	// Only non-null results whose score is in range count as hits.
		        	if( dataItem.getData(i,compactSourceData) != null && scoreRange.bingo(meaning,dataItem.getScore(i,compactSourceData)) )
		        		score += 1;
				}
		        // 结果池
		        Set<String> pool = poolManager.getPool( iSheet , iCase );
		        // Example: 3 hits against a pool of 6 give 0.5. An empty pool gives 0 rather than
		        // dividing by zero.
		        if( pool.size() > 0 )
		        	score /= pool.size();
		        else
		        	score = 0;
		        tempScoreTable[iSheet][iCase] = score;
		        
			}
		}
		
		// scoreTable stays null during the loop and receives the complete table at the end.
		scoreTable = tempScoreTable;
		
	}

	@Override public  String getName() { return "reCall"; }

	@Override public  String getShortName() { return "reCall"; }

	@Override public  String[] getAliasName() { return new String[]{ "recall" }; }

	@Override public  void setParam( String param ) { parseMeaning( param ); }

}
