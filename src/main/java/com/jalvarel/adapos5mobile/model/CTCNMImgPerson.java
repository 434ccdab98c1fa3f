/*
 * Data holder for the table named TCNMImgPerson, with the same ten fields and column names as
 * CTCNMImgObj. Its JSON keys are set with Jackson's @JsonProperty rather than Gson's
 * @SerializedName, so the r-prefixed keys apply only when Jackson does the mapping. Gson does not
 * read that annotation and matches field names instead.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMImgPerson")
public class CTCNMImgPerson implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, null until set, like FNImgSeq.
     */
    @JsonProperty("rnImgID")
    @IColumn(name = "FNImgID")
    public Integer FNImgID;

    @JsonProperty("rnImgSeq")
    @IColumn(name = "FNImgSeq")
    public Integer FNImgSeq;

    @JsonProperty("rtImgObj")
    @IColumn(name = "FTImgObj")
    public String FTImgObj;

    @JsonProperty("rtImgKey")
    @IColumn(name = "FTImgKey")
    public String FTImgKey;

    @JsonProperty("rtImgRefID")
    @IColumn(name = "FTImgRefID")
    public String FTImgRefID;

    @JsonProperty("rtImgTable")
    @IColumn(name = "FTImgTable")
    public String FTImgTable;

    @JsonProperty("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @JsonProperty("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @JsonProperty("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @JsonProperty("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

}
