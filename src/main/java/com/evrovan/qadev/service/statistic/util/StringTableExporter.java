/*
 * Turns statistics output sheets into string tables, joining each one to the input data sheet that
 * has the same id. It builds either a two-dimensional table with one column per output curve, or a
 * three-dimensional table with one slice for the overall average, one per case group and one per
 * case. Both exporters index the input sheets by id and collect case ids and case group names in
 * first-seen order. They group output sheets by id and order them through DataSheetSortStub, which
 * reads execute time, search engine and score item from the input sheet's metadata. Score-type
 * values are reformatted to fixed decimals, and any cell left unset ends up as the placeholder
 * string.
 */
package com.evrovan.qadev.service.statistic.util;

import com.evrovan.qadev.service.statistic.bean.CaseGroupEntry;
import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.InMataEntry;
import com.evrovan.qadev.service.statistic.bean.OutMataEntry;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 获取统计分析输出的一个统计结果字符串二维数组
 */
public class StringTableExporter {
	/**
	 * Metadata keys are matched against these three constants ignoring case.
	 */
	public static final String executeTimeKey = "ExecuteTime";
	public static final String seKey = "SE";
	public static final String scoreID2Key = "ScoreID2";
	public static final String CaseIDPrifixString = "CaseID:";
	/**
	 * Written into every cell that no data fills, including the unused header corners.
	 */
	public static final String nullPlaceHolder = "[-]";
	/**
	 * Averages get three decimals and single case scores get two; for example 0.5 becomes "0.500"
	 * here and "0.50" with the score format.
	 */
	public static final DecimalFormat averageFormater = new DecimalFormat("0.000");
	public static final DecimalFormat scoreFormater = new DecimalFormat("0.00");

	/**
	 * Joins two values into one composite map key; headers later keep only the part after the
	 * first occurrence of it.
	 */
	protected final static String seprator = "@@@";

