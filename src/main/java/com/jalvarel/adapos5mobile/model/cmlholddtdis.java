package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

/**
 * Maps one discount or charge line of a held document through IColumn: the document and item
 * number, the codes, the type and text, a status and an insert date.
 */
public class cmlholddtdis implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTXihDocNo")
    public String FTXihDocNo;
    @IColumn(name = "FTDisCode")
    public String FTDisCode;
    @IColumn(name = "FTRsnCode")
    public String FTRsnCode;
    /**
     * FCXddValue and FCXddNet are primitive double, so they default to 0.0 and cannot be null,
     * unlike the Integer fields here.
     */
    @IColumn(name = "FCXddValue")
    public double FCXddValue;
    @IColumn(name = "FTXddDisChgTxt")
    public String FTXddDisChgTxt;
    @IColumn(name = "FNXddStaDis")
    public Integer FNXddStaDis;
    @IColumn(name = "FNXidSeqNo")
    public Integer FNXidSeqNo;
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FCXddNet")
    public double FCXddNet;
    @IColumn(name = "FTXddDisChgType")
    public String FTXddDisChgType;
    @IColumn(name = "FDXddDateIns")
    public String FDXddDateIns;
}
