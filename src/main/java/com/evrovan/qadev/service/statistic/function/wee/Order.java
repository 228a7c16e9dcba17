/*
 * Replaces each case's scores from the host function with the ranks of those scores across sheets.
 * For every case of the first sheet, it gathers the host's score for that case from each sheet,
 * ranks them with calcOrder, and writes the ranks back per sheet. It reads host.getScoreTable(),
 * so the host's table must already be filled.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerCommon;

public class Order extends WeeAutoeciousFunction
{

	public Order() { averager = new AveragerCommon( this ); }

	@Override
	public void run()
	{
		float[][] tempScoreTable = initScoreTable();

		scoreTable = null;
		// The case count comes from the first sheet, so every sheet is indexed up to that count.
		for( int iCase = 0 ; iCase < dataSheetArray[0].getData().length ; iCase++ )
		{
			float[] scoreArray = new float[dataSheetArray.length];
			for( int iSheet = 0 ; iSheet < dataSheetArray.length ; iSheet++ )
				scoreArray[iSheet] = host.getScoreTable()[iSheet][iCase];

			float orderArray[] = calcOrder( scoreArray );

			for( int iSheet = 0 ; iSheet < dataSheetArray.length ; iSheet++ )
				tempScoreTable[iSheet][iCase] = orderArray[iSheet];
		}
		scoreTable = tempScoreTable;
	}

	/**
	 * A rank is the number of entries greater than or equal to the entry itself, so the highest
	 * score gets 1 and ties share the larger rank. Example: {0.5, 0.9, 0.5} gives {3, 1, 3}.
	 */
	public static final float[] calcOrder( float[] array )
	{
		float order[] = new float[array.length];
		for( int i = 0 ; i < array.length ; i++ )
		{
			for( int j = 0 ; j < array.length ; j++ )
			{
				if( array[j] >= array[i] )
					order[i] += 1.0f;
			}
		}
		return order;
	}

	@Override public String getName() { return "Order"; }

	@Override public String getShortName() { return "Ord"; }

	@Override public String[] getAliasName() { return new String[]{ "ord" , "order" }; }

	@Override public void setParam( String s ) {}

	@Override
	public String toString()
	{
		// Example: with a host whose string is "P", this gives "Ord-P".
		return getShortName() + "-" + host.toString();
	}
	
}
