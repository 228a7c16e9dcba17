/*
 * Averages func's scores per sheet and per case group like a plain mean, then replaces each set of
 * values compared across sheets with what Order.calcOrder returns for it. run() needs func to have
 * run first; an empty score table leaves both arrays empty and returns before runed is set.
 */
package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;
import com.evrovan.qadev.service.statistic.function.wee.Order;

import java.util.Map;

public class AveragerOrder extends ScoreAverager {

	public AveragerOrder(ScoreTypeStatFunc func) {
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
					if (iCaseArray.length > 0) {
						caseGroupAverage[iSheet][iGroup] /= iCaseArray.length;
					}

					++iGroup;
				}
			}
		}

		// Values are compared across sheets, not across groups: allAverage goes through calcOrder
		// whole, and for each group index the loop gathers that group's value from every sheet, so
		// three sheets give one array of three, then writes the result back.
		allAverage = Order.calcOrder(allAverage);
		// The group count is taken from sheet 0, so every sheet needs at least that many groups or
		// the indexing below throws ArrayIndexOutOfBoundsException.
		for (int iGroup = 0; iGroup < caseGroupAverage[0].length; iGroup++) {
			float[] array = new float[sheetAccount];
			for (int iSheet = 0 ; iSheet < sheetAccount; iSheet ++) {
				array[iSheet] = caseGroupAverage[iSheet][iGroup];
			}
			array = Order.calcOrder(array);
			for (int iSheet = 0 ; iSheet < sheetAccount; iSheet ++) {
				caseGroupAverage[iSheet][iGroup] = array[iSheet];
			}
		}

		runed = true;
	}

}
