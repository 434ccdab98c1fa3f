/*
 * Maps one TCNMCst_L row to public fields named for the table by IColumn and for JSON by Jackson's
 * JsonProperty. FNLngID and FTCstCode come first and are followed by two names and a remark, all
 * kept as given.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMCst_L")
public class CTCNMCst_L implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Integer wrapper, so a missing value stays null and unboxing it throws NullPointerException.
     */
    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID ;
    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode ;

    // column static parameters
    @IColumn(name = "FTCstName")
    @JsonProperty("rtCstName")
    public String FTCstName;
    @IColumn(name = "FTCstNameOth")
    @JsonProperty("rtCstNameOth")
    public String FTCstNameOth;
    @IColumn(name = "FTCstRmk")
    @JsonProperty("rtCstRmk")
    public String FTCstRmk;
}
