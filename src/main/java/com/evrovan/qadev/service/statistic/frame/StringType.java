/*
 * Result type declaring a three-dimensional string table accessor for textual output.
 */
package com.evrovan.qadev.service.statistic.frame;

public interface StringType extends StatResultType {
    public String[][][] getStringTable();
}
