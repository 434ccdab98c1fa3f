/*
 * Row type for table TSysRsnGrp_L. Each public field is bound to a column through @IColumn and to
 * a JSON key through Jackson's @JsonProperty, so the same object can carry a database row or a
 * JSON record; FNLngID is a boxed Integer and stays null when absent.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysRsnGrp_L")
public class CTSysRsnGrp_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTGrpRptName")
    @JsonProperty("rtGrpRptName")
    public String FTGrpRptName;
    @IColumn(name = "FTRsgCode")
    @JsonProperty("rtRsgCode")
    public String FTRsgCode;
    @IColumn(name = "FTRsgRmk")
    @JsonProperty("rtRsgRmk")
    public String FTRsgRmk;

}
