/*
 * Holds one IColumn-tagged line where several column names differ from the field names:
 * otbColSeqStd is on FNXsdSeqNo, otbColUnitNameStd on FTPdtName, otbColBarcodeStd on FTBarCode,
 * otbColPdtQtyStd on FCXsdQty and otbColDiscount on FCXsdDis. The double fields are primitive, so
 * they default to 0.0 and cannot be null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPFR implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "otbColSeqStd")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "otbColUnitNameStd")
    public String FTPdtName;

    @IColumn(name = "otbColBarcodeStd")
    public String FTBarCode;

    @IColumn(name = "otbColPdtQtyStd")
    public double FCXsdQty;

    @IColumn(name = "otbColDiscount")
    public double FCXsdDis;

    @IColumn(name = "FCXsdChg")
    public double FCXsdChg;

    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;

    @IColumn(name = "FCXsdFactor")
    public double FCXsdFactor;

}
