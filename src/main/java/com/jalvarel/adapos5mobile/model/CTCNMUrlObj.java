/*
 * Holds one row of the TCNTUrlObject table; the annotation name differs from the class name, so
 * lookups by table must use the annotation value. Fields map to columns via @IColumn and to JSON
 * keys via Gson's @SerializedName. Three fields are boxed Integers that may be null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * TCNTUrlObject
 */
@ITable(name = "TCNTUrlObject")
public class CTCNMUrlObj implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTUrlRefID")
    @SerializedName("rtUrlRefID")
    public String FTUrlRefID;

    /**
     * FNUrlType, FNUrlID and FNUrlSeq are Integer, not int. Any of them can be null, and unboxing
     * without a check throws NullPointerException.
     */
    @IColumn(name = "FNUrlType")
    @SerializedName("rnUrlType")
    public Integer FNUrlType;

    @IColumn(name = "FNUrlID")
    @SerializedName("rnUrlID")
    public Integer FNUrlID;

    @IColumn(name = "FTUrlKey")
    @SerializedName("rtUrlKey")
    public String FTUrlKey;

    @IColumn(name = "FTUrlAddress")
    @SerializedName("rtUrlAddress")
    public String FTUrlAddress;

    /**
     * The port is text, so joining it with FTUrlAddress or converting it to a number needs parsing
     * and handling of empty values.
     */
    @IColumn(name = "FTUrlPort")
    @SerializedName("rtUrlPort")
    public String FTUrlPort;

    @IColumn(name = "FNUrlSeq")
    @SerializedName("rnUrlSeq")
    public Integer FNUrlSeq;

    @IColumn(name = "FTUrlTable")
    @SerializedName("rtUrlTable")
    public String FTUrlTable;

    @IColumn(name = "FTUrlLogo")
    @SerializedName("rtUrlLogo")
    public String FTUrlLogo;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
