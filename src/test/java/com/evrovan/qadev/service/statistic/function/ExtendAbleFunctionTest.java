/*
 * Runs statistics that the manager expands into several result sheets, scorestat into per-score
 * counts and ratios and dl into dead-link figures, and checks each sheet's values by its function
 * name.
 */
package com.evrovan.qadev.service.statistic.function;

import com.evrovan.qadev.service.statistic.bean.CaseGroupEntry;
import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import org.junit.Test;

import static com.evrovan.qadev.service.statistic.StatRun.assertFloats;
import static com.evrovan.qadev.service.statistic.StatRun.check;
import static com.evrovan.qadev.service.statistic.StatRun.item;
import static com.evrovan.qadev.service.statistic.StatRun.out;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;
import static org.junit.Assert.assertEquals;

/**
 * Statistics that the manager replaces by the functions they extend into.
 */
public class ExtendAbleFunctionTest {

	@Test
	public void scoreStatCountsEveryScoreAndItsRatio() {
		DataSheet s = sheet(1, "EngineA", new DataItem[] { item(1, new String[] { "a", "b", "c" }, 1, 0, 1),
				item(2, new String[] { "d", null, "e" }, 2, 1, 1) });
		OutSheet[] outs = stat("scorestat", s);

		// Scores 0, 1 and 2 each give a count sheet and a ratio sheet.
		assertEquals(6, outs.length);
		// counts average as their own sums, ratios weighted by each case's 3 and 2 results
		check(outs, "0分", 1, 1, 1, 0);
		// Case 2's null entry is not counted, leaving two results scored 2 and 1.
		check(outs, "1分", 1, 3, 2, 1);
		check(outs, "2分", 1, 1, 0, 1);
		check(outs, "0分比例", 1, 0.2, 1 / 3.0, 0);
		// (2/3 × 3 + 1/2 × 2) / 5 = 0.6.
		check(outs, "1分比例", 1, 0.6, 2 / 3.0, 0.5);
		check(outs, "2分比例", 1, 0.2, 0, 0.5);
	}

	@Test
	public void scoreStatBeforeItsRunNamesItsDefinition() {
		ScoreStat func = new ScoreStat();
		func.setNum(3);
		// Before a run, toString gives the definition with the num set here.
		assertEquals("ScoreStat=Y@3", func.toString());
	}

	@Test
	public void deadLinkGivesEightFiguresWithRatiosOverAllCounted() {
		// "0:0" and "x" are left out of every figure
		DataSheet s = sheet(1, "EngineA", new DataItem[] {
				item(1, new String[] { "2:0", "1:3", "0:4", "0:0", "x" }, 0, 0, 0, 0, 0),
				item(2, new String[] { "3:0", "5:0" }, 0, 0) });
		OutSheet[] outs = stat("dl", s);

		assertEquals(8, outs.length);
		check(outs, "结果数量", 1, 5, 3, 2);
		check(outs, "死链数量", 1, 3, 1, 2);
		check(outs, "临时死链数量", 1, 1, 1, 0);
		check(outs, "活链数量", 1, 2, 2, 0);
		// 0.6 is 3 dead of 5 counted results, not the mean of 1/3 and 1.
		check(outs, "死链率", 1, 0.6, 1 / 3.0, 1);
		check(outs, "临时死链率", 1, 0.2, 1 / 3.0, 0);
		check(outs, "活链率", 1, 0.4, 2 / 3.0, 0);
		// The check count adds both numbers of each counted result: (2+0+1+3+0+4) / 3 = 10/3 and
		// (3+0+5+0) / 2 = 4; its average is the plain mean of the cases.
		check(outs, "死链检查次数", 1, (10 / 3.0 + 4) / 2, 10 / 3.0, 4);
	}

	@Test
	public void deadLinkRatiosWithNothingCountedAverageZero() {
		DataSheet s = sheet(1, "EngineA", new DataItem[] { item(1, new String[] { "1:0" }, 0),
				item(2, new String[] { "0:0" }, 0) }, new CaseGroupEntry("g", new int[] { 1 }));
		OutSheet[] outs = stat("dl@1#ratioOnly", s);
		assertFloats(out(outs, "死链率@1", 1).getCaseGroupAverageData()[0], 0);
		// A sheet whose only result "x" is never counted gives ratio 0 for its case and for the
		// average.
		check(stat("dl#ratioOnly", sheet(1, "EngineA", new DataItem[] { item(1, new String[] { "x" }, 0) })),
				"死链率", 1, 0, 0);
	}
}
