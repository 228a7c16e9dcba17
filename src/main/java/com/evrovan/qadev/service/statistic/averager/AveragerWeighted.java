/*
 * Averages func's scores per sheet and per case group, weighting each case's score by the size its
 * data entry reports under the compact flag. run() needs func to have run first, fills allAverage
 * and caseGroupAverage, then sets runed; an empty score table leaves both arrays empty and returns
 * before runed is set.
 */
package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;

import java.util.Map;

public class AveragerWeighted extends ScoreAverager {

	public AveragerWeighted(ScoreTypeStatFunc func) {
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
				int rs = func.getDataSheetArray()[iSheet].getData()[iCase]
						.size(func.isCompactSourceData());
				
				// The result is sum(score × size) / sum(size): scores 0.5 and 1 with sizes 2 and 4
				// give (1+4)/6 ≈ 0.83, and a case with no data adds nothing to either sum.
				allAverage[iSheet] += func.getScoreTable()[iSheet][iCase] * rs;
				count += rs;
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

					// The weight total restarts for each group, and a group whose cases hold no
					// data gets 0.
					count = 0;
					for (int iCase : iCaseArray) {
						int rs = func.getDataSheetArray()[iSheet].getData()[iCase]
								.size(func.isCompactSourceData());
						
						caseGroupAverage[iSheet][iGroup] += func.getScoreTable()[iSheet][iCase] * rs;
						count += rs;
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
