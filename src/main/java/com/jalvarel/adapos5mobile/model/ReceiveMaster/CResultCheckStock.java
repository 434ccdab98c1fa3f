/*
 * Maps one stock record from JSON keys such as MatNo, PlantCode and MatQty, plus a nested
 * __metadata object, onto String fields. tPdtName has no @SerializedName, so Gson fills it only
 * from a key named tPdtName; otherwise it stays null until code sets it.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.cmlMetadata;
import com.google.gson.annotations.SerializedName;

public class CResultCheckStock {

    public CResultCheckStock() { }

    @SerializedName("__metadata")
    public cmlMetadata aoMetadata;

    @SerializedName("MatNo")
    public String tMatNo;

    @SerializedName("PlantCode")
    public String tPlantCode;

    @SerializedName("Sloc")
    public String tSloc;

    @SerializedName("PicNum")
    public String tPicNum;

    @SerializedName("BinLoc")
    public String tBinLoc;

    @SerializedName("SaleOrg")
    public String tSaleOrg;

    /**
     * The quantity arrives as a String, so any arithmetic needs the caller to parse it first.
     */
    @SerializedName("MatQty")
    public String tMatQty;

    @SerializedName("MatUnit")
    public String tMatUnit;

    //Additional
    public String tPdtName;

}
