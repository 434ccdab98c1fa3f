/*
 * Holds one record under the ITable name TCNMPos, with Gson SerializedName keys and IColumn names
 * on every field and no methods. It mixes primitive int fields, String stamps, codes and status
 * fields, and one String with a non-null starting value. FTPosCode and FTBchCode recur in
 * CTCNMPos_L, CTCNMPosAds and CTCNMPosSpcCat under the same keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPos")
public class CTCNMPos implements Serializable {

    private static final long serialVersionUID = 1L;
   
    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;
   
    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;
   
    /**
     * These two fields are primitive int, unlike the boxed Integer fields elsewhere, so they start
     * at 0 and cannot be null. When the JSON omits the key or gives null, Gson leaves 0, so a 0
     * here cannot be told apart from a missing value.
     */
    @SerializedName("rnPosShwCol")
    @IColumn(name = "FNPosShwCol")
    public int FNPosShwCol;

    @SerializedName("rnPosShwRow")
    @IColumn(name = "FNPosShwRow")
    public int FNPosShwRow;

    @SerializedName("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @SerializedName("rtChnCode")
    @IColumn(name = "FTChnCode")
    public String FTChnCode;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;


    @SerializedName("rtPosCode")
    @IColumn(name = "FTPosCode")
    public String FTPosCode;
    
    @SerializedName("rtPosRegNo")
    @IColumn(name = "FTPosRegNo")
    public String FTPosRegNo;
    
    /**
     * Despite its FT prefix, this field is a String like the other FT fields and has the key
     * rtPosStaDate.
     */
    @SerializedName("rtPosStaDate")
    @IColumn(name = "FTPosStaDate")
    public String FTPosStaDate;

    @SerializedName("rtPosStaPrnEJ")
    @IColumn(name = "FTPosStaPrnEJ")
    public String FTPosStaPrnEJ;

    @SerializedName("rtPosStaRorW")
    @IColumn(name = "FTPosStaRorW")
    public String FTPosStaRorW;

    @SerializedName("rtPosStaShift")
    @IColumn(name = "FTPosStaShift")
    public String FTPosStaShift;

    @SerializedName("rtPosStaSumPrn")
    @IColumn(name = "FTPosStaSumPrn")
    public String FTPosStaSumPrn;

    @SerializedName("rtPosStaSumScan")
    @IColumn(name = "FTPosStaSumScan")
    public String FTPosStaSumScan;

    @SerializedName("rtPosStaUse")
    @IColumn(name = "FTPosStaUse")
    public String FTPosStaUse;

    @SerializedName("rtPosStaVatSend")
    @IColumn(name = "FTPosStaVatSend")
    public String FTPosStaVatSend;

    @SerializedName("rtPrgRegToken")
    @IColumn(name = "FTPrgRegToken")
    public String FTPrgRegToken;

    @SerializedName("rtSmgCode")
    @IColumn(name = "FTSmgCode")
    public String FTSmgCode;

    /**
     * This field starts as an empty string rather than null. Gson builds the object through the
     * implicit no-arg constructor, so the initializer runs and a payload without rtPosType keeps
     * it non-null. A present key, even with null, overwrites it.
     */
    @SerializedName("rtPosType")
    @IColumn(name = "FTPosType")
    public String FTPosType = "";

}
