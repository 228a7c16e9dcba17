/*
 * Counts finished runs: init sets the expected total and resets the count, oneFinishSigal
 * increments the count and signals, and condition holds once the count reaches the expected total.
 */
package com.evrovan.qadev.service.statistic.util;

import com.sohu.rd.td.util.ConditionWait;

public class RunStatConditionWait extends ConditionWait{

    private int expect = 0;
    private int account = 0;

    public final void init(int expect) {
        this.expect = expect;
        this.account = 0;
    }

    public final synchronized void oneFinishSigal() {
        account++;
        this.signal();
    }

    public boolean condition() {
        if (account >= expect) {
            return true;
        } else {
            return false;
        }
    }
}
