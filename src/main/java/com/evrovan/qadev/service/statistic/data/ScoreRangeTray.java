/*
 * Builds four shared ScoreRange instances once, in the static initializer, and exposes them
 * through static getters. Each setRange call labels one interval of the initially unlabelled full
 * range; for commonRange the two calls leave [MIN,-1], [0,0] as meaningBad, [1,1] as meaningGood
 * and [2,MAX], the outer sections keeping a null meaning. airAllRange labels 3 to 5 as one
 * section, while airRange gives 3, 4 and 5 separate meanings.
 */
package com.evrovan.qadev.service.statistic.data;

/**
 * Holds the predefined ScoreRange instances.
 */
public class ScoreRangeTray {
	public static final String meaningBad = "错误结果";
	public static final String meaningGood = "正确结果";
	public static final String meaningSpan = "垃圾结果";
	public static final String meaningSpanAir = "完全无关";
	public static final String meaningSpanAnchor = "anchor导致完全无关";
	public static final String meaningSpanTitle = "Title导致完全无关";
	public static final String meaningSpanOther = "其他原因导致完全无关";

	private static final ScoreRange commonRange = new ScoreRange();
	private static final ScoreRange websearchRange;
	private static final ScoreRange airRange;
	private static final ScoreRange airAllRange;

	static {
		commonRange.setRange(meaningBad, 0, 0);
		commonRange.setRange(meaningGood, 1, 1);
		websearchRange = new ScoreRange();
		websearchRange.setRange(meaningBad, 0, 0);
		websearchRange.setRange(meaningGood, 1, 1);
		websearchRange.setRange(meaningSpan, 2, 2);
		airRange = new ScoreRange();
		airRange.setRange(meaningSpanAnchor, 3, 3);
		airRange.setRange(meaningSpanTitle, 4, 4);
		airRange.setRange(meaningSpanOther, 5, 5);
		airAllRange = new ScoreRange();
		airAllRange.setRange(meaningSpanAir, 3, 5);
	}

	public static final ScoreRange getCommonRange() {
		return commonRange;
	}

	public static final ScoreRange getWebsearchRange() {
		return websearchRange;
	}

	public static final ScoreRange getAirRange() {
		return airRange;
	}

	public static final ScoreRange getAirAllRange() {
		return airAllRange;
	}
}