	/**
	 * 将输出数据统计结果表格化为字符串二维数组，横向为每次执行时不同的评分项*统计函数，纵向为执行时间*搜索引擎*各case集合*各case
	 */
	public static String[][] exportOutSingleTable(OutSheet[] outSheetArray, DataSheet[] dataSheetArray) {
		//取出输出的dataSheet对应的输入dataSheet
		HashMap<Integer, DataSheet> dataSheetMap = new HashMap<Integer, DataSheet>();
		// A later input sheet with a repeated id replaces the earlier one in this map.
		for (DataSheet dataSheet : dataSheetArray)
			dataSheetMap.put(dataSheet.getId(), dataSheet);

		//取出所有caseID
		TreeMap<Integer, Integer> caseIDICaseMap = new TreeMap<Integer, Integer>();
		// Keyed by case id but valued by first-seen position, so a case's row follows discovery
		// order, not id order. Ids seen as 9 then 3 map to 9->0 and 3->1, and the header loop
		// below writes "CaseID:9" at the first case row.
		for (DataSheet dataSheet : dataSheetArray)
			for (DataItem dataItem : dataSheet.getData()) {
				int caseID = dataItem.getCaseID();
				if (!caseIDICaseMap.containsKey(caseID))
					caseIDICaseMap.put(caseID, caseIDICaseMap.size());
			}

		//取出所有caseGroupName
		LinkedHashMap<String, Integer> caseGroupNameIGroupMap = new LinkedHashMap<String, Integer>();
		// Group names keep the order in which they are first met across all input sheets, and each
		// gets the next free index.
		for (DataSheet dataSheet : dataSheetArray)
			for (CaseGroupEntry caseGroup : dataSheet.getCaseGroup()) {
				String caseGroupName = caseGroup.getKey();
				if (!caseGroupNameIGroupMap.containsKey(caseGroupName))
					caseGroupNameIGroupMap.put(caseGroupName, caseGroupNameIGroupMap.size());
			}

		//初始化第一栏
		String[] firstCol = new String[5 + caseGroupNameIGroupMap.size() + caseIDICaseMap.size()];
		// The header column has five fixed rows (execute time, search engine, score item,
		// statistic function, average), then one row per case group and one per case id.
		firstCol[0] = "执行时间";
		firstCol[1] = "搜索引擎";
		firstCol[2] = "评分项";
		firstCol[3] = "统计函数";
		firstCol[4] = "平均值";
		for (String CaseGroupName : caseGroupNameIGroupMap.keySet()) {
			int iCaseGroup = caseGroupNameIGroupMap.get(CaseGroupName);
			firstCol[iCaseGroup + 5] = "[" + CaseGroupName + "]";
		}
		for (Integer caseID : caseIDICaseMap.keySet()) {
			int iCase = caseIDICaseMap.get(caseID);
			firstCol[iCase + 5 + caseGroupNameIGroupMap.size()] = CaseIDPrifixString + caseID;
		}

		
		//初始化数据栏（将dataSheet的排序方式也按到outSheet上）
		ArrayList<String[]> dataColList = new ArrayList<String[]>();
		// Each entry is one output column; the header column is always first, so the list is never
		// empty when transposed.
		dataColList.add(firstCol);

		//首先排序，dataSheet的顺序经由对应的outSheet保留，有多个funciton的outSheet放在一组
		//将输出放入树结构里，以id为主键
		TreeMap<Integer, LinkedList<OutSheet>> outSheetOrderTree = new TreeMap<Integer, LinkedList<OutSheet>>();
		// Output sheets sharing an id, one per statistic function, are kept together in arrival
		// order under that id.
		for (OutSheet outSheet : outSheetArray) {
			LinkedList<OutSheet> oneSheetFuncList = outSheetOrderTree.get(outSheet.getId());
			if (oneSheetFuncList == null) {
				oneSheetFuncList = new LinkedList<OutSheet>();
				outSheetOrderTree.put(outSheet.getId(), oneSheetFuncList);
			}
			oneSheetFuncList.add(outSheet);
		}

		//按输入表对输出表进行排序
		TreeSet<DataSheetSortStub> sheetIDSortSet = new TreeSet<DataSheetSortStub>();
		// Only ids whose input sheet carries ExecuteTime, SE and ScoreID2 get a sort stub. A
		// malformed timestamp or a non-numeric ScoreID2 throws in the stub constructor and drops
		// the sheet silently, and a negative ScoreID2 drops it too. Because this is a TreeSet, a
		// stub that compares equal to one already added is not added, so its output sheets are not
		// exported.
		for (Integer sheetID : outSheetOrderTree.keySet()) {
			DataSheet dataSheet = dataSheetMap.get(sheetID);
			if (dataSheet == null)
				;
			else {
				String execTime = null;
				String se = null;
				String scoreID2 = null;
				for (InMataEntry mata : dataSheet.getMataMap()) {
					if (executeTimeKey.equalsIgnoreCase(mata.getKey()))
						execTime = mata.getValue();
					else if (seKey.equalsIgnoreCase(mata.getKey()))
						se = mata.getValue();
					else if (scoreID2Key.equalsIgnoreCase(mata.getKey()))
						scoreID2 = mata.getValue();
				}
				if (execTime != null && se != null && scoreID2 != null)
					try {
						DataSheetSortStub sortItem = new DataSheetSortStub(sheetID, execTime, se, scoreID2);
						if (sortItem.scoreID2 >= 0)//只保留评分项为数字的输出
							sheetIDSortSet.add(sortItem);
					} catch (Exception e) {
					}
			}
		}

		//生成排序后的输出表
		for (DataSheetSortStub sortItem : sheetIDSortSet) {
			// Stubs come out newest execute time first, then by search engine, then by ascending
			// ScoreID2. Each id's output sheets follow in arrival order.
			int sheetID = sortItem.id;
			for (OutSheet outSheet : outSheetOrderTree.get(sheetID)) {
				//提取输出表统计函数信息
				HashMap<String, String> mataMap = new HashMap<String, String>();
				for (OutMataEntry outMataEntry : outSheet.getMata()) {
					mataMap.put(outMataEntry.getKey(), outMataEntry.getValue());
				}
				// Formatting applies only when the output metadata StatResultType equals ScoreType
				// ignoring case; otherwise values are copied as given. With formatting on, a
				// non-numeric value makes Float.parseFloat throw.
				boolean scoreType = "ScoreType".equalsIgnoreCase(mataMap.get("StatResultType"));

				//按曲线表示
				int colAccount = outSheet.getAverageData().length;
				// One result column is produced per entry of the average data, and the same index
				// selects the matching group average and case result row.
				for (int iCol = 0; iCol < colAccount; iCol++) {
					String[] col = new String[firstCol.length];
					//执行时间和搜索引擎
					DataSheet dataSheet = dataSheetMap.get(outSheet.getId());
					// These three header cells are read from fixed positions 4, 5 and 3 of the
					// input metadata array rather than by key, so they depend on that array's
					// order and length.
					col[0] = dataSheet.getMataMap()[4].getValue();
					col[1] = dataSheet.getMataMap()[5].getValue();
					col[2] = dataSheet.getMataMap()[3].getValue();
					col[3] = mataMap.get(StatUtility.funcString);
					if (scoreType)
						col[4] = averageFormater.format(Float.parseFloat(outSheet.getAverageData()[iCol]));
					else
						col[4] = outSheet.getAverageData()[iCol];
					// Group averages are placed by position, so output group row iCG lands in the
					// header row of the group with first-seen index iCG.
					for (int iCG = 0; iCG < outSheet.getCaseGroupAverageData().length; iCG++)
						if (scoreType)
							col[5 + iCG] = averageFormater.format(Float.parseFloat(outSheet.getCaseGroupAverageData()[iCG][iCol]));
						else
							col[5 + iCG] = outSheet.getCaseGroupAverageData()[iCG][iCol];
					// Case results are placed by position too, so result column iData must belong to
					// the case whose first-seen index is iData.
					for (int iData = 0; iData < outSheet.getResultData()[iCol].length; iData++)
						if (scoreType)
							col[5 + caseGroupNameIGroupMap.size() + iData] = scoreFormater.format(Float.parseFloat(outSheet.getResultData()[iCol][iData]));
						else
							col[5 + caseGroupNameIGroupMap.size() + iData] = outSheet.getResultData()[iCol][iData];
					dataColList.add(col);
				}
			}
		}

		//把数据栏放入二维数组
		String[][] innerOutTable = new String[firstCol.length][dataColList.size()];
		// Transposes columns into rows: cell [row][col] comes from column col at position row, and
		// any null becomes the placeholder.
		for (int iRow = 0; iRow < innerOutTable.length; iRow++) {
			for (int iCol = 0; iCol < innerOutTable[0].length; iCol++) {
				innerOutTable[iRow][iCol] = dataColList.get(iCol)[iRow];
				if (innerOutTable[iRow][iCol] == null)
					innerOutTable[iRow][iCol] = nullPlaceHolder;
			}
		}

		//把二三行拼接到一行
		String[][] outTable = new String[innerOutTable.length - 1][];
		// Removes the score item row. Rows 0 and 1 stay, the statistic function row moves to 2,
		// and every row from the average down shifts up by one. The search engine row is the same
		// array as inner row 1, and the loop below appends the score item after a space, so
		// "sogou" and "7" give "sogou 7".
		outTable[0] = innerOutTable[0];
		outTable[1] = innerOutTable[1];
		outTable[2] = innerOutTable[3];
		for (int iRow = 3; iRow < outTable.length; iRow++)
			outTable[iRow] = innerOutTable[iRow + 1];
		//拼接搜索引擎和评分项
		for (int iCol = 0; iCol < outTable[1].length; iCol++)
			outTable[1][iCol] = outTable[1][iCol] + " " + innerOutTable[2][iCol];

		// The result has one row fewer than the header column, and each row has one cell per
		// exported column plus the header cell.
		return outTable;
	}

