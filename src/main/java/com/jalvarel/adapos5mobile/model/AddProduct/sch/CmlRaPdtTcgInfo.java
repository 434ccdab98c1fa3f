/*
 * Holds one row of the TCNMPdtTcg table as both a Gson-mapped JSON object and a column-annotated
 * record, with each JSON key spelled the same as its column. The class is package-private, so only
 * code in this package can name it, such as the raPdtTcgInfo list in the response item type.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtTcg")
class CmlRaPdtTcgInfo {

    @Expose
    @SerializedName("FTAgnCode")
    @IColumn(name = "FTAgnCode")
    public String fTAgnCode;
    @Expose
    @SerializedName("FTTcgCode")
    @IColumn(name = "FTTcgCode")
    public String fTTcgCode;
    @Expose
    @SerializedName("FTTcgStaUse")
    @IColumn(name = "FTTcgStaUse")
    public String fTTcgStaUse;
    @Expose
    @SerializedName("FTCreateBy")
    @IColumn(name = "FTCreateBy")
    public String fTCreateBy;
    @Expose
    @SerializedName("FDCreateOn")
    @IColumn(name = "FDCreateOn")
    public String fDCreateOn;
    @Expose
    @SerializedName("FTLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String fTLastUpdBy;
    @Expose
    @SerializedName("FDLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String fDLastUpdOn;

}
