/*
 * Holds one row under the TVDTSalRC table name, with fields tagged only by @IColumn names equal to
 * the field names. With no JSON annotations, a Jackson or Gson mapper uses the Java field names as
 * keys. FTXshDocNo and FTBchCode share column names with the sale header and line classes.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TVDTSalRC" )
public class CTPSTSalRC  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A boxed Integer, so it is null until assigned, and unboxing it then throws.
     */
    @IColumn(name="FNXrcSeqNo"       )
    public Integer FNXrcSeqNo;
    @IColumn(name="FTXshDocNo"       )
    public String FTXshDocNo;
    @IColumn(name="FTBchCode"       )
    public String FTBchCode;
    @IColumn(name="FTRteCode"       )
    public String FTRteCode;
    @IColumn(name="FTRsnCode"       )
    public String FTRsnCode;
    @IColumn(name="FTRcvCode"       )
    public String FTRcvCode;
    @IColumn(name="FTRcvName"       )
    public String FTRcvName;
    /**
     * The Double amounts are nullable objects. None is computed from another inside this class.
     */
    @IColumn(name="FCXrcRteFac"       )
    public Double FCXrcRteFac;
    @IColumn(name="FCXrcUsrPayAmt"       )
    public Double FCXrcUsrPayAmt;
    @IColumn(name="FCXrcChg"       )
    public Double FCXrcChg;
    @IColumn(name="FCXrcNet"       )
    public Double FCXrcNet;
    @IColumn(name="FTXrcRefNo1"       )
    public String FTXrcRefNo1;
    @IColumn(name="FTXrcRefNo2"       )
    public String FTXrcRefNo2;
    /**
     * The creation and update times are stored as text with no format check.
     */
    @IColumn(name="FDCreateOn"       )
    public String FDCreateOn;
    @IColumn(name="FTCreateBy"       )
    public String FTCreateBy;
    @IColumn(name="FDLastUpdOn"       )
    public String FDLastUpdOn;
    @IColumn(name="FTLastUpdBy"       )
    public String FTLastUpdBy;
    @IColumn(name="FTXrcRmk"       )
    public String FTXrcRmk;
    @IColumn(name="FCXrcFrmLeftAmt"   )
    public Double  FCXrcFrmLeftAmt;
    @IColumn(name="FDXrcRefDate"       )
    public String FDXrcRefDate;
    @IColumn(name="FCXrcDep"       )
    public Double FCXrcDep;
    @IColumn(name="FTPhwCode"       )
    public String FTPhwCode;
    @IColumn(name="FTBnkCode"       )
    public String FTBnkCode;
    @IColumn(name="FTXrcRefDesc"       )
    public String FTXrcRefDesc;
    @IColumn(name="FTXrcStaPayOffline"       )
    public String FTXrcStaPayOffline;
    @IColumn(name="FTXrcRetDocRef"       )
    public String FTXrcRetDocRef;

}
