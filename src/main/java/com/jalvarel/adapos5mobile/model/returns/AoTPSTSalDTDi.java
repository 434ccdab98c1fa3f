/*
 * Maps one row of table TPSTSalDTDisTmp through IColumn for the database and SerializedName for
 * Gson, with each JSON key formed from the field name by turning F into r and lowering the type
 * letter, as FCXddValue becomes rcXddValue.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSTSalDTDisTmp")
public class AoTPSTSalDTDi implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * Together with FTBchCode and FTXshDocNo, this sequence number repeats the three columns also
     * found in AoTPSTSalDT, so a row here can be matched to the AoTPSTSalDT row holding the same
     * three values.
     */
    @IColumn(name = "FNXsdSeqNo")
    @SerializedName("rnXsdSeqNo")
    public Integer FNXsdSeqNo;

    /**
     * Integer, so it may be null; FCXddValue and FCXddNet below are primitive doubles that default
     * to 0.0.
     */
    @IColumn(name = "FNXddStaDis")
    @SerializedName("rnXddStaDis")
    public Integer FNXddStaDis;

    @IColumn(name = "FTDisCode")
    @SerializedName("rtDisCode")
    public String FTDisCode;

    @IColumn(name = "FTRsnCode")
    @SerializedName("rtRsnCode")
    public String FTRsnCode;

    @IColumn(name = "FTXddDisChgTxt")
    @SerializedName("rtXddDisChgTxt")
    public String FTXddDisChgTxt;

    @IColumn(name = "FTXddDisChgType")
    @SerializedName("rtXddDisChgType")
    public String FTXddDisChgType;

    @IColumn(name = "FCXddValue")
    @SerializedName("rcXddValue")
    public double FCXddValue;

    @IColumn(name = "FCXddNet")
    @SerializedName("rcXddNet")
    public double FCXddNet;

    @IColumn(name = "FTXddRefCode")
    @SerializedName("rtXddRefCode")
    public String FTXddRefCode;

    @IColumn(name = "FDXddDateIns")
    @SerializedName("rdXddDateIns")
    public String FDXddDateIns;
}
