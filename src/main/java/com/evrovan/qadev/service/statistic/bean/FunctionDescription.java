/*
 * Holds, in serializable form, a function's name, number, compact flag, parameter string and the
 * sheets it works on; the data package's FunctionDescription copies each field and converts every
 * sheet from it.
 */
package com.evrovan.qadev.service.statistic.bean;

import java.io.Serializable;

public class FunctionDescription implements Serializable {
	private static final long serialVersionUID = 5973228915349497459L;

	private String name = null;
	private int num = 0;
	private boolean compact = true;
	private String paramString = null;
	/**
	 * Left null until set; the data package's converting constructor reads its length, so it must
	 * be set before that conversion.
	 */
	private DataSheet[] dataSheetArray = null;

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
