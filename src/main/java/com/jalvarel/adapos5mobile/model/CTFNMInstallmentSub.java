/*
 * Holds one TFNMInstallmentSub row of four String fields, FTAgnCode, FTBnkCode, FTStmCode and
 * FTCrdCode, each tied to a same-named column and to a JSON key with r in place of the leading F.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMInstallmentSub")
public class CTFNMInstallmentSub implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTBnkCode")
    @SerializedName("rtBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FTStmCode")
    @SerializedName("rtStmCode")
    public String FTStmCode;

    @IColumn(name = "FTCrdCode")
    @SerializedName("rtCrdCode")
    public String FTCrdCode;


}
