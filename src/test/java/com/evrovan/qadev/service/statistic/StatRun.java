package com.evrovan.qadev.service.statistic;

import com.evrovan.qadev.service.statistic.bean.CaseGroupEntry;
import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.FunctionDescription;
import com.evrovan.qadev.service.statistic.bean.InMataEntry;
import com.evrovan.qadev.service.statistic.bean.OutMataEntry;
import com.evrovan.qadev.service.statistic.bean.OutSheet;
import com.evrovan.qadev.service.statistic.manager.CommonStatisticManager;
import com.evrovan.qadev.service.statistic.util.CommandParser;

import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;

/**
 * Does the host's part in the tests: builds sheets, parses a command, runs the manager and picks
 * result sheets by function name.
 */
public final class StatRun {

	public static DataItem item(int caseID, String[] data, int... scores) {
		return new DataItem(caseID, data, scores);
	}

	/**
	 * Rows of a task item; every score is 0.
	 */
	public static DataItem rows(int caseID, String... rows) {
		return new DataItem(caseID, rows, new int[rows.length]);
	}

	/**
	 * A sheet with the six metadata entries that StringTableExporter reads by position.
	 */
	public static DataSheet sheet(int id, String se, DataItem[] items, CaseGroupEntry... groups) {
		InMataEntry[] mata = new InMataEntry[] { new InMataEntry("ScoreName", "StatAble"),
				new InMataEntry("ScoreID", "1"), new InMataEntry("ExecuteID", Integer.toString(id)),
				new InMataEntry("ScoreID2", "1"), new InMataEntry("ExecuteTime", "2026-12-01 10:00:00"),
				new InMataEntry("SE", se) };
		return new DataSheet(id, mata, null, items, groups);
	}

	/**
	 * Parses the command, hands every description the sheets and runs the manager.
	 */
	public static OutSheet[] stat(String command, DataSheet... sheets) {
		FunctionDescription[] descriptions = CommandParser.parseCommand(command);
		for (FunctionDescription description : descriptions)
			description.setDataSheetArray(sheets);
		return CommonStatisticManager.getInstance().stat(descriptions);
	}

	public static String mata(OutSheet out, String key) {
		for (OutMataEntry entry : out.getMata())
			if (entry.getKey().equals(key))
				return entry.getValue();
		return null;
	}

	/**
	 * The result sheet of the function so named for the data sheet with that id.
	 */
	public static OutSheet out(OutSheet[] outSheets, String function, int sheetId) {
		for (OutSheet out : outSheets)
			if (out.getId() == sheetId && function.equals(mata(out, "Function")))
				return out;
		throw new AssertionError("no sheet " + sheetId + " of " + function);
	}

	/**
	 * The per-case values of a result sheet's only row.
	 */
	public static String[] cases(OutSheet out) {
		return out.getResultData()[0];
	}

	/**
	 * Asserts that the strings are the expected numbers, in order.
	 */
	public static void assertFloats(String[] actual, double... expected) {
		assertEquals(expected.length, actual.length);
		for (int i = 0; i < expected.length; i++)
			assertEquals("value " + i, expected[i], Float.parseFloat(actual[i]), 1e-4);
	}

	/**
	 * Checks one function's result sheet for the data sheet with that id: its average and its
	 * per-case values.
	 */
	public static void check(OutSheet[] outSheets, String function, int sheetId, double average,
			double... cases) {
		OutSheet out = out(outSheets, function, sheetId);
		assertFloats(cases(out), cases);
		assertFloats(out.getAverageData(), average);
	}

	/**
	 * Hex of the UTF-8 bytes, as TMS command parameters carry names and values.
	 */
	public static String hex(String text) {
		StringBuilder str = new StringBuilder();
		for (byte b : text.getBytes(Charset.forName("UTF-8")))
			str.append(String.format("%02x", b));
		return str.toString();
	}
}
