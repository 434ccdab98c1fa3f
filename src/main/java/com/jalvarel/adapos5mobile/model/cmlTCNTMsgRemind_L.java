/*
 * Serializable holder bound by ITable to TCNTMsgRemind_L. Its FNMsgID uses the same column and
 * Jackson key as in cmlTCNTMsgRemind, and its FNLngID uses the same names as in cmlTCNMUserRole_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNTMsgRemind_L")
public class cmlTCNTMsgRemind_L implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Both Integer fields are boxed and stay null when the JSON omits them.
     */
    @IColumn(name = "FNMsgID")
    @JsonProperty("rnMsgID")
    public Integer FNMsgID;
    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTMsgRmk")
    @JsonProperty("rtMsgRmk")
    public String FTMsgRmk;
    @IColumn(name = "FTMsgData")
    @JsonProperty("rtMsgData")
    public String FTMsgData;
}
