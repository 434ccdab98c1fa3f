/*
 * Holds one TVDTPdtStkBal row, with paired column and JSON names as in the other table models. It
 * has three code strings, the FCStkQty number, the create and update strings, and the Integer
 * fields FNCabSeq, FNLayRow and FNLayCol, each null when absent.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FCStkQty is a primitive double, unlike the boxed numbers elsewhere, so it can never be null.
 * When Gson reads JSON without rcStkQty the field keeps its default 0.0, which looks the same as a
 * real zero.
 */
@ITable(name = "TVDTPdtStkBal")
public class CTVDTPdtStkBal implements Serializable {

    /**
     * A fixed version id keeps Java serialization of this class stable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * rtBchCode
     */
    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    /**
     * rtWahCode
     */
    @IColumn(name = "FTWahCode")
    @SerializedName("rtWahCode")
    public String FTWahCode;

    /**
     * rtPdtCode
     */
    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    /**
     * rcStkQty
     */
    @IColumn(name = "FCStkQty")
    @SerializedName("rcStkQty")
    public double FCStkQty;

    /**
     * rtCreateBy
     */
    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    /**
     * rdCreateOn
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    /**
     * rtLastUpdBy
     */
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    /**
     * rdLastUpdOn
     */
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    /**
     * rnCabSeq
     */
    @IColumn(name = "FNCabSeq")
    @SerializedName("rnCabSeq")
    public Integer FNCabSeq;

    /**
     * rnLayRow
     */
    @IColumn(name = "FNLayRow")
    @SerializedName("rnLayRow")
    public Integer FNLayRow;

    /**
     * rnLayCol
     */
    @IColumn(name = "FNLayCol")
    @SerializedName("rnLayCol")
    public Integer FNLayCol;
}
