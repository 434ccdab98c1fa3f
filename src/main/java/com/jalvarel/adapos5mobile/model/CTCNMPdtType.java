/*
 * Holds one record as public String fields with Gson SerializedName keys and IColumn names, under
 * the ITable name TCNMPdtType. It carries FTPtyCode plus creation and update stamps and users, and
 * FTAgnCode. It has no methods, so any check on the values happens in the code that fills or reads
 * it.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtType")
public class CTCNMPdtType implements Serializable {

    /**
     * The explicit version keeps Java serialization from rejecting older streams after fields
     * change; Gson skips static fields, so it never becomes JSON.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtAgnCode")
    @IColumn(name = "FTAgnCode")
    public String FTAgnCode;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    /**
     * FTPtyCode and its key rtPtyCode also appear in CTCNMPdtType_L and CTCNMPosSpcCat.
     */
    @SerializedName("rtPtyCode")
    @IColumn(name = "FTPtyCode")
    public String FTPtyCode;

}
