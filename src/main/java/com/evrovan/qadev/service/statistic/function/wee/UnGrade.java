package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerWeighted;
import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Share of the first num entries that are ungraded: UnGradeAccount's count over num. AveragerWeighted
 * weights each case by its entry count, so with num 0 the average is all ungraded entries over all
 * entries.
 */
public class UnGrade extends UnGradeAccount {

	public UnGrade() {
		averager = new AveragerWeighted(this);
	}

	@Override
	protected float statOne(DataItem dataItem, int num) {
		if (num > 0) {
			return super.statOne(dataItem, num) / num;
		}
		return 0;
	}

	@Override
	public String getName() {
		return "UnGrade";
	}

	public String[] getAliasName() {
		return new String[]{"ungrade"};
	}
}
