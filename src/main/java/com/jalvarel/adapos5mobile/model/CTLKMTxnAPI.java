/*
 * Serializable holder for one TLKMTxnAPI row: @IColumn names each field's database column, and
 * Jackson's @JsonProperty names its JSON key, so one object can be read from JSON and also map to
 * the table. Each key replaces the column's leading F with r, so FTApiURL becomes rtApiURL. The
 * class has no logic of its own.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TLKMTxnAPI")
public class CTLKMTxnAPI implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTApiCode")
    @JsonProperty("rtApiCode")
    public String FTApiCode;
    /**
     * Boxed Integer, so a JSON key that is absent leaves it null rather than 0, and unboxing that
     * null throws NullPointerException.
     */
    @IColumn(name = "FNApiGrpSeq")
    @JsonProperty("rnApiGrpSeq")
    public Integer FNApiGrpSeq;
    @IColumn(name = "FTApiURL")
    @JsonProperty("rtApiURL")
    public String FTApiURL;
    @IColumn(name = "FTApiGrpPrc")
    @JsonProperty("rtApiGrpPrc")
    public String FTApiGrpPrc;
    @IColumn(name = "FTApiPrcType")
    @JsonProperty("rtApiPrcType")
    public String FTApiPrcType;
    @IColumn(name = "FTApiTxnType")
    @JsonProperty("rtApiTxnType")
    public String FTApiTxnType;
    @IColumn(name = "FTApiLoginUsr")
    @JsonProperty("rtApiLoginUsr")
    public String FTApiLoginUsr;
    @IColumn(name = "FTApiLoginPwd")
    @JsonProperty("rtApiLoginPwd")
    public String FTApiLoginPwd;
    @IColumn(name = "FTApiToken")
    @JsonProperty("rtApiToken")
    public String FTApiToken;
    /**
     * Timestamps are kept as raw String text, and nothing here parses or checks their format.
     */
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
