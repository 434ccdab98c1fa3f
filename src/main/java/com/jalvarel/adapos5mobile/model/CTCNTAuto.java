/*
 * Holds one TCNTAuto row as public String fields tagged with column names only. Unlike the other
 * table classes here it has no JSON annotations and no explicit constructor, so it relies on the
 * implicit public no-arg one. CTCNTAuto_Query is tagged with the same table name but declares a
 * different, smaller set of columns, so changes to this table's columns may need checking in both
 * classes.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TCNTAuto")
public class CTCNTAuto implements Serializable {

    private static final long serialVersionUID = 1L;
    @IColumn(name="FTSatTblName")
    public String FTSatTblName;
    /**
     * The FTSatUsrFmt fields form one set of parts (all, year, month, day, char, num), which the
     * FTSatDef fields further down repeat.
     */
    @IColumn(name="FTSatUsrFmtAll")
    public String FTSatUsrFmtAll;
    @IColumn(name="FTSatUsrFmtYear")
    public String FTSatUsrFmtYear;
    @IColumn(name="FTSatUsrFmtMonth")
    public String FTSatUsrFmtMonth;
    @IColumn(name="FTSatUsrFmtDay")
    public String FTSatUsrFmtDay;
    @IColumn(name="FTSatUsrFmtChar")
    public String FTSatUsrFmtChar;
    @IColumn(name="FTSatUsrFmtNum")
    public String FTSatUsrFmtNum;
    /**
     * Held as a String like its neighbours despite its FN prefix, so any caller needing a number
     * must parse the text.
     */
    @IColumn(name="FNSatFedSize")
    public String FNSatFedSize;
    @IColumn(name="FTSatUsrStaBch")
    public String FTSatUsrStaBch;
    @IColumn(name="FTSatUsrStaPos")
    public String FTSatUsrStaPos;
    @IColumn(name="FTSatDefFmtAll")
    public String FTSatDefFmtAll;
    @IColumn(name="FTSatDefYear")
    public String FTSatDefYear;
    @IColumn(name="FTSatDefMonth")
    public String FTSatDefMonth;
    @IColumn(name="FTSatDefDay")
    public String FTSatDefDay;
    @IColumn(name="FTSatDefChar")
    public String FTSatDefChar;
    @IColumn(name="FTSatDefNum")
    public String FTSatDefNum;
    /**
     * The status and group fields are free text here; no allowed values are checked in this class.
     */
    @IColumn(name="FTSatStaDefUsage")
    public String FTSatStaDefUsage;
    @IColumn(name="FTSatStaDocType")
    public String FTSatStaDocType;
    @IColumn(name="FTSatStaResetBill")
    public String FTSatStaResetBill;
    @IColumn(name="FTSatGroup")
    public String FTSatGroup;
    @IColumn(name="FTSatFedCode")
    public String FTSatFedCode;
    @IColumn(name="FTSatDocTypeName")
    public String FTSatDocTypeName;
    @IColumn(name="FDCreateOn")
    public String FDCreateOn;
    @IColumn(name="FTCreateBy")
    public String FTCreateBy;
    @IColumn(name="FDLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name="FTLastUpdBy")
    public String FTLastUpdBy;
}
