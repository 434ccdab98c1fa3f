/*
 * Plain data holder with public fields and no methods, tagged for the table TCNMSplAddress_L. Each
 * field carries two names: a column name through @IColumn and a JSON key through Gson's
 * @SerializedName, so one object serves both the stored row and its JSON form. In every pair here
 * the JSON key is the column name with its leading F turned into r and its second letter
 * lowercased, as FTAddName pairs with rtAddName. Changing one name of a pair moves only that
 * side's mapping. No field is validated or given a default, so any value not supplied stays null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplAddress_L")
public class CTCNMSplAddress_L implements Serializable {
    /**
     * Fixed at 1 so Java serialization keeps reading instances written before a compatible change
     * such as an added field, which then reads back as null.
     */
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    
    @IColumn(name = "FTSplCode")
    @SerializedName(value = "rtSplCode")
    public String FTSplCode;
    
    @IColumn(name = "FNAddSeqNo")
    @SerializedName(value = "rnAddSeqNo")
    public Integer FNAddSeqNo;
    
    @IColumn(name = "FTAddGrpType")
    @SerializedName(value = "rtAddGrpType")
    public String FTAddGrpType;
    
    @IColumn(name = "FTAddName")
    @SerializedName(value = "rtAddName")
    public String FTAddName;
    
    @IColumn(name = "FTAddRefNo")
    @SerializedName(value = "rtAddRefNo")
    public String FTAddRefNo;
    
    @IColumn(name = "FTAddTaxNo")
    @SerializedName(value = "rtAddTaxNo")
    public String FTAddTaxNo;
    
    @IColumn(name = "FTAddRmk")
    @SerializedName(value = "rtAddRmk")
    public String FTAddRmk;
    
    @IColumn(name = "FTAddV1No")
    @SerializedName(value = "rtAddV1No")
    public String FTAddV1No;
    
    @IColumn(name = "FTAddV1Soi")
    @SerializedName(value = "rtAddV1Soi")
    public String FTAddV1Soi;
    
    @IColumn(name = "FTAddV1Village")
    @SerializedName(value = "rtAddV1Village")
    public String FTAddV1Village;
    
    @IColumn(name = "FTAddV1Road")
    @SerializedName(value = "rtAddV1Road")
    public String FTAddV1Road;
    
    @IColumn(name = "FTAddV1SubDist")
    @SerializedName(value = "rtAddV1SubDist")
    public String FTAddV1SubDist;
    
    @IColumn(name = "FTAddV1DstCode")
    @SerializedName(value = "rtAddV1DstCode")
    public String FTAddV1DstCode;
    
    @IColumn(name = "FTAddV1PvnCode")
    @SerializedName(value = "rtAddV1PvnCode")
    public String FTAddV1PvnCode;
    
    @IColumn(name = "FTAddV1PostCode")
    @SerializedName(value = "rtAddV1PostCode")
    public String FTAddV1PostCode;
    
    @IColumn(name = "FTAddV2Desc1")
    @SerializedName(value = "rtAddV2Desc1")
    public String FTAddV2Desc1;
    
    @IColumn(name = "FTAddV2Desc2")
    @SerializedName(value = "rtAddV2Desc2")
    public String FTAddV2Desc2;
    
    @IColumn(name = "FTAddWebsite")
    @SerializedName(value = "rtAddWebsite")
    public String FTAddWebsite;
    
    /**
     * Coordinates are held as text, not numbers; a caller doing arithmetic must parse them and
     * handle a malformed value itself.
     */
    @IColumn(name = "FTAddLongitude")
    @SerializedName(value = "rtAddLongitude")
    public String FTAddLongitude;
    
    @IColumn(name = "FTAddLatitude")
    @SerializedName(value = "rtAddLatitude")
    public String FTAddLatitude;
    
    @IColumn(name = "FTAddCountry")
    @SerializedName(value = "rtAddCountry")
    public String FTAddCountry;
    
    @IColumn(name = "FTAddVersion")
    @SerializedName(value = "rtAddVersion")
    public String FTAddVersion;
    
    @IColumn(name = "FTAreCode")
    @SerializedName(value = "rtAreCode")
    public String FTAreCode;
    
    @IColumn(name = "FTZneCode")
    @SerializedName(value = "rtZneCode")
    public String FTZneCode;
    
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    
    /**
     * Date kept as a String; nothing here parses or checks it, so the text is stored exactly as
     * received.
     */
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
