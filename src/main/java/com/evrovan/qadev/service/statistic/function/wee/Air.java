/*
 * Reuses the inherited Precision computation with a trimmed averager, the score range from
 * ScoreRangeTray.getAirAllRange and its own meaning label, and reports it under the AIR names.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.ScoreRangeTray;

public class Air extends Precision {
	
	public Air() {
		averager = new AveragerTrim(this);
		
		scoreRange = ScoreRangeTray.getAirAllRange();
		meaning = "完全无关";
	}

	@Override
	public String getName() {
		return "AbsoluteIrrelevantRate";
	}

	@Override
	public String getShortName() {
		return "AIR";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"air", "AbsoluteIrrelevantRate"};
		return names;
	}

	@Override
	public void setParam(String param) {
	}
	
	@Override
	public String toString() {
		String str = getShortName();
		// toString adds @num only for a positive num, and the compress flag only when it is false,
		// so num 10 uncompacted prints AIR@10#doCompress=false.
		if(num > 0) {
			str += "@" + num;
		}
		if(compactSourceData != true) {
			str = str + "#doCompress=" + compactSourceData;
		}
		return str;
	}

}
