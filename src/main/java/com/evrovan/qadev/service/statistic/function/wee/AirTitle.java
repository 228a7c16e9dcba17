/*
 * Reuses Air with a trimmed averager, the score range from ScoreRangeTray.getAirRange instead of
 * getAirAllRange, and a title meaning label; toString is inherited, so it prints the AirT short
 * name with any @num and compress flag.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.ScoreRangeTray;

public class AirTitle extends Air {
	
	public AirTitle() {
		averager = new AveragerTrim(this);
		
		scoreRange = ScoreRangeTray.getAirRange();
		meaning = "Title导致完全无关";
	}

	@Override
	public String getName() {
		return "AbsoluteIrrelevantRateTitle";
	}

	@Override
	public String getShortName() {
		return "AirT";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"airt", "AbsoluteIrrelevantRateTitle"};
		return names;
	}

}
