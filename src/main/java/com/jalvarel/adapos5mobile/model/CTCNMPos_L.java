/*
 * Holds one record under the ITable name TCNMPos_L: FNLngID, FTBchCode, FTPosCode and name and
 * remark text. Each field is mapped by a Gson key and an IColumn name. FTPosCode and FTBchCode use
 * the same keys as in CTCNMPos.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPos_L")
public class CTCNMPos_L implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * It is boxed, so it is null when rnLngID is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;
    
    @SerializedName("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    
    @SerializedName("rtPosCode")
    @IColumn(name = "FTPosCode")
    public String FTPosCode;
    
    @SerializedName("rtPosName")
    @IColumn(name = "FTPosName")
    public String FTPosName;
    
    /**
     * This is a second name field, kept beside FTPosName with its own key rtPosNameOth.
     */
    @SerializedName("rtPosNameOth")
    @IColumn(name = "FTPosNameOth")
    public String FTPosNameOth;
    
    @SerializedName("rtPosRmk")
    @IColumn(name = "FTPosRmk")
    public String FTPosRmk;
}
