/*
 * Holds one TCNMShop record in public fields mapped from Gson keys to the column names given to
 * @IColumn. All six FD fields are Strings, so no date parsing happens here. The FTShpSta fields
 * are also Strings and hold whatever the JSON sends. Fields without an initializer stay null when
 * their key is absent.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMShop")
public class CTCNMShop implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rdShpSaleStart")
    @IColumn(name = "FDShpSaleStart")
    public String FDShpSaleStart;

    @SerializedName("rdShpSaleStop")
    @IColumn(name = "FDShpSaleStop")
    public String FDShpSaleStop;

    @SerializedName("rdShpStart")
    @IColumn(name = "FDShpStart")
    public String FDShpStart;

    @SerializedName("rdShpStop")
    @IColumn(name = "FDShpStop")
    public String FDShpStop;

    @SerializedName("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @SerializedName("rtShpCode")
    @IColumn(name = "FTShpCode")
    public String FTShpCode;

    @SerializedName("rtShpRefID")
    @IColumn(name = "FTShpRefID")
    public String FTShpRefID;

    @SerializedName("rtShpRegNo")
    @IColumn(name = "FTShpRegNo")
    public String FTShpRegNo;

    @SerializedName("rtShpStaActive")
    @IColumn(name = "FTShpStaActive")
    public String FTShpStaActive;

    @SerializedName("rtShpStaClose")
    @IColumn(name = "FTShpStaClose")
    public String FTShpStaClose;

    @SerializedName("rtShpStaShwPrice")
    @IColumn(name = "FTShpStaShwPrice")
    public String FTShpStaShwPrice;

    @SerializedName("rtShpType")
    @IColumn(name = "FTShpType")
    public String FTShpType;

    /**
     * FTWahCode, FTMerCode and FTPplCode start as "" rather than null. Gson creates the object
     * through the implicit no-argument constructor, so these defaults survive when their keys are
     * missing. A missing key therefore yields "" here but null in the fields above.
     */
    @SerializedName("rtWahCode")
    @IColumn(name = "FTWahCode")
    public String FTWahCode = "";

    @SerializedName("rtMerCode")
    @IColumn(name = "FTMerCode")
    public String FTMerCode = "";

    @SerializedName("rtPplCode")
    @IColumn(name = "FTPplCode")
    public String FTPplCode = "";

}
