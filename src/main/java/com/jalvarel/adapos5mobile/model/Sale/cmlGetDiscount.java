/*
 * Holds one row of values with no behaviour of its own. Each field carries an IColumn annotation
 * naming a column identical to the field's name. The class is Serializable with a fixed
 * serialVersionUID of 1.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlGetDiscount implements Serializable{
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;
    /**
     * Unlike the double fields, this Integer can stay null when no value is set.
     */
    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FCXddNet")
    public double FCXddNet;
    @IColumn(name = "FTXddDisChgType")
    public String FTXddDisChgType;
    @IColumn(name = "FTXddDisChgTxt")
    public String FTXddDisChgTxt;
    @IColumn(name = "FCXddValue")
    public double FCXddValue;
    @IColumn(name = "FNXddStaDis")
    public Integer FNXddStaDis;
    @IColumn(name = "FDXddDateIns")
    public String FDXddDateIns;

}