	/**
	 * 将输出数据统计结果表格化为字符串三维数组，第一维为case集合分类（平均分，case分组名，caseID），
	 * 第二维为执行时间*搜索引擎，第三维为评分项*统计函数
	 */
	public static String[][][] exportOutMultiTable(OutSheet[] outSheetArray, DataSheet[] dataSheetArray) {
		//取出输出的dataSheet对应的输入dataSheet		
		HashMap<Integer, DataSheet> dataSheetMap = new HashMap<Integer, DataSheet>();
		// Uses the same id map, output grouping and stub ordering as the single table export, with
		// the same dropping of incomplete, malformed, negative and equal-comparing sheets.
		for (DataSheet dataSheet : dataSheetArray)
			dataSheetMap.put(dataSheet.getId(), dataSheet);

		//首先排序，dataSheet的顺序经由对应的outSheet保留，有多个funciton的outSheet放在一组
		//将输出放入树结构里，以id为主键
		TreeMap<Integer, LinkedList<OutSheet>> outSheetOrderTree = new TreeMap<Integer, LinkedList<OutSheet>>();
		for (OutSheet outSheet : outSheetArray) {
			LinkedList<OutSheet> oneSheetFuncList = outSheetOrderTree.get(outSheet.getId());
			if (oneSheetFuncList == null) {
				oneSheetFuncList = new LinkedList<OutSheet>();
				outSheetOrderTree.put(outSheet.getId(), oneSheetFuncList);
			}
			oneSheetFuncList.add(outSheet);
		}

		//按输入表对输出表进行排序
		TreeSet<DataSheetSortStub> sheetIDSortSet = new TreeSet<DataSheetSortStub>();
		for (Integer sheetID : outSheetOrderTree.keySet()) {
			DataSheet dataSheet = dataSheetMap.get(sheetID);
			if (dataSheet == null)
				;
			else {
				String execTime = null;
				String se = null;
				String scoreID2 = null;
				for (InMataEntry mata : dataSheet.getMataMap()) {
					if (executeTimeKey.equalsIgnoreCase(mata.getKey()))
						execTime = mata.getValue();
					else if (seKey.equalsIgnoreCase(mata.getKey()))
						se = mata.getValue();
					else if (scoreID2Key.equalsIgnoreCase(mata.getKey()))
						scoreID2 = mata.getValue();
				}
				if (execTime != null && se != null && scoreID2 != null)
					try {
						DataSheetSortStub sortItem = new DataSheetSortStub(sheetID, execTime, se, scoreID2);
						if (sortItem.scoreID2 >= 0)//只保留评分项为数字的输出
							sheetIDSortSet.add(sortItem);
					} catch (Exception e) {
					}
			}
		}

		//取出所有（执行时间，搜索引擎）
		LinkedHashMap<String, Integer> unitIRowMap = new LinkedHashMap<String, Integer>();
		// Each distinct pair of execute time string and search engine becomes one row, numbered in
		// stub order, so sheets with different ScoreID2 but the same pair share a row.
		for (DataSheetSortStub sortItem : sheetIDSortSet) {
			String unitKey = sortItem.execTimeStr + seprator + sortItem.se;
			if (!unitIRowMap.containsKey(unitKey))
				unitIRowMap.put(unitKey, unitIRowMap.size());
		}

		//获取所有的（评分项,统计函数)
		LinkedHashMap<String, Integer> scoreID2FuncIColMap = new LinkedHashMap<String, Integer>();
		// Columns come from every output sheet in array order, not only from those that passed the
		// sort filter. A sheet needs a matched input sheet with ScoreID2 and an output entry for
		// the function key. Each distinct pair of score item and function gets the next index.
		for (OutSheet outSheet : outSheetArray) {
			String scoreID2 = null;
			String func = null;
			DataSheet dataSheet = dataSheetMap.get(outSheet.getId());
			if (dataSheet != null) {
				for (InMataEntry mata : dataSheet.getMataMap()) {
					if (scoreID2Key.equalsIgnoreCase(mata.getKey()))
						scoreID2 = mata.getValue();
				}
			}
			for (OutMataEntry mata : outSheet.getMata()) {
				if (StatUtility.funcString.equalsIgnoreCase(mata.getKey()))
					func = mata.getValue();
			}
			if (scoreID2 != null && func != null) {
				String scoreID2FuncKey = scoreID2 + seprator + func;
				if (!scoreID2FuncIColMap.containsKey(scoreID2FuncKey))
					scoreID2FuncIColMap.put(scoreID2FuncKey, scoreID2FuncIColMap.size());
			}
		}

		//取出所有caseID
		TreeMap<Integer, Integer> caseIDICaseMap = new TreeMap<Integer, Integer>();
		for (DataSheet dataSheet : dataSheetArray)
			for (DataItem dataItem : dataSheet.getData()) {
				int caseID = dataItem.getCaseID();
				if (!caseIDICaseMap.containsKey(caseID))
					caseIDICaseMap.put(caseID, caseIDICaseMap.size());
			}

		//取出所有caseGroupName
		LinkedHashMap<String, Integer> caseGroupNameIGroupMap = new LinkedHashMap<String, Integer>();
		for (DataSheet dataSheet : dataSheetArray)
			for (CaseGroupEntry caseGroup : dataSheet.getCaseGroup()) {
				String caseGroupName = caseGroup.getKey();
				if (!caseGroupNameIGroupMap.containsKey(caseGroupName))
					caseGroupNameIGroupMap.put(caseGroupName, caseGroupNameIGroupMap.size());
			}

		LinkedList<String[]> dataColList = new LinkedList<String[]>();

		//初始化第一行和第一列
		String[] firstRow = new String[1 + scoreID2FuncIColMap.size()];
		// Headers keep only the text after the separator, so column labels show the function and
		// row labels show the search engine. Two keys that differ only in score item or execute
		// time therefore get identical labels. Index 0 stays empty and later becomes the
		// placeholder.
		int iHeader = 1;
		for (String scoreID2FuncKey : scoreID2FuncIColMap.keySet()) {
			String func = scoreID2FuncKey.substring(scoreID2FuncKey.indexOf(seprator) + seprator.length());
			firstRow[iHeader] = func;
			iHeader++;
		}
		iHeader = 1;
		String[] firstCol = new String[1 + unitIRowMap.size()];
		for (String unitKey : unitIRowMap.keySet()) {
			String se = unitKey.substring(unitKey.indexOf(seprator) + seprator.length());
			firstCol[iHeader] = se;
			iHeader++;
		}

		//初始化三维字符数组
		String[][][] tableArray = new String[1 + caseGroupNameIGroupMap.size() + caseIDICaseMap.size()][1 + unitIRowMap.size()][1
				+ scoreID2FuncIColMap.size()];
		// Slice 0 holds the overall average, slices 1 to the group count hold the case groups in
		// first-seen order, and the rest hold the cases by first-seen index. Every slice repeats
		// the same header row and header column.
		for (int iTable = 0; iTable < tableArray.length; iTable++) {
			for (iHeader = 1; iHeader < tableArray[iTable][0].length; iHeader++)
				tableArray[iTable][0][iHeader] = firstRow[iHeader];
			for (iHeader = 1; iHeader < tableArray[iTable].length; iHeader++)
				tableArray[iTable][iHeader][0] = firstCol[iHeader];
		}

		//填入数据
		for (OutSheet outSheet : outSheetArray) {
			// Each output sheet fills at most one cell per slice, found from its row pair and
			// column pair. A later sheet with the same pairs overwrites the earlier value.
			int sheetID = outSheet.getId();
			String execTime = null;
			String se = null;
			String scoreID2 = null;
			String func = null;
			String scoreTypeStr = null;
			boolean scoreType = false;
			int iRow = -1;
			int iCol = -1;

			DataSheet dataSheet = dataSheetMap.get(sheetID);
			if (dataSheet != null) {
				for (InMataEntry mata : dataSheet.getMataMap()) {
					if (executeTimeKey.equalsIgnoreCase(mata.getKey()))
						execTime = mata.getValue();
					else if (seKey.equalsIgnoreCase(mata.getKey()))
						se = mata.getValue();
					else if (scoreID2Key.equalsIgnoreCase(mata.getKey()))
						scoreID2 = mata.getValue();
					else if ("ScoreType".equalsIgnoreCase(mata.getKey()))
						scoreTypeStr = mata.getValue();
				}
				for (OutMataEntry mata : outSheet.getMata()) {
					if (StatUtility.funcString.equalsIgnoreCase(mata.getKey()))
						func = mata.getValue();
				}
				if (execTime == null || se == null || scoreID2 == null || func == null)
					;
				else {
					//组织数据放入结构体内
					//adjust row and column
					String unitStr = execTime + seprator + se;
					if (unitIRowMap.containsKey(unitStr))
						iRow = unitIRowMap.get(unitStr);
					String scoreID2FuncStr = scoreID2 + seprator + func;
					if (scoreID2FuncIColMap.containsKey(scoreID2FuncStr))
						iCol = scoreID2FuncIColMap.get(scoreID2FuncStr);
					// Here formatting is driven by the input metadata key ScoreType, and
					// Boolean.parseBoolean gives true only for "true" in any letter case.
					if (scoreTypeStr != null)
						scoreType = Boolean.parseBoolean(scoreTypeStr);
					// A sheet whose row or column pair was never registered is skipped. Only the
					// first average column and the first result row are used.
					if (iRow >= 0 && iCol >= 0) {
						//平均分
						if (scoreType)
							tableArray[0][1 + iRow][1 + iCol] = averageFormater.format(Float.parseFloat(outSheet.getAverageData()[0]));
						else
							tableArray[0][1 + iRow][1 + iCol] = outSheet.getAverageData()[0];

						//组平均分
						for (int iCG = 0; iCG < outSheet.getCaseGroupAverageData().length; iCG++) {
							// The group slice is looked up by the name of the input sheet's group
							// at the same position, so output group rows must follow the input
							// sheet's group order.
							int iCaseGroup = caseGroupNameIGroupMap.get(dataSheet.getCaseGroup()[iCG].getKey());
							if (scoreType)
								tableArray[1 + iCaseGroup][1 + iRow][1 + iCol] = averageFormater.format(Float.parseFloat(outSheet
										.getCaseGroupAverageData()[iCG][0]));
							else
								tableArray[1 + iCaseGroup][1 + iRow][1 + iCol] = outSheet.getCaseGroupAverageData()[iCG][0];
						}

						//case得分
						for (int iCase = 0; iCase < outSheet.getResultData()[0].length; iCase++) {
							// The case index comes from the input item at the same position, so
							// result columns must follow the input data order.
							int iData = caseIDICaseMap.get(dataSheet.getData()[iCase].getCaseID());
							if (scoreType)
								tableArray[1 + caseGroupNameIGroupMap.size() + iData][1 + iRow][1 + iCol] = scoreFormater.format(Float
										.parseFloat(outSheet.getResultData()[0][iCase]));
							else
								tableArray[1 + caseGroupNameIGroupMap.size() + iData][1 + iRow][1 + iCol] = outSheet.getResultData()[0][iCase];
						}
					}
				}
			}
		}

		//补空
		for (iHeader = 0; iHeader < tableArray.length; iHeader++)
			for (int j = 0; j < tableArray[iHeader].length; j++)
				for (int k = 0; k < tableArray[iHeader][j].length; k++)
					if (tableArray[iHeader][j][k] == null)
						tableArray[iHeader][j][k] = nullPlaceHolder;

		// The dimensions are (1 + groups + cases) by (1 + rows) by (1 + columns), and cells that
		// no sheet reached, including the corners, hold the placeholder.
		return tableArray;
	}

