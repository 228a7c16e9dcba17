/*
 * Checks TMS statistics that count matching rows and give their share of a case's non-null rows:
 * status sets, field tests per template, title lengths and title against description.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import static com.evrovan.qadev.service.statistic.StatRun.hex;
import static com.evrovan.qadev.service.statistic.StatRun.rows;
import static com.evrovan.qadev.service.statistic.function.tms.TMSRun.run;
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TMSRatioTest
{
	@Test
	public void statusInAndFieldIn()
	{
		// Template 9 is not registered; the status is the second field, FieldIn reads every odd field.
		// A null row is no row: ratios divide by the non-null rows.
		String[][] results = run("templateId:7;value:" + hex("1,2") + ",templateId:8;value:" + hex("3"),
				new String[] { "TMS_CountStatusIn", "TMS_RatioStatusIn", "TMS_FieldInCount", "TMS_FieldInRatio" },
				rows(1, "7&|;1", null, "7&|;3", "8&|;x&|;y&|;3", "9&|;1"), rows(2));

		// StatusIn hits only 7&|;1, as the 8 row's status is x; FieldIn also finds 3 in that row's
		// fourth field, 2 of 4 rows.
		assertArrayEquals(new String[][] { { "1", "0" }, { "0.250", "0.000" }, { "2", "0" }, { "0.500", "0.000" } },
				results);
	}

	@Test
	public void fieldMethodPerTemplate()
	{
		String[][] results = run("templateId:1;method:equal;value:" + hex("a") + ",templateId:2;method:NOTEQUAL;value:"
				+ hex("a") + ",templateId:3;method:Contain;value:" + hex("b") + ",templateId:4;method:notContain;value:"
				+ hex("b") + ",templateId:5;method:like;value:" + hex("a"),
				new String[] { "TMS_FieldMethodCount", "TMS_FieldMethodRatio" },
				rows(1, "1&|;a", "1&|;ab", "2&|;a", "2&|;c", "3&|;abc", "3&|;a", "4&|;a", "4&|;b", "5&|;a"),
				rows(2, "6&|;a"));

		// Hits are a equal to a, c not equal to a, abc containing b and a not containing b; the
		// like row adds nothing, so 4 of 9; method names match whatever their letter case.
		assertArrayEquals(new String[][] { { "4", "0" }, { "0.444", "0.000" } }, results);
	}

	@Test
	public void titleLength()
	{
		String[] titles = { "一", "标题", "很长的标题" };

		// Lengths are 1, 2 and 5 characters: two titles exceed 1, and only one falls below 2.
		assertArrayEquals(new String[][] { { "2", "0" }, { "0.667", "0.000" } }, run("templateId:1;value:" + hex("1"),
				new String[] { "TMS_TitleMaxLengthCount", "TMS_TitleMaxLengthRatio" }, rows(1, titles), rows(2)));
		assertArrayEquals(new String[][] { { "1", "0" }, { "0.333", "0.000" } }, run("templateId:1;value:" + hex("2"),
				new String[] { "TMS_TitleMinLengthCount", "TMS_TitleMinLengthRatio" }, rows(1, titles), rows(2)));
	}

	@Test
	public void titleAgainstDesc()
	{
		String[][] results = run("templateId:1", new String[] { "TMS_TitleDescEqualCount", "TMS_TitleDescEqualRatio",
				"TMS_TitleDescLikeCount", "TMS_TitleDescLikeRatio" },
				rows(1, "标题&|; 标题 ", "Abc&|;xABCy", "标题&|;", "甲&|;乙"), rows(2));

		// Only the first pair is equal, and only with the spaces around its description ignored.
		assertArrayEquals(new String[][] { { "1", "0" }, { "0.250", "0.000" }, { "2", "0" }, { "0.500", "0.000" } },
				results);
	}
}
