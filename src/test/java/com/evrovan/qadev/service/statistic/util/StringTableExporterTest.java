/*
 * Builds one sheet whose two cases form a single group, runs p@4 and mrr on it, and checks both
 * exporters. The single table has header rows, an overall average row, a row per group and a row
 * per case. The multi export has one table for the average, one for the group and one for each
 * case.
 */
package com.evrovan.qadev.service.statistic.util;

import com.evrovan.qadev.service.statistic.bean.CaseGroupEntry;
import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import org.junit.Test;

import static com.evrovan.qadev.service.statistic.StatRun.item;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;
import static org.junit.Assert.assertArrayEquals;

public class StringTableExporterTest {

	// P@4 is 0.5 and 0.25, MRR 1 and 0.5
	private final DataSheet[] sheets = new DataSheet[] { sheet(1, "EngineA", new DataItem[] {
			item(101, new String[] { "a", "b" }, 1, 1), item(102, new String[] { "c", "d" }, 0, 1) },
			new CaseGroupEntry("g", new int[] { 0, 1 })) };
	private final OutSheet[] outs = stat("p@4 mrr", sheets);

	@Test
	public void singleTableHasAColumnPerStatisticAndARowPerCase() {
		String[][] table = StringTableExporter.exportOutSingleTable(outs, sheets);

		// Averages show three decimal places and case values two. The group holds both cases, so
		// its row repeats the overall average.
		assertArrayEquals(new String[][] { { "执行时间", "2026-12-01 10:00:00", "2026-12-01 10:00:00" },
				{ "搜索引擎 评分项", "EngineA 1", "EngineA 1" }, { "统计函数", "P@4", "MRR" },
				{ "平均值", "0.375", "0.750" }, { "[g]", "0.375", "0.750" },
				{ "CaseID:101", "0.50", "1.00" }, { "CaseID:102", "0.25", "0.50" } }, table);
	}

	@Test
	public void multiTableHasATablePerAverageGroupAndCase() {
		String[][][] tables = StringTableExporter.exportOutMultiTable(outs, sheets);

		String[] header = { "[-]", "P@4", "MRR" };
		// The multi tables print plain float strings, so 0.75, 1.0 and 0.5 get no padding to a
		// fixed number of places.
		assertArrayEquals(new String[][][] { { header, { "EngineA", "0.375", "0.75" } },
				{ header, { "EngineA", "0.375", "0.75" } }, { header, { "EngineA", "0.5", "1.0" } },
				{ header, { "EngineA", "0.25", "0.5" } } }, tables);
	}
}
