/*
 * Holds one case as its id plus a results array and a scores array read pairwise by index; the
 * constructor, getters and setters keep and return the very arrays given, so a caller's later
 * changes show through.
 */
package com.evrovan.qadev.service.statistic.bean;

import java.io.Serializable;

/**
 * Array-based form of one case: its ranked results and their scores. data.DataItem is built from
 * it.
 */
public class DataItem implements Serializable {
	private int caseID;
	/**
	 * An entry may be null for an empty slot in the ranking, as the tests pass.
	 */
	private String[] dataArray;
	private int[] scoreArray;

	public DataItem() {
	}

	public DataItem(int caseID, String[] dataArray, int[] scoreArray) {
		this.caseID = caseID;
		this.dataArray = dataArray;
		this.scoreArray = scoreArray;
	}

	public int getCaseID() {
		return caseID;
	}

	public void setCaseID(int caseID) {
		this.caseID = caseID;
	}

	public String[] getDataArray() {
		return dataArray;
	}

	public void setDataArray(String[] dataArray) {
		this.dataArray = dataArray;
	}

	public int[] getScoreArray() {
		return scoreArray;
	}

	public void setScoreArray(int[] scoreArray) {
		this.scoreArray = scoreArray;
	}
}
