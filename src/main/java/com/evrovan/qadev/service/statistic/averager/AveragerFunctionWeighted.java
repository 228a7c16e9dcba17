package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;

import java.util.Map;

/**
 * Averages weightedFunc's scores, each weighted by func's score of the same case: the sum of the
 * products divided by the sum of func's scores. For example, ratios 0.5 and 1 over counts 2 and 4
 * give (1+4)/6 ≈ 0.83. Where weightedFunc is unset, func's scores are weighted by themselves.
 */
public class AveragerFunctionWeighted extends ScoreAverager {

	public AveragerFunctionWeighted(ScoreTypeStatFunc func) {
		super(func);
	}
	
	protected ScoreTypeStatFunc weightedFunc = null;
	
	public void setWeightedFunction(ScoreTypeStatFunc func) {
		weightedFunc = func;
	}

	@Override
	public boolean isRunAble() {
		return func.isRuned();
	}

	@Override
	public void run() {
		if (func.getScoreTable().length == 0) {
			allAverage = new float[0];
			caseGroupAverage = new float[0][0];
			return;
		}

		int sheetAccount = func.getScoreTable().length;

		allAverage = new float[sheetAccount];
		// Rows stay null until filled per sheet below. A sheet without case groups gets an empty
		// row, not null.
		caseGroupAverage = new float[sheetAccount][];

		ScoreTypeStatFunc weighted = weightedFunc != null ? weightedFunc : func;
		for (int iSheet = 0; iSheet < sheetAccount; iSheet++) {
			int count = 0;
			for (int iCase = 0; iCase < func.getScoreTable()[iSheet].length; iCase++) {
				count += func.getScoreTable()[iSheet][iCase];
				allAverage[iSheet] += weighted.getScoreTable()[iSheet][iCase] * func.getScoreTable()[iSheet][iCase];
			}
			// With no weight the average stays 0.
			if (count > 0) {
				allAverage[iSheet] /= count;
			}

			// 初始化caseGroup
			if (func.getDataSheetArray()[iSheet].getCaseGroup() != null) {
				caseGroupAverage[iSheet] = new float[func
						.getDataSheetArray()[iSheet].getCaseGroup().size()];
			} else {
				caseGroupAverage[iSheet] = new float[0];
			}

			// Group results follow the iteration order of getCaseGroup(). A group with no weight
			// keeps 0.
			if (caseGroupAverage[iSheet].length > 0) {
				int iGroup = 0;
				for (Map.Entry<String, int[]> entry : func.getDataSheetArray()[iSheet]
						.getCaseGroup().entrySet()) {
					int[] iCaseArray = entry.getValue();

					// count restarts for every group, so each group divides by its own weight
					// total.
					count = 0;
					for (int iCase : iCaseArray) {
						count += func.getScoreTable()[iSheet][iCase];
						caseGroupAverage[iSheet][iGroup] += weighted
								.getScoreTable()[iSheet][iCase]
								* func.getScoreTable()[iSheet][iCase];
					}

					if (count > 0) {
						caseGroupAverage[iSheet][iGroup] /= count;
					}

					++iGroup;
				}
			}
		}

		runed = true;
	}

}
