/*
 * Holds one sheet in map form: an id, mata key/value pairs, score meanings keyed by score, the
 * data items, and case groups mapping a string key to an int array. It is filled either by setData
 * or by converting a bean DataSheet, whose entry arrays become maps and whose bean DataItems
 * become data DataItems.
 */
package com.evrovan.qadev.service.statistic.data;

import com.evrovan.qadev.service.statistic.bean.CaseGroupEntry;
import com.evrovan.qadev.service.statistic.bean.InMataEntry;
import com.evrovan.qadev.service.statistic.bean.ScoreMeaningEntry;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class DataSheet implements Serializable {
	public static final String mataKeySE = "SE";
	private int id;
	private Map<String, String> mataMap;
	private Map<Integer, String> scoreMeaningMap;
	private DataItem[] data;
	private Map<String, int[]> caseGroup;

	/**
	 * Shared empty read-only maps stored in place of a null mata map or case group, so those
	 * getters never return null after setData; putting into them throws
	 * UnsupportedOperationException.
	 */
	private static Map<String, String> nullMataMap = Collections
			.unmodifiableMap(new TreeMap<String, String>());
	private static Map<String, int[]> nullCaseGroup = Collections
			.unmodifiableMap(new TreeMap<String, int[]>());

	public void setData(int id, Map<String, String> mataMap,
			Map<Integer, String> scoreMeaningMap, DataItem[] data,
			Map<String, int[]> caseGroup) {
		this.id = id;
		if (mataMap != null) {
			this.mataMap = mataMap;
		} else {
			this.mataMap = DataSheet.nullMataMap;
		}
		// Unlike the two maps around it, a null score meaning map is stored as null.
		this.scoreMeaningMap = scoreMeaningMap;
		this.data = data;
		if (caseGroup != null) {
			this.caseGroup = caseGroup;
		} else {
			this.caseGroup = DataSheet.nullCaseGroup;
		}
	}

	public DataSheet() {
	}

	public DataSheet(com.evrovan.qadev.service.statistic.bean.DataSheet beanDataSheet) {
		data = new DataItem[beanDataSheet.getData().length];
		for (int iData = 0; iData < data.length; ++iData) {
			data[iData] = new DataItem(beanDataSheet.getData()[iData]);
		}
		// HashMap keeps no order, TreeMap sorts meanings by score, and LinkedHashMap keeps case
		// groups in the bean array's order; a repeated key keeps the last entry's value.
		mataMap = new HashMap<String, String>();
		scoreMeaningMap = new TreeMap<Integer, String>();
		caseGroup = new LinkedHashMap<String, int[]>();
		id = beanDataSheet.getId();
		for (InMataEntry ime : beanDataSheet.getMataMap()) {
			mataMap.put(ime.getKey(), ime.getValue());
		}
		// Only the score meaning array may be null here; the data, mata and case group arrays are
		// iterated directly.
		if (beanDataSheet.getScoreMeaningMap() != null) {
			for (ScoreMeaningEntry sme : beanDataSheet.getScoreMeaningMap()) {
				scoreMeaningMap.put(sme.getKey(), sme.getValue());
			}
		}
		for (CaseGroupEntry cge : beanDataSheet.getCaseGroup()) {
			caseGroup.put(cge.getKey(), cge.getValue());
		}
	}

	public int getId() {
		return id;
	}

	public Map<String, String> getMataMap() {
		return mataMap;
	}

	public Map<Integer, String> getScoreMeaningMap() {
		return scoreMeaningMap;
	}

	public DataItem[] getData() {
		return data;
	}

	public Map<String, int[]> getCaseGroup() {
		return caseGroup;
	}
}
