/*
 * Turns a command line into function descriptions. Tokens are split on spaces, and a backslash
 * escapes a space or another backslash. Each token is read as a name followed by optional '@'
 * parts and '#' parts. The '@' parts set either a bare integer count or the score name, execute
 * time and search engine, which are stored as metadata of one placeholder sheet. The '#' parts are
 * kept whole as the parameter string, and only their compact key is read here.
 */
package com.evrovan.qadev.service.statistic.util;

import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.FunctionDescription;
import com.evrovan.qadev.service.statistic.bean.InMataEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CommandParser {

    /**
     * A backslash followed by a key in this map is replaced by the mapped text and both characters
     * are consumed. Before any other character the backslash is dropped and the character is
     * taken as it is.
     */
    private static final Map<Character, String> TrasferMap = Collections.unmodifiableMap(
            new HashMap<Character, String>() {{
                put('\\', "\\");
                put(' ', " ");
            }});
    /**
     * Keys are matched case-insensitively against the command text and also label the metadata
     * entries.
     */
    public static final String ScoreNameKey = "ScoreName";
    public static final String ExecuteTimeKey = "ExecuteTime";
    public static final String SearchEngineKey = "SE";
    public static final String CompactScoreKey = "compact";

    /**
     * Defaults used when a token has no matching '@' part.
     */
    public static final String ScoreNameValue = "StatAble";
    public static final String ExecuteTimeValue = "All";
    public static final String SearchEngineValue = "All";

    /**
     * An empty command gives an empty array, and a null command throws NullPointerException at
     * command.length().
     */
    public static FunctionDescription[] parseCommand(String command) {

        // get function string list
        ArrayList<String> funcStringList = new ArrayList<String>();
        StringBuilder strBuf = new StringBuilder();
        for (int i = 0; i < command.length(); i++) {

            char ch = command.charAt(i);
            if (ch == '\\') {
                // A backslash that ends the command escapes nothing and is dropped.
                char next = i + 1 < command.length() ? command.charAt(i + 1) : 0;
                // A backslash before an unmapped character is dropped and that character is read
                // normally on the next pass, so "\a" gives "a"; "a\ b" gives the single token "a
                // b".
                if (TrasferMap.get(next) != null) {
                    strBuf.append(TrasferMap.get(next));
                    i++;
                }
            } else if (ch == ' ' || i == command.length() - 1) {
                // the last character still belongs to the final token
                if (ch != ' ') {
                    strBuf.append(ch);
                }
                // Runs of spaces leave an empty buffer, which is skipped, so "a  b" gives two
                // tokens.
                if (strBuf.length() > 0) {
                    funcStringList.add(strBuf.toString());
                }
                strBuf.delete(0, strBuf.length());
            } else {
                strBuf.append(ch);
            }
        }
        // An escape that takes the last character leaves the final token in the buffer.
        if (strBuf.length() > 0) {
            funcStringList.add(strBuf.toString());
        }

        // assemble data structure in this assemble unit
        // get function description list
        ArrayList<FunctionDescription> funcDescList = new ArrayList<FunctionDescription>();
        for (String funcStr : funcStringList) {

            // Per-token defaults: count 0, compact true, no parameter string.
            String funcName = null;
            String scoreName = ScoreNameValue;
            String executeTime = ExecuteTimeValue;
            String se = SearchEngineValue;
            String compact = "true";
            String num = "0";
            String param = null;

            // Example "f@5@SE=x#compact=false": iAt is 1 and iSharp is 8, so the name is "f", the
            // '@' part is "@5@SE=x", and the parameter string is "#compact=false".
            int iAt = funcStr.indexOf('@');
            int iSharp = funcStr.indexOf('#');
            // An '@' inside the '#' part belongs to a parameter value.
            if (iSharp >= 0 && iAt > iSharp) {
                iAt = -1;
            }

            if (iAt < 0) {
                if (iSharp < 0) {
                    funcName = funcStr;
                } else {
                    funcName = funcStr.substring(0, iSharp);
                }
            } else {
                funcName = funcStr.substring(0, iAt);
            }

            if (iAt >= 0 ) {
                String atStr = null;
                // Here '@' comes before '#' and iAt is at least 0, so iSharp is at least 1 and
                // this test equals iSharp >= 0.
                if (iSharp > 0) {
                    atStr = funcStr.substring(iAt, iSharp);
                } else {
                    atStr = funcStr.substring(iAt);
                }
                // Splitting on '@' gives an empty first element; it has no '=', fails the integer
                // parse and is ignored.
                String atStrArray[] = atStr.split("@");
                for (String iAtStr : atStrArray) {
                    int equalPos = iAtStr.indexOf("=");
                    // A key must be nonempty, so "=x" goes to the integer branch and is dropped.
                    // Keys are checked one by one, so a repeated key overwrites the earlier value.
                    if (equalPos > 0) {
                        String key = iAtStr.substring(0, equalPos);
                        String value = iAtStr.substring(equalPos+1);
                        if (ScoreNameKey.equalsIgnoreCase(key)) {
                            scoreName = value;
                        }
                        if (ExecuteTimeKey.equalsIgnoreCase(key)) {
                            executeTime = value;
                        }
                        if (SearchEngineKey.equalsIgnoreCase(key)) {
                            se = value;
                        }
                    } else {
                        // A part without '=' becomes the count only if it parses as an int, and
                        // negative values such as "-3" pass; a later valid number replaces an
                        // earlier one.
                        try {
                            Integer.parseInt(iAtStr);
                            num = iAtStr;
                        } catch (NumberFormatException e) {

                        }
                    }
                }
            }

            if (iSharp >= 0) {
                // The parameter string keeps its leading '#' and also keeps any '@' that follows
                // the first '#'.
                param = funcStr.substring(iSharp);
                String[] paramArray = param.split("#");
                for (String iParam : paramArray) {
                    int equalPos = iParam.indexOf("=");
                    if (iParam.indexOf("=") > 0) {
                        String key = iParam.substring(0, equalPos);
                        String value = iParam.substring(equalPos+1);
                        // Only compact is read here; other keys travel on only inside the
                        // parameter string.
                        if (CompactScoreKey.equalsIgnoreCase(key)) {
                            compact = value;
                        }
                    }
                }

            }

            FunctionDescription funcDesc = new FunctionDescription();
            funcDesc.setName(funcName);
            // num is assigned only after a successful Integer.parseInt, so this parse cannot fail.
            funcDesc.setNum(Integer.parseInt(num));
            // Boolean.parseBoolean is true only for "true" in any letter case, so "compact=yes"
            // turns compacting off.
            funcDesc.setCompact(Boolean.parseBoolean(compact));
            funcDesc.setParamString(param);
            // Each description gets one sheet built with 0, the three metadata entries and three
            // null arguments.
            DataSheet dataSheetArray[] = new DataSheet[1];
            InMataEntry mataMap[] = new InMataEntry[3];
            mataMap[0] = new InMataEntry(ScoreNameKey, scoreName);
            mataMap[1] = new InMataEntry(ExecuteTimeKey, executeTime);
            mataMap[2] = new InMataEntry(SearchEngineKey, se);
            dataSheetArray[0] = new DataSheet(0, mataMap, null, null, null);
            funcDesc.setDataSheetArray(dataSheetArray);
            funcDescList.add(funcDesc);
        }

        return funcDescList.toArray(new FunctionDescription[funcDescList.size()]);
    }

}
