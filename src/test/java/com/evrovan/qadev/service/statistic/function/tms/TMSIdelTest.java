/*
 * Checks TMS idle statistics, rows of a template id and a timestamp some days before now measured
 * against per-template limits, and the IME work time and factor of id and seconds rows.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import static com.evrovan.qadev.service.statistic.StatRun.hex;
import static com.evrovan.qadev.service.statistic.StatRun.mata;
import static com.evrovan.qadev.service.statistic.StatRun.out;
import static com.evrovan.qadev.service.statistic.StatRun.rows;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;
import static com.evrovan.qadev.service.statistic.function.tms.TMSRun.days;
import static com.evrovan.qadev.service.statistic.function.tms.TMSRun.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrovan.qadev.service.statistic.bean.DataItem;

import java.util.Arrays;

import org.junit.Test;

public class TMSIdelTest
{
	@Test
	public void idleRowsAgainstTheirLimits()
	{
		// Limits: template 7 two days; 8 has no value, so defaultIdelSecond (three days); unregistered
		// template 5 takes the null-key default, the last template (one day).
		String[][] results = run("templateId:7;value:" + hex("2天") + ",templateId:8,templateId:9;value:" + hex("1天"),
				new String[] { "TMS_AverageIdelTime", "TMS_IdelCount", "TMS_IdelRatio", "TMS_IdelAverageTime",
						"TMS_IdelMaxTime" },
				rows(1, "7&|;" + days(-3), "7&|;" + days(-1), "8&|;" + days(-2), "8&|;" + days(-4), "5&|;" + days(-1.5)),
				rows(2));

		// The run starts a few seconds after the rows were made.
		assertTrue(Arrays.toString(results[0]), String.join("|", results[0]).matches("2天7小时12分钟(\\d+秒)?\\|0秒"));
		// Ages 3, 1, 2, 4 and 1.5 days average 11.5 / 5 = 2.3 days, the 2天7小时12分钟 above; past
		// their limits are 3 > 2, 4 > 3 and 1.5 > 1, so 3 of 5 rows, ratio 0.600.
		assertArrayEquals(new String[] { "3", "0" }, results[1]);
		assertArrayEquals(new String[] { "0.600", "0.000" }, results[2]);
		// Only the idle rows: (3 + 4 + 1.5) / 3 ≈ 2.83 days is 2天20小时; the maximum is the 4-day
		// row.
		assertTrue(Arrays.toString(results[3]), String.join("|", results[3]).matches("2天20小时(\\d+秒)?\\|0秒"));
		assertTrue(Arrays.toString(results[4]), String.join("|", results[4]).matches("4天(\\d+秒)?\\|0秒"));
	}

	@Test
	public void imeWorkTimeAndFactor()
	{
		DataItem[] items = { rows(1, "A&|;3600", "B&|;86400", "A&|;43200"), rows(2) };

		// Work time sums the seconds, 3600 + 86400 + 43200 = 37 hours, 1天13小时; the factor divides
		// it by the 1-day value, 37 / 24 = 1.542.
		assertArrayEquals(new String[][] { { "1天13小时", "0秒" }, { "1.542", "0.000" } }, run("templateId:1;value:"
				+ hex("1天"), new String[] { "TMS_IMEEpibolyWorkTime", "TMS_IMEEpibolyWorkFactor" }, items));
		// Without a value the default template's time is 0.
		assertArrayEquals(new String[][] { { "0.000", "0.000" } },
				run("templateId:1", new String[] { "TMS_IMEEpibolyWorkFactor" }, items));
		// The work-time sheet is marked ImeRow in its RowType metadata.
		assertEquals("ImeRow", mata(out(stat("TMS_IMEEpibolyWorkTime#displayName:" + hex("工时") + "#templateId:1",
				sheet(1, "tms", items)), "工时", 1), "RowType"));
	}
}
