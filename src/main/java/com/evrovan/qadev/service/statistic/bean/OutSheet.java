/*
 * Holds one output sheet as serializable arrays: mata entries, a single row of averages, one
 * average row per case group and a two-dimensional block of result strings, under an id. Fields
 * start at -1 or null until the full constructor or the setters fill them, and the getters hand
 * back the stored references.
 */
package com.evrovan.qadev.service.statistic.bean;

import java.io.Serializable;

public class OutSheet implements Serializable {
	private int id = -1;
	private OutMataEntry[] mata = null;
	private String[] averageData = null;
	private String[][] caseGroupAverageData = null;
	private String[][] resultData = null;

	public OutSheet() {
	}

	/**
	 * Stores each argument as given; no array is copied or checked for null.
	 */
	public OutSheet(int id, OutMataEntry[] mata, String[] averageData,
			String[][] caseGroupAverageData, String[][] resultData) {
		this.id = id;
		this.mata = mata;
		this.averageData = averageData;
		this.caseGroupAverageData = caseGroupAverageData;
		this.resultData = resultData;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String[] getAverageData() {
		return averageData;
	}

	public void setAverageData(String[] averageData) {
		this.averageData = averageData;
	}

	public String[][] getCaseGroupAverageData() {
		return caseGroupAverageData;
	}

	public void setCaseGroupAverageData(String[][] caseGroupAverageData) {
		this.caseGroupAverageData = caseGroupAverageData;
	}

	public OutMataEntry[] getMata() {
		return mata;
	}

	public void setMata(OutMataEntry[] mata) {
		this.mata = mata;
	}

	public String[][] getResultData() {
		return resultData;
	}

	public void setResultData(String[][] resultData) {
		this.resultData = resultData;
	}
}
