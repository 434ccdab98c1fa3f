/*
 * Maps the TCNMSplCredit table and its JSON form onto public fields, each naming its column
 * through @IColumn and its JSON key through Gson's @SerializedName. Numeric values are boxed
 * Integers, so a missing value reads as null. The limit and lead time hold whole numbers only, and
 * a JSON number with a fraction in those keys makes Gson's read fail.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplCredit")
public class CTCNMSplCredit implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FTSplCode")
    @SerializedName(value = "rtSplCode")
    public String FTSplCode;
    
    @IColumn(name = "FCSplCrLimit")
    @SerializedName(value = "rcSplCrLimit")
    public Integer FCSplCrLimit;
    
    @IColumn(name = "FNSplCrTerm")
    @SerializedName(value = "rnSplCrTerm")
    public Integer FNSplCrTerm;
    
    /**
     * The JSON key uses the rn prefix while the column name uses FC, so this pair does not follow
     * the prefix pairing of the other fields; payloads must use rnSplLeadTime.
     */
    @IColumn(name = "FCSplLeadTime")
    @SerializedName(value = "rnSplLeadTime")
    public Integer FCSplLeadTime;
    
    @IColumn(name = "FDSplLastCta")
    @SerializedName(value = "rdSplLastCta")
    public String FDSplLastCta;
    
    @IColumn(name = "FDSplLastPay")
    @SerializedName(value = "rdSplLastPay")
    public String FDSplLastPay;
    
    @IColumn(name = "FTSplTspPaid")
    @SerializedName(value = "rtSplTspPaid")
    public String FTSplTspPaid;
    
    @IColumn(name = "FTViaCode")
    @SerializedName(value = "rtViaCode")
    public String FTViaCode;
    
    @IColumn(name = "FTSplViaRmk")
    @SerializedName(value = "rtSplViaRmk")
    public String FTSplViaRmk;
    
    /**
     * Boxed Integer; null when the source gives no value.
     */
    @IColumn(name = "FNSplLimitRow")
    @SerializedName(value = "rnSplLimitRow")
    public Integer FNSplLimitRow;
    
    @IColumn(name = "FTSplDayCta")
    @SerializedName(value = "rtSplDayCta")
    public String FTSplDayCta;
    
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;
    
    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;
    
    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;
}
