/*
 * Holds one TFNTCouponDT record in public fields mapped to Gson keys and @IColumn names. FTBchCode
 * and FTCphDocNo use the same keys as in CTFNTCouponHD and the other TFNTCouponHD classes.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNTCouponDT")
public class CTFNTCouponDT implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCphDocNo")
    @SerializedName("rtCphDocNo")
    public String FTCphDocNo;

    @IColumn(name = "FNCpdSeqNo")
    @SerializedName("rnCpdSeqNo")
    public Integer FNCpdSeqNo;

    @IColumn(name = "FTCpdBarCpn")
    @SerializedName("rtCpdBarCpn")
    public String FTCpdBarCpn;

    /**
     * A boxed Integer read from a JSON number. A fractional value such as 1.5 fails Gson parsing,
     * and an absent key leaves null.
     */
    @IColumn(name = "FNCpdAlwMaxUse")
    @SerializedName("rnCpdAlwMaxUse")
    public Integer FNCpdAlwMaxUse;
}
