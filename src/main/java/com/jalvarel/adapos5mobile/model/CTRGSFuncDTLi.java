/*
 * Holds one row under the TRGSFuncDTLic table name, with @IColumn names equal to the field names.
 * Its JSON names come from Gson's @SerializedName rather than Jackson's @JsonProperty, so Gson
 * maps FTLicPdtCode to "rtLicPdtCode", while Jackson ignores these annotations and uses the Java
 * names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TRGSFuncDTLic" )
public class CTRGSFuncDTLi implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All six fields are Strings, so nothing here parses or checks their content.
     */
    @IColumn(name="FTLicStartFinish"    )
    @SerializedName("rtLicStartFinish")
    public String FTLicStartFinish;

    @IColumn(name="FTLicPdtCode"      )
    @SerializedName("rtLicPdtCode")
    public String FTLicPdtCode;

    @IColumn(name="FDCreateOn"        )
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name="FTCreateBy"        )
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name="FDLastUpdOn"       )
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name="FTLastUpdBy"       )
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
}
