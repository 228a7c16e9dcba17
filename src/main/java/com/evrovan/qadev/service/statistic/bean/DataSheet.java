/*
 * Carries one sheet as plain serializable arrays: an id, mata entries, score meaning entries, data
 * items and case group entries. The data package's DataSheet constructor reads these arrays and
 * rebuilds them as maps and as its own DataItem objects.
 */
package com.evrovan.qadev.service.statistic.bean;

import java.io.Serializable;

public class DataSheet implements Serializable {
	private int id;
	private InMataEntry[] mataMap;
	private ScoreMeaningEntry[] scoreMeaningMap;
	private DataItem[] data;
	private CaseGroupEntry[] caseGroup;

	public DataSheet() {
	}

	/**
	 * Keeps the given arrays as they are, without copying, so later changes by the caller show
	 * through the getters.
	 */
	public DataSheet(int id, InMataEntry[] mataMap,
			ScoreMeaningEntry[] scoreMeaningMap, DataItem[] data,
			CaseGroupEntry[] caseGroup) {
		this.id = id;
		this.mataMap = mataMap;
		this.scoreMeaningMap = scoreMeaningMap;
		this.data = data;
		this.caseGroup = caseGroup;
	}

	public CaseGroupEntry[] getCaseGroup() {
		return caseGroup;
	}

	public void setCaseGroup(CaseGroupEntry[] caseGroup) {
		this.caseGroup = caseGroup;
	}

	public DataItem[] getData() {
		return data;
	}

	public void setData(DataItem[] data) {
		this.data = data;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public InMataEntry[] getMataMap() {
		return mataMap;
	}

	public void setMataMap(InMataEntry[] mataMap) {
		this.mataMap = mataMap;
	}

	public ScoreMeaningEntry[] getScoreMeaningMap() {
		return scoreMeaningMap;
	}

	public void setScoreMeaningMap(ScoreMeaningEntry[] scoreMeaningMap) {
		this.scoreMeaningMap = scoreMeaningMap;
	}
}
