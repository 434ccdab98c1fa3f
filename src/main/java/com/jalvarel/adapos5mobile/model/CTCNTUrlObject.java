/*
 * Holds one TCNTUrlObject row as public fields. IColumn binds each field to a column of the same
 * name, and Jackson's JsonProperty gives it a key with the leading F replaced by r, as
 * FTUrlAddress with rtUrlAddress.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNTUrlObject")
public class CTCNTUrlObject implements Serializable {

    /**
     * Fixed at 1L so that compatible field additions keep the same stream id; older serialized
     * objects still read back, with the new fields left null.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FNUrlID")
    @JsonProperty("rnUrlID")
    public Integer FNUrlID;

    @IColumn(name = "FNUrlSeq")
    @JsonProperty("rnUrlSeq")
    public Integer FNUrlSeq;

    @IColumn(name = "FNUrlType")
    @JsonProperty("rnUrlType")
    public Integer FNUrlType;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTUrlAddress")
    @JsonProperty("rtUrlAddress")
    public String FTUrlAddress;

    @IColumn(name = "FTUrlKey")
    @JsonProperty("rtUrlKey")
    public String FTUrlKey;

    @IColumn(name = "FTUrlLogo")
    @JsonProperty("rtUrlLogo")
    public String FTUrlLogo;

    @IColumn(name = "FTUrlPort")
    @JsonProperty("rtUrlPort")
    public String FTUrlPort;

    @IColumn(name = "FTUrlRefID")
    @JsonProperty("rtUrlRefID")
    public String FTUrlRefID;

    @IColumn(name = "FTUrlTable")
    @JsonProperty("rtUrlTable")
    public String FTUrlTable;

}
