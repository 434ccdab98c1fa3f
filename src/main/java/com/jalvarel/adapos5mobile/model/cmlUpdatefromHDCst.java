/*
 * Maps a query result row by column name through IColumn, holding a document number together with
 * the integer and flag fields read with it.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class cmlUpdatefromHDCst {
    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    /**
     * Boxed Integer fields stay null when no value is mapped, unlike a primitive int.
     */
    @IColumn(name = "FNPmhCstDobPrev")
    public Integer FNPmhCstDobPrev;
    @IColumn(name = "FNPmhCstDobNext")
    public Integer FNPmhCstDobNext;
    @IColumn(name = "FTSpmStaChkCstDOB")
    public String FTSpmStaChkCstDOB;
    @IColumn(name = "FNSpmMemAgeLT")
    public Integer FNSpmMemAgeLT;
    @IColumn(name = "FTSpmStaLimitCst")
    public String FTSpmStaLimitCst;

}
