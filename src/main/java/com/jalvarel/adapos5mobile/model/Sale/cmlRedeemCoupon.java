/*
 * Holds ten fields, nine of which are bound two ways. IColumn names a column identical to the
 * field, and Jackson's JsonProperty gives a separate JSON name; for example, FTPdtCode is written
 * and read as rtPdtCode.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlRedeemCoupon implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FNSeqNo")
    @JsonProperty("rnSeqNo")
    public Integer FNSeqNo;

    /**
     * nPosition has neither annotation, so under Jackson's default detection of public fields it
     * appears in JSON under its own name.
     */
    public Integer nPosition;

    @IColumn(name = "FTPdtCode")
    @JsonProperty("rtPdtCode")

    public String FTPdtCode;

    @IColumn(name = "FTPdtName")
    @JsonProperty("rtPdtName")
    public String FTPdtName;

    @IColumn(name = "FTPunCode")
    @JsonProperty("rtPunCode")
    public String FTPunCode;

    @IColumn(name ="FTPunName")
    @JsonProperty("rtPunName")
    public String FTPunName;

    @IColumn(name = "FTBarCode")
    @JsonProperty("rtBarCode")
    public String FTBarCode;

    /**
     * FCAfPrice and FCB4Price are primitive double, so an absent or null JSON value leaves them at
     * 0.0, while the Integer fields can stay null.
     */
    @IColumn(name = "FCAfPrice")
    @JsonProperty("rcAfPrice")
    public double FCAfPrice;

    @IColumn(name = "FCB4Price")
    @JsonProperty("rcB4Price")
    public double FCB4Price;

    @IColumn(name = "FNQty")
    @JsonProperty("rnQty")
    public Integer FNQty;

}
