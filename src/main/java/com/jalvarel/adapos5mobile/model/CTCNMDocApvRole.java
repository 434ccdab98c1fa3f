/*
 * Data holder for rows of the table named TCNMDocApvRole. Each public field is tagged with a
 * column name through @IColumn and a Gson JSON key through @SerializedName. The keys follow one
 * pattern: the leading F of the column name becomes r and the next letter is lowercased, e.g.
 * FNDarApvSeq gives rnDarApvSeq.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMDocApvRole")
public class CTCNMDocApvRole implements Serializable {

    /**
     * A fixed serialization version, so Java serialization can still read instances written before
     * a compatible field change; changing the value makes earlier streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("rnDarID")
    @IColumn(name = "FNDarID")
    public Integer FNDarID;

    @SerializedName("rtDarRefType")
    @IColumn(name = "FTDarRefType")
    public String FTDarRefType;

    @SerializedName("rnDarApvSeq")
    @IColumn(name = "FNDarApvSeq")
    public Integer FNDarApvSeq;

    @SerializedName("rtDarUsrRole")
    @IColumn(name = "FTDarUsrRole")
    public String FTDarUsrRole;

    /**
     * Timestamps are kept as String, so no date parsing or format check happens here; the text is
     * stored exactly as the JSON or column gives it.
     */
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

    @SerializedName("rtDarTable")
    @IColumn(name = "FTDarTable")
    public String FTDarTable;
}
