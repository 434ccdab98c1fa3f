/*
 * Holds one TFNTCouponHD_L record in public fields mapped to Gson keys and @IColumn names.
 * FTBchCode and FTCphDocNo use the same keys as in CTFNTCouponHD, alongside a boxed Integer
 * FNLngID and four text fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNTCouponHD_L")
public class CTFNTCouponHD_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCphDocNo")
    @SerializedName("rtCphDocNo")
    public String FTCphDocNo;

    /**
     * A boxed Integer, so it is null when rnLngID is absent. A quoted number such as "1" still
     * reads as 1.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTCpnCond")
    @SerializedName("rtCpnCond")
    public String FTCpnCond;

    @IColumn(name = "FTCpnMsg1")
    @SerializedName("rtCpnMsg1")
    public String FTCpnMsg1;

    @IColumn(name = "FTCpnMsg2")
    @SerializedName("rtCpnMsg2")
    public String FTCpnMsg2;

    @IColumn(name = "FTCpnName")
    @SerializedName("rtCpnName")
    public String FTCpnName;
}
