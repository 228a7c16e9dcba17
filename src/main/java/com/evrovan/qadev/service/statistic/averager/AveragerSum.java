/*
 * Totals func's case scores for each sheet and for each case group of that sheet instead of
 * averaging them; no division happens anywhere. run() needs func to have run first and sets runed
 * once both arrays are filled; an empty score table leaves them empty and returns before runed is
 * set.
 */
package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;

import java.util.Map;

public class AveragerSum extends ScoreAverager {

	public AveragerSum(ScoreTypeStatFunc func) {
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
				// Scores 1, 2 and 3 give 6; a sheet with no cases stays 0.
				allAverage[iSheet] += func.getScoreTable()[iSheet][iCase];
			}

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

					// Group order follows getCaseGroup(), and an empty group stays 0.
					for (int iCase : iCaseArray) {
						caseGroupAverage[iSheet][iGroup] += func
								.getScoreTable()[iSheet][iCase];
					}

					++iGroup;
				}
			}
		}

		runed = true;
	}

}
