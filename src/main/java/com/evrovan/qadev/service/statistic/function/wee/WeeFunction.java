/*
 * Shared base for these functions. It holds a score range and a meaning label with a fixed
 * default, reads an optional meaning override from a '#'-separated parameter string, and adds a
 * non-default meaning to the text form. It judges readiness from the score table: an Autoecious
 * function may run only after its host's table is filled.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.data.ScoreRange;
import com.evrovan.qadev.service.statistic.data.ScoreRangeTray;
import com.evrovan.qadev.service.statistic.frame.Autoecious;
import com.evrovan.qadev.service.statistic.frame.CaseRow;
import com.evrovan.qadev.service.statistic.function.ScoreTypeStatFunc;
import com.sohu.rd.td.util.reference.Pair;

public abstract class WeeFunction extends ScoreTypeStatFunc implements CaseRow{

    protected ScoreRange scoreRange = ScoreRangeTray.getWebsearchRange();
    protected String meaning = "正确结果";

    /**
     * Returns the value of the first entry whose key matches case-insensitively, or null when the
     * array is null or nothing matches; with {"meaning=x","Meaning=y"} and key "meaning" the
     * result is "x".
     */
    public static final String parseParam(String[] paramArray, String key) {
        if (paramArray == null) {
            return null;
        }
        for (String param : paramArray) {
            Pair<String, String> pair = parseParam(param);
            if (pair != null && pair.getFirst().equalsIgnoreCase(key)) {
                return pair.getSecond();
            }
        }
        return null;
    }

    public static final Pair<String, String> parseParam(String param) {
        Pair<String, String> pair = new Pair();
        // Splits at the first '=' only, so "a=b=c" gives key "a" and value "b=c"; with no '=' the
        // whole text is the key and no value is set.
        int pos = param.indexOf("=");
        if (pos >= 0) {
            pair.setFirst(param.substring(0, pos));
            pair.setSecond(param.substring(pos+1));
        } else {
            pair.setFirst(param);
        }
        return pair;
    }

    public void parseMeaning(String paramString) {
        if (paramString == null) {
            return;
        }
        // A leading '#' yields an empty first element, which matches no key.
        String paramArray[] = paramString.split("#");

        String meaningValue = parseParam(paramArray, "meaning");
        if (meaningValue != null) {
            meaning = meaningValue;
        }

    }

    public String toString() {
        String text = super.toString(getShortName());
        // A custom meaning is appended as "#meaning=x", the same key parseMeaning reads; the
        // default text is left out.
        if (!meaning.equals("正确结果")) {
            text += "#meaning=" + meaning;
        }
        return text;
    }

    /**
     * a function that depends on a host can only run
     * after its host has run
     */
    public boolean isRunAble() {
        if (this instanceof Autoecious) {
            Autoecious autoecious = (Autoecious) this;
            return autoecious.getHost().isRuned();
        }
        return true;
    }

    /**
     * Only a non-null score table counts as run; WeeSimpleFunction.run clears it while computing.
     */
    public boolean isRuned() {
        if (scoreTable != null) {
            return true;
        } else {
            return false;
        }
    }


}
