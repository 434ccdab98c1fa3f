/*
 * Data holder for the table named TCNMImgPdt. It declares the same ten fields, column names and
 * Gson JSON keys as CTCNMImgObj, so the two classes differ only in the table name given by
 * @ITable.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMImgPdt")
public class CTCNMImgPdt implements Serializable {
    /**
     * A fixed serialization version; keeping it unchanged lets previously serialized instances
     * still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("rnImgID")
    @IColumn(name = "FNImgID")
    public Integer FNImgID;

    @SerializedName("rnImgSeq")
    @IColumn(name = "FNImgSeq")
    public Integer FNImgSeq;

    @SerializedName("rtImgObj")
    @IColumn(name = "FTImgObj")
    public String FTImgObj;

    @SerializedName("rtImgKey")
    @IColumn(name = "FTImgKey")
    public String FTImgKey;

    @SerializedName("rtImgRefID")
    @IColumn(name = "FTImgRefID")
    public String FTImgRefID;

    @SerializedName("rtImgTable")
    @IColumn(name = "FTImgTable")
    public String FTImgTable;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

}
