/*
 * Holds one record under the ITable name TCNMPosHW, each field mapped by a Gson key and an IColumn
 * name. It has String codes, names and connection fields, a boxed timeout, and a sequence field
 * that starts at 0.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPosHW")
public class CTCNMPosHW implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * FNPhwTimeOut is boxed with no initializer, so it is null when rnPhwTimeOut is missing. Code
     * using it as a number needs a null check or a default.
     */
    @SerializedName("rnPhwTimeOut")
    @IColumn(name = "FNPhwTimeOut")
    public Integer FNPhwTimeOut;

    @SerializedName("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @SerializedName("rtPhwCode")
    @IColumn(name = "FTPhwCode")
    public String FTPhwCode;

    @SerializedName("rtPhwCodeRef")
    @IColumn(name = "FTPhwCodeRef")
    public String FTPhwCodeRef;

    @SerializedName("rtPhwConnRef")
    @IColumn(name = "FTPhwConnRef")
    public String FTPhwConnRef;

    @SerializedName("rtPhwConnType")
    @IColumn(name = "FTPhwConnType")
    public String FTPhwConnType;

    @SerializedName("rtPhwCustom")
    @IColumn(name = "FTPhwCustom")
    public String FTPhwCustom;

    @SerializedName("rtPhwName")
    @IColumn(name = "FTPhwName")
    public String FTPhwName;

    @SerializedName("rtPosCode")
    @IColumn(name = "FTPosCode")
    public String FTPosCode;

    @SerializedName("rtShwCode")
    @IColumn(name = "FTShwCode")
    public String FTShwCode;

    /**
     * FNPhwSeq starts at 0 rather than null, because Gson runs the no-arg constructor. A payload
     * without rnPhwSeq leaves it at 0, while an explicit null in the JSON replaces it with null.
     */
    @SerializedName("rnPhwSeq")
    @IColumn(name = "FNPhwSeq")
    public Integer FNPhwSeq = 0;


}
