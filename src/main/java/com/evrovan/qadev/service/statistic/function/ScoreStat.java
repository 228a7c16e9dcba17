/*
 * Counts, for each case of each data sheet, how often every distinct score appears among the
 * case's first num entries, then splits into one count function per score plus, when doRatio
 * holds, one ratio function per score. run builds these into funcArray, which extend hands out,
 * and the instance itself keeps the per-case totals as its scoreTable. The toString variants give
 * the parameter form before run and a readable per-score label on the derived functions. setParam
 * reads only the doRatio switch.
 */
package com.evrovan.qadev.service.statistic.function;

import com.evrovan.qadev.service.statistic.averager.AveragerSum;
import com.evrovan.qadev.service.statistic.averager.AveragerWeighted;
import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.frame.CaseRow;
import com.evrovan.qadev.service.statistic.frame.ExtendAble;
import com.evrovan.qadev.service.statistic.frame.ReferOneUnit;
import com.evrovan.qadev.service.statistic.frame.StatFunction;
import com.evrovan.qadev.service.statistic.function.wee.WeeFunction;
import com.sohu.rd.td.util.reference.Pair;

import java.util.TreeMap;

/**
 * 按分数分别统计各分数出现的次数及比例
 *
 */
public class ScoreStat extends ScoreTypeStatFunc implements ExtendAble, CaseRow, ReferOneUnit {

    /**
     * Marker in the readable name that toChineseString replaces with num, or with all when num is
     * 0.
     */
    protected static final String numPlaceHolder = "X";

    /**
     * When true, run also emits one ratio function per score.
     */
    protected boolean doRatio = true;

    /**
     * Set on the derived functions: true for ratio ones, false for count ones; it changes their
     * label.
     */
    protected boolean isRatio = false;

    /**
     * 这里提供给连接器使用，用来获取本统计涉及所有函数数组
     */
    protected StatFunction[] funcArray = null;

    /**
     * 所统计的分数
     */
    protected Integer score = null;

    public ScoreStat() {
    }

    public boolean isRunAble() {
        return true;
    }

    /**
     * Counts as run once scoreTable is set; run clears it first and assigns it only as its last
     * step, so a run that throws midway still reads as not run.
     */
    public boolean isRuned() {
        if (scoreTable != null)
            return true;
        return false;
    }

    public void setParam(String paramString) {
        if (paramString == null)
            return;
        // Each #-separated piece is parsed into a key and value; pieces that do not parse are
        // skipped and keys other than doRatio are ignored, and a null string keeps the defaults.
        String[] paramArray = paramString.split("#");
        for (String param : paramArray) {
            Pair<String, String> pair = WeeFunction.parseParam(param);
            if (pair == null) {
                continue;
            }
            if (pair.getFirst().equalsIgnoreCase("doRatio")) {
                // Boolean.parseBoolean gives true only for true in any letter case, so a value
                // such as yes turns ratios off.
                this.doRatio = Boolean.parseBoolean(pair.getSecond());
            }
        }
    }

    public void run() {
        TreeMap<Integer, ScoreStat> statMap = new TreeMap<Integer, ScoreStat>();
        // Forced on so each case's entry count comes from the compacted data, whatever the caller
        // set.
        this.compactSourceData = true;
        // Per-case totals of counted entries, the denominator for ratios; they become this
        // instance's scoreTable only after all derived functions exist.
        float[][] tempScoreTable = this.initScoreTable();
        this.scoreTable = null;
        for (int iSheet = 0; iSheet < this.dataSheetArray.length; ++iSheet) {
            for (int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; ++iCase) {
                int localNum = this.num;
                DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
                // num of 0, or larger than the case's entry count, means all entries; e.g. num 10
                // on a case with 4 entries counts 4.
                if (localNum == 0 || localNum > dataItem.size(compactSourceData)) {
                    localNum = dataItem.size(compactSourceData);
                }

                // 选择前localNum次统计
                for (int i = 0; i < localNum; ++i) {
                    Integer score = dataItem.getScore(i, true);
                    // TreeMap keys keep the derived functions in ascending score order, which
                    // fixes their order in funcArray.
                    ScoreStat func = statMap.get(score);
                    // First time a score appears, create its count function sharing the sheets and
                    // num, with a zeroed table of the same shape.
                    if (func == null) {
                        func = new ScoreStat();
                        func.score = score;
                        func.setDataSheetArray(dataSheetArray);
                        func.num = this.num;
                        func.scoreTable = func.initScoreTable();
                        statMap.put(score, func);
                    }
                    // Example: a case with scores 3, 5, 5 ends with total 3, score-3 count 1 and
                    // score-5 count 2.
                    ++tempScoreTable[iSheet][iCase];
                    ++func.scoreTable[iSheet][iCase];
                }
            }
        }

        ScoreStat[] funcArray = null;
        if (this.doRatio) {
            // Double length leaves the second half for ratio functions that match the first half
            // index for index.
            funcArray = new ScoreStat[statMap.size() * 2];
        } else {
            funcArray = new ScoreStat[statMap.size()];
        }

        // Fills the first statMap.size slots in ascending score order; the ratio half is filled
        // below.
        statMap.values().toArray(funcArray);
        for (int iFunc = 0; iFunc < statMap.size(); ++iFunc) {
            funcArray[iFunc].isRatio = false;
            // Count functions average by summing.
            funcArray[iFunc].averager = new AveragerSum(funcArray[iFunc]);
        }

        if (this.doRatio) {
            for (int iFunc = 0; iFunc < statMap.size(); ++iFunc) {
                // The ratio for the count function at iFunc sits at iFunc plus the number of
                // distinct scores.
                int iRatio = iFunc + statMap.size();
                funcArray[iRatio] = new ScoreStat();
                funcArray[iRatio].score = funcArray[iFunc].score;
                funcArray[iRatio].isRatio = true;
                // Ratio functions use a weighted averager instead of a sum.
                funcArray[iRatio].averager = new AveragerWeighted(funcArray[iRatio]);
                funcArray[iRatio].setNum(this.num);
                funcArray[iRatio].setDataSheetArray(dataSheetArray);
                funcArray[iRatio].scoreTable = funcArray[iRatio].initScoreTable();
                for (int iSheet = 0; iSheet < this.dataSheetArray.length; ++iSheet) {
                    for (int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; ++iCase) {
                        // Cases with no counted entries keep a ratio of 0 instead of dividing by
                        // zero; e.g. counts 1 and 2 over total 3 give about 0.333 and 0.667.
                        if (tempScoreTable[iSheet][iCase] != 0) {
                            funcArray[iRatio].scoreTable[iSheet][iCase] = funcArray[iFunc].scoreTable[iSheet][iCase]
                                    / tempScoreTable[iSheet][iCase];
                        }
                    }
                }
            }
        }

        // Copied into a StatFunction array so extend can return it as is.
        this.funcArray = new StatFunction[funcArray.length];
        System.arraycopy(funcArray, 0, this.funcArray, 0, funcArray.length);
        this.scoreTable = tempScoreTable;
    }

