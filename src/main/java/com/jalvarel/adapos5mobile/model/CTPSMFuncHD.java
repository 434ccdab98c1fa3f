/*
 * Serializable holder for one TPSMFuncHD row, with @IColumn column names and Gson @SerializedName
 * JSON keys that swap the column's leading F for r. Its FTGhdCode column also appears in
 * CTPSMFuncDT and CTPSMFuncDT_L. The class holds data only.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSMFuncHD")
public class CTPSMFuncHD implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("rtGhdCode")
    @IColumn(name = "FTGhdCode")
    public String FTGhdCode;
    @SerializedName("rtGhdApp")
    @IColumn(name = "FTGhdApp")
    public String FTGhdApp;
    /**
     * The three size fields are boxed Integer, so they are null, not 0, when Gson finds no key for
     * them.
     */
    @SerializedName("rnGhdMaxPerPage")
    @IColumn(name = "FNGhdMaxPerPage")
    public Integer FNGhdMaxPerPage;
    @SerializedName("rnGhdMaxLayOutX")
    @IColumn(name = "FNGhdMaxLayOutX")
    public Integer FNGhdMaxLayOutX;
    @SerializedName("rnGhdMaxLayOutY")
    @IColumn(name = "FNGhdMaxLayOutY")
    public Integer FNGhdMaxLayOutY;
    @SerializedName("rtKbdScreen")
    @IColumn(name = "FTKbdScreen")
    public String FTKbdScreen;
    @SerializedName("rtGhdLayOut")
    @IColumn(name = "FTGhdLayOut")
    public String FTGhdLayOut;
    @SerializedName("rtGhdStaAlwChg")
    @IColumn(name = "FTGhdStaAlwChg")
    public String FTGhdStaAlwChg;
    @SerializedName("rtKbdGrpName")
    @IColumn(name = "FTKbdGrpName")
    public String FTKbdGrpName;
    /**
     * Create and update timestamps stay as unparsed String text, exactly as received.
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
}
