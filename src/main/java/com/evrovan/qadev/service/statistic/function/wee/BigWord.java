/*
 * Compares the ranking of one search engine against another. run finds the two sheets whose SE
 * metadata match the names set by setParam, pairs their cases by index, and scores how far each of
 * the first engine's top results sits from its own rank within the second engine's list. Scores go
 * into a single row of the table, and a missing engine marks the run as failed.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerBigWord;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.data.DataSheet;
import com.evrovan.qadev.service.statistic.frame.ReferTwoUnit;

import java.util.HashMap;

public class BigWord extends WeeFunction implements ReferTwoUnit {
	
	/**
	 * Set by run to the matched sheets, and read by initScoreTable and the getters.
	 */
	protected DataSheet firstSheet;
	protected DataSheet secondSheet;
	
	/**
	 * Engine names from the parameter, matched against each sheet's SE metadata; the first
	 * matching sheet wins.
	 */
	protected String firstSE;
	protected String secondSE;
	
	public BigWord() {
		compactSourceData = true;
		averager = new AveragerBigWord(this);
	}

	@Override
	public void run() {
		compactSourceData = true;
		
		int iFirstSheet = -1;
		int iSecondSheet = -1;
		
		for(int iSheet = 0; iSheet < dataSheetArray.length; iSheet++) {
			DataSheet dataSheet = dataSheetArray[iSheet];
			if(iFirstSheet < 0 && dataSheet.getMataMap().get(DataSheet.mataKeySE).equals(firstSE)) {
				iFirstSheet = iSheet;
				firstSheet = dataSheet;
			}
			if(iSecondSheet < 0 && dataSheet.getMataMap().get(DataSheet.mataKeySE).equals(secondSE)) {
				iSecondSheet = iSheet;
				secondSheet = dataSheet;
			}
		}
		
		// If either engine is missing, the run fails and gives no result.
		if(iFirstSheet < 0 || iSecondSheet < 0) {
			setRunFail();
			return;
		}
		
		float[][] tempScoreTable = initScoreTable();
		scoreTable = null;
		
		// Cases are paired by index, so the second sheet needs at least as many cases as the
		// first.
		for(int iCase = 0; iCase < dataSheetArray[iFirstSheet].getData().length; iCase++) {
			DataItem firstData = dataSheetArray[iFirstSheet].getData()[iCase];
			DataItem secondData = dataSheetArray[iSecondSheet].getData()[iCase];
			
			// A case whose first list is empty, or whose second list holds fewer than two results,
			// keeps the 0 of the new table.
			if(firstData.size(compactSourceData) < 1 || secondData.size(compactSourceData) < 2) {
				continue;
			}
			// 取较小倍率的结果集的数量作为比较范围
			int localNum = Math.min(firstData.size(compactSourceData), secondData.size(compactSourceData) / 2);
			if(localNum > num && num > 0) {
				localNum = num;
			}
			
			int[] consultRankArray = new int[localNum * 2];
			for(int i = 0 ; i < consultRankArray.length; i++) {
				consultRankArray[i] = i + 1;
			}
			
			HashMap<String, Integer> urlMap = new HashMap<String, Integer>();
			// Maps each of the second engine's top 2n entries to its rank; a repeated entry keeps
			// its later rank.
			for(int i = 0 ; i < consultRankArray.length; i++) {
				urlMap.put(secondData.getData(i, compactSourceData), i + 1);
			}
			
			int[] firstRankArray = new int[localNum];
			for(int i = 0 ; i < firstRankArray.length; i++) {
				Integer rank = urlMap.get(firstData.getData(i, compactSourceData));
				if(rank != null) {
					firstRankArray[i] = rank;
				} else {
					// 按照倍数的差值来计算，如果firstData中的某条url在secondData中没有出现，则其位置设为2*n+1
					// 例如：设定n=3，倍数为2，则其被乘以n*2之后的位置为7
					firstRankArray[i] = 2 * localNum + 1;
				}
			}
			
			float denom = 0.0f;
			// The denominator sums 2n/i for i = 1..n, and since no rank gap exceeds 2n, the score
			// stays within 0..1.
			for(int i = 1; i <= localNum; i++) {
				denom += localNum * 2.0d / i;
			}
			
			float score = 0;
			// Example n = 2: denom = 4 + 2 = 6, and first results at ranks 1 and 3 give 0 + 1/2 =
			// 0.5, so the score is 1 - 0.5/6 ≈ 0.917.
			for(int i = 0 ; i < localNum; i++) {
				score += Math.abs(consultRankArray[i] - firstRankArray[i]) / (float) (i + 1);
			}
			score = score / denom;
			score = 1 - score;
			
			tempScoreTable[0][iCase] = score;
		}
		
		scoreTable = tempScoreTable;
	}
	
	@Override
	protected float[][] initScoreTable() {
		// The row is as wide as the first engine's sheet, whose cases run pairs by index.
		return new float[1][firstSheet.getData().length];
	}

	@Override
	public String getName() {
		return "BigWord";
	}

	@Override
	public String getShortName() {
		return "BigWord";
	}

	@Override
	public String[] getAliasName() {
		String[] aliasNames = { "bigword" };
		return aliasNames;
	}

	@Override
	public void setParam(String param) {
		if(param == null) {
			return;
		}
		
		String[] params = param.split("#");
		for(String p : params) {
			// Only the first part of the form (A,B) is used, split at its first comma, so (x,y)
			// sets firstSE to x and secondSE to y.
			if(p.startsWith("(") && p.endsWith(")") && p.indexOf(",") > 0) {
				int index = p.indexOf(",");
				firstSE = p.substring(1, index);
				secondSE = p.substring(index+1, p.length()-1);
				
				break;
			}
		}
	}
	
	@Override
	public String toString() {
		// The compact flag is forced first, matching the value run always uses.
		compactSourceData = true;
		return super.toString();
	}

	public DataSheet getFirstSheet() {
		return firstSheet;
	}

	public DataSheet getSecondSheet() {
		return secondSheet;
	}
}
