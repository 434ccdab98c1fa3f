/*
 * Serializable holder bound by ITable to TCNTMsgRemind in which each field carries an IColumn name
 * equal to its own and a Jackson key in r-prefixed form. FNMsgID shares its column and JSON names
 * with the same field in cmlTCNTMsgRemind_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNTMsgRemind")
public class cmlTCNTMsgRemind implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The three Integer fields are boxed, so a value absent from the JSON leaves them null instead
     * of 0.
     */
    @IColumn(name = "FNMsgID")
    @JsonProperty("rnMsgID")
    public Integer FNMsgID;
    @IColumn(name = "FNMsgSeq")
    @JsonProperty("rnMsgSeq")
    public Integer FNMsgSeq;
    @IColumn(name = "FNMsgType")
    @JsonProperty("rnMsgType")
    public Integer FNMsgType;
    @IColumn(name = "FTMsgGroup")
    @JsonProperty("rtMsgGroup")
    public String FTMsgGroup;
    @IColumn(name = "FTMsgDocRef")
    @JsonProperty("rtMsgDocRef")
    public String FTMsgDocRef;
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTMsgStaRead")
    @JsonProperty("rtMsgStaRead")
    public String FTMsgStaRead;
}
