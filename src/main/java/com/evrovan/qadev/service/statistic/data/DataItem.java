/*
 * Wraps one case's row of string data and a parallel int score array, indexed either by raw
 * position or by compact position, which skips entries that were null when the data was set.
 * setData must run before size, getData, getScore or cleanData, since they read the arrays it
 * stores. The one-argument forms use compact mode.
 */
package com.evrovan.qadev.service.statistic.data;

import java.io.Serializable;
import java.util.ArrayList;

public class DataItem implements Serializable {
	private int caseID = -1;
	private String[] dataArray = null;
	private int[] scoreArray = null;
	private int[] compactSuffix = null;

	/**
	 * Lists, in order, the raw indices of non-null entries; for {"a", null, "c"} compactSuffix
	 * becomes {0, 2}, so compact position 1 reads raw slot 2.
	 */
	private void compact() {
		ArrayList<Integer> suffixList = new ArrayList<Integer>(
				dataArray.length);
		for (int i = 0; i < dataArray.length; ++i) {
			if (dataArray[i] != null) {
				suffixList.add(i);
			}
		}
		compactSuffix = new int[suffixList.size()];
		for (int i = 0; i < suffixList.size(); ++i) {
			compactSuffix[i] = suffixList.get(i);
		}
	}

	public DataItem() {
	}

	public DataItem(com.evrovan.qadev.service.statistic.bean.DataItem beanDataItem) {
		setData(beanDataItem.getCaseID(), beanDataItem.getDataArray(),
				beanDataItem.getScoreArray());
	}

	/**
	 * scoreArray is read at the same raw indices as dataArray, so it needs at least as many
	 * entries.
	 */
	public void setData(int caseID, String[] dataArray, int[] scoreArray) {
		this.caseID = caseID;
		this.dataArray = dataArray;
		this.scoreArray = scoreArray;
		compact();
	}

	/**
	 * Nulls the slot without rerunning compact, so compact positions and size(true) stay as they
	 * were and getData may now return null at that position.
	 */
	public void cleanData(int sfx, boolean compactScore) {
		if (compactScore) {
			dataArray[compactSuffix[sfx]] = null;
		} else {
			dataArray[sfx] = null;
		}
	}

	public int size() {
		return size(true);
	}

	public int size(boolean compactScore) {
		if (compactScore) {
			return compactSuffix.length;
		} else {
			return dataArray.length;
		}
	}

	public int getCaseID() {
		return caseID;
	}

	public String getData(int sfx) {
		return getData(sfx, true);
	}

	public String getData(int sfx, boolean compactScore) {
		if (compactScore) {
			return dataArray[compactSuffix[sfx]];
		} else {
			return dataArray[sfx];
		}
	}

	public int getScore(int sfx) {
		return getScore(sfx, true);
	}

	public int getScore(int sfx, boolean compactScore) {
		if (compactScore) {
			return scoreArray[compactSuffix[sfx]];
		} else {
			return scoreArray[sfx];
		}
	}

	@Override
	public String toString() {
		if (null != dataArray && dataArray.length > 0) {
			return dataArray[0];
		}
		return "EMPTY DATA";
	}
}
