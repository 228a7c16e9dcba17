/*
 * Computes dead-link statistics for each case of every data sheet. Each result string of a case is
 * parsed as dead and alive check counts and tallied by link status. run() makes this object the
 * total-result counter and creates seven sibling DeadLink instances, one per derived metric, all
 * sharing the same sheets, case limit and compacted data. extend() then exposes a subset of those
 * instances chosen by displayType, which setParam sets. Because the siblings only exist after run,
 * extend must be called after run.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerFunctionWeighted;
import com.evrovan.qadev.service.statistic.averager.AveragerSum;
import com.evrovan.qadev.service.statistic.averager.AveragerTrim;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.data.deadLinkStatusEnum;
import com.evrovan.qadev.service.statistic.frame.ExtendAble;
import com.evrovan.qadev.service.statistic.frame.ReferOneUnit;
import com.evrovan.qadev.service.statistic.frame.StatFunction;

public class DeadLink extends WeeFunction implements ExtendAble,ReferOneUnit{
	//all累加所有的 countOnly统计数量 ratioOnly统计比率
	public enum displayTypeEnum{
		all,countOnly,ratioOnly
	}
	
	protected String displayName = null;
	protected displayTypeEnum displayType = displayTypeEnum.all;
	
	/**
	 * One metric per field, each an independent DeadLink with its own score table indexed
	 * [sheet][case]; resultAccount points at this object itself, so its table is the one the
	 * caller sees through this instance.
	 */
	private DeadLink resultAccount = null;
	private DeadLink deadLinkAccount = null;
	private DeadLink tempDeadLinkAccount = null;
	private DeadLink aliveLinkAccount = null;
	private DeadLink deadLinkRatio = null;
	private DeadLink tempDeadLinkRatio = null;
	private DeadLink aliveLinkRatio = null;
	private DeadLink deadLinkCheckTimes = null;
	
	public void run(){
		resultAccount = this;
		deadLinkAccount = new DeadLink();
		tempDeadLinkAccount = new DeadLink();
		aliveLinkAccount = new DeadLink();
		deadLinkRatio = new DeadLink();
		tempDeadLinkRatio = new DeadLink();
		aliveLinkRatio = new DeadLink();
		deadLinkCheckTimes = new DeadLink();
		
		deadLinkAccount.setDataSheetArray(dataSheetArray);
		tempDeadLinkAccount.setDataSheetArray(dataSheetArray);
		aliveLinkAccount.setDataSheetArray(dataSheetArray);
		deadLinkRatio.setDataSheetArray(dataSheetArray);
		tempDeadLinkRatio.setDataSheetArray(dataSheetArray);
		aliveLinkRatio.setDataSheetArray(dataSheetArray);
		deadLinkCheckTimes.setDataSheetArray(dataSheetArray);
		
		// The total-result table is built first; since resultAccount is this, assigning it to
		// resultAccount.scoreTable below also gives it back to this instance.
		float[][] tempScoreTable = initScoreTable();
		scoreTable = null;
		
		resultAccount.scoreTable = tempScoreTable;
		deadLinkAccount.scoreTable = deadLinkAccount.initScoreTable();
		tempDeadLinkAccount.scoreTable = tempDeadLinkAccount.initScoreTable();
		aliveLinkAccount.scoreTable = aliveLinkAccount.initScoreTable();
		deadLinkRatio.scoreTable = deadLinkRatio.initScoreTable();
		tempDeadLinkRatio.scoreTable = tempDeadLinkRatio.initScoreTable();
		aliveLinkRatio.scoreTable = aliveLinkRatio.initScoreTable();
		deadLinkCheckTimes.scoreTable = deadLinkCheckTimes.initScoreTable();
		
		resultAccount.setCompactSourceData(true);
		deadLinkAccount.setCompactSourceData(true);
		tempDeadLinkAccount.setCompactSourceData(true);
		aliveLinkAccount.setCompactSourceData(true);
		deadLinkRatio.setCompactSourceData(true);
		tempDeadLinkRatio.setCompactSourceData(true);
		aliveLinkRatio.setCompactSourceData(true);
		deadLinkCheckTimes.setCompactSourceData(true);
		
		// Every metric shares the same per-case limit; 0 means use every result of the case.
		resultAccount.num = num;
		deadLinkAccount.num = num;
		tempDeadLinkAccount.num = num;
		aliveLinkAccount.num = num;
		deadLinkRatio.num = num;
		tempDeadLinkRatio.num = num;
		aliveLinkRatio.num = num;
		deadLinkCheckTimes.num = num;
		
		resultAccount.displayName = "结果数量";
		deadLinkAccount.displayName = "死链数量";
		tempDeadLinkAccount.displayName = "临时死链数量";
		aliveLinkAccount.displayName = "活链数量";
		deadLinkRatio.displayName = "死链率";
		tempDeadLinkRatio.displayName = "临时死链率";
		aliveLinkRatio.displayName = "活链率";
		deadLinkCheckTimes.displayName = "死链检查次数";
		
		// Count rows average as sums. Each ratio is averaged weighted by resultAccount, so e.g.
		// the dead-link ratio average is total dead over total counted.
		resultAccount.averager = new AveragerSum(resultAccount);
		deadLinkAccount.averager = new AveragerSum(deadLinkAccount);
		tempDeadLinkAccount.averager = new AveragerSum(tempDeadLinkAccount);
		aliveLinkAccount.averager = new AveragerSum(aliveLinkAccount);
		deadLinkRatio.averager = new AveragerFunctionWeighted(resultAccount);
		tempDeadLinkRatio.averager = new AveragerFunctionWeighted(resultAccount);
		aliveLinkRatio.averager = new AveragerFunctionWeighted(resultAccount);
		((AveragerFunctionWeighted) deadLinkRatio.averager).setWeightedFunction(deadLinkRatio);
		((AveragerFunctionWeighted) tempDeadLinkRatio.averager).setWeightedFunction(tempDeadLinkRatio);
		((AveragerFunctionWeighted) aliveLinkRatio.averager).setWeightedFunction(aliveLinkRatio);
		deadLinkCheckTimes.averager = new AveragerTrim(deadLinkCheckTimes);
		
		DeadLinkParser deadLinkParser = new DeadLinkParser();
		
		for(int iSheet = 0; iSheet < dataSheetArray.length; iSheet++){
			for(int iCase = 0 ; iCase < dataSheetArray[iSheet].getData().length; iCase++){
				// Clamps the limit to the compacted size, e.g. 7 results with num 0 or num 10
				// gives 7, while num 5 gives 5.
				int localNum = num;
				DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
				if(localNum == 0 || localNum > dataItem.size(compactSourceData)){
					localNum = dataItem.size(compactSourceData);
				}
				for(int i = 0; i < localNum; i++){
					deadLinkParser.parse(dataItem.getData(i, true));
					// Unparseable or all-zero results are skipped entirely, so they count neither
					// toward resultAccount nor toward check times.
					if(deadLinkParser.getStatus().equals(deadLinkStatusEnum.UnknownStatus)){
						continue;
					}
					if(deadLinkParser.getStatus().equals(deadLinkStatusEnum.DeadLink)){
						deadLinkAccount.getScoreTable()[iSheet][iCase]++;
					}else if(deadLinkParser.getStatus().equals(deadLinkStatusEnum.TempDeadLink)){
						tempDeadLinkAccount.getScoreTable()[iSheet][iCase]++;
						aliveLinkAccount.getScoreTable()[iSheet][iCase]++;
					}else if(deadLinkParser.getStatus().equals(deadLinkStatusEnum.AliveLink)){
						aliveLinkAccount.getScoreTable()[iSheet][iCase]++;
					}
					resultAccount.getScoreTable()[iSheet][iCase]++;
					// Adds dead plus alive check counts, e.g. "2:3" adds 5.
					deadLinkCheckTimes.getScoreTable()[iSheet][iCase]+=deadLinkParser.getTotalTimes();
				}
				// Guards the division; a case with no counted results keeps whatever
				// initScoreTable put in its ratio cells.
				if(resultAccount.getScoreTable()[iSheet][iCase]!=0){
					// Float division, e.g. 3 dead, 1 temp-dead and 6 alive give 10 results, so the
					// ratios are 0.3, 0.1 and 0.7.
					deadLinkRatio.getScoreTable()[iSheet][iCase] = deadLinkAccount.getScoreTable()[iSheet][iCase] / resultAccount.getScoreTable()[iSheet][iCase];
					tempDeadLinkRatio.getScoreTable()[iSheet][iCase] = tempDeadLinkAccount.getScoreTable()[iSheet][iCase] / resultAccount.getScoreTable()[iSheet][iCase];
					aliveLinkRatio.getScoreTable()[iSheet][iCase] = aliveLinkAccount.getScoreTable()[iSheet][iCase] / resultAccount.getScoreTable()[iSheet][iCase];
					// Turns the summed check count into a mean per counted result, e.g. 40 checks
					// over 10 results becomes 4.
					deadLinkCheckTimes.getScoreTable()[iSheet][iCase] = deadLinkCheckTimes.getScoreTable()[iSheet][iCase] / resultAccount.getScoreTable()[iSheet][iCase];
				}
			}
		}
		
		scoreTable = tempScoreTable;//set the result.
	}

	/**
	 * Returns the metric instances in a fixed column order; the check-times metric is included in
	 * all three display types.
	 */
	public StatFunction[] extend() {
		StatFunction[] funcArray=null;
		if(displayType.equals(displayTypeEnum.all)){
			funcArray=new StatFunction[8];
			funcArray[0]=resultAccount;
			funcArray[1]=deadLinkAccount;
			funcArray[2]=tempDeadLinkAccount;
			funcArray[3]=aliveLinkAccount;
			funcArray[4]=deadLinkRatio;
			funcArray[5]=tempDeadLinkRatio;
			funcArray[6]=aliveLinkRatio;
			funcArray[7]=deadLinkCheckTimes;
		}else if(displayType.equals(displayTypeEnum.countOnly)){
			funcArray=new StatFunction[5];
			funcArray[0]=resultAccount;
			funcArray[1]=deadLinkAccount;
			funcArray[2]=tempDeadLinkAccount;
			funcArray[3]=aliveLinkAccount;
			funcArray[4]=deadLinkCheckTimes;
		}else if(displayType.equals(displayTypeEnum.ratioOnly)){
			funcArray=new StatFunction[4];
			funcArray[0]=deadLinkRatio;
			funcArray[1]=tempDeadLinkRatio;
			funcArray[2]=aliveLinkRatio;
			funcArray[3]=deadLinkCheckTimes;
		}
		return funcArray;
	}

	/**
	 * Before run this instance has no display name, so it returns null; run names it as the
	 * total-result count.
	 */
	public String getName() {
		return displayName;
	}

	public String getShortName() {
		return displayName;
	}
	
	public String[] getAliasName(){
		return new String[]{"DeadLink","dl"};
	}

	/**
	 * Tokens are separated by '#' and compared case-insensitively; unknown tokens are ignored and
	 * the last recognised one wins, e.g. "countOnly#ratioOnly" selects ratioOnly.
	 */
	public void setParam(String paramString) {
		if(paramString == null)
			return;
		String[] paramArray=paramString.split("#");
		for(String param : paramArray){
			if(param.equalsIgnoreCase(displayTypeEnum.all.name()))
				displayType=displayTypeEnum.all;
			if(param.equalsIgnoreCase(displayTypeEnum.countOnly.name()))
				displayType=displayTypeEnum.countOnly;
			if(param.equalsIgnoreCase(displayTypeEnum.ratioOnly.name()))
				displayType=displayTypeEnum.ratioOnly;
		}
	}
	
	/**
	 * Appends the limit only when it is set, e.g. "死链数量@20".
	 */
	public String toString(){
		String text = displayName;
		if(num!=0){
			text+="@"+num;
		}
		return text;
	}
}
