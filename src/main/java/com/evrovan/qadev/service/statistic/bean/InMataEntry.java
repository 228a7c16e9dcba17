package com.evrovan.qadev.service.statistic.bean;

import java.io.Serializable;

/**
 * One metadata entry of an input sheet, such as SE or ExecuteTime.
 */
public class InMataEntry implements Serializable {
	private String key;
	private String value;

	public InMataEntry() {
	}

	public InMataEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
