/*
 * Scores each case by how many of its leading results appear in that case's result pool, divided
 * by the pool size. Unlike the range-based recall, a hit here is decided by pool membership, not
 * by the result's own score. A fresh ResultDataPool is built from this function, its score range
 * and its meaning on each run.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.frame.PoolOtherUnit;
import com.evrovan.qadev.service.statistic.util.ResultDataPool;

import java.util.Set;

public class RecallOther extends WeePoolFunction implements PoolOtherUnit
{
	public RecallOther() { averager = new AveragerTrim( this ); }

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
				if( localNum == 0 || localNum > dataItem.size(compactSourceData) )
					localNum = dataItem.size(compactSourceData);
				
				float score = 0;
				
		        // The pool is fetched before the loop because it serves both as the hit test and
		        // as the divisor.
		        Set<String> pool = poolManager.getPool( iSheet , iCase );
		        for( int i = 0 ; i < localNum ; i++ )
		        {
		        	// A result counts when its data is non-null and is a member of the pool. Each
		        	// position is counted separately, so a repeated entry counts each time it
		        	// appears.
		        	if( dataItem.getData(i,compactSourceData) != null && pool.contains(dataItem.getData(i,compactSourceData)) )
		        		score += 1;
				}
		        
		        // Example: 2 of the first 5 results found in a pool of 4 give 0.5. An empty pool
		        // gives 0.
		        if( pool.size() > 0 )
		        	score /= pool.size();
		        else
		        	score = 0;
		        tempScoreTable[iSheet][iCase] = score;
		        
			}
		}
		
		scoreTable = tempScoreTable;
		
	}

	@Override public  String getName() { return "reCallOther"; }

	@Override public  String getShortName() { return "reCallOther"; }

	@Override public  String[] getAliasName() { return new String[]{ "recallother" , "recallo" }; }

	@Override public  void setParam( String param ) { parseMeaning( param ); }

}
