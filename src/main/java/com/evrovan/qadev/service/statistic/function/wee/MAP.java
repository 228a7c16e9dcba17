/*
 * Computes average precision per case against a result pool. A fresh ResultDataPool is built from
 * this function, its score range and its meaning on every run. Each case's first localNum results
 * are then scored, and the sum is divided by the size of that case's pool.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.util.ResultDataPool;

import java.util.Set;

public class MAP extends WeePoolFunction
{
	
	public MAP() { averager = new AveragerTrim( this ); }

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
				
				int hit = 0;
				float score = 0;
		        for( int i = 0 ; i < localNum ; i++ )
		        {
		        	if( dataItem.getData(i,compactSourceData) != null && scoreRange.bingo(meaning,dataItem.getScore(i,compactSourceData)) )
		        	{
		        		hit++;
		        		// At each hit, the precision so far is added. Example: hits at ranks 1 and
		        		// 3 add 1/1 and 2/3, so against a pool of 4 the case scores (1 + 0.667) /
		        		// 4 ≈ 0.417.
		        		score += (float)hit / ( (float)(i + 1) );
		        	}
				}
		        // 结果池
		        Set<String> pool = poolManager.getPool( iSheet , iCase );
				// An empty pool gives 0 rather than dividing by zero.
				if( pool.size() > 0 )
					score /= pool.size();
				else
					score = 0;
		        
		        tempScoreTable[iSheet][iCase] = score;
		        
			}
		}
		
		scoreTable = tempScoreTable;
		
	}

	@Override public String getName() { return "MAP"; }

	@Override public String getShortName() { return "MAP"; }

	@Override public String[] getAliasName() { return new String[]{ "map" }; }

	@Override public void setParam( String param ) { parseMeaning( param ); }

}
