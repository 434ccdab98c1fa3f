/*
 * Holds a name, a sequence number and a value. ITable names the table TmpTotalList, and IColumn
 * names each field's column.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TmpTotalList")
public class cmlTmpTotalList implements Serializable{
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FCValue")
    public double FCValue;
    /**
     * This is a primitive int, so an unset sequence number reads as 0 and never as null.
     */
    @IColumn(name = "FNSeqNo")
    public int FNSeqNo;
    @IColumn(name = "FTName")
    public String FTName;
}
