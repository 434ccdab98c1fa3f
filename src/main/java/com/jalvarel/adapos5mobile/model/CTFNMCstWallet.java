/*
 * Holds one TFNMCstWallet row, each field bound to its column by @IColumn; unlike the other model
 * classes, it declares no @SerializedName keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TFNMCstWallet")
public class CTFNMCstWallet implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCstCode")
    public String FTCstCode;

    @IColumn(name = "FTCstPinCode")
    public String FTCstPinCode;

    /**
     * Double wrappers, so either amount can be null.
     */
    @IColumn(name = "FCCstCredit")
    public Double FCCstCredit;


    @IColumn(name = "FCCstUsed")
    public Double FCCstUsed;

}
