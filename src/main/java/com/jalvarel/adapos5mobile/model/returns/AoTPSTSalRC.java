/*
 * Holds one row of TPSTSalRCTmp as public fields with no methods. The row starts with the
 * FTBchCode and FTXshDocNo pair shared by the other row classes, followed by an Integer
 * FNXrcSeqNo. The remaining fields are String codes, references, dates and remarks plus several
 * primitive doubles. Column names come from IColumn and JSON keys from Gson's SerializedName, so
 * field order plays no part in either mapping.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSTSalRCTmp")
public class AoTPSTSalRC implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * This is a boxed Integer, so it is null when absent from the JSON and must be checked before
     * unboxing.
     */
    @IColumn(name = "FNXrcSeqNo")
    @SerializedName("rnXrcSeqNo")
    public Integer FNXrcSeqNo;

    @IColumn(name = "FTRcvCode")
    @SerializedName("rtRcvCode")
    public String FTRcvCode;

    @IColumn(name = "FTRsnCode")
    @SerializedName("rtRsnCode")
    public String FTRsnCode;

    @IColumn(name = "FTRteCode")
    @SerializedName("rtRteCode")
    public String FTRteCode;

    /**
     * This primitive double defaults to 0.0 when missing or null, so any value multiplied by it
     * becomes 0.
     */
    @IColumn(name = "FCXrcRteFac")
    @SerializedName("rcXrcRteFac")
    public double FCXrcRteFac;

    @IColumn(name = "FTXrcRefDesc")
    @SerializedName("rtXrcRefDesc")
    public String FTXrcRefDesc;

    @IColumn(name = "FTXrcRefNo1")
    @SerializedName("rtXrcRefNo1")
    public String FTXrcRefNo1;

    @IColumn(name = "FTXrcRefNo2")
    @SerializedName("rtXrcRefNo2")
    public String FTXrcRefNo2;

    @IColumn(name = "FDXrcRefDate")
    @SerializedName("rdXrcRefDate")
    public String FDXrcRefDate;

    @IColumn(name = "FTBnkCode")
    @SerializedName("rtBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FTXrcRmk")
    @SerializedName("rtXrcRmk")
    public String FTXrcRmk;

    @IColumn(name = "FTPhwCode")
    @SerializedName("rtPhwCode")
    public String FTPhwCode;

    /**
     * FCXrcNet, FCXrcChg, FCXrcFrmLeftAmt, FCXrcDep and FCXrcUsrPayAmt are independent doubles.
     * Nothing here recomputes one from another, and binary rounding applies to their sums.
     */
    @IColumn(name = "FCXrcNet")
    @SerializedName("rcXrcNet")
    public double FCXrcNet;

    @IColumn(name = "FCXrcChg")
    @SerializedName("rcXrcChg")
    public double FCXrcChg;

    @IColumn(name = "FTXrcRetDocRef")
    @SerializedName("rtXrcRetDocRef")
    public String FTXrcRetDocRef;

    @IColumn(name = "FCXrcFrmLeftAmt")
    @SerializedName("rcXrcFrmLeftAmt")
    public double FCXrcFrmLeftAmt;

    @IColumn(name = "FCXrcDep")
    @SerializedName("rcXrcDep")
    public double FCXrcDep;

    @IColumn(name = "FTXrcStaPayOffline")
    @SerializedName("rtXrcStaPayOffline")
    public String FTXrcStaPayOffline;

    @IColumn(name = "FCXrcUsrPayAmt")
    @SerializedName("rcXrcUsrPayAmt")
    public double FCXrcUsrPayAmt;

    /**
     * These audit fields are in a different order from those in AoTPSTSalHD, but matching is done
     * by name, so the order has no effect.
     */
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTRcvName")
    @SerializedName("rtRcvName")
    public String FTRcvName;
}
