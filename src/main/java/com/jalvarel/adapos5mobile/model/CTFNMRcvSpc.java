/*
 * Holds one TFNMRcvSpc record as public fields, each with a Gson key and an @IColumn name, and no
 * behaviour of its own. FTRcvCode and FNRcvSeq, under the same JSON keys, also appear in
 * CTFNMRcvSpcConfig. FTRcvCode, FTAppStaAlwRet, FTAppStaAlwCancel and FTAppStaPayLast also appear
 * in CTFNMRcv under matching keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMRcvSpc")
public class CTFNMRcvSpc implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTRcvCode")
    @SerializedName("rtRcvCode")
    public String FTRcvCode;   //รหัสประเภทการชำระเงิน (PK)

    /**
     * A boxed Integer, so a record whose JSON lacks rnRcvSeq keeps null here rather than 0. Code
     * that unboxes it must check for null first.
     */
    @IColumn(name = "FNRcvSeq")
    @SerializedName("rnRcvSeq")
    public Integer FNRcvSeq ;   //ลำดับ (PK)

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;   //รหัสสาขา(PK)

    @IColumn(name = "FTPosCode")
    @SerializedName("rtPosCode")
    public String FTPosCode;   //POS CODE (PK)

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;   //Shop CODE (PK)

    @IColumn(name = "FTAggCode")
    @SerializedName("rtAggCode")
    public String FTAggCode;   //ประเภท Agg ที่ใช้

    @IColumn(name = "FTMerCode")
    @SerializedName("rtMerCode")
    public String FTMerCode;   //ประเภท ตัวแทน (PK)

    @IColumn(name = "FTAppCode")
    @SerializedName("rtAppCode")
    public String FTAppCode;

    @IColumn(name = "FTPdtRmk")
    @SerializedName("rtPdtRmk")
    public String FTPdtRmk;//หมายเหตุ

    @IColumn(name = "FTAppStaAlwRet")
    @SerializedName("rtAppStaAlwRet")
    public String FTAppStaAlwRet;//ยอมรับการทอนเงิน

    @IColumn(name = "FTAppStaAlwCancel")
    @SerializedName("rtAppStaAlwCancel")
    public String FTAppStaAlwCancel;//ยอมรับการยกเลิก

    @IColumn(name = "FTAppStaPayLast")
    @SerializedName("rtAppStaPayLast")
    public String FTAppStaPayLast;//ยอมรับการยกเลิกการชำระเงิน


}
