/*
 * Computes, per case, the number of non-empty results whose score matches the configured meaning
 * within scoreRange, divided by the number of non-empty results scoring at least legalScore. The
 * numerator is not limited to graded results. For example, 3 matches over 4 graded results gives
 * 0.75, and no graded results gives 0.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerCommon;
import com.evrovan.qadev.service.statistic.data.DataItem;

public class EstimatePrecision extends WeeSimpleFunction{

	public EstimatePrecision() {
		averager = new AveragerCommon(this);
	}
	
	@Override
	protected float statOne(DataItem dataItem, int num) {
		float sum = 0;
		int gradeAccount = 0; 
		
		for(int i = 0 ; i < num; i++){
			if(dataItem.getData(i, compactSourceData) != null){
				if(scoreRange.bingo(meaning, dataItem.getScore(i, compactSourceData)))
					sum ++;
				if(dataItem.getScore(i, compactSourceData) >= legalScore)
					gradeAccount++;
			}
		}
		
		if(gradeAccount > 0){
			sum/=gradeAccount;
		}else{
			sum = 0;
		}
		
		return sum;
	}

	@Override
	public String getName() {
		return "EstimatePrecision";
	}

	@Override
	public String getShortName() {
		return "EP";
	}
	
	public String[] getAliasName(){
		return new String[]{"ep","estimateprecision"};
	}

	@Override
	public void setParam(String paramString) {
		// The parameter string is handed to parseMeaning, which sets the meaning that statOne
		// tests scores against.
		parseMeaning(paramString);
	}
}
