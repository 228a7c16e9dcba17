package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerSum;
import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Counts ungraded entries, those scoring below -9999, in the compact view. AveragerSum totals
 * them across cases.
 */
public class UnGradeAccount extends WeeSimpleFunction {

	public UnGradeAccount() {
		averager = new AveragerSum(this);
		compactSourceData = true;
	}

	@Override
	public void setParam(String paramString) {}

	@Override
	protected float statOne(DataItem dataItem, int num) {
		float sum = 0;

		for (int i = 0; i < num; i++) {
			if (dataItem.getScore(i, true) < legalScore) {
				sum++;
			}
		}
		return sum;
	}

	@Override
	public String getName() {
		return "UnGradeAccount";
	}

	@Override
	public String getShortName() {
		return getName();
	}

	public String[] getAliasName() {
		return new String[]{"ungradeaccount", "ungrd"};
	}
}
