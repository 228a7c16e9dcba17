/*
 * Builds one text summary per case of each sheet. The summary lists the raw indices of empty
 * results, the total result count, and a compact score string. run also counts valid cases,
 * meaning cases with at least one compacted result, per sheet and per case group. It passes those
 * labels to a FuncFillAverager, which getAverager exposes. Output is read from resultTable, which
 * run sets only as its last step, so isRuned turns true only once the whole table is built.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.FuncFillAverager;
import com.evrovan.qadev.service.statistic.frame.Averager;
import com.evrovan.qadev.service.statistic.frame.HasAverager;
import com.evrovan.qadev.service.statistic.frame.StatFunction;
import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;
import com.sohu.rd.td.util.Utility;

import java.util.ArrayList;
import java.util.Map;

public class FailList extends StatFunction implements HasAverager {
	
	public static final String validCaseAccountStr = "有效Case数量";
	
	public static final String failResultString = "失败结果项";
	public static final String resultAccountString = "结果数量";
	public static final String scoreTableString = "评分表";
	
	/**
	 * Indexed [sheet][case]; stays null until run finishes.
	 */
	protected String[][] resultTable = null;
	
	protected FuncFillAverager averager = null;

	@Override
	public boolean isRunAble() {
		return true;
	}

	@Override
	public boolean isRuned() {
		if(resultTable!=null)
			return true;
		return false;
	}

	@Override
	public void run() {
		// 结果表存储
		String[][] tempResultTable = new String[dataSheetArray.length][];
		for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++) {
			tempResultTable[iSheet] = new String[dataSheetArray[iSheet].getData().length];
		}
		
		// 每张表的 多个func的均值
		String[][] allAverage = new String[dataSheetArray.length][1];
		// 每张表的分组 多个func的均值
		String[][][] caseGroupAverage = new String[dataSheetArray.length][][];
		// Sized from the same case-group map that the later loop iterates, so each group gets
		// exactly one label cell.
		for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++) {
			caseGroupAverage[iSheet] = new String[dataSheetArray[iSheet]
					.getCaseGroup().size()][1];
		}
		
		for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++) {
			for (int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; iCase++) {
				tempResultTable[iSheet][iCase] = "";
				
                // 记录出现空的dataItem
                ArrayList<Integer> failNumList=new ArrayList<Integer>();
                
				// 把失败的带顺序的加到一个list中
				for (int i = 0; i < dataSheetArray[iSheet].getData()[iCase]
						.size(false); i++) {
					// Uses uncompacted indices, so the listed positions refer to the raw result
					// order including empty entries.
					if (dataSheetArray[iSheet].getData()[iCase].getData(i,
							false) == null) {
						failNumList.add(i);
					}
				}
				
                // Produces text such as "失败结果项:1,4 " or "失败结果项:无 ".
                tempResultTable[iSheet][iCase] += FailList.failResultString + ":";
                if (failNumList.size() == 0) {
                    tempResultTable[iSheet][iCase] += "无";
                } else {
                    tempResultTable[iSheet][iCase] += Utility.arrayToString(
                            failNumList.toArray(), ",");
                }
                tempResultTable[iSheet][iCase] += " ";
				
				tempResultTable[iSheet][iCase] += FailList.resultAccountString + ":"
						+ dataSheetArray[iSheet].getData()[iCase].size(false)
						+ " ";
				// Same text as scoreTableString.
				tempResultTable[iSheet][iCase] += "评分表:";
				for (int i = 0; i < dataSheetArray[iSheet].getData()[iCase]
						.size(false); i++) {
					// Entries are grouped in fives separated by a space, with "# " before every
					// tenth. For example, 12 results render as "ABCDE FGHIJ # KL".
					if (i > 0 && i % 10 == 0) {
						tempResultTable[iSheet][iCase] += "# ";
					}
					
					try {
						// 空项记为?，有评分记分数，否则记为X
						int score = dataSheetArray[iSheet].getData()[iCase]
								.getScore(i, false);
						// An empty entry prints "?", a score at or above legalScore prints the
						// number, and anything else prints "X". If reading the score throws, the
						// catch appends the raw data value and a space instead.
						if (dataSheetArray[iSheet].getData()[iCase].getData(i,
								false) == null) {
							tempResultTable[iSheet][iCase] += "?";
						} else if (score >= ScoreTypeStatFunc.legalScore) {
							tempResultTable[iSheet][iCase] += score;
						} else {
							tempResultTable[iSheet][iCase] += "X";
						}
						if (i % 5 == 4
								&& i != dataSheetArray[iSheet].getData()[iCase]
										.size(false) - 1)
							tempResultTable[iSheet][iCase] += " ";
					} catch (Exception e) {
						tempResultTable[iSheet][iCase] += dataSheetArray[iSheet]
								.getData()[iCase].getData(i, false) + " ";
					}
				}
			}
		}
		
        // 统计每张表的有效case数量
        for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++) {
            int validCount = 0;
            for (int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; iCase++) {
                // A case is valid when its compacted result list is non-empty.
                if (dataSheetArray[iSheet].getData()[iCase].size(true) > 0) {
                    validCount++;
                }
            }
            allAverage[iSheet][0] = FailList.validCaseAccountStr + " "
                    + validCount;
        }
        // 统计每张表每个分组的有效Case数量
        for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++) {
            int iCaseGroup = 0;
            for (Map.Entry<String, int[]> entry : dataSheetArray[iSheet].getCaseGroup().entrySet()) {
                int validCount = 0;
                String name = entry.getKey();
                int[] iCaseArray = entry.getValue();
                for (int iCase : iCaseArray) {
                    if (dataSheetArray[iSheet].getData()[iCase].size(true) > 0) {
                        validCount++;
                    }
                }
                // Produces text such as "groupA 有效Case数量 3".
                caseGroupAverage[iSheet][iCaseGroup][0] = name + " "
                        + FailList.validCaseAccountStr + " " + validCount;
                iCaseGroup++;
            }
        }
		
		// A new averager is created on every run, so it always reflects the latest counts.
		averager = new FuncFillAverager(this);
		averager.setAllAverageString(allAverage);
		averager.setCaseGroupAverageString(caseGroupAverage);
		
		resultTable = tempResultTable;
	}
	
	@Override
	public void setParam(String paramString) {}

	@Override
	public String getName() {
		return "FailList";
	}
	@Override
	public String getShortName() {
		return "Fail";
	}
	
	public String[] getAliasName(){
		return new String[]{"Fail","FailList"};
	}

	@Override
	public Object[][] outputResultData(int iSheet) {
		return outputResultDataString(iSheet);
	}

	@Override
	public String[][] outputResultDataString(int iSheet) {
		// Returns a single row with one column per case; run must have completed first, since
		// resultTable is read directly.
		String[][] outputResult = new String[1][resultTable[iSheet].length];
		for(int iCase = 0; iCase < resultTable[iSheet].length; iCase++){
			outputResult[0][iCase] = resultTable[iSheet][iCase];
		}
		return outputResult;
	}
	
	public String toString(){
		return getName();
	}

	@Override
	public Averager getAverager() {
		return averager;
	}
}