    public String getName() {
        return "ScoreStat" + "=" + "Y";
    }

    @Override
    public String getShortName() {
        return "Score" + "=" + "Y";
    }

    public String getChineseName() {
        return "Y" + "分@" + numPlaceHolder;
    }

    @Override
    public String[] getAliasName() {
        return new String[]{"scorestat"};
    }

    public String toChineseString(String chineseName) {
        String str = null;
        // Without the X marker the name is returned unchanged; otherwise the first X becomes num,
        // or all when num is 0, e.g. Y分@X with num 5 gives Y分@5.
        if (chineseName.indexOf(ScoreStat.numPlaceHolder) < 0) {
            str = chineseName;
        } else {
            str = chineseName.substring(0, chineseName.indexOf(ScoreStat.numPlaceHolder));
            if (this.num != 0) {
                str = str + this.num;
            } else {
                str = str + "all";
            }
            str = str
                    + chineseName.substring(chineseName.indexOf(ScoreStat.numPlaceHolder) + 1);
        }
        return str;
    }

    public String toString() {
        // The function as given, before run extends it into one function per score.
        if (score == null)
            return toString(getName());
        // Worked label for score 3, ratio, num 0: Y分@all, then 3分@all, then 3分比例@all, then cut at
        // @ to 3分比例.
        String str = this.toChineseString(getChineseName());

        String scoreStr = score.toString();

        // Only the first Y is replaced, so the score lands where the name template puts it.
        str = str.replaceFirst("Y", scoreStr);

        if (this.isRatio) {
            int pos = str.indexOf("@");
            str = str.substring(0, pos) + "比例" + str.substring(pos);
        }
        // With num 0 everything from @ on is dropped, since all entries were counted.
        if (this.num == 0) {
            int pos = str.indexOf("@");
            str = str.substring(0, pos);
        }
        // Ratio labels computed over a limited num get the extra note appended after the count.
        if (this.num != 0 && this.isRatio) {
            str += " 平均值计算存在误差";
        }
        return str;
    }

    /**
     * Builds the same label as toString, but shows the score through the first sheet's
     * score-meaning map when that map exists.
     */
    public String toString(long scoreId) {
        if (score == null)
            return toString(getName());
        String str = this.toChineseString(getChineseName());

        String scoreStr = score.toString();

        // Reads only sheet 0, so the array must be set and non-empty; a score missing from the map
        // shows as the 未知含义: prefix followed by the number.
        if (getDataSheetArray()[0].getScoreMeaningMap() != null) {
            scoreStr = getDataSheetArray()[0].getScoreMeaningMap().get(score);
            if (scoreStr == null)
                scoreStr = "未知含义:" + score.toString();
        }
        str = str.replaceFirst("Y", scoreStr);

        if (this.isRatio) {
            int pos = str.indexOf("@");
            str = str.substring(0, pos) + "比例" + str.substring(pos);
        }
        if (this.num == 0) {
            int pos = str.indexOf("@");
            str = str.substring(0, pos);
        }
        if (this.num != 0 && this.isRatio) {
            str += " 平均值计算存在误差";
        }
        return str;
    }

    /**
     * Null before run; after it, count functions first and then ratio functions, each group in
     * ascending score order.
     */
    public StatFunction[] extend() {
        return this.funcArray;
    }
}