	/**
	 * 排序桩
	 */
	static class DataSheetSortStub implements Comparable {
		/**
		 * Id shared by the input sheet and its grouped output sheets.
		 */
		protected int id;

		/**
		 * Parsed only for comparison; row keys use the raw string below.
		 */
		protected Timestamp execTime;

		protected String execTimeStr;

		//搜索引擎，sogou永远排在最前
		protected String se;

		protected int scoreID2;

		protected String scoreID2Str;

		/**
		 * Parses eagerly, so bad input fails here. Timestamp.valueOf throws
		 * IllegalArgumentException unless the text has the yyyy-mm-dd hh:mm:ss[.f...] form, and
		 * Integer.parseInt throws NumberFormatException. Both callers catch these and skip the
		 * sheet.
		 */
		public DataSheetSortStub(int id, String execTime, String se, String scoreID2) {
			this.id = id;
			this.execTimeStr = execTime;
			this.execTime = Timestamp.valueOf(this.execTimeStr);
			this.se = se;
			this.scoreID2Str = scoreID2;
			this.scoreID2 = Integer.parseInt(this.scoreID2Str);
		}

		/**
		 * Orders by execute time descending, because it compares the other stub's time to this
		 * one. On a tie, engine names that are equal ignoring case compare equal. This stub sorts
		 * first if its engine is sogou, or if it contains sogou while the other is not exactly
		 * sogou; otherwise it sorts after. Remaining ties go to ascending ScoreID2.
		 */
		@Override
		public int compareTo(Object o) {
			DataSheetSortStub obj = (DataSheetSortStub) o;
			int ret = obj.execTime.compareTo(this.execTime);
			if (ret != 0)
				return ret;
			else {
				if (this.se.equalsIgnoreCase(obj.se))
					ret = 0;
				else if (this.se.equalsIgnoreCase("sogou"))
					ret = -1;
				else if (this.se.toLowerCase().indexOf("sogou") >= 0 && !obj.se.equalsIgnoreCase("sogou"))
					ret = -1;
				else
					ret = 1;
			}
			if (ret != 0)
				return ret;
			else {
				// Only stubs with non-negative ScoreID2 are ever added to the sets, so this plain
				// difference stays within int range.
				ret = this.scoreID2 - obj.scoreID2;
			}
			return ret;
		}
	}
}
