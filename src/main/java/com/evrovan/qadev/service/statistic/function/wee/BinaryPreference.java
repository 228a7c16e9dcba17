/*
 * Computes binary preference for each case. Among the first num positions, results whose score the
 * score range accepts for the meaning are relevant, and each relevant result is penalised by the
 * share of bad results ranked above it. Cases are combined with a trimmed averager, and setParam
 * sets the meaning and an optional bad score.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.sohu.rd.td.util.reference.Pair;

public class BinaryPreference extends WeeSimpleFunction {
	
	protected static final String badScoreStr = "badScore";
	/**
	 * When null, every position that is not relevant counts as bad, empty ones included; otherwise
	 * only positions with exactly this score do.
	 */
	protected Integer badScore = null;
	
	public BinaryPreference() {
		averager = new AveragerTrim(this);
	}

	@Override
	protected float statOne(DataItem dataItem, int num) {
		float score = 0;
		
		int goodAccount = 0;
		// The first pass counts relevant results, so that the penalty in the second pass can be
		// capped by their number.
		for(int i = 0 ; i < num; i++) {
			if(dataItem.getData(i, compactSourceData) != null
					&& scoreRange.bingo(meaning, dataItem.getScore(i, compactSourceData))) {
				goodAccount++;
			}
		}
		
		int badAccount = 0;
		float bpref = 0.0f;
		// Every position up to num is scanned; each relevant result is charged the bad results
		// above it, at most goodAccount of them.
		for(int i = 0 ; i < num; i++) {
			if(dataItem.getData(i, compactSourceData) != null
					&& scoreRange.bingo(meaning, dataItem.getScore(i, compactSourceData))) {
				bpref += 1.0d - (float) Math.min(badAccount, goodAccount) / goodAccount;
			} else if(badScore == null || badScore.intValue() == dataItem.getScore(i, compactSourceData)) {
				badAccount++;
			}
		}
		// With no relevant results the score stays 0. For good, bad, good: 1 + (1 - 1/2) = 1.5,
		// divided by 2 gives 0.75.
		if(goodAccount > 0) {
			bpref = bpref / goodAccount;
			score = bpref;
		}
		
		return score;
	}

	@Override
	public String getName() {
		return "BinaryPreference";
	}

	@Override
	public String getShortName() {
		return "bpref";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"bpref", "binpref", "binarypref", "binarypreference"};
		return names;
	}

	@Override
	public void setParam(String param) {
		if(param == null) {
			return;
		}
		parseMeaning(param);
		String[] paramArray = param.split("#");
		for(String p : paramArray) {
			Pair<String, String> pair = WeeFunction.parseParam(p);
			// A badScore value that does not parse as an integer clears it back to null.
			if(pair != null && badScoreStr.equalsIgnoreCase(pair.getFirst())) {
				try {
					badScore = new Integer(pair.getSecond());
				} catch (Exception e) {
					badScore = null;
				}
			}
		}
	}
	
	@Override
	public String toString() {
		String str = super.toString();
		if(badScore != null) {
			str += "#" + badScoreStr + "=" + badScore;
		}
		return str;
	}
}
