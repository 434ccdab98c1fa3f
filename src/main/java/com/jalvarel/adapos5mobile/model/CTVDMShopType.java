/*
 * Holds one TVDMShopType row that can also be filled from JSON. Each field names its database
 * column through @IColumn and its JSON key through Gson's @SerializedName, and the two names
 * differ only in their leading letters, so column FTShtCode pairs with key rtShtCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FNShtMin, FNShtMax and FNShtValue are boxed Integers, so they stay null when Gson finds no key
 * for them. The FD date fields are plain strings with no parsing or range check here.
 */
@ITable(name = "TVDMShopType")
public class CTVDMShopType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * rtShtType
     */
    @IColumn(name = "FTShtType")
    @SerializedName("rtShtType")
    public String FTShtType;

    /**
     * rtShtCode
     */
    @IColumn(name = "FTShtCode")
    @SerializedName("rtShtCode")
    public String FTShtCode;

    /**
     * rnShtMin
     */
    @IColumn(name = "FNShtMin")
    @SerializedName("rnShtMin")
    public Integer FNShtMin;

    /**
     * rnShtMax
     */
    @IColumn(name = "FNShtMax")
    @SerializedName("rnShtMax")
    public Integer FNShtMax;

    /**
     * rnShtValue
     */
    @IColumn(name = "FNShtValue")
    @SerializedName("rnShtValue")
    public Integer FNShtValue;

    /**
     * rtCreateBy
     */
    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    /**
     * rdCreateOn
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    /**
     * rtLastUpdBy
     */
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    /**
     * rdLastUpdOn
     */
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

}
