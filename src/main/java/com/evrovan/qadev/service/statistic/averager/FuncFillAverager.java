package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.frame.Averager;
import com.evrovan.qadev.service.statistic.frame.RunAble;
import com.evrovan.qadev.service.statistic.frame.StatFunction;

/**
 * Holds string results supplied through the setters. run() computes nothing, and the object counts
 * as run once both tables are set.
 */
public class FuncFillAverager extends RunAble implements Averager {
	protected String[][] allAverage = null;
	protected String[][][] caseGroupAverage = null;

	private boolean runFail = false;

	protected StatFunction func = null;

	public FuncFillAverager(StatFunction func) {
		this.func = func;
	}

	/**
	 * set All Average table
	 * 
	 * @param allAverageString
	 *            [file][score skind][score kind value]
	 */
	public void setAllAverageString(String[][] allAverageString) {
		allAverage = allAverageString;
	}

	/**
	 * set CaseGroupAverage Table
	 * 
	 * @param caseGroupAverageString
	 *            [file][CaseGroup count][score skind][value] <br/>
	 *            and order is the same as <b>func.getDataSheetArray()[]
	 *            .getCaseGroup()</b>
	 */
	public void setCaseGroupAverageString(String[][][] caseGroupAverageString) {
		caseGroupAverage = caseGroupAverageString;
	}

	/**
	 * get AllAverageString by index of file
	 * 
	 * @param iSheet
	 * @return average string array
	 */
	public String[] getAllAverageString(int iSheet) {
		// Throws NullPointerException if called before setAllAverageString.
		return allAverage[iSheet];
	}

	/**
	 * get CaseGroupAverageString by index of file
	 * 
	 * @param iSheet
	 * @return CaseGroup average string array
	 */
	public String[][] getCaseGroupAverageString(int iSheet) {
		// Throws NullPointerException if called before setCaseGroupAverageString.
		return caseGroupAverage[iSheet];
	}

	@Override
	public boolean isRunAble() {
		// isRunAble and isRuned share one test, so setting both tables is the whole lifecycle.
		if (allAverage != null && caseGroupAverage != null)
			return true;
		return false;
	}

	@Override
	public boolean isRuned() {
		if (allAverage != null && caseGroupAverage != null)
			return true;
		return false;
	}

	@Override
	public void run() {
	}

	@Override
	public boolean isRunFail() {
		return runFail;
	}

	@Override
	public void setRunFail() {
		// Also marks the owning function as failed.
		runFail = true;
		func.setRunFail();
	}
}
