package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMPdtSpcWah")
public class CTCNMPdtSpcWah implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both limits are Integers despite the FC prefix; nothing here enforces that min does not
     * exceed max.
     */
    @IColumn(name = "FCSpwQtyMax")
    @JsonProperty("rcSpwQtyMax")
    public Integer FCSpwQtyMax;

    @IColumn(name = "FCSpwQtyMin")
    @JsonProperty("rcSpwQtyMin")
    public Integer FCSpwQtyMin;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTSpwRmk")
    @JsonProperty("rtSpwRmk")
    public String FTSpwRmk;

    @IColumn(name = "FTPdtCode")
    @JsonProperty("rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTWahCode")
    @JsonProperty("rtWahCode")
    public String FTWahCode;

}
