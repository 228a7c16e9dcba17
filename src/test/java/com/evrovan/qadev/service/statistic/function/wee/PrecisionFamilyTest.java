package com.evrovan.qadev.service.statistic.function.wee;

import static com.evrovan.qadev.service.statistic.StatRun.check;
import static com.evrovan.qadev.service.statistic.StatRun.item;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;

import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import org.junit.Test;

/**
 * Functions that test each result for a hit (score 1, the good meaning, by default).
 */
public class PrecisionFamilyTest {

	/**
	 * Compact, case 0 reads a1 b0 d1; case 1 has one ungraded score and its only hit at rank 4;
	 * case 3 holds only a null result, so it is empty and AveragerTrim leaves it out of its divisor.
	 */
	private static DataSheet sheet1() {
		return sheet(1, "se1", new DataItem[] {
				item(0, new String[] { "a", "b", null, "d" }, 1, 0, 1, 1),
				item(1, new String[] { "e", "f", "g", "h" }, 0, -10000, 0, 1),
				item(2, new String[] { "i", "j" }, 1, 1),
				item(3, new String[] { null }, 1) });
	}

	@Test
	public void hitFunctions() {
		OutSheet[] out = stat("p@3 p s@3 sall@3 sat@3 mrr ep bpref", sheet1());
		// Precision divides by num 3 even where case 2 has only 2 results; P@all by the results.
		check(out, "P@3", 1, 4f / 9, 2f / 3, 0, 2f / 3, 0);
		check(out, "P@all", 1, 23f / 36, 2f / 3, 0.25f, 1, 0);
		check(out, "S@3", 1, 2f / 3, 1, 0, 1, 0);
		check(out, "SAll@3", 1, 1f / 3, 0, 0, 1, 0);
		// (1 + 1/3) / (1 + 1/2 + 1/3) for case 0; case 2 divides by its 2 results only.
		check(out, "Sat@3", 1, 19f / 33, 8f / 11, 0, 1, 0);
		check(out, "MRR", 1, 0.75f, 1, 0.25f, 1, 0);
		// Hits over graded results; AveragerCommon divides by all four cases.
		check(out, "EP", 1, 0.5f, 2f / 3, 1f / 3, 1, 0);
		check(out, "bpref", 1, 7f / 12, 0.75f, 0, 1, 0);
	}

	/**
	 * With R = 2 hits, the second hit sits below two misses and is charged min(2, R) of them.
	 */
	@Test
	public void bprefChargesMissesBelowTheFirstRPositions() {
		OutSheet[] out = stat("bpref", sheet(1, "se1", new DataItem[] {
				item(0, new String[] { "a", "b", "c", "d" }, 1, 0, 0, 1) }));
		check(out, "bpref", 1, 0.5f, 0.5f);
	}

	/**
	 * Without compaction the null result stays in place and is no hit, and the null-only case
	 * counts in AveragerTrim's divisor.
	 */
	@Test
	public void nullResultIsNoHit() {
		OutSheet[] out = stat("p@3#compact=false", sheet1());
		check(out, "P@3#compact=false", 1, 0.25f, 1f / 3, 0, 2f / 3, 0);
	}

	/**
	 * Uncompacted, a case whose first result slot is null has no result to succeed with.
	 */
	@Test
	public void successAtAllUncompactedNeedsAResult() {
		OutSheet[] out = stat("sall@1#compact=false", sheet(1, "se1", new DataItem[] {
				item(0, new String[] { "a", null, "b" }, 1, 1, -10000),
				item(1, new String[] { null, null }, 1, 1),
				item(2, new String[] { "c", "d" }, 1, 0) }));
		check(out, "SAll@1#compact=false", 1, 2f / 3, 1, 0, 1);
	}

	@Test
	public void successAtAllGoodIgnoresMeaning() {
		OutSheet[] out = stat("sall@1#meaning=错误结果 sallgood@1#meaning=错误结果", sheet1());
		check(out, "SAll@1#meaning=错误结果", 1, 1f / 3, 0, 1, 0, 0);
		check(out, "SAllGood@1", 1, 2f / 3, 1, 0, 1, 0);
	}

	@Test
	public void airFunctions() {
		DataSheet sheet = sheet(1, "se1", new DataItem[] {
				item(0, new String[] { "a", "b", "c" }, 3, 4, 5),
				item(1, new String[] { "e", null, "f" }, 5, 3, 0),
				item(2, new String[] { null }, 4) });
		OutSheet[] out = stat("air@2 aira@2 airt@2 airs@2", sheet);
		check(out, "AIR@2", 1, 0.75f, 1, 0.5f, 0);
		check(out, "AirA@2", 1, 0.25f, 0.5f, 0, 0);
		check(out, "AirT@2", 1, 0.25f, 0.5f, 0, 0);
		check(out, "AirS@2", 1, 0.25f, 0, 0.5f, 0);
	}
}
