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
 * Functions that measure a sheet against a pool of results of all sheets or of the other sheets.
 */
public class PoolFunctionTest {

	/**
	 * Hits pooled from both sheets: case 0 {a, c, d}, case 1 {x}. All results: case 0 {a, b, c, d},
	 * case 1 {x, y}.
	 */
	@Test
	public void poolFunctions() {
		DataSheet s1 = sheet(1, "se1", new DataItem[] {
				item(0, new String[] { "a", "b", "c", "d" }, 1, 0, 1, 0),
				item(1, new String[] { "x", null }, 1, 1) });
		DataSheet s2 = sheet(2, "se2", new DataItem[] {
				item(0, new String[] { "a", "d" }, 1, 1),
				item(1, new String[] { "y" }, 0) });
		OutSheet[] out = stat("map recall recallo cover coverother", s1, s2);
		// (1/1 + 2/3) / 3 for sheet 1 case 0.
		check(out, "MAP", 1, 7f / 9, 5f / 9, 1);
		check(out, "MAP", 2, 1f / 3, 2f / 3, 0);
		check(out, "reCall", 1, 5f / 6, 2f / 3, 1);
		check(out, "reCall", 2, 1f / 3, 2f / 3, 0);
		// Pool of the other sheet's hits; d counts for sheet 1 though scored 0 there.
		check(out, "reCallOther", 1, 0.5f, 1, 0);
		check(out, "reCallOther", 2, 0.25f, 0.5f, 0);
		check(out, "Cover", 1, 0.75f, 1, 0.5f);
		check(out, "Cover", 2, 0.5f, 0.5f, 0.5f);
		// Own distinct results over the other sheet's: 4 / 2 for sheet 1 case 0.
		check(out, "CoverOther", 1, 1.5f, 2, 1);
		check(out, "CoverOther", 2, 0.75f, 0.5f, 1);
	}

	/**
	 * The pool takes the same first num results as the case's own count, so a result the filter
	 * rejects among them does not let a later one into the pool.
	 */
	@Test
	public void filteredPoolKeepsRanks() {
		OutSheet[] out = stat("cover@2#H=http", sheet(1, "se1", new DataItem[] {
				item(0, new String[] { "http://a", "ftp://b", "http://c" }, 1, 1, 1),
				item(1, new String[] { "http://x", "http://y" }, 1, 1) }));
		check(out, "Cover@2", 1, 1, 1, 1);
	}
}
