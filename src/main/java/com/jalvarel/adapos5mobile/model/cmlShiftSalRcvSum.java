/*
 * Holds one column-bound row of five Strings: a code, a document type, a pay amount, a format code
 * and a name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShiftSalRcvSum implements Serializable {
    private static final long serialVersionUID = 1L;


    @IColumn(name = "FTRcvCode")
    public String FTRcvCode;

    @IColumn(name = "FTRcvDocType")
    public String FTRcvDocType;

    /**
     * FCRcvPayAmt is text, so adding rows together needs parsing first; a null or non-numeric
     * value fails that parse instead of counting as zero.
     */
    @IColumn(name = "FCRcvPayAmt")
    public String FCRcvPayAmt;

    @IColumn(name = "FTFmtCode")
    public String FTFmtCode;

    @IColumn(name = "FTRcvName")
    public String FTRcvName;



}
