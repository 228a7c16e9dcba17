package com.evrovan.qadev.service.statistic.function.wee;

import static com.evrovan.qadev.service.statistic.StatRun.check;
import static com.evrovan.qadev.service.statistic.StatRun.item;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;

import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import org.junit.Test;

/**
 * Functions that count results, grades or cases, and the score average.
 */
public class CountFunctionTest {

	/**
	 * Compact, case 0 reads 1 2 -10000 and case 1 reads 0 1 -9999 -10001 (-9999 is
	 * still graded); case 2 holds only nulls, so its compact view is empty.
	 */
	@Test
	public void countFunctions() {
		OutSheet[] out = stat("ret result@3#compact=false validcase grd ungrd ungrade lack@3 avgscore@2",
				sheet(1, "se1", new DataItem[] {
						item(0, new String[] { "a", null, "b", "c" }, 1, 0, 2, -10000),
						item(1, new String[] { "d", "e", "f", "g" }, 0, 1, -9999, -10001),
						item(2, new String[] { null, null }, 1, 1) }));
		check(out, "Ret", 1, 2f / 3, 1, 1, 0);
		// Uncompacted, the null among the first 3 is not counted.
		check(out, "ResultAccount@3#compact=false", 1, 5, 2, 3, 0);
		check(out, "ValidCaseAccount", 1, 2, 1, 1, 0);
		check(out, "GradeAccount", 1, 5, 2, 3, 0);
		check(out, "UnGradeAccount", 1, 2, 1, 1, 0);
		// AveragerWeighted: (1/3 * 3 + 1/4 * 4) / (3 + 4).
		check(out, "UnGrade", 1, 2f / 7, 1f / 3, 0.25f, 0);
		check(out, "Lack@3", 1, 1f / 3, 0, 0, 1);
		// AveragerWeighted: (1.5 * 3 + 0.5 * 4) / 7.
		check(out, "ScoreAvg@2", 1, 6.5f / 7, 1.5f, 0.5f, 0);
	}

	/**
	 * The grade counts read the compact view whatever the command's flag says, so a null result
	 * changes nothing.
	 */
	@Test
	public void gradeCountsIgnoreCompactFlag() {
		OutSheet[] out = stat("grd#compact=false ungrd#compact=false ungrade#compact=false",
				sheet(1, "se1", new DataItem[] {
						item(0, new String[] { "a", null, "b" }, 1, 1, -10000),
						item(1, new String[] { null, null }, 1, 1),
						item(2, new String[] { "c", "d" }, 1, 0) }));
		check(out, "GradeAccount", 1, 3, 1, 0, 2);
		check(out, "UnGradeAccount", 1, 1, 1, 0, 0);
		check(out, "UnGrade", 1, 0.25f, 0.5f, 0, 0);
	}
}
