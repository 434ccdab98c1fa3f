/*
 * Maps one TCNMCstLev row to public fields named for Gson by SerializedName and for the table by
 * IColumn. The fields mix Double amounts with String values, and the class computes nothing from
 * them.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMCstLev")
public class CTCNMCstLev implements Serializable{

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTClvCode")
    @SerializedName("rtClvCode")
    public String FTClvCode;

    // column static parameters
    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;
    /**
     * Double wrappers, so fractional values are kept, and an unset value is null.
     */
    @IColumn(name = "FCClvCalAmt")
    @SerializedName("rcClvCalAmt")
    public Double FCClvCalAmt;
    @IColumn(name = "FCClvCalPnt")
    @SerializedName("rcClvCalPnt")
    public Double FCClvCalPnt;
    /**
     * Two separate String flags that this class neither combines nor cross-checks.
     */
    @IColumn(name = "FTClvStaAlwPnt")
    @SerializedName("rtClvStaAlwPnt")
    public String FTClvStaAlwPnt;
    @IColumn(name = "FTLevStaAlwPnt")
    @SerializedName("rtLevStaAlwPnt")
    public String FTLevStaAlwPnt;
    @IColumn(name = "FTClvName")
    @SerializedName("rtClvName")
    public String FTClvName;
    /**
     * Together with FCLevRtePntQty and FCLevRtePntAge, this is a String despite sharing the FC
     * prefix with the Double fields above, so any arithmetic needs parsing first.
     */
    @IColumn(name = "FCLevRtePntAmt")
    @SerializedName("rtLevRtePntAmt")
    public String FCLevRtePntAmt;
    @IColumn(name = "FCLevRtePntQty")
    @SerializedName("rtLevRtePntQt")
    public String FCLevRtePntQty;
    @IColumn(name = "FCLevRtePntAge")
    @SerializedName("rtLevRtePntAge")
    public String FCLevRtePntAge;
    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    // column static parameters
    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
