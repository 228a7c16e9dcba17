package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerSum;

/**
 * Same per-case value as Return, FailList's rule for a valid case. AveragerSum totals it into the
 * number of valid cases.
 */
public class ValidCaseAccount extends Return {

	public ValidCaseAccount() {
		averager = new AveragerSum(this);
	}

	@Override
	public String getName() {
		return "ValidCaseAccount";
	}

	@Override
	public String getShortName() {
		return getName();
	}

	public String[] getAliasName() {
		return new String[]{"validcaseaccount", "validcase"};
	}
}
