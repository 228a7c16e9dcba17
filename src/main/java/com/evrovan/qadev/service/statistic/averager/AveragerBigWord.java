/*
 * Averages the per-case scores of a two-sheet function, counting only cases where the first sheet
 * holds at least one entry and the second at least two. run() reads func's score table and both
 * referenced sheets, fills allAverage and caseGroupAverage, and then sets runed. It expects func
 * to have run first, which isRunAble() checks, and func must implement ReferTwoUnit because every
 * sheet lookup casts it.
 */
package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.data.DataSheet;
import com.evrovan.qadev.service.statistic.frame.ReferTwoUnit;
import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;

import java.util.Map;

public class AveragerBigWord extends ScoreAverager implements ReferTwoUnit {

	public AveragerBigWord(ScoreTypeStatFunc func) {
		super(func);
	}

	@Override
	public boolean isRunAble() {
		return func.isRuned();
	}

	@Override
	public void run() {
		// only support single DataSheet total average
		if (func.getScoreTable().length != 1) {
			// Any other sheet count leaves both result arrays empty and returns before runed is
			// set.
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
				// A case counts only with at least one entry in the first sheet and two in the
				// second; scores 4, 6 and 8, where the third case has a single second-sheet entry,
				// give (4+6)/2 = 5.
				if ( ((ReferTwoUnit)func).getFirstSheet().getData()[iCase].size(
						func.isCompactSourceData()) >= 1
						&& ((ReferTwoUnit)func).getSecondSheet().getData()[iCase].size(
								func.isCompactSourceData()) >= 2 ) {
					++count;
					allAverage[iSheet] += func.getScoreTable()[iSheet][iCase];
				}
			}
			// With no counted case the average stays 0.
			if (count > 0) {
				allAverage[iSheet] /= count;
			}

			//初始化caseGroup
			if (func.getDataSheetArray()[iSheet].getCaseGroup() != null) {
				caseGroupAverage[iSheet] = new float[func
						.getDataSheetArray()[iSheet].getCaseGroup().size()];
			}
			else {
				caseGroupAverage[iSheet] = new float[0];
			}

			if (caseGroupAverage[iSheet].length > 0) {
				int iGroup = 0;
				// Group slots are filled in the iteration order of getCaseGroup(), and each group
				// divides only by its own qualifying cases, keeping 0 when none qualify.
				for (Map.Entry<String, int[]> entry : func.getDataSheetArray()[iSheet]
						.getCaseGroup().entrySet()) {
					int[] iCaseArray = entry.getValue();

					count = 0;
					for (int iCase : iCaseArray) {
						if ( ((ReferTwoUnit)func).getFirstSheet().getData()[iCase].size(func
								.isCompactSourceData()) >= 1
								&& ((ReferTwoUnit)func).getSecondSheet().getData()[iCase].size(func
										.isCompactSourceData()) >= 2 ) {
							++count;
							caseGroupAverage[iSheet][iGroup] += func
									.getScoreTable()[iSheet][iCase];
						}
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

	@Override
	public DataSheet getFirstSheet() {
		return ((ReferTwoUnit)func).getFirstSheet();
	}

	@Override
	public DataSheet getSecondSheet() {
		return ((ReferTwoUnit)func).getSecondSheet();
	}

}
