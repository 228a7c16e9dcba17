/*
 * Computes the plain mean of func's case scores for each sheet and for each case group of that
 * sheet. run() needs func to have run first, fills allAverage and caseGroupAverage, then sets
 * runed; an empty score table leaves both arrays empty and returns before runed is set.
 */
package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;

import java.util.Map;

public class AveragerCommon extends ScoreAverager {

	public AveragerCommon(ScoreTypeStatFunc func) {
		super(func);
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
		caseGroupAverage = new float[sheetAccount][];

		for (int iSheet = 0; iSheet < sheetAccount; iSheet++) {
			for (int iCase = 0; iCase < func.getScoreTable()[iSheet].length; iCase++) {
				allAverage[iSheet] += func.getScoreTable()[iSheet][iCase];
			}
			// Every case counts, so scores 2, 4 and 9 give 5; a sheet with no cases gives 0f/0,
			// which is NaN.
			allAverage[iSheet] /= func.getScoreTable()[iSheet].length;

			// 初始化caseGroup
			if (func.getDataSheetArray()[iSheet].getCaseGroup() != null) {
				caseGroupAverage[iSheet] = new float[func
						.getDataSheetArray()[iSheet].getCaseGroup().size()];
			} else {
				caseGroupAverage[iSheet] = new float[0];
			}

			if (caseGroupAverage[iSheet].length > 0) {
				int iGroup = 0;
				for (Map.Entry<String, int[]> entry : func.getDataSheetArray()[iSheet]
						.getCaseGroup().entrySet()) {
					int[] iCaseArray = entry.getValue();

					for (int iCase : iCaseArray) {
						caseGroupAverage[iSheet][iGroup] += func
								.getScoreTable()[iSheet][iCase];
					}
					// An empty group keeps 0; group {0, 2} over the scores above gives (2+9)/2 =
					// 5.5.
					if (iCaseArray.length > 0) {
						caseGroupAverage[iSheet][iGroup] /= iCaseArray.length;
					}

					++iGroup;
				}
			}
		}

		runed = true;
	}

}
