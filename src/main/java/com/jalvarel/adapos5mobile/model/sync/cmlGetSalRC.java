/*
 * Holds one record that carries FTXshDocNo, FTBchCode and an Integer FNXrcSeqNo, plus amount,
 * reference and audit fields. All fields are public and bound by Jackson through @JsonProperty.
 * IColumn gives each one the same name as its field.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalRC implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FNXrcSeqNo")
    @JsonProperty("rnXrcSeqNo")
    public Integer FNXrcSeqNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRcvCode")
    @JsonProperty("rtRcvCode")
    public String FTRcvCode;

    @IColumn(name = "FTRcvName")
    @JsonProperty("rtRcvName")
    public String FTRcvName;

    /**
     * This class binds FTRsnCode from the key rtRsnCode, whereas cmlGetSalHD and cmlGetSalHDDis
     * use the key FTRsnCode. The same column name therefore arrives under a different JSON key
     * depending on the class.
     */
    @IColumn(name = "FTRsnCode")
    @JsonProperty("rtRsnCode")
    public String FTRsnCode;

    /**
     * Amounts are primitive doubles, so absent or null values read as 0.0 and cannot be told apart
     * from a real zero.
     */
    @IColumn(name = "FCXrcNet")
    @JsonProperty("rcXrcNet")
    public double FCXrcNet;

    @IColumn(name = "FCXrcRteFac")
    @JsonProperty("rcXrcRteFac")
    public double FCXrcRteFac;

    @IColumn(name = "FCXrcDep")
    @JsonProperty("rcXrcDep")
    public double FCXrcDep;

    @IColumn(name = "FTXrcRmk")
    @JsonProperty("rtXrcRmk")
    public String FTXrcRmk;

    @IColumn(name = "FTXrcRefNo1")
    @JsonProperty("rtXrcRefNo1")
    public String FTXrcRefNo1;

    @IColumn(name = "FTXrcRefNo2")
    @JsonProperty("rtXrcRefNo2")
    public String FTXrcRefNo2;

    @IColumn(name = "FTBnkCode")
    @JsonProperty("rtBnkCode")
    public String FTBnkCode;

    /**
     * Dates, including the audit dates below, are kept as unparsed Strings.
     */
    @IColumn(name = "FDXrcRefDate")
    @JsonProperty("rdXrcRefDate")
    public String FDXrcRefDate;

    @IColumn(name = "FTRteCode")
    @JsonProperty("rtRteCode")
    public String FTRteCode;

    @IColumn(name = "FCXrcChg")
    @JsonProperty("rcXrcChg")
    public double FCXrcChg;

    @IColumn(name = "FTXrcRetDocRef")
    @JsonProperty("rtXrcRetDocRef")
    public String FTXrcRetDocRef;

    @IColumn(name = "FTPhwCode")
    @JsonProperty("rtPhwCode")
    public String FTPhwCode;

    @IColumn(name = "FCXrcFrmLeftAmt")
    @JsonProperty("rcXrcFrmLeftAmt")
    public double FCXrcFrmLeftAmt;

    @IColumn(name = "FCXrcUsrPayAmt")
    @JsonProperty("rcXrcUsrPayAmt")
    public double FCXrcUsrPayAmt;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;

    /**
     * Here the key is rdLastUpdOn, while cmlGetSalHD reads the same column name from rnLastUpdOn.
     */
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTXrcStaPayOffline")
    @JsonProperty("rtXrcStaPayOffline")
    public String FTXrcStaPayOffline;

    @IColumn(name = "FTXrcRefDesc")
    @JsonProperty("rtXrcRefDesc")
    public String FTXrcRefDesc;

}
