/*
 * Holds a numeric result table, one row per data sheet with one cell per case, plus the averager
 * built for it, and serves that table both as floats and as strings. Subclasses fill scoreTable in
 * run, and initScoreTable gives them a zeroed table shaped to dataSheetArray, which must already
 * be set.
 */
package com.evrovan.qadev.service.statistic.function;

import com.evrovan.qadev.service.statistic.averager.ScoreAverager;
import com.evrovan.qadev.service.statistic.frame.Averager;
import com.evrovan.qadev.service.statistic.frame.HasAverager;
import com.evrovan.qadev.service.statistic.frame.ScoreType;
import com.evrovan.qadev.service.statistic.frame.StatFunction;

public abstract class ScoreTypeStatFunc extends StatFunction implements ScoreType, HasAverager {

    public static final int legalScore = -9999;

    protected float[][] scoreTable = null;

    protected ScoreAverager averager = null;

    protected float[][] initScoreTable() {
        // Rows follow the sheets and each row's length follows that sheet's case count, so rows
        // can differ in length.
        float[][] ret = new float[this.dataSheetArray.length][];
        for (int iSheet = 0; iSheet < ret.length; ++iSheet) {
            ret[iSheet] = new float[this.dataSheetArray[iSheet].getData().length];
        }
        return ret;
    }

    public Object[][] outputResultData(int iSheet) {
        // Returns the string table itself; Java array covariance lets String[][] pass as
        // Object[][].
        return outputResultDataString(iSheet);
    }

    public String[][] outputResultDataString(int iSheet) {
        // Output is one row for the sheet holding each case's value as Float.toString text, e.g.
        // 2.0; scoreTable must be filled before this is called.
        String[][] outputResult = new String[1][scoreTable[iSheet].length];
        for (int iCase = 0; iCase < scoreTable[iSheet].length; ++iCase) {
            outputResult[0][iCase] = Float.toString(scoreTable[iSheet][iCase]);
        }

        return outputResult;
    }

    @Override
    public Averager getAverager() {
        return this.averager;
    }

    public float[][] getScoreTable() {
        return scoreTable;
    }
}
