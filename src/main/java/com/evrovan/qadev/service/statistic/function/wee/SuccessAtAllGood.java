package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.data.ScoreRangeTray;

/**
 * SuccessAtAll fixed to the websearch range's good meaning. setParam ignores its argument, so
 * range and meaning stay as the constructor sets them.
 */
public class SuccessAtAllGood extends SuccessAtAll {

	public SuccessAtAllGood() {
		scoreRange = ScoreRangeTray.getWebsearchRange();
		meaning = ScoreRangeTray.meaningGood;
	}

	@Override
	public String getName() {
		return "SuccessAtAllGood";
	}

	@Override
	public String getShortName() {
		return "SAllGood";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"sallgood", "successatallgood"};
		return names;
	}

	@Override
	public void setParam(String param) {
	}

}
