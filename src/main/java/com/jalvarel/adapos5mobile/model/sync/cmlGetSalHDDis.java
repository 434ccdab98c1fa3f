/*
 * Holds one record of FTXhd fields together with the FTXshDocNo and FTBchCode shared by the other
 * sync classes. Each public field maps to an IColumn name equal to the field name and to a Jackson
 * JSON key. There is no behaviour beyond these mappings.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalHDDis implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FDXhdDateIns")
    @JsonProperty("rdXhdDateIns")
    public String FDXhdDateIns;

    @IColumn(name = "FTXhdDisChgType")
    @JsonProperty("rtXhdDisChgType")
    public String FTXhdDisChgType;

    /**
     * The amount fields are primitive doubles, so a JSON value that is missing, or null under
     * Jackson's defaults, reads as 0.0.
     */
    @IColumn(name = "FCXhdAmt")
    @JsonProperty("rcXhdAmt")
    public double FCXhdAmt;

    /**
     * FTRsnCode and FTDisCode use the column name as their JSON key, while the other fields in
     * this class use the r-prefixed form.
     */
    @IColumn(name = "FTRsnCode")
    @JsonProperty("FTRsnCode")
    public String FTRsnCode;

    @IColumn(name = "FCXhdDisChg")
    @JsonProperty("rcXhdDisChg")
    public double FCXhdDisChg;

    @IColumn(name = "FTXhdDisChgTxt")
    @JsonProperty("rtXhdDisChgTxt")
    public String FTXhdDisChgTxt;

    @IColumn(name = "FCXhdTotalAfDisChg")
    @JsonProperty("rcXhdTotalAfDisChg")
    public double FCXhdTotalAfDisChg;

    @IColumn(name = "FTDisCode")
    @JsonProperty("FTDisCode")
    public String FTDisCode;

    @IColumn(name = "FTXhdRefCode")
    @JsonProperty("rtXhdRefCode")
    public String FTXhdRefCode;
}
