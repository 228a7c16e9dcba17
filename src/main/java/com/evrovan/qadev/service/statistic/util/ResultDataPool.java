/*
 * Builds a set of distinct result strings for each sheet and case, keeping only results whose
 * scores fit the meaning within the score range. It reads at most the function's num items per
 * case, where 0 means all. A ReferAllUnit function that is not PoolOtherUnit gets one pool per
 * case, shared by every sheet. A PoolOtherUnit function gets, for each sheet and case, the results
 * of all other sheets at that case. For any other function the table stays null, and getPool then
 * throws NullPointerException.
 */
package com.evrovan.qadev.service.statistic.util;

import com.evrovan.qadev.service.statistic.data.DataSheet;
import com.evrovan.qadev.service.statistic.data.ScoreRange;
import com.evrovan.qadev.service.statistic.frame.PoolOtherUnit;
import com.evrovan.qadev.service.statistic.frame.PoolResultData;
import com.evrovan.qadev.service.statistic.frame.ReferAllUnit;
import com.evrovan.qadev.service.statistic.frame.StatFunction;

import java.util.HashSet;
import java.util.Set;

public class ResultDataPool {

    protected Set<String>[][] poolTable = null;

    public ResultDataPool(StatFunction function, ScoreRange scoreRange, String meaning){
        if (!(function instanceof PoolResultData)) {
            return;
        }
        // A function that is both kinds takes the PoolOtherUnit branch because of this exclusion;
        // a PoolResultData function that is neither kind leaves the table null.
        if (function instanceof ReferAllUnit && !(function instanceof PoolOtherUnit)) {

            /**
             * all sheets share one pool per case,
             * held by the first sheet's entry
             */
            initPoolTable(function.getDataSheetArray());
            for (int iSheet=0; iSheet<function.getDataSheetArray().length; iSheet++) {
                for (int iCase=0; iCase<function.getDataSheetArray()[iSheet].getData().length; iCase++) {
                    // Sheet 0 creates the set and later sheets reuse that same object. A later
                    // sheet with more cases than sheet 0 makes poolTable[0][iCase] throw
                    // ArrayIndexOutOfBoundsException.
                    if (iSheet == 0) {
                        poolTable[iSheet][iCase] = new HashSet<String>();
                    } else {
                        poolTable[iSheet][iCase] = poolTable[0][iCase];
                    }

                    // num 3 on an item of size 10 reads items 0 to 2; num 0 or 20 reads all 10.
                    int localNum = function.getNum();
                    if (localNum == 0 || localNum >
                            function.getDataSheetArray()[iSheet].getData()[iCase].size(function.isCompactSourceData())){
                        localNum = function.getDataSheetArray()[iSheet].getData()[iCase].size(function.isCompactSourceData());
                    }
                    for (int i = 0; i<localNum; i++) {
                        String resultData = function.getDataSheetArray()[iSheet].getData()[iCase].getData(i, function.isCompactSourceData());
                        int score = function.getDataSheetArray()[iSheet].getData()[iCase].getScore(i, function.isCompactSourceData());
                        // A null scoreRange or meaning turns off the score filter, and null result
                        // strings are always skipped.
                        if (resultData != null &&
                                (scoreRange == null || meaning == null ||
                                        scoreRange.bingo(meaning, score ))) {
                            // poolTable[0][iCase] is the same set as this sheet's entry, and the
                            // set drops duplicates across sheets.
                            poolTable[0][iCase].add(resultData);
                        }
                    }
                }
            }
            return;
        } else if (function instanceof PoolOtherUnit) {

            /**
             * this function use other sheet result to pool
             * so the cross sheet pool
             * poolTable is two dimension array
             */
            initPoolTable(function.getDataSheetArray());

            for (int iSheet=0; iSheet<function.getDataSheetArray().length; iSheet++) {
                for (int iCase=0; iCase<function.getDataSheetArray()[iSheet].getData().length; iCase++) {
                    poolTable[iSheet][iCase] = new HashSet<String>();
                    // With three sheets, the pool for sheet 1, case 2 holds the filtered case-2
                    // results of sheets 0 and 2 only.
                    for (int jSheet=0; jSheet<function.getDataSheetArray().length; jSheet++) {
                        if (jSheet == iSheet) {
                            continue;
                        }
                        // A sheet with too few cases is skipped, so here sheets may differ in case
                        // count.
                        if (iCase >= function.getDataSheetArray()[jSheet].getData().length) {
                            continue;
                        }
                        int localNum = function.getNum();
                        if (localNum == 0 || localNum >
                                function.getDataSheetArray()[jSheet].getData()[iCase].size(function.isCompactSourceData())){
                            localNum = function.getDataSheetArray()[jSheet].getData()[iCase].size(function.isCompactSourceData());
                        }
                        for (int i = 0; i<localNum; i++) {
                            String resultData = function.getDataSheetArray()[jSheet].getData()[iCase].getData(i, function.isCompactSourceData());
                            int score = function.getDataSheetArray()[jSheet].getData()[iCase].getScore(i, function.isCompactSourceData());
                            if (resultData != null &&
                                    (scoreRange == null || meaning == null ||
                                            scoreRange.bingo(meaning, score ))) {
                                poolTable[iSheet][iCase].add(resultData);
                            }
                        }
                    }
                }
            }
            return;
        }
    }

    protected void initPoolTable(DataSheet dataSheetArray[]) {
        // Each row is sized to its sheet's case count, and every cell stays null until the
        // constructor fills it.
        poolTable = new HashSet[dataSheetArray.length][];
        for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++) {
            poolTable[iSheet] = new HashSet[dataSheetArray[iSheet].getData().length];
        }
    }

    /**
     * Returns the table's own set, so a caller's changes show in the table, and in every sheet for
     * a shared pool.
     */
    public Set<String> getPool(int iSheet, int iCase) {
        return poolTable[iSheet][iCase];
    }
}
