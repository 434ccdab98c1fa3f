/*
 * Holder bound by ITable to TVDTmpSalDT, pairing each field's IColumn name with a Jackson key in
 * r-prefixed form.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

@ITable(name = "TVDTmpSalDT")
public class cmlTempDT {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;
    /**
     * Boxed Integer, so it is null until set and needs a check before unboxing.
     */
    @IColumn(name = "FNXsdSeqNo")
    @JsonProperty("rnXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FTPdtCode")
    @JsonProperty("rtPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTXsdPdtName")
    @JsonProperty("rtXsdPdtName")
    public String FTXsdPdtName;
    /**
     * The three Double fields are boxed, so arithmetic on them throws a NullPointerException when
     * a value was never set or was absent from the JSON.
     */
    @IColumn(name = "FCXsdQty")
    @JsonProperty("rcXsdQty")
    public Double FCXsdQty;
    @IColumn(name = "FCXsdSetPrice")
    @JsonProperty("rcXsdSetPrice")
    public Double FCXsdSetPrice;
    @IColumn(name = "FCXsdQtyUse")
    @JsonProperty("rcXsdQtyUse")
    public Double FCXsdQtyUse;
}
