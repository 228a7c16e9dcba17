/*
 * Measures how much of a case's result pool each sheet covers. setParam configures case folding, a
 * removal pattern, and suffix, prefix and substring filters. run builds filtered copies of all
 * sheets and a ResultDataPool from them. It then scores each case of the original sheets as the
 * number of distinct filtered results among its first num, divided by the size of that case's
 * pool. Cases are combined with a common averager.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerCommon;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.data.DataSheet;
import com.evrovan.qadev.service.statistic.util.ResultDataPool;
import com.sohu.rd.td.util.reference.Pair;

import java.util.HashSet;
import java.util.Set;

public class Coverage extends WeePoolFunction {

	public static final boolean caseSensitiveDefault = false;
	protected static final String[] caseSensitiveStr = {
		"CaseSensitive", "CaseS", "CS", "CaseSens"
	};
	
	/**
	 * Off by default, so data and patterns are compared in lower case.
	 */
	protected boolean caseSensitive = caseSensitiveDefault;
	
	protected static final String[] killStr = {
		"K", "Kill"
	};
	
	protected static final String[] postfixStr = {
		"T", "Tail", "Postfix"
	};
	
	protected static final String[] prefixStr = {
		"H", "Head", "Prefix"
	};
	
	protected static final String[] containStr = {
		"C", "Contain"
	};
	
	/**
	 * Filter values from setParam; null means that filter is not applied.
	 */
	protected String kill = null;
	protected String postfix = null;
	protected String prefix = null;
	protected String contain = null;
	
	public Coverage() {
		averager = new AveragerCommon(this);
	}

	@Override
	public void setParam(String param) {
		if(param == null) {
			return;
		}
		// Keys are matched case-insensitively against the alias lists, and a key that appears
		// again later overrides the earlier value.
		String[] paramArray = param.split("#");
		HashSet<String> caseSensitiveStrSet = new HashSet<String>();
		HashSet<String> killStrSet = new HashSet<String>();
		HashSet<String> postfixStrSet = new HashSet<String>();
		HashSet<String> prefixStrSet = new HashSet<String>();
		HashSet<String> containStrSet = new HashSet<String>();
		
		for(String str : caseSensitiveStr) {
			caseSensitiveStrSet.add(str.toLowerCase());
		}
		for(String str : killStr) {
			killStrSet.add(str.toLowerCase());
		}
		for(String str : postfixStr) {
			postfixStrSet.add(str.toLowerCase());
		}
		for(String str : prefixStr) {
			prefixStrSet.add(str.toLowerCase());
		}
		for(String str : containStr) {
			containStrSet.add(str.toLowerCase());
		}
		
		for(String p : paramArray) {
			Pair<String, String> pair = WeeFunction.parseParam(p);
			
			if(caseSensitiveStrSet.contains(pair.getFirst().toLowerCase())) {
				// parseBoolean yields true only for "true" in any letter case, so every other
				// value turns case sensitivity off.
				caseSensitive = Boolean.parseBoolean(pair.getSecond());
			}
			if(killStrSet.contains(pair.getFirst().toLowerCase())) {
				kill = pair.getSecond();
			}
			if(postfixStrSet.contains(pair.getFirst().toLowerCase())) {
				postfix = pair.getSecond();
			}
			if(prefixStrSet.contains(pair.getFirst().toLowerCase())) {
				prefix = pair.getSecond();
			}
			if(containStrSet.contains(pair.getFirst().toLowerCase())) {
				contain = pair.getSecond();
			}
		}
		
		// The patterns are lowercased to match data lowercased in run. kill is a regular
		// expression for replaceAll, so it is matched ignoring case instead, as lowercasing would
		// turn escapes such as \S into \s.
		if(caseSensitive == false) {
			if(kill != null) {
				kill = "(?i)" + kill;
			}
			if(postfix != null) {
				postfix = postfix.toLowerCase();
			}
			if(prefix != null) {
				prefix = prefix.toLowerCase();
			}
			if(contain != null) {
				contain = contain.toLowerCase();
			}
		}
	}

	@Override
	public void run() {
		// This builds filtered copies of the sheets for the pool. A rejected entry stays null at
		// its position in the view the count reads, so ranks stay aligned.
		DataSheet[] filtratedDataArray = new DataSheet[dataSheetArray.length];
		for(int iSheet = 0; iSheet <dataSheetArray.length; iSheet++) {
			filtratedDataArray[iSheet] = new DataSheet();
			DataItem[] dataItemArray = new DataItem[dataSheetArray[iSheet].getData().length];
			for(int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; iCase++) {
				DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
				// The copy holds the view the count reads, so its indices match the count's ranks.
				String[] dataArray = new String[dataItem.size(compactSourceData)];
				int[] scoreArray = new int[dataItem.size(compactSourceData)];
				for(int i = 0; i < dataItem.size(compactSourceData); i++) {
					String data = dataItem.getData(i, compactSourceData);
					// A null entry is copied as null with its score. A present one is folded,
					// stripped by kill, and kept only if it passes every filter that is set.
					if(data != null) {
						if(caseSensitive == false) {
							data = data.toLowerCase();
						}
						if(kill != null) {
							data = data.replaceAll(kill, "");
						}
						if((postfix != null && !data.endsWith(postfix))
							|| (prefix != null && !data.startsWith(prefix))
							|| (contain != null && data.indexOf(contain) < 0)) {
							continue;
						}
					}
					dataArray[i] = data;
					scoreArray[i] = dataItem.getScore(i, compactSourceData);
				}
				// Each copy keeps the case id, and every sheet keeps its id, metadata, meaning map
				// and case group, so the pool addresses the same sheets and cases.
				dataItemArray[iCase] = new DataItem();
				dataItemArray[iCase].setData(dataItem.getCaseID(), dataArray, scoreArray);
			}
			filtratedDataArray[iSheet].setData(dataSheetArray[iSheet].getId(),
					dataSheetArray[iSheet].getMataMap(),
					dataSheetArray[iSheet].getScoreMeaningMap(),
					dataItemArray,
					dataSheetArray[iSheet].getCaseGroup());
		}
		
		// The sheets are swapped only while the pool is built, so the pool sees filtered data,
		// read uncompacted so that it takes the same first num results as the count. Scoring
		// below runs on the restored originals.
		DataSheet[] originalDataSheetArray = dataSheetArray;
		boolean compact = compactSourceData;
		dataSheetArray = filtratedDataArray;
		compactSourceData = false;
		poolManager = new ResultDataPool(this, null, null);
		compactSourceData = compact;
		
		// The table is sized while the filtered copies are still in place; they have the same
		// sheet and case counts as the originals.
		float[][] tempScoreTable = initScoreTable();
		
		// scoreTable stays null while scoring runs and is published whole at the end.
		scoreTable = null;
		dataSheetArray = originalDataSheetArray;
		
		for(int iSheet = 0; iSheet < dataSheetArray.length; iSheet++ ) {
			for(int iCase = 0;  iCase < dataSheetArray[iSheet].getData().length; iCase++ ) {
				
				int localNum = num;
				DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
				// A num of 0, or a num above the case size, means all results are counted.
				if(localNum == 0 || localNum > dataItem.size(compactSourceData)) {
					localNum = dataItem.size(compactSourceData);
				}
				HashSet<String> dataSet = new HashSet<String>(localNum);
				for(int i = 0; i < localNum; i++) {
					String data = dataItem.getData(i, compactSourceData);
					if(data != null) {
						if(caseSensitive == false) {
							data = data.toLowerCase();
						}
						if(kill != null) {
							data = data.replaceAll(kill, "");
						}
						// Each entry goes through the same folding, kill and filters as the
						// copies, so the count and the pool agree on what a result is.
						if((postfix == null || data.endsWith(postfix))
							&& (prefix == null || data.startsWith(prefix))
							&& (contain == null || data.indexOf(contain) >= 0)) {
							dataSet.add(data);
						}
					}
				}
				
				// Entries that become equal after folding or kill count once. For example, 3
				// distinct kept results over a pool of 6 give 0.5, and an empty pool gives 0.
				float score = dataSet.size();
				
				Set<String> pool = poolManager.getPool(iSheet, iCase);
				if(pool.size() > 0) {
					score = score / pool.size();
				} else {
					score = 0;
				}
				
				tempScoreTable[iSheet][iCase] = score;
			}
		}
		
		scoreTable = tempScoreTable;
	}

	@Override
	public String getName() {
		return "Coverage";
	}

	@Override
	public String getShortName() {
		return "Cover";
	}

	@Override
	public String[] getAliasName() {
		String[] aliasNames = { "coverage", "cover" };
		return aliasNames;
	}

}
