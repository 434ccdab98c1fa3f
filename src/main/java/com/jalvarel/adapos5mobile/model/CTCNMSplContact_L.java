/*
 * Carries one TCNMSplContact_L record, pairing each public field's column name (@IColumn) with its
 * JSON key (Gson's @SerializedName). FNLngID and FNCtrSeq are the two Integer fields. Every other
 * field is a String, and none of them is checked, so a telephone, fax or email value is kept
 * exactly as given.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplContact_L")
public class CTCNMSplContact_L implements Serializable {
    /**
     * Fixed version for Java serialization.
     */
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    
    @IColumn(name = "FTSplCode")
    @SerializedName(value = "rtSplCode")
    public String FTSplCode;
    
    @IColumn(name = "FNCtrSeq")
    @SerializedName(value = "rnCtrSeq")
    public Integer FNCtrSeq;
    
    @IColumn(name = "FTCtrName")
    @SerializedName(value = "rtCtrName")
    public String FTCtrName;
    
    @IColumn(name = "FTCtrTel")
    @SerializedName(value = "rtCtrTel")
    public String FTCtrTel;
    
    @IColumn(name = "FTCtrFax")
    @SerializedName(value = "rtCtrFax")
    public String FTCtrFax;
    
    @IColumn(name = "FTCtrEmail")
    @SerializedName(value = "rtCtrEmail")
    public String FTCtrEmail;
    
    @IColumn(name = "FTCtrRmk")
    @SerializedName(value = "rtCtrRmk")
    public String FTCtrRmk;
    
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
