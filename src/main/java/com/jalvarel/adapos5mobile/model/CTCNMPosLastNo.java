/*
 * Holds one record under the ITable name TCNMPosLastNo: FTPosCode, FTPosComName, FDPosLastSale as
 * text, and two boxed Integer fields. All are mapped by Gson keys and IColumn names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPosLastNo")
public class CTCNMPosLastNo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rdPosLastSale")
    @IColumn(name = "FDPosLastSale")
    public String FDPosLastSale;

    /**
     * Both Integer fields are boxed, so either may be null when its key is missing. Incrementing
     * FNPosLastNo while it is null throws on unboxing.
     */
    @SerializedName("rnPosDocType")
    @IColumn(name = "FNPosDocType")
    public Integer FNPosDocType;

    @SerializedName("rnPosLastNo")
    @IColumn(name = "FNPosLastNo")
    public Integer FNPosLastNo;

    @SerializedName("rtPosCode")
    @IColumn(name = "FTPosCode")
    public String FTPosCode;

    @SerializedName("rtPosComName")
    @IColumn(name = "FTPosComName")
    public String FTPosComName;


}
