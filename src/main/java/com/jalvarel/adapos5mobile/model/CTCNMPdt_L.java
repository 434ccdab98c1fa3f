/*
 * Holds one record under the ITable name TCNMPdt_L: FNLngID and FTPdtCode plus four text fields.
 * Each field is mapped by a Gson SerializedName key and an IColumn name equal to the field name.
 * FTPdtCode uses the same key, rtPdtCode, as in CTCNMPdtSpl.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdt_L")
public class CTCNMPdt_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The boxed Integer is null until set; a JSON null or a missing key leaves it so.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtPdtCode")
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @SerializedName("rtPdtName")
    @IColumn(name = "FTPdtName")
    public String FTPdtName;

    /**
     * The suffix stays in the key, so the field reads rtPdtNameABB with the same capitals, and
     * Gson matches keys case-sensitively.
     */
    @SerializedName("rtPdtNameABB")
    @IColumn(name = "FTPdtNameABB")
    public String FTPdtNameABB;

    @SerializedName("rtPdtNameOth")
    @IColumn(name = "FTPdtNameOth")
    public String FTPdtNameOth;

    @SerializedName("rtPdtRmk")
    @IColumn(name = "FTPdtRmk")
    public String FTPdtRmk;


}
