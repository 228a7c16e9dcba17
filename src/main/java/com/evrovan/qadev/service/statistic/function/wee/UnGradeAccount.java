package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Counts ungraded entries, those scoring below -9999, in the compact view: the entries that
 * GradeAccount leaves out. AveragerSum totals them across cases.
 */
public class UnGradeAccount extends GradeAccount {

	@Override
	protected float statOne(DataItem dataItem, int num) {
		return num - super.statOne(dataItem, num);
	}

	@Override
	public String getName() {
		return "UnGradeAccount";
	}

	public String[] getAliasName() {
		return new String[]{"ungradeaccount", "ungrd"};
	}
}
