/*
 * Runs TMS count statistics over task rows whose fields are split by &|;, and compares each
 * statistic's per-case output strings; the empty case shows each statistic's empty output.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import static com.evrovan.qadev.service.statistic.StatRun.cases;
import static com.evrovan.qadev.service.statistic.StatRun.hex;
import static com.evrovan.qadev.service.statistic.StatRun.out;
import static com.evrovan.qadev.service.statistic.StatRun.rows;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;
import static com.evrovan.qadev.service.statistic.function.tms.TMSRun.run;
import static org.junit.Assert.assertArrayEquals;

import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import org.junit.Test;

public class TMSCountTest
{
	@Test
	public void totalsOfIdAndProcessTimeRows()
	{
		String[][] results = run("templateId:1", new String[] { "TMS_CountTotal", "TMS_GroupCountTotal",
				"TMS_AverageCountTotal", "TMS_DescNullCount", "TMS_DescNullRatio", "TMS_AverageProcessTime",
				"TMS_TotalProcessTime" }, rows(1, "a&|;86400", null, "b&|;86400", "c&|;129600"), rows(2));

		// 86400 + 86400 + 129600 s make 3.5 days; over the three non-null rows that is 1.17 days,
		// printed 1.2; DescNull finds one of the four rows, 0.250.
		assertArrayEquals(new String[][] { { "4", "0" }, { "2", "0" }, { "1.500", "0.000" }, { "1", "0" },
				{ "0.250", "0.000" }, { "1.2", "0.0" }, { "3.5", "0.0" } }, results);
	}

	@Test
	public void countStatusGroupGivesASheetPerStatus()
	{
		// The result sheets are named after the statuses found, not after the display name.
		OutSheet[] outSheets = stat("TMS_CountStatusGroup#displayName:" + hex("状态分组") + "#templateId:1",
				sheet(1, "tms", new DataItem[] { rows(1, "7&|;1&|;待确认", "7&|;2&|;已确认", "7&|;3&|;待确认"),
						rows(2, "7&|;4&|;已确认") }));

		// Case 1 holds 待确认 twice and 已确认 once; case 2 holds 已确认 once.
		assertArrayEquals(new String[] { "2", "0" }, cases(out(outSheets, "{待确认}数量", 1)));
		assertArrayEquals(new String[] { "1", "1" }, cases(out(outSheets, "{已确认}数量", 1)));
	}

	@Test
	public void lastCreateStatus()
	{
		String[][] results = run("templateId:1", new String[] { "TMS_LastCreateStatus" },
				rows(1, "2024-01-02 10:00:00&|;开始", "2024-03-01 09:00:00&|;关闭", "2024-02-01 00:00:00&|;处理"), rows(2));

		// The status of the row with the latest time wins, though it is the middle row; the empty
		// case prints an empty string.
		assertArrayEquals(new String[][] { { "关闭", "" } }, results);
	}

	@Test
	public void fieldSumAddsTheNumbersOfRegisteredTemplates()
	{
		String[][] results = run("templateId:7", new String[] { "TMS_FieldSum" },
				rows(1, "7&|;1.5" + TMSFunction.fieldValueSplite + "2" + TMSFunction.fieldValueSplite + "x", "7&|;4", "8&|;100"),
				rows(2, "7&|;"));

		// Template 7's 1.5, 2 and 4 sum to 7.5; x is no number and template 8 is not registered,
		// so neither adds anything.
		assertArrayEquals(new String[][] { { "7.500", "0.000" } }, results);
	}

	@Test
	public void onlyOneStatusInCountsTasksThatEnteredOnce()
	{
		// A enters twice, B once, C never; D's template is not registered.
		String[][] results = run("templateId:7;value:" + hex("1,2"), new String[] { "TMS_OnlyOneStatusIn" },
				rows(1, "7&|;A&|;1", "7&|;A&|;2", "7&|;B&|;1", "7&|;B&|;3", "7&|;C&|;3", "8&|;D&|;1"), rows(2));

		// Only B, entering the value set once, counts.
		assertArrayEquals(new String[][] { { "1", "0" } }, results);
	}
}
