/*
 * Holds three Strings, tHeader, tNumber and tValue, each tagged with an IColumn name equal to its
 * field name; even tNumber and tValue are kept as text.
 */
package com.jalvarel.adapos5mobile.model.dashboard;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CSummary implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="tHeader")
    public String tHeader;

    @IColumn(name="tNumber")
    public String tNumber;

    @IColumn(name="tValue")
    public String tValue;
}
