/*
 * Holds one output sheet with its mata as a string map rather than an entry array, plus an average
 * row, one average row per case group and the result strings. Fields stay at -1 or null until set,
 * and the getters return the stored references.
 */
package com.evrovan.qadev.service.statistic.data;

import java.io.Serializable;
import java.util.Map;

public class OutSheet implements Serializable {
	private int id = -1;
	private Map<String, String> mata = null;
	private String[] averageData = null;
	private String[][] caseGroupAverageData = null;
	private String[][] resultData = null;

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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Map<String, String> getMata() {
		return mata;
	}

	public void setMata(Map<String, String> mata) {
		this.mata = mata;
	}

	public String[][] getResultData() {
		return resultData;
	}

	public void setResultData(String[][] resultData) {
		this.resultData = resultData;
	}
}
