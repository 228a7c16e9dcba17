/*
 * Checks statistics that choose their data sheets by the SE metadata named in the command:
 * BigWord, ranking the first engine's results within the second's, and HintP with a per-engine
 * divisor.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.bean.CaseGroupEntry;
import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import org.junit.Test;

import static com.evrovan.qadev.service.statistic.StatRun.assertFloats;
import static com.evrovan.qadev.service.statistic.StatRun.check;
import static com.evrovan.qadev.service.statistic.StatRun.item;
import static com.evrovan.qadev.service.statistic.StatRun.mata;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;
import static org.junit.Assert.assertEquals;

/**
 * Statistics that pick their engine by the sheets' SE metadata.
 */
public class EngineMataFunctionTest {

	private final DataSheet engineA = sheet(1, "EngineA", new DataItem[] {
			item(1, new String[] { "u1", "u2" }, 1, 1), item(2, new String[] { "v1", "v2" }, 1, 0) });
	/**
	 * Case 1 repeats EngineA's u1 and u2 at the same ranks; case 2 puts v1 second and lacks v2.
	 */
	private final DataSheet engineB = sheet(2, "EngineB", new DataItem[] {
			item(1, new String[] { "u1", "u2", "u3", "u4" }, 1, 1, 0, 0),
			item(2, new String[] { "v3", "v1", "v4", "v5" }, 1, 1, 0, 0) });

	@Test
	public void bigWordComparesTheFirstEngineWithTheSecond() {
		OutSheet[] outs = stat("bigword#(EngineA,EngineB)", engineA, engineB);

		// BigWord gives a single sheet, for the first engine's data sheet.
		assertEquals(1, outs.length);
		// case 2: v1 at reference rank 2, v2 missing (rank 5): 1 - (1/1 + 3/2) / (4/1 + 4/2)
		check(outs, "BigWord", 1, (1 + 1 - 2.5 / 6) / 2, 1, 1 - 2.5 / 6);
	}

	/**
	 * Cases whose reference holds fewer than two results leave the averages; a group or sheet
	 * left with none averages 0.
	 */
	@Test
	public void bigWordAveragesWithNoCountedCaseAreZero() {
		DataSheet groupedA = sheet(1, "EngineA", engineA.getData(), new CaseGroupEntry("g", new int[] { 1 }));
		DataSheet shortB = sheet(2, "EngineB", new DataItem[] {
				item(1, new String[] { "u1", "u2", "u3", "u4" }, 1, 1, 0, 0), item(2, new String[] { "v1" }, 1) });
		OutSheet[] outs = stat("bigword#(EngineA,EngineB)", groupedA, shortB);
		// Case 2's reference holds one result, so it scores 0 and leaves the average, which is
		// case 1's 1 alone rather than (1 + 0) / 2.
		check(outs, "BigWord", 1, 1, 1, 0);
		assertFloats(outs[0].getCaseGroupAverageData()[0], 0);

		DataSheet singleB = sheet(2, "EngineB", new DataItem[] {
				item(1, new String[] { "u1" }, 1), item(2, new String[] { "v1" }, 1) });
		// One reference result in each case leaves no counted case.
		check(stat("bigword#(EngineA,EngineB)", engineA, singleB), "BigWord", 1, 0, 0, 0);
	}

	/**
	 * The timeout fails the test if the run with a missing engine hangs.
	 */
	@Test(timeout = 20000)
	public void bigWordWithAMissingEngineGivesNoResult() {
		OutSheet[] outs = stat("mrr bigword#(EngineA,EngineC)", engineA, engineB);

		// MRR still gives one sheet per data sheet; BigWord with EngineC absent adds none.
		assertEquals(2, outs.length);
		for (OutSheet o : outs)
			assertEquals("MRR", mata(o, "Function"));
	}

	@Test
	public void hintPrecisionDividesByTheCountGivenForTheEngine() {
		// EngineA hits 2 and 1 over 4, giving 0.5 and 0.25, mean 0.375; the function name carries
		// the parameter lowercased.
		OutSheet[] outs = stat("hintp#EngineA=4", engineA, engineB);

		// EngineA divides its hits by 4, EngineB by the results it has
		check(outs, "HintP@all#enginea=4", 1, 0.375, 0.5, 0.25);
		// EngineB has two hits among four results in each case.
		check(outs, "HintP@all#enginea=4", 2, 0.5, 0.5, 0.5);
	}
}
