/*
 * Serializable holder of five string columns. It repeats CTFNMRcv's code, name and format columns
 * and adds two columns of its own.
 */
package com.jalvarel.adapos5mobile.model.payment;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CTFNMRcv_Edc implements Serializable {

    /**
     * Explicit version keeps earlier serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTRcvCode")
    public String FTRcvCode;
    @IColumn(name = "FTRcvName")
    public String FTRcvName;
    @IColumn(name = "FTFmtCode")
    public String FTFmtCode;
    @IColumn(name = "FTSedCode")
    public String FTSedCode;
    @IColumn(name = "FTSedFmt")
    public String FTSedFmt;
}
