/*
 * Holds six string values, each tagged by IColumn with a name equal to the field's own.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlReqDataCoupon implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "ptCphDocNo")
    public String ptCphDocNo;

    @IColumn(name = "ptCpbFrmBch")
    public String ptCpbFrmBch;

    @IColumn(name = "ptCpbFrmPos")
    public String ptCpbFrmPos;

    /**
     * ptCpdSeqNo is a String rather than a number, so it keeps whatever text it is given.
     */
    @IColumn(name = "ptCpdSeqNo")
    public String ptCpdSeqNo;

    @IColumn(name = "ptSaleDocNo")
    public String ptSaleDocNo;

    @IColumn(name = "ptCpdBarCpn")
    public String ptCpdBarCpn;
}
