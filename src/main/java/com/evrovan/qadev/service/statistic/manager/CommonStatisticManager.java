/*
 * Gives one lazily created shared instance. Its stat method converts bean function descriptions
 * into the core data types, runs the statistics through StatUtility, and converts the resulting
 * sheets back into bean types.
 */
package com.evrovan.qadev.service.statistic.manager;

import com.evrovan.qadev.service.statistic.bean.FunctionDescription;
import com.evrovan.qadev.service.statistic.bean.OutSheet;
import com.evrovan.qadev.service.statistic.util.StatUtility;

public class CommonStatisticManager {

    private static CommonStatisticManager instance = null;

    public static CommonStatisticManager getInstance() {
        if (CommonStatisticManager.instance == null) {
            CommonStatisticManager.instance = new CommonStatisticManager();
        }
        return CommonStatisticManager.instance;
    }

    /**
     * Input and output use the bean package types, while the work in between uses the same-named
     * types from the data package.
     */
    public OutSheet[] stat(FunctionDescription[] functionDescriptionArray){
        // change to core data structure
        com.evrovan.qadev.service.statistic.data.FunctionDescription[] fd = StatUtility.dataConverte(functionDescriptionArray);

        // stat
        com.evrovan.qadev.service.statistic.data.OutSheet[] os = StatUtility.stat(fd);

        // change the result to out structure
        return StatUtility.outConverte(os);
    }


}
