package com.evrovan.qadev.service.statistic.bean;

import java.io.Serializable;

/**
 * A named group of cases, given by their indexes in the sheet's data.
 */
public class CaseGroupEntry implements Serializable {
	private String key;
	private int[] value;

	public CaseGroupEntry() {
	}

	public CaseGroupEntry(String key, int[] value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int[] getValue() {
		return value;
	}

	public void setValue(int[] value) {
		this.value = value;
	}
}
