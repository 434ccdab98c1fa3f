/*
 * A Serializable row with a sequence number, a quantity and an amount, all kept as Strings, so
 * callers must parse them before doing arithmetic.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlWDData implements  Serializable {
    public @IColumn(name = "FNSdtSeqNo") String FNSdtSeqNo ;
    public @IColumn(name = "FNSvnQty") String FNSvnQty ;
    public @IColumn(name = "FCSvnAmt") String FCSvnAmt ;
}
