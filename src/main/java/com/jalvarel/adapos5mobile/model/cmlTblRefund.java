/*
 * Serializable holder of four boxed fields whose IColumn names match the field names; all start
 * null, so readers must check them before unboxing to avoid a NullPointerException.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

/**
 * object for contain seqno data for refund
 */
public class cmlTblRefund implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "pnSeqNo")
    public Integer pnSeqNo;
    @IColumn(name = "pnSeqNoOld")
    public Integer pnSeqNoOld;
    @IColumn(name = "pcQty")
    public Double pcQty;
    @IColumn(name = "pcQtyRfn")
    public Double pcQtyRfn;
}
