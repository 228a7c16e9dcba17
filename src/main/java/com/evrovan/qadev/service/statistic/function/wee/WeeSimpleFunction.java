/*
 * Computes one score per case: run walks every case of every sheet, caps the item count at num,
 * and fills a fresh table through the subclass's statOne.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.frame.ReferOneUnit;

public abstract class WeeSimpleFunction extends WeeFunction implements ReferOneUnit{

    public void run() {
        float tempScoreTable[][] = initScoreTable();
        // Clearing the table first keeps isRuned false during the scan, so dependents wait for the
        // finished table.
        scoreTable = null;

        for (int iSheet=0;iSheet<dataSheetArray.length;iSheet++) {
            for (int iCase=0;iCase<dataSheetArray[iSheet].getData().length; iCase++){
                int localNum = num;
                DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
                // num 10 on an item of size 4 gives 4; num 0 also gives 4.
                if (localNum == 0 || localNum > dataItem.size(compactSourceData)) {
                    localNum = dataItem.size(compactSourceData);
                }
                tempScoreTable[iSheet][iCase] = statOne(dataItem, localNum);
            }
        }
        scoreTable = tempScoreTable;
    }

    protected abstract float statOne(DataItem item, int count);

}
