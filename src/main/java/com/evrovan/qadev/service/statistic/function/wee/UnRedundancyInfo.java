package com.evrovan.qadev.service.statistic.function.wee;

/**
 * Counts the results of a case that are not redundant, by Redundancy's rule.
 */
public class UnRedundancyInfo extends Redundancy {

	public UnRedundancyInfo() throws InstantiationException, IllegalAccessException {
	}

	@Override
	protected float statRedundancy(int count, int redundant) {
		return count - redundant;
	}

	@Override
	public String getName() {
		return "UnRedundancyInfo";
	}

	@Override
	public String getShortName() {
		return "UnRedunInfo";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"unredundancyinfo", "unredun"};
		return names;
	}

}
