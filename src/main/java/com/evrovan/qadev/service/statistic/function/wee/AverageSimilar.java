/*
 * Scores each case by how alike its top results are. run takes the first num texts of every case,
 * asks the similarity calculator for a pairwise matrix, and stores the mean of its lower triangle
 * in the score table. The calculator is the Redundancy default until setParam picks another by
 * name, and it is initialised from the same parameter parts.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.frame.ReferOneUnit;
import com.sohu.rd.td.util.reference.Pair;

public class AverageSimilar extends WeeFunction implements ReferOneUnit {
	
	protected SimilarCalculator similarCalculator = null;
	
	public AverageSimilar() throws InstantiationException, IllegalAccessException {
		averager = new AveragerTrim(this);
		similarCalculator = (SimilarCalculator)Redundancy.defaultSimilarCalculator.newInstance();
	}

	@Override
	public void run() {
		// Compact data is always read, whatever was configured, and scoreTable stays null until
		// every case is done.
		compactSourceData = true;
		float[][] tempScoreTable = initScoreTable();
		scoreTable = null;
		
		for(int iSheet = 0; iSheet < dataSheetArray.length; iSheet++ ) {
			for(int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; iCase++ ) {
				int localNum = num;
				DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
				
				// A num of 0, or a num above the case size, means all results are used.
				if(localNum == 0 || localNum > dataItem.size(compactSourceData)) {
					localNum = dataItem.size(compactSourceData);
				}
				
				String[] docArray = new String[localNum];
				for(int i = 0; i < localNum; i++) {
					docArray[i] = dataItem.getData(i, compactSourceData);
				}
				
				float[][] similarMatrix = similarCalculator.calcSimilar(docArray);
				
				tempScoreTable[iSheet][iCase] = statSimilar(similarMatrix, localNum);
			}
		}
		
		scoreTable = tempScoreTable;
	}

	/**
	 * The case value from the similarity matrix of its first localNum results.
	 */
	protected float statSimilar(float[][] similarMatrix, int localNum) {
		float totalSimilar = 0;
		int account = 0;
		// Only pairs below the diagonal are summed, each unordered pair once. localNum 3 gives
		// pairs (1,0), (2,0) and (2,1) and divides by 3, while 0 or 1 result gives 0.
		for(int i = 1; i < localNum; i++) {
			for(int j = 0; j < i; j++) {
				float similar = similarMatrix[i][j];
				totalSimilar += similar;
				account++;
			}
		}
		
		if(account > 0) {
			return totalSimilar / account;
		} else {
			return 0;
		}
	}

	@Override
	public String getName() {
		return "AverageSimilar";
	}

	@Override
	public String getShortName() {
		return "AvgSimilar";
	}

	@Override
	public String[] getAliasName() {
		String[] names = {"AverageSimilar", "AvgSimilar"};
		return names;
	}

	@Override
	public void setParam(String param) {
		if(param == null) {
			return;
		}
		String[] paramArray = param.split("#");
		for(String p : paramArray) {
			Pair<String, String> pair = WeeFunction.parseParam(p);
			if("calc".equalsIgnoreCase(pair.getFirst())) {
				try {
					// If the name is unknown or instantiation fails, the exception is swallowed
					// and the previous calculator stays.
					similarCalculator = (SimilarCalculator)Redundancy.similarCalculatorClassMap.get(pair.getSecond().toLowerCase()).newInstance();
				} catch (Exception e) {
				}
			}
		}
		
		// init receives every part, the calc one included, and runs even when no calc key was
		// given.
		this.similarCalculator.init(paramArray);
	}
	
	@Override
	public String toString() {
		String str = super.toString();
		str += this.similarCalculator.toString();
		return str;
	}

}
