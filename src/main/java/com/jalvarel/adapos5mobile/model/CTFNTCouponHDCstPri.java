/*
 * Holds one TFNTCouponHDCstPri record of four public String fields. These are FTBchCode and
 * FTCphDocNo as in CTFNTCouponHD, a type string, and FTPplCode under the same rtPplCode key that
 * CTFNTCouponHD also uses.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNTCouponHDCstPri")
public class CTFNTCouponHDCstPri implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCphDocNo")
    @SerializedName("rtCphDocNo")
    public String FTCphDocNo;

    @IColumn(name = "FTCphStaType")
    @SerializedName("rtCphStaType")
    public String FTCphStaType;

    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;
}
