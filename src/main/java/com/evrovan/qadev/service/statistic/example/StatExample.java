/*
 * Runs the whole statistic pipeline once, from a command string to printed rows. CommandParser
 * turns the command into an array of function descriptions, and each description is given the same
 * two sheets. CommonStatisticManager then computes the output sheets. StringTableExporter turns
 * those output sheets, together with the input sheets, into string rows that are printed
 * tab-separated.
 */
package com.evrovan.qadev.service.statistic.example;

import com.evrovan.qadev.service.statistic.bean.CaseGroupEntry;
import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.FunctionDescription;
import com.evrovan.qadev.service.statistic.bean.InMataEntry;
import com.evrovan.qadev.service.statistic.bean.OutSheet;
import com.evrovan.qadev.service.statistic.manager.CommonStatisticManager;
import com.evrovan.qadev.service.statistic.util.CommandParser;
import com.evrovan.qadev.service.statistic.util.StringTableExporter;

/**
 * Does a host's part: parses the command given as arguments, fills every description with a small
 * built-in data set of two engines, runs the statistics and prints the single table.
 */
public class StatExample {

	public static final String defaultCommand = "p@3 mrr scorestat";

	public static void main(String[] args) {
		// With no arguments the default command is used; otherwise the arguments are joined with
		// single spaces, so "p@3" "mrr" as two arguments gives the same string as one argument
		// "p@3 mrr".
		String command = args.length > 0 ? String.join(" ", args) : defaultCommand;
		// Both sheets use case IDs 101 to 103 so the engines can be compared case by case; result
		// arrays may differ in length (case 101 has four results in EngineA and three in EngineB),
		// but each score array matches its result array.
		DataSheet[] dataSheetArray = new DataSheet[] {
				sheet(1, "EngineA", new DataItem[] {
						new DataItem(101, new String[] { "a1", "a2", null, "a4" }, new int[] { 1, 0, 0, 2 }),
						new DataItem(102, new String[] { "b1", "b2", "b3" }, new int[] { 0, 1, 1 }),
						new DataItem(103, new String[] { "c1", "c2" }, new int[] { 2, 0 }) }),
				sheet(2, "EngineB", new DataItem[] {
						new DataItem(101, new String[] { "a4", "a1", "a5" }, new int[] { 2, 1, 1 }),
						new DataItem(102, new String[] { "b3", null, "b1" }, new int[] { 1, 0, 0 }),
						new DataItem(103, new String[] { "c3", "c1", "c2" }, new int[] { 1, 2, 0 }) }) };

		FunctionDescription[] funcDescArray = CommandParser.parseCommand(command);
		// Every parsed description gets the same sheet array, so all requested functions run over
		// identical data.
		for (FunctionDescription funcDesc : funcDescArray)
			funcDesc.setDataSheetArray(dataSheetArray);
		OutSheet[] outSheetArray = CommonStatisticManager.getInstance().stat(funcDescArray);

		// The input sheets go in as well because the exporter reads their metadata entries by
		// position.
		for (String[] row : StringTableExporter.exportOutSingleTable(outSheetArray, dataSheetArray))
			System.out.println(String.join("\t", row));
	}

	/**
	 * Metadata keeps the order StringTableExporter reads by position: ScoreID2 at 3, ExecuteTime
	 * at 4, SE at 5.
	 */
	private static DataSheet sheet(int id, String se, DataItem[] data) {
		// The first three entries carry the score name and the score and execute IDs; the execute
		// ID repeats the sheet id, 1 or 2.
		InMataEntry[] mataMap = new InMataEntry[] {
				new InMataEntry(CommandParser.ScoreNameKey, CommandParser.ScoreNameValue),
				new InMataEntry("ScoreID", "1"), new InMataEntry("ExecuteID", Integer.toString(id)),
				new InMataEntry(StringTableExporter.scoreID2Key, "1"),
				new InMataEntry(StringTableExporter.executeTimeKey, "2026-12-01 10:00:00"),
				new InMataEntry(StringTableExporter.seKey, se) };
		// The one group, head, covers data indexes 0 and 1, the items for cases 101 and 102,
		// leaving 103 outside it.
		CaseGroupEntry[] caseGroup = new CaseGroupEntry[] { new CaseGroupEntry("head", new int[] { 0, 1 }) };
		return new DataSheet(id, mataMap, null, data, caseGroup);
	}
}
