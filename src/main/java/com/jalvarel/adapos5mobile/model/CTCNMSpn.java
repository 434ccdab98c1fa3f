/*
 * Describes a TCNMSpn record: FTSpnCode, contact text, one amount and four audit fields. Each
 * public field is named for its column by @IColumn and for its JSON key by Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSpn")
public class CTCNMSpn implements Serializable {
    /**
     * Fixed version for Java serialization, so a stream written before a compatible change such as
     * an added field still reads back.
     */
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FTSpnCode")
    @SerializedName(value = "rtSpnCode")
    public String FTSpnCode;
    
    @IColumn(name = "FTSpnTel")
    @SerializedName(value = "rtSpnTel")
    public String FTSpnTel;
    
    /**
     * Email and telephone are kept as given, with no format check.
     */
    @IColumn(name = "FTSpnEmail")
    @SerializedName(value = "rtSpnEmail")
    public String FTSpnEmail;
    
    /**
     * An amount, held as Double like its REAL column, so a fraction is kept; null means no value
     * was supplied.
     */
    @IColumn(name = "FCSpnSleAmt")
    @SerializedName(value = "rcSpnSleAmt")
    public Double FCSpnSleAmt;
    
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;
    
    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;
    
    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;
}
