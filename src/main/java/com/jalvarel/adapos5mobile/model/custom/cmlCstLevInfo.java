/*
 * Each field carries two names: a Jackson JsonProperty name with the rc/rt prefix, used when
 * reading or writing JSON, and an IColumn name with the FC/FT prefix.
 */
package com.jalvarel.adapos5mobile.model.custom;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlCstLevInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * This is a boxed Double rather than a double, so a value missing from the JSON leaves null
     * instead of 0.0.
     */
    @JsonProperty("rcClvCalAmt")
    @IColumn(name = "FCClvCalAmt")
    public Double FCClvCalAmt;

    @JsonProperty("rcClvCalPnt")
    @IColumn(name = "FCClvCalPnt")
    public Double FCClvCalPnt;

    @JsonProperty("rtClvStaAlwPnt")
    @IColumn(name = "FTClvStaAlwPnt")
    public String FTClvStaAlwPnt;

    @JsonProperty("rtPplCode")
    @IColumn(name = "FTPplCode")
    public String FTPplCode;
}
