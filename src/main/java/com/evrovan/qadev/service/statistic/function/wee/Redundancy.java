package com.evrovan.qadev.service.statistic.function.wee;

import java.util.HashMap;
import java.util.Map;

/**
 * Share of a case's top results that repeat an earlier one: result i counts as redundant when its
 * similarity to some result ranked above it reaches the calculator's redundancy threshold. Also
 * holds the calculators that AverageSimilar and this class can be given with "#calc=".
 */
public class Redundancy extends AverageSimilar {

	@SuppressWarnings("rawtypes")
	public static final Class defaultSimilarCalculator = MultiGramCutSimilarCalculator.class;

	/**
	 * Keys are lowercased calculator names, as their toString writes them after "#calc=".
	 */
	@SuppressWarnings("rawtypes")
	public static final Map<String, Class> similarCalculatorClassMap = new HashMap<String, Class>();

	static {
		similarCalculatorClassMap.put("multigramcut", MultiGramCutSimilarCalculator.class);
	}

	public Redundancy() throws InstantiationException, IllegalAccessException {
	}

	/**
	 * Result i > 0 is redundant when it is at least as similar as the calculator's threshold to
	 * some result ranked above it.
	 */
	@Override
	protected float statSimilar(float[][] similarMatrix, int localNum) {
		// Each result is redundant at most once, however many earlier results it is like.
		int redundant = 0;
		for(int i = 1; i < localNum; i++) {
			for(int j = 0; j < i; j++) {
				if(similarMatrix[i][j] >= similarCalculator.getRedundancyThreshold()) {
					redundant++;
					break;
				}
			}
		}
		return statRedundancy(localNum, redundant);
	}

	/**
	 * The case value from its result count and how many of those are redundant.
	 */
	protected float statRedundancy(int count, int redundant) {
		if(count > 0) {
			return (float)redundant / count;
		}
		return 0;
	}

	@Override
	public String getName() {
		return "Redundancy";
	}

	@Override
	public String getShortName() {
		return "Redun";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"redundancy", "redun"};
		return names;
	}

}
