/*
 * Five public string fields describe one document, with a date, a document number and three codes.
 * Jackson binds each field to a JSON key and IColumn binds it to a column name. The two names
 * match in every field, so renaming one alone would split the JSON and column mappings.
 */
package com.jalvarel.adapos5mobile.model.fixbill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlDocByShift {
    /**
     * The Java field drops the key's leading "p", so the JSON uses the annotated key, not the
     * field name.
     */
    @JsonProperty("ptFDXshDocDate")
    @IColumn(name = "ptFDXshDocDate")
    public String tFDXshDocDate ;

    @JsonProperty("ptFTBchCode")
    @IColumn(name = "ptFTBchCode")
    public String tFTBchCode ;

    @JsonProperty("ptFTBdhDocNo")
    @IColumn(name = "ptFTBdhDocNo")
    public String tFTBdhDocNo ;

    @JsonProperty("ptFTPosCode")
    @IColumn(name = "ptFTPosCode")
    public String tFTPosCode ;

    @JsonProperty("ptFTShfCode")
    @IColumn(name = "ptFTShfCode")
    public String tFTShfCode ;

}
