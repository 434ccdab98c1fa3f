/*
 * Holds one record tagged with the ITable name TPSTPdtStkBal. Its fields carry IColumn names equal
 * to their own and r-prefixed Jackson keys such as rtPdtCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name="TPSTPdtStkBal")
public class cmlPdtStkBal implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTWahCode")
    @JsonProperty("rtWahCode")
    public String FTWahCode;

    @IColumn(name = "FTPdtCode")
    @JsonProperty("rtPdtCode")
    public String FTPdtCode;

    /**
     * Kept as a String, not a number, so any arithmetic on this quantity must parse it first and
     * handle text that is not numeric.
     */
    @IColumn(name = "FCStkQty")
    @JsonProperty("rcStkQty")
    public String FCStkQty;

    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;

}
