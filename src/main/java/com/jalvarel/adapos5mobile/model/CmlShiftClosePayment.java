/*
 * Carries one payment row read by column name: format code, received amount, a summary-display
 * flag, sequence number, receive code and receive name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlShiftClosePayment {
    public @IColumn(name = "FTFmtCode")         String  FTFmtCode ;
    /**
     * This field is a primitive, so it cannot hold null, and an unset value stays 0.0.
     */
    public @IColumn(name = "FCRcvAmt")          double  FCRcvAmt ;
    public @IColumn(name = "FTRcvStaShwSum")    String  FTRcvStaShwSum ;
    public @IColumn(name = "FNRcvSeqNo")        Integer FNRcvSeqNo ;
    public @IColumn(name = "FTRcvCode")         String  FTRcvCode ;
    public @IColumn(name = "FTRcvName")         String  FTRcvName ;
}
