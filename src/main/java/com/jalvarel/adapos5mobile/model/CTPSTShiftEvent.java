/*
 * Holds one event row under the TPSTShiftEvent table name. Each field has an @IColumn name equal
 * to the field name and a @JsonProperty name that replaces the leading F with r, so FCSvnAmt
 * travels as "rcSvnAmt". FTShfCode and FNSdtSeqNo carry the same column names as the shift header
 * and detail classes.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TPSTShiftEvent" )
public class CTPSTShiftEvent  implements Serializable {

    private static final long serialVersionUID = 1L;
    @IColumn(name="FTBchCode"      )
    @JsonProperty( "rtBchCode" )
    public  String FTBchCode;
    @IColumn(name="FTShfCode"      )
    @JsonProperty( "rtShfCode" )
    public  String FTShfCode;
    @IColumn(name="FNSdtSeqNo"       )
    @JsonProperty( "rnSdtSeqNo" )
    public  Integer FNSdtSeqNo;
    @IColumn(name="FTEvnCode"       )
    @JsonProperty( "rtEvnCode" )
    public  String FTEvnCode;
    @IColumn(name="FTPosCode"        )
    @JsonProperty( "rtPosCode" )
    public  String FTPosCode;
    /**
     * The event time is a string, never parsed here.
     */
    @IColumn(name="FDHisDateTime"       )
    @JsonProperty( "rdHisDateTime" )
    public  String FDHisDateTime;
    @IColumn(name="FTSvnApvCode"   )
    @JsonProperty( "rtSvnApvCode" )
    public  String FTSvnApvCode;
    @IColumn(name="FTRsnCode"    )
    @JsonProperty( "rtRsnCode" )
    public  String FTRsnCode;
    @IColumn(name="FTSvnRemark"  )
    @JsonProperty( "rtSvnRemark" )
    public  String FTSvnRemark;
    /**
     * The quantity is an Integer and the amount below is a Double; both are null until set.
     */
    @IColumn(name="FNSvnQty"     )
    @JsonProperty( "rnSvnQty" )
    public  Integer FNSvnQty;
    @IColumn(name="FCSvnAmt"    )
    @JsonProperty( "rcSvnAmt" )
    public  Double FCSvnAmt;

}
