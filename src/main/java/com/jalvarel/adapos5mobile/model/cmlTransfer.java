/*
 * Serializable holder of five String fields whose IColumn names equal the field names, with a
 * public no-arg constructor.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

/**
 * object for contain data for transfer doc type
 */
public class cmlTransfer implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXthDocNo")
    public String FTXthDocNo;
    @IColumn(name = "FTXthRefExt")
    public String FTXthRefExt;
    /**
     * Kept as a String, so no parsing or format check happens when the value is assigned.
     */
    @IColumn(name = "FDXthDocDate")
    public String FDXthDocDate;
    @IColumn(name = "FTXthWhFrm")
    public String FTXthWhFrm;
    @IColumn(name = "FTXthWhTo")
    public String FTXthWhTo;

    public cmlTransfer() {
    }

}
