/*
 * Holds one row with a nullable Integer FNXsdSeqNo and a nullable Double FCXsdNetAfHD, both mapped
 * by IColumn.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlSalDT implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FCXsdNetAfHD")
    public Double FCXsdNetAfHD;
}
