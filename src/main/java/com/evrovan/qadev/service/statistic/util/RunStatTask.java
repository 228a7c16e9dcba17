/*
 * Worker for queued items. An object that is not RunAble is released and ignored. A RunAble is
 * taken before its message block is released, then run. If it throws, the error is printed and the
 * item is marked failed. finish is called after both success and failure.
 */
package com.evrovan.qadev.service.statistic.util;

import com.evrovan.qadev.service.statistic.frame.RunAble;
import com.sohu.rd.td.util.asx.MessageBlock;
import com.sohu.rd.td.util.asx.Task;

public class RunStatTask extends Task {
    public void svcclose(int thread_num) {

    }

    public boolean svcinit(int thread_num) {
        return true;
    }

    public void worker(MessageBlock mb, int thread_num) {
        if (!(mb.obj() instanceof RunAble)) {
            mb.release();
            return;
        }

        RunAble runItem = (RunAble) mb.obj();
        mb.release();
        try {
            runItem.run();
            System.out.println(runItem.getClass().toString());
        } catch (Throwable t) {
            t.printStackTrace();
            runItem.setRunFail();
        }
        runItem.finish();
    }
}
