/*
 * Holds one x value and one y value, both as Strings, so any numeric parsing is left to the
 * reader; each field is tagged with an IColumn name.
 */
package com.jalvarel.adapos5mobile.model.dashboard;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CDataXandY implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="tXValue")
    public String tXValue;

    @IColumn(name="tYValue")
    public String tYValue;
}
