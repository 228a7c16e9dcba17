/*
 * Counts rows by status, the third "&|;" field, and expands into one child function per status
 * found. run tallies a [sheet][case] count table for each status. It then builds a
 * TMS_CountStatusGroup for each status with its counts already placed in resultTable, collects
 * them in a TreeSet ordered by compareTo, and extend returns them as an array. The parent's own
 * resultTable is an all-null table set last. toString labels each child by its status.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.frame.ExtendAble;
import com.evrovan.qadev.service.statistic.frame.StatFunction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

//状态分组 
public class TMS_CountStatusGroup extends TMSFunction implements ExtendAble, Comparable<TMS_CountStatusGroup>
{
	/**
	 * size() is read before each put, so each status gets its insertion index 0, 1, 2, and so on;
	 * compareTo sorts children by these indexes.
	 */
	protected static Map<String, Integer> statusOrderMap = new HashMap<String, Integer>(); 
	static
	{
		statusOrderMap.put("待确认", statusOrderMap.size());
		statusOrderMap.put("已确认", statusOrderMap.size());
		statusOrderMap.put("待修改", statusOrderMap.size());
		statusOrderMap.put("修改完毕，待提交", statusOrderMap.size());
		statusOrderMap.put("问题重复", statusOrderMap.size());
		statusOrderMap.put("短期遗留", statusOrderMap.size());
		statusOrderMap.put("长期遗留", statusOrderMap.size());
		statusOrderMap.put("不是问题", statusOrderMap.size());
		statusOrderMap.put("不支持", statusOrderMap.size());
		statusOrderMap.put("信息不完整", statusOrderMap.size());
		statusOrderMap.put("不可重现", statusOrderMap.size());
		statusOrderMap.put("重复，待检验", statusOrderMap.size());
		statusOrderMap.put("待检验", statusOrderMap.size());
		statusOrderMap.put("观察期", statusOrderMap.size());
		statusOrderMap.put("挂起", statusOrderMap.size());
		statusOrderMap.put("短期遗留，关闭", statusOrderMap.size());
		statusOrderMap.put("检验，关闭", statusOrderMap.size());
		statusOrderMap.put("检验合并，关闭", statusOrderMap.size());
		statusOrderMap.put("不可重现关闭", statusOrderMap.size());
		statusOrderMap.put("直接关闭", statusOrderMap.size());
		statusOrderMap.put("正常关闭", statusOrderMap.size());
	}

	protected StatFunction[] funcArray = null;

	/**
	 * Null on the parent; it is set only on the children that run builds.
	 */
	protected String status = null;
	/**
	 * run does not clear this map, so the counts of a later run add to those already held.
	 */
	protected TreeMap<String, int[][]> countStatusTable = new TreeMap<String, int[][]>();

	@Override
	public void run()
	{
		//初始化
		resultTable = null;

		//统计每个状态的数量
		for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++)
		{
			for (int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; iCase++)
			{
				DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
				for (int iData = 0; iData < dataItem.size(); iData++)
				{
					// A row needs at least three fields; otherwise this throws
					// ArrayIndexOutOfBoundsException.
					String status = dataItem.getData(iData).split("&\\|;")[2];
					int[][] countTable = countStatusTable.get(status);
					if (countTable == null)
					{
						// A status gets its own table when it first appears, shaped like
						// dataSheetArray, so cases without that status keep a count of 0.
						countTable = new int[dataSheetArray.length][];
						for (int iSheet_ = 0; iSheet_ < dataSheetArray.length; iSheet_++)
						{
							countTable[iSheet_] = new int[dataSheetArray[iSheet_].getData().length];
						}
						countStatusTable.put(status, countTable);
					}
					countTable[iSheet][iCase]++;
				}
			}
		}

		//每个状态生成一个具体的统计函数
		Set<StatFunction> funcSet = new TreeSet<StatFunction>();
		for (String status : countStatusTable.keySet())
		{
			// Each child shares the parent's data sheets and is given a filled resultTable, so it
			// reports as run without its run ever being called.
			TMS_CountStatusGroup func = new TMS_CountStatusGroup();
			func.status = status;
			func.resultTable = this.initResultTable();
			func.dataSheetArray = this.dataSheetArray;
			int[][] countTable = countStatusTable.get(status);

			for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++)
			{
				for (int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; iCase++)
				{
					func.resultTable[iSheet][iCase] = Integer.toString(countTable[iSheet][iCase]);
				}
			}
			// compareTo gives 0 only for the same listed status, and the statuses here are
			// distinct map keys, so the TreeSet drops no child.
			funcSet.add(func);
		}

		//本身完成
		funcArray = funcSet.toArray(new StatFunction[funcSet.size()]);
		// Set last so the parent reports as run only once its children are ready.
		resultTable = initResultTable();
	}

	@Override
	protected String statOne(DataItem task)
	{
		// Never reached, because the overridden run does not call statOne.
		return null;
	}

	@Override
	public String toString()
	{
		// Builds the label from status, e.g. status X gives "{X}数量", and also stores it in
		// displayName.
		displayName = new StringBuilder("{").append(status).append("}数量").toString();
		return displayName;
	}

	@Override
	public String getName()
	{
		return "TMS_CountStatusGroup";
	}

	//--------接口----------
	public StatFunction[] extend()
	{
		// Null until run has been called.
		return funcArray;
	}

	@Override
	public int compareTo(TMS_CountStatusGroup o)
	{
		Integer myIndex = statusOrderMap.get(status);
		Integer oIndex = statusOrderMap.get(o.status);
		// Statuses missing from statusOrderMap sort after listed ones. Two unlisted statuses
		// compare as 1 either way, so they keep the order in which they were added.
		if (myIndex == null && oIndex == null)
		{
			return 1;
		}
		else if (myIndex == null && oIndex != null)
		{
			return 1;
		}
		else if(myIndex != null && oIndex == null)
		{
			return -1;
		}
		return myIndex - oIndex;
	}
}
