/*
 * Holds one record for the TCNMPdtBrand_L table annotation, pairing the FTPbnCode column shared
 * with CTCNMPdtBrand with FNLngID and two String fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtBrand_L")
public class CTCNMPdtBrand_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPbnCode") @SerializedName("rtPbnCode")
    public String FTPbnCode;
    /**
     * Boxed Integer: it stays null when the key is absent, and Gson rejects a fractional JSON
     * number here with JsonSyntaxException.
     */
    @IColumn(name = "FNLngID") @SerializedName("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTPbnName") @SerializedName("rtPbnName")
    public String FTPbnName;
    @IColumn(name = "FTPbnRmk") @SerializedName("rtPbnRmk")
    public String FTPbnRmk;

}
