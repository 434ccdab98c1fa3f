/*
 * Three String inputs, each using the same text for its Jackson JSON key and its IColumn name, so
 * one name identifies the field in both places.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * object ยกเลิกคูปอง
 */
public class cmlSendCancelCpn implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * [Input] รหัสสาขาที่อ้างอิง
     */
    @JsonProperty("ptCpbFrmBch")
    @IColumn(name = "ptCpbFrmBch")
    public String ptCpbFrmBch;


    /**
     * [Input] รหัสเครื่องจุดขายที่อ้างอิง
     */
    @JsonProperty("ptCpbFrmPos")
    @IColumn(name = "ptCpbFrmPos")
    public String ptCpbFrmPos;

    /**
     * [Input] เลขที่ใบกำกับภาษีอ้างอิง[คูปอง]
     */
    @JsonProperty("ptCpbFrmSaleRef")
    @IColumn(name = "ptCpbFrmSaleRef")
    public String ptCpbFrmSaleRef;




}
