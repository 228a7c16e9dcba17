/*
 * Base for every statistic function: on top of RunAble it adds naming, parameter setting and
 * result output as abstract methods, and keeps the settings each function reads during run, namely
 * how many entries to use per case, whether source data is compacted, and the input sheets. The
 * protected toString(String) turns those settings into definition text, and runFail is a one-way
 * failure flag.
 */
package com.evrovan.qadev.service.statistic.frame;

import com.evrovan.qadev.service.statistic.data.DataSheet;

/**
 * 统计函数框架
 * 
 * 请实现其需要的抽象方法，定义字符串方式，参数
 * 
 */
public abstract class StatFunction extends RunAble {
    /**
     * boolean 判断是否忽略数据合并，默认不忽略，做数据压缩（合并）统计
     */
    public static final boolean defaultCompact = true;
    /**
     * Key written into the definition string when compaction differs from the default.
     */
    public static final String compactParamString = "compact";

    /**
     * 是否不运行成功
     */
    private boolean runFail = false;

    /**
     * 参与统计的数据条数，0表示全部
     */
    protected int num = 0;

    /**
     * 是否合并源数据
     */
    protected boolean compactSourceData = defaultCompact;

    /**
     * Input sheets; null until setDataSheetArray is called, and subclasses index it by sheet
     * during run.
     */
    protected DataSheet[] dataSheetArray = null;

    /**
     * 获得函数的名字
     * 
     */
    public abstract String getName();

    /**
     * 获得函数的缩短名字
     * 
     */
    public abstract String getShortName();

    /**
     * 获得函数的别名（用于简化调用函数时编写）
     *
     */
    public abstract String[] getAliasName();

    /**
     * 设置函数的参数
     * 
     * @param paramString
     */
    public abstract void setParam(String paramString);

    public abstract Object[][] outputResultData(int iSheet);

    public abstract String[][] outputResultDataString(int iSheet);

    /**
     * 获得函数的定义字符串(包含参数)
     * 
     */
    protected String toString(String nameStr) {
        String str = nameStr;
        // Only a positive count is written; 0, meaning all entries, adds nothing.
        if (num > 0) {
            str = str + "@" + num;
        }
        // Example: name ScoreStat=Y with num 10 and compaction off gives
        // ScoreStat=Y@10#compact=false; with num 0 and the default setting the name stays bare.
        if (compactSourceData != defaultCompact) {
            str = str + "#" + compactParamString + "=" + compactSourceData;
        }
        return str;
    }

    public abstract String toString();

    public final boolean isCompactSourceData() {
        return this.compactSourceData;
    }

    public final void setCompactSourceData(boolean doCompressSourceScore) {
        this.compactSourceData = doCompressSourceScore;
    }

    public final int getNum() {
        return this.num;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final DataSheet[] getDataSheetArray() {
        return this.dataSheetArray;
    }

    public final void setDataSheetArray(DataSheet[] dataSheetArray) {
        this.dataSheetArray = dataSheetArray;
    }

    public boolean isRunFail() {
        return this.runFail;
    }

    /**
     * Nothing here clears the flag, so once set it stays set for this instance.
     */
    public void setRunFail() {
        this.runFail = true;
    }
}
