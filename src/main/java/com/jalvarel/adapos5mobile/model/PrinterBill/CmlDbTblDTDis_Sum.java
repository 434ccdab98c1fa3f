/*
 * Holds the same five columns as CmlDbTblDTDis plus FTXsdBarCode, but every field is a String, so
 * FNXsdSeqNo, FCXddValue and FCXddNet must be parsed before any arithmetic and read null when
 * unset.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblDTDis_Sum  implements Serializable {
    @IColumn(name = "FNXsdSeqNo")
    public String FNXsdSeqNo;
    @IColumn(name = "FTXddDisChgTxt")
    public String FTXddDisChgTxt;
    @IColumn(name = "FTXddDisChgType")
    public String FTXddDisChgType;
    @IColumn(name = "FCXddValue")
    public String FCXddValue;
    @IColumn(name="FCXddNet")
    public String FCXddNet;
    @IColumn(name = "FTXsdBarCode")
    public String FTXsdBarCode;
}
