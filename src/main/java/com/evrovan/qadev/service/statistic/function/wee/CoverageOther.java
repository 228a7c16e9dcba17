/*
 * Runs the Coverage filtering and pool-based scoring unchanged, with the same parameters. It adds
 * only its own names and the PoolOtherUnit marker, whose effect lies outside this class.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.frame.PoolOtherUnit;

/**
 * Coverage variant marked as {@link PoolOtherUnit}.
 */
public class CoverageOther extends Coverage implements PoolOtherUnit {
	
	public CoverageOther() {
	}

	@Override
	public String getName() {
		return "CoverageOther";
	}

	@Override
	public String getShortName() {
		return "CoverOther";
	}

	@Override
	public String[] getAliasName() {
		String[] aliasNames = { "coverageother", "coverother" };
		return aliasNames;
	}
}
