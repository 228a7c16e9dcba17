/*
 * Lets a function borrow its data from another function. setHost copies the count, compact flag,
 * sheets, score range and meaning from the given host. It then follows hosts that are themselves
 * Autoecious, copying again at each step, until it reaches one that is not.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.frame.Autoecious;
import com.evrovan.qadev.service.statistic.frame.StatFunction;

public abstract class WeeAutoeciousFunction extends WeeComplexFunction implements Autoecious {

    protected WeeFunction host = null;

    public void setHost(StatFunction host) {
        // Throws ClassCastException when the host is not a WeeFunction.
        this.host = (WeeFunction) host;
        this.num = this.host.getNum();
        this.compactSourceData = this.host.isCompactSourceData();
        this.dataSheetArray = this.host.getDataSheetArray();
        this.scoreRange = this.host.scoreRange;
        this.meaning = this.host.meaning;
        searchForRealHost();
    }

    protected void searchForRealHost() {
        while (this.host instanceof Autoecious) {
            this.host = (WeeFunction) ((Autoecious)this.host).getHost();
            this.num = this.host.getNum();
            this.compactSourceData = this.host.isCompactSourceData();
            this.dataSheetArray = this.host.getDataSheetArray();
            this.scoreRange = this.host.scoreRange;
            this.meaning = this.host.meaning;
        }
    }

    public StatFunction getHost() {
        return this.host;
    }

}
