/*
 * Runs statistic commands on small sheets through StatRun.stat and checks the outputs. One test
 * covers how ord binds to the function before it. The other covers the fail list's per-case lines
 * and its counts of valid cases, both overall and per case group.
 */
package com.evrovan.qadev.service.statistic.util;

import com.evrovan.qadev.service.statistic.bean.CaseGroupEntry;
import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static com.evrovan.qadev.service.statistic.StatRun.cases;
import static com.evrovan.qadev.service.statistic.StatRun.item;
import static com.evrovan.qadev.service.statistic.StatRun.mata;
import static com.evrovan.qadev.service.statistic.StatRun.out;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class StatUtilityTest {

	@Test
	public void orderNeedsTheEntryBeforeItAndUnknownNamesAreSkipped() {
		DataSheet a = sheet(1, "EngineA", new DataItem[] { item(1, new String[] { "x", "y" }, 1, 0) });
		DataSheet b = sheet(2, "EngineB", new DataItem[] { item(1, new String[] { "x", "y" }, 0, 1) });
		// the first ord has no host; the second follows an unknown name, so it has none either
		OutSheet[] outs = stat("ord p@2 nosuch ord mrr ord", a, b);

		List<String> names = new ArrayList<String>();
		for (OutSheet o : outs)
			names.add(o.getId() + " " + mata(o, "Function"));
		// Each function gives one OutSheet per data sheet, in sheet order. The unknown name and
		// the two ord entries with no host add nothing. The ord after mrr gives Ord-MRR for both
		// sheets.
		assertEquals(Arrays.asList("1 P@2", "2 P@2", "1 MRR", "2 MRR", "1 Ord-MRR", "2 Ord-MRR"), names);
	}

	@Test
	public void failListReportsEachCaseAndCountsValidCases() {
		// The third case has no results. The group takes indexes 0 and 2, so it pairs the first
		// case with the empty one.
		DataSheet s = sheet(1, "EngineA", new DataItem[] {
				item(1, new String[] { "a", null, "c" }, 1, 0, -10000),
				item(2, new String[] { "a", "b", "c", "d", "e", "f" }, 0, 1, 2, 0, 1, 2),
				item(3, new String[0]) }, new CaseGroupEntry("g", new int[] { 0, 2 }));
		OutSheet fail = out(stat("fail", s), "FailList", 1);

		assertArrayEquals(new String[] { "失败结果项:1 结果数量:3 评分表:1?X",
				"失败结果项:无 结果数量:6 评分表:01201 2", "失败结果项:无 结果数量:0 评分表:" }, cases(fail));
		// Only the two cases with results count as valid. The group's count is 1 because its
		// second member is the empty case.
		assertArrayEquals(new String[] { "有效Case数量 2" }, fail.getAverageData());
		assertEquals("g 有效Case数量 1", fail.getCaseGroupAverageData()[0][0]);
	}
}
