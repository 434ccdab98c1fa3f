/*
 * Holds a document-type number and two document-number Strings for one row, each bound to a column
 * name through IColumn.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShiftSalLastDoc implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The type is a boxed Integer and may be null, while the doc numbers are Strings:
     * String.compareTo orders them by character, so "10" sorts before "9".
     */
    @IColumn(name = "FNLstDocType")
    public Integer FNLstDocType;

    @IColumn(name = "FTLstDocNoFrm")
    public String FTLstDocNoFrm;

    @IColumn(name = "FTLstDocNoTo")
    public String FTLstDocNoTo;


}
