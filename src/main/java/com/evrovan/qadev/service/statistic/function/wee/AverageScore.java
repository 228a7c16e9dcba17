/*
 * Scores each case as the mean score of its first num results and combines cases with a weighted
 * averager; setParam only sets the meaning.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerWeighted;
import com.evrovan.qadev.service.statistic.data.DataItem;

public class AverageScore extends WeeSimpleFunction {
	
	public AverageScore() {
		averager = new AveragerWeighted(this);
	}

	@Override
	protected float statOne(DataItem dataItem, int num) {
		float score = 0;
		for(int i = 0; i < num; i++ ) {
			if(dataItem.getData(i, compactSourceData) != null) {
				score += dataItem.getScore(i, compactSourceData);
			}
		}
		// The divisor is num, not the count of present results, so num 4 with only scores 3 and 2
		// present gives 5/4 = 1.25, and num 0 gives 0.
		if(num > 0) {
			score = score / num;
		} else {
			score = 0;
		}
		return score;
	}

	@Override
	public String getName() {
		return "AverageScore";
	}

	@Override
	public String getShortName() {
		return "ScoreAvg";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"averagescore", "scoreavg", "avgscore", "average", "scoreaverage"};
		return names;
	}
	
	@Override
	public void setParam(String param) {
		parseMeaning(param);
	}
}
