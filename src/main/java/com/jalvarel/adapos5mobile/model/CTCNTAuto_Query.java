/*
 * Holds a reduced view of the TCNTAuto table, tagged with the same table name as CTCNTAuto but
 * with its own column names, and with no JSON annotations. Every field is a String, and all are
 * null on a fresh instance.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TCNTAuto")
public class CTCNTAuto_Query implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="FTSatDocTypeName")
    public String FTSatDocTypeName;
    @IColumn(name="FTSatStaReset")
    public String FTSatStaReset;
    @IColumn(name="FTSatTblName")
    public String FTSatTblName;
    @IColumn(name="FTSatFmtAll")
    public String FTSatFmtAll;
    /**
     * From here on each field name inserts Def into its tagged column name, for example field
     * FTSatDefYear is tagged FTSatYear, so field and column names cannot be assumed equal.
     */
    @IColumn(name="FTSatYear")
    public String FTSatDefYear;
    @IColumn(name="FTSatMonth")
    public String FTSatDefMonth;
    @IColumn(name="FTSatDay")
    public String FTSatDefDay;
    @IColumn(name="FTSatChar")
    public String FTSatDefChar;
    @IColumn(name="FTSatNum")
    public String FTSatDefNum;
    @IColumn(name="FTSatSep")
    public String FTSatDefSep;
    @IColumn(name="FTSatBch")
    public String FTSatDefBch;
    @IColumn(name="FTSatPosShp")
    public String FTSatDefPosShp;

}
