/*
 * Reuses Air with a trimmed averager, the score range from ScoreRangeTray.getAirRange instead of
 * getAirAllRange, and its own meaning label; toString is inherited, so it prints the AirS short
 * name with any @num and compress flag.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.ScoreRangeTray;

public class AirSpan extends Air {
	
	public AirSpan() {
		averager = new AveragerTrim(this);
		
		scoreRange = ScoreRangeTray.getAirRange();
		meaning = "其他原因导致完全无关";
	}

	@Override
	public String getName() {
		return "AbsoluteIrrelevantRateSpan";
	}

	@Override
	public String getShortName() {
		return "AirS";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"airs", "AbsoluteIrrelevantRateSpan"};
		return names;
	}

}
