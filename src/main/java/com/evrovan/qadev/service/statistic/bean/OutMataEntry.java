/*
 * Holds one key and value pair of result-sheet metadata as plain mutable state; both fields are
 * null after the no-argument constructor until the setters replace them.
 */
package com.evrovan.qadev.service.statistic.bean;

import java.io.Serializable;

/**
 * One metadata entry of a result sheet, such as Function.
 */
public class OutMataEntry implements Serializable {
	private String key;
	private String value;

	public OutMataEntry() {
	}

	public OutMataEntry(String key, String value) {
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
