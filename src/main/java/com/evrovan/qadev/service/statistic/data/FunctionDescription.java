/*
 * Working form of a function description with the same fields as the bean FunctionDescription. Its
 * converting constructor copies the scalar fields and turns each bean DataSheet into a data
 * DataSheet, which in turn converts its data items. The no-argument constructor leaves null name,
 * parameter string and sheets, num 0 and compact true.
 */
package com.evrovan.qadev.service.statistic.data;

import java.io.Serializable;

public class FunctionDescription implements Serializable {
	private String name = null;
	private int num = 0;
	private boolean compact = true;
	private String paramString = null;
	private DataSheet[] dataSheetArray = null;

	public FunctionDescription() {
	}

	public FunctionDescription(
			com.evrovan.qadev.service.statistic.bean.FunctionDescription beenFuncDesc) {
		name = beenFuncDesc.getName();
		num = beenFuncDesc.getNum();
		compact = beenFuncDesc.isCompact();
		paramString = beenFuncDesc.getParamString();
		// The bean's sheet array must be set; a zero-length one gives an empty array here.
		dataSheetArray = new DataSheet[beenFuncDesc.getDataSheetArray().length];
		for (int iSheet = 0; iSheet < dataSheetArray.length; ++iSheet) {
			dataSheetArray[iSheet] = new DataSheet(beenFuncDesc
					.getDataSheetArray()[iSheet]);
		}
	}

	public boolean isCompact() {
		return compact;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	public DataSheet[] getDataSheetArray() {
		return dataSheetArray;
	}

	public void setDataSheetArray(DataSheet[] dataSheetArray) {
		this.dataSheetArray = dataSheetArray;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getParamString() {
		return paramString;
	}

	public void setParamString(String paramString) {
		this.paramString = paramString;
	}
}
