/*
 * Holds one record mapped by Gson keys and IColumn names under the ITable name TCNMPdtTouchGrp_L.
 * It shares FTTcgCode with CTCNMPdtTouchGrp and adds FNLngID beside the name and remark text.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtTouchGrp_L")
public class CTCNMPdtTouchGrp_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The boxed Integer stays null when the JSON omits the key or gives null. Unboxing it to int
     * in that state throws NullPointerException.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtTcgCode")
    @IColumn(name = "FTTcgCode")
    public String FTTcgCode;

    @SerializedName("rtTcgName")
    @IColumn(name = "FTTcgName")
    public String FTTcgName;

    @SerializedName("rtTcgRmk")
    @IColumn(name = "FTTcgRmk")
    public String FTTcgRmk;


}
