package com.evrovan.qadev.service.statistic.averager;

import com.evrovan.qadev.service.statistic.frame.Averager;
import com.evrovan.qadev.service.statistic.frame.RunAble;
import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;

/**
 * 统计数据跟求平均值相关<p/>
 * 初始化后需要run()才能得到统计结果
 */
public abstract class ScoreAverager extends RunAble implements Averager {

	private boolean runFail = false;

	protected ScoreTypeStatFunc func = null;

	/**
	 * Both stay null until run(). Subclasses assign empty arrays when the score table has no
	 * sheets.
	 */
	protected float[] allAverage = null;
	protected float[][] caseGroupAverage = null;

	@Override
	public abstract boolean isRunAble();

	@Override
	public boolean isRuned() {
		return runed;
	}

	@Override
	public abstract void run();

	/**
	 * Subclasses set this only at the end of a complete run. Early returns leave it false.
	 */
	protected boolean runed = false;

	public ScoreAverager(ScoreTypeStatFunc func) {
		this.func = func;
	}

	/**
	 * get all Average
	 * 
	 * @return array of DataSheet
	 */
	public float[] getAllAverage() {
		return allAverage;
	}

	/**
	 * get Case Group Average
	 * 
	 * @return float[DataSheet][CaseGroup]
	 */
	public float[][] getCaseGroupAverage() {
		return caseGroupAverage;
	}

	/**
	 * get AllAverageString by index of file(DataSheet)
	 * 
	 * @param iSheet
	 * @return average string array
	 */
	public String[] getAllAverageString(int iSheet) {
		// Always a single element: the float value for that sheet.
		String[] ret = new String[1];
		ret[0] = Float.toString(allAverage[iSheet]);
		return ret;
	}

	/**
	 * get CaseGroupAverageString by index of file(DataSheet)
	 * 
	 * @param iSheet
	 * @return CaseGroup average string array
	 */
	public String[][] getCaseGroupAverageString(int iSheet) {
		// A sheet index past the table, as after an empty run, yields an empty array instead of an
		// exception.
		int groupCount = iSheet < caseGroupAverage.length ? caseGroupAverage[iSheet].length : 0;
		String[][] ret = new String[groupCount][1];

		for (int iCaseGroup = 0; iCaseGroup < ret.length; iCaseGroup++) {
			ret[iCaseGroup][0] = Float
					.toString(caseGroupAverage[iSheet][iCaseGroup]);
		}

		return ret;
	}

	@Override
	public boolean isRunFail() {
		return runFail;
	}

	@Override
	public void setRunFail() {
		// Failure is passed on to func as well.
		runFail = true;
		func.setRunFail();
	}

}
