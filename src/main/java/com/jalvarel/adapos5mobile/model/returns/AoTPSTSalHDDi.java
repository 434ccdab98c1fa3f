/*
 * Holds one row of TPSTSalHDDisTmp as public fields with no methods. The row is the FTBchCode and
 * FTXshDocNo pair followed by reference, type and text Strings, three doubles and a date String.
 * The fields can be filled by Gson through their SerializedName keys or set directly by callers.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSTSalHDDisTmp")
public class AoTPSTSalHDDi implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTXhdRefCode")
    @SerializedName("rtXhdRefCode")
    public String FTXhdRefCode;

    /**
     * FCXhdAmt, FCXhdDisChg and FCXhdTotalAfDisChg are separate fields, and nothing here
     * recalculates one when another changes.
     */
    @IColumn(name = "FCXhdAmt")
    @SerializedName("rcXhdAmt")
    public double FCXhdAmt;

    @IColumn(name = "FTXhdDisChgType")
    @SerializedName("rtXhdDisChgType")
    public String FTXhdDisChgType;

    @IColumn(name = "FTRsnCode")
    @SerializedName("rtRsnCode")
    public String FTRsnCode;

    @IColumn(name = "FTDisCode")
    @SerializedName("rtDisCode")
    public String FTDisCode;

    @IColumn(name = "FTXhdDisChgTxt")
    @SerializedName("rtXhdDisChgTxt")
    public String FTXhdDisChgTxt;

    @IColumn(name = "FCXhdDisChg")
    @SerializedName("rcXhdDisChg")
    public double FCXhdDisChg;

    @IColumn(name = "FCXhdTotalAfDisChg")
    @SerializedName("rcXhdTotalAfDisChg")
    public double FCXhdTotalAfDisChg;

    /**
     * The date is stored as a String with no parsing, so its format depends entirely on the
     * source.
     */
    @IColumn(name = "FDXhdDateIns")
    @SerializedName("rdXhdDateIns")
    public String FDXhdDateIns;

}
