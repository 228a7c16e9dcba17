/*
 * Counts, for each case, the compacted results scoring at least legalScore. The per-case counts
 * are summed across cases by AveragerSum.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerSum;
import com.evrovan.qadev.service.statistic.data.DataItem;

public class GradeAccount extends WeeSimpleFunction{

	public GradeAccount() {
		averager = new AveragerSum(this);
		compactSourceData = true;
	}
	
	@Override
	public void setParam(String paramString) {}

	@Override
	public void run() {
		// Compaction is forced on, whatever the command says, so num matches getScore(i, true).
		compactSourceData = true;
		super.run();
	}

	@Override
	protected float statOne(DataItem dataItem, int num) {
		float sum = 0;
		
		for(int i = 0 ; i < num; i++){
			// The index is into compacted data, matching the num limit derived with compaction
			// forced on in run.
			int score = dataItem.getScore(i, true);
			if(score>=legalScore){
				sum++;
			}
		}
		return sum;
	}

	@Override
	public String getName() {
		return "GradeAccount";
	}

	@Override
	public String getShortName() {
		return getName();
	}
	
	public String[] getAliasName(){
		return new String[]{"gradeaccount","grd"};
	}
	
	public String toString(){
		return super.toString();
	}
}
