/*
 * Holds one image record with ids, sequence, FTImgKey, FTImgObj, FTImgRefID, FTImgTable, and
 * create and update stamps. Gson maps each field to a JSON key, and @IColumn maps it to a column
 * of the table named in @ITable.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtImg")
public class CmlRaPdtImgInfo {



    @Expose
    @SerializedName("FDCreateOn")
    @IColumn(name = "FDCreateOn")
    public String fDCreateOn;

    @Expose
    @SerializedName("FDLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String fDLastUpdOn;

    /**
     * FNImgID and FNImgSeq are boxed Integers, so both stay null when their keys are missing from
     * the JSON.
     */
    @Expose
    @SerializedName("FNImgID")
    @IColumn(name = "FNImgID")
    public Integer fNImgID;

    @Expose
    @SerializedName("FNImgSeq")
    @IColumn(name = "FNImgSeq")
    public Integer fNImgSeq;

    @Expose
    @SerializedName("FTCreateBy")
    @IColumn(name = "FTCreateBy")
    public String fTCreateBy;

    @Expose
    @SerializedName("FTImgKey")
    @IColumn(name = "FTImgKey")
    public String fTImgKey;

    /**
     * FTImgObj is a plain String, so whatever the JSON carries under this key is kept as text,
     * with no decoding.
     */
    @Expose
    @SerializedName("FTImgObj")
    @IColumn(name = "FTImgObj")
    public String fTImgObj;

    @Expose
    @SerializedName("FTImgRefID")
    @IColumn(name = "FTImgRefID")
    public String fTImgRefID;

    @Expose
    @SerializedName("FTImgTable")
    @IColumn(name = "FTImgTable")
    public String fTImgTable;

    @Expose
    @SerializedName("FTLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String fTLastUpdBy;


}
