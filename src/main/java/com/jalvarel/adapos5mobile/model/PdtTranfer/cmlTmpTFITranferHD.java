/*
 * One header row of the TmpTFITranferHD table, with IColumn naming each column and Gson reading
 * most fields from the rt-prefixed keys that cmlTboHD uses with Jackson. FTMobileDocNo is also a
 * column of cmlTmpTFITranferDT. Most code and status fields start as empty strings, which the
 * no-argument constructor keeps for absent keys; the creator and update fields start null.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

/**
 * ข้อมูลรายละเอียดการนำเข้าสินค้าจากการใบขอโอนสาขา
 *
 * <br>FTRefDocNo holds the referenced document number
 */
@ITable(name = "TmpTFITranferHD")
public class cmlTmpTFITranferHD {

    @IColumn(name = "FTMobileDocNo")
    @SerializedName(value = "FTMobileDocNo")
    public String FTMobileDocNo;
    @IColumn(name = "FTRefDocNo")
    @SerializedName(value = "FTRefDocNo")
    public String FTRefDocNo;
    /**
     * The Gson key is rtXthShopFrm while the column is FTXthShopFrm; the same split holds for the
     * following from/to fields.
     */
    @IColumn(name = "FTXthShopFrm")
    @SerializedName(value = "rtXthShopFrm")
    public String FTXthShopFrm = "";
    @IColumn(name = "FTXthShopTo")
    @SerializedName(value = "rtXthShopTo")
    public String FTXthShopTo = "";
    @IColumn(name = "FTXthBchFrm")
    @SerializedName(value = "rtXthBchFrm")
    public String FTXthBchFrm = "";
    @IColumn(name = "FTXthBchTo")
    @SerializedName(value = "rtXthBchTo")
    public String FTXthBchTo = "";
    @IColumn(name = "FTXthMerchantFrm")
    @SerializedName(value = "rtXthMerchantFrm")
    public String FTXthMerchantFrm = "";

    @IColumn(name = "FTXthMerchantTo")
    @SerializedName(value = "rtXthMerchantTo")
    public String FTXthMerchantTo = "";
    @IColumn(name = "FTXthWhFrm")
    @SerializedName(value = "rtXthWhFrm")
    public String FTXthWhFrm = "";
    /**
     * The column is named FTXthWahTo while the field and Gson key use Wh, so queries must use the
     * column name as spelled.
     */
    @IColumn(name = "FTXthWahTo")
    @SerializedName(value = "rtXthWhTo")
    public String FTXthWhTo = "";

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
    @IColumn(name = "FTStaDoc")
    @SerializedName(value = "FTStaDoc")
    public String FTStaDoc = "";


    /**
     * Unlike every other field here it has no IColumn or SerializedName, and it starts false.
     */
    public Boolean pbCheck = false;
}
