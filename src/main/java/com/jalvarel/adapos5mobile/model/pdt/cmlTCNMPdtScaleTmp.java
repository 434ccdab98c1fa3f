/*
 * Holds one row whose columns are bound by each field's IColumn name, which matches the field name
 * exactly; the class is Serializable with a fixed version id.
 */
package com.jalvarel.adapos5mobile.model.pdt;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlTCNMPdtScaleTmp implements Serializable {
    /**
     * Keeping this id fixed lets previously serialized instances load again as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    /**
     * This and the other numeric columns use Integer rather than int, so a column with no value
     * can stay null instead of turning into zero.
     */
    @IColumn(name = "FNPdsLenBar")
    public Integer FNPdsLenBar;

    @IColumn(name = "FNPdsLenPdt")
    public Integer FNPdsLenPdt;

    @IColumn(name = "FNPdsLenPri")
    public Integer FNPdsLenPri;

    @IColumn(name = "FNPdsLenWeight")
    public Integer FNPdsLenWeight;

    @IColumn(name = "FNPdsPdtStart")
    public Integer FNPdsPdtStart;

    @IColumn(name = "FNPdsPriDec")
    public Integer FNPdsPriDec;

    @IColumn(name = "FNPdsPriStart")
    public Integer FNPdsPriStart;

    @IColumn(name = "FNPdsWeightDec")
    public Integer FNPdsWeightDec;

    @IColumn(name = "FNPdsWeightStart")
    public Integer FNPdsWeightStart;

    @IColumn(name = "FTAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTPdsCode")
    public String FTPdsCode;

    @IColumn(name = "FTPdsMatchStr")
    public String FTPdsMatchStr;

    @IColumn(name = "FTPdsStaChkDigit")
    public String FTPdsStaChkDigit;

    @IColumn(name = "FTPdsStaUse")
    public String FTPdsStaUse;
}
