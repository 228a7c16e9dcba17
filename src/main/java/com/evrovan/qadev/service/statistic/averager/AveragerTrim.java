/*
 * Averages func's scores per sheet and per case group, dividing by the number of cases whose data
 * entry holds data rather than by all cases. run() needs func to have run first, fills allAverage
 * and caseGroupAverage, then sets runed; an empty score table leaves both arrays empty and returns
 * before runed is set.
 */
package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;

import java.util.Map;

public class AveragerTrim extends ScoreAverager {

	public AveragerTrim(ScoreTypeStatFunc func) {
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
			int count = 0;
			for (int iCase = 0; iCase < func.getScoreTable()[iSheet].length; iCase++) {
				// Every score is added, even for cases that hold no data, so scores 3, 5 and 0
				// where only the third case is empty give (3+5+0)/2 = 4.
				allAverage[iSheet] += func.getScoreTable()[iSheet][iCase];

				// only cases that have data are counted
				if (func.getDataSheetArray()[iSheet].getData()[iCase]
						.size(func.isCompactSourceData()) > 0) {
					++count;
				}
			}
			
			if (count > 0) {
				allAverage[iSheet] /= count;
			}
			else {
				allAverage[iSheet] = 0;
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

					// count restarts so each group divides by its own cases that hold data, and a
					// group with none gets 0.
					count = 0;
					for (int iCase : iCaseArray) {
						caseGroupAverage[iSheet][iGroup] += func
								.getScoreTable()[iSheet][iCase];
						
						if (func.getDataSheetArray()[iSheet].getData()[iCase]
								.size(func.isCompactSourceData()) > 0) {
							++count;
						}
					}
					if (count > 0) {
						caseGroupAverage[iSheet][iGroup] /= count;
					}
					else {
						caseGroupAverage[iSheet][iGroup] = 0;
					}

					++iGroup;
				}
			}
		}

		runed = true;
	}

}
