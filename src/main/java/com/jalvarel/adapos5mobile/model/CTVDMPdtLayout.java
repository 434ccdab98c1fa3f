/*
 * Row type for table TVDMPdtLayout, mapped with @IColumn and Gson's @SerializedName. The four
 * FC-prefixed columns are primitive doubles and the FN columns are boxed Integers, so the two
 * groups treat missing data differently: a double reads 0.0 and can never be null, while an
 * Integer stays null. FNCabSeq and FTShpCode reuse column names found in CTVDMShopCabinet.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TVDMPdtLayout")
public class CTVDMPdtLayout implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Because this is a primitive double, a JSON record without rcLayColQtyMax leaves 0.0 here,
     * which cannot be told apart from a stored zero.
     */
    @IColumn(name = "FCLayColQtyMax")
    @SerializedName("rcLayColQtyMax")
    public double FCLayColQtyMax;

    @IColumn(name = "FCLayDim")
    @SerializedName("rcLayDim")
    public double FCLayDim;

    @IColumn(name = "FCLayHigh")
    @SerializedName("rcLayHigh")
    public double FCLayHigh;

    @IColumn(name = "FCLayWide")
    @SerializedName("rcLayWide")
    public double FCLayWide;

    /**
     * Stored as a String with no parsing here, and FDLastUpdOn below is handled the same way.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FNCabSeq")
    @SerializedName("rnCabSeq")
    public Integer FNCabSeq;

    @IColumn(name = "FNLayCol")
    @SerializedName("rnLayCol")
    public Integer FNLayCol;

    @IColumn(name = "FNLayRow")
    @SerializedName("rnLayRow")
    public Integer FNLayRow;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTLayStaCtrlXY")
    @SerializedName("rtLayStaCtrlXY")
    public String FTLayStaCtrlXY;

    @IColumn(name = "FTLayStaUse")
    @SerializedName("rtLayStaUse")
    public String FTLayStaUse;

    @IColumn(name = "FTMerCode")
    @SerializedName("rtMerCode")
    public String FTMerCode;

    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;

    @IColumn(name = "FTWahCode")
    @SerializedName("rtWahCode")
    public String FTWahCode;

}
