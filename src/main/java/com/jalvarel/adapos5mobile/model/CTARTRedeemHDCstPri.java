/*
 * Row of table TARTRedeemHDCstPri that pairs the FTBchCode and FTRdhDocNo columns TARTRedeemHD
 * also carries with a type flag and one FTPplCode value. Each field is readable through IColumn or
 * through Gson's r-prefixed keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TARTRedeemHDCstPri")
public class CTARTRedeemHDCstPri implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRdhDocNo")
    @SerializedName("rtRdhDocNo")
    public String FTRdhDocNo;

    @IColumn(name = "FTRdhStaType")
    @SerializedName("rtRdhStaType")
    public String FTRdhStaType;

    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;
}
