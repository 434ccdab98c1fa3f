/*
 * Describes one image record that serves both as a row of table TMPMImgPdt, through ITable and
 * IColumn, and as a JSON object, through Gson, so one instance can go from the local store into an
 * upload list unchanged. Each field repeats its name in both annotations.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The table name lives only in this annotation, so renaming the class does not change which table
 * is used.
 */
@ITable(name = "TMPMImgPdt")
public class cmlImgPdt implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Timestamps are kept as plain String with no parsing here, so whatever text the column or
     * JSON holds passes through as is.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("FDCreateOn")
    @Expose
    public String fDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("FDLastUpdOn")
    @Expose
    public String fDLastUpdOn;
    /**
     * The ID and sequence are boxed Integer, so an absent value stays null instead of turning into
     * 0.
     */
    @IColumn(name = "FNImgID")
    @SerializedName("FNImgID")
    @Expose
    public Integer fNImgID;
    @IColumn(name = "FNImgSeq")
    @SerializedName("FNImgSeq")
    @Expose
    public Integer fNImgSeq;
    @IColumn(name = "FTCreateBy")
    @SerializedName("FTCreateBy")
    @Expose
    public String fTCreateBy;
    @IColumn(name = "FTImgKey")
    @SerializedName("FTImgKey")
    @Expose
    public String fTImgKey;
    /**
     * For Gson, the SerializedName string sets the JSON key, not the field name.
     */
    @IColumn(name = "FTImgObj")
    @SerializedName("FTImgObj")
    @Expose
    public String fTImgObj;
    @IColumn(name = "FTImgRefID")
    @SerializedName("FTImgRefID")
    @Expose
    public String fTImgRefID;
    @IColumn(name = "FTImgTable")
    @SerializedName("FTImgTable")
    @Expose
    public String fTImgTable;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("FTLastUpdBy")
    @Expose
    public String fTLastUpdBy;

}
