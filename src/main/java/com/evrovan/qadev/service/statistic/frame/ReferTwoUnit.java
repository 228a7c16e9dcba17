/*
 * Unit-reference marker that also exposes the two DataSheet inputs a two-unit function works on.
 */
package com.evrovan.qadev.service.statistic.frame;

import com.evrovan.qadev.service.statistic.data.DataSheet;

/**
 * 表示该字符串函数引用两个统计单元的内容来进行操作
 * 
 */
public interface ReferTwoUnit extends ReferStatUnitType {
    public DataSheet getFirstSheet();

    public DataSheet getSecondSheet();
}
