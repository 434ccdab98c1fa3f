/*
 * Holds one TFNMBank row, a code plus create and update stamps, as public Strings mapped to
 * same-named columns by IColumn and to r-prefixed JSON keys by Gson.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMBank")
public class CTFNMBank implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    /**
     * FTBnkCode uses the same column name and JSON key as in CTFNMBank_L, which is the only link
     * between the two classes visible here.
     */
    @IColumn(name = "FTBnkCode")
    @SerializedName("rtBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

}
