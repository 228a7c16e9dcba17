/*
 * Pairs an integer score with the text that describes it in a mutable serializable bean; the
 * no-argument constructor leaves the score 0 and the text null.
 */
package com.evrovan.qadev.service.statistic.bean;

import java.io.Serializable;

/**
 * What one score means, e.g. 1 for a good result.
 */
public class ScoreMeaningEntry implements Serializable {
	private int key;
	private String value;

	public ScoreMeaningEntry() {
	}

	public ScoreMeaningEntry(int key, String value) {
		this.key = key;
		this.value = value;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
