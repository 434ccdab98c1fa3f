/*
 * Holds one record of six String fields, each mapped to a JSON key by @JsonProperty and to a
 * column through IColumn; absent keys leave nulls.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxHDDocRef implements Serializable {

    private static final long serialVersionUID = 1L;

    public cmlGetTaxHDDocRef() {
        super();
    }

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTXshRefType")
    @JsonProperty("rtXshRefType")
    public String FTXshRefType;

    @IColumn(name = "FTXshRefKey")
    @JsonProperty("rtXshRefKey")
    public String FTXshRefKey;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    /**
     * Another document number held as plain text; nothing here checks that it matches any other
     * record.
     */
    @IColumn(name = "FTXshRefDocNo")
    @JsonProperty("rtXshRefDocNo")
    public String FTXshRefDocNo;

    @IColumn(name = "FDXshRefDocDate")
    @JsonProperty("rdXshRefDocDate")
    public String FDXshRefDocDate;

}
