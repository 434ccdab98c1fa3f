/*
 * Holds one TFNMRcvSpcConfig record: public fields bound to Gson keys and @IColumn names.
 * FTRcvCode and FNRcvSeq match the fields of the same names and keys in CTFNMRcvSpc.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMRcvSpcConfig")
public class CTFNMRcvSpcConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTRcvCode")
    @SerializedName("rtRcvCode")
    public String FTRcvCode;    //รหัสประเภทการชำระเงิน (PK)
    @IColumn(name = "FTSysKey")
    @SerializedName("rtSysKey")
    public String FTSysKey;    //Key (PK)
    @IColumn(name = "FTSysStaUsrRef")
    @SerializedName("rtSysStaUsrRef")
    public String FTSysStaUsrRef;   //อ้างอิงสถานะที่ User ตั้งค่า
    @IColumn(name = "FTSysStaUsrValue")
    @SerializedName("rtSysStaUsrValue")
    public String FTSysStaUsrValue;   //ค่าสถานะที่ User ตั้งค่า
    /**
     * FNSysSeq and FNRcvSeq are both boxed Integers, so either is null when its key is absent from
     * the JSON. Unboxing either one without a check then throws a NullPointerException.
     */
    @IColumn(name = "FNSysSeq")
    @SerializedName("rnSysSeq")
    public Integer FNSysSeq;   //ลำดับ (PK)
    @IColumn(name = "FNRcvSeq")
    @SerializedName("rnRcvSeq")
    public Integer FNRcvSeq;   //ลำดับ (PK)
}
