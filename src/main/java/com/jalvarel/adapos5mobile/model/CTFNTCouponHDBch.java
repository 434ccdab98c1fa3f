/*
 * Holds one TFNTCouponHDBch record in public String fields that Gson fills by key and that carry
 * @IColumn names. These are FTBchCode and FTCphDocNo under the same keys as CTFNTCouponHD, a type
 * string, and four target codes.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNTCouponHDBch")
public class CTFNTCouponHDBch implements Serializable {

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

    /**
     * Each of these four target fields is null when its key is absent from the JSON, so readers
     * must allow for a partly filled set.
     */
    @IColumn(name = "FTCphAgnTo")
    @SerializedName("rtCphAgnTo")
    public String FTCphAgnTo;

    @IColumn(name = "FTCphBchTo")
    @SerializedName("rtCphBchTo")
    public String FTCphBchTo;

    @IColumn(name = "FTCphMerTo")
    @SerializedName("rtCphMerTo")
    public String FTCphMerTo;

    @IColumn(name = "FTCphShpTo")
    @SerializedName("rtCphShpTo")
    public String FTCphShpTo;
}
