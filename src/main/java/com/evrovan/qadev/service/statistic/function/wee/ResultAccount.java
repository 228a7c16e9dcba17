/*
 * Scores a case by how many of its first num positions hold a non-null result, read through
 * compactSourceData, and sets AveragerSum so that the per-case counts are added together.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerSum;
import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Counts the non-null results among the first num. AveragerSum totals them across cases.
 */
public class ResultAccount extends WeeSimpleFunction {

	public ResultAccount() {
		averager = new AveragerSum(this);
	}

	/**
	 * No parameters are read, so any parameter string is ignored.
	 */
	@Override
	public void setParam(String paramString) {}

	@Override
	protected float statOne(DataItem dataItem, int num) {
		float sum = 0;

		for (int i = 0; i < num; i++) {
			if (dataItem.getData(i, compactSourceData) != null) {
				sum++;
			}
		}
		return sum;
	}

	@Override
	public String getName() {
		return "ResultAccount";
	}

	@Override
	public String getShortName() {
		return getName();
	}

	public String[] getAliasName() {
		return new String[]{"resultaccount", "result"};
	}
}
