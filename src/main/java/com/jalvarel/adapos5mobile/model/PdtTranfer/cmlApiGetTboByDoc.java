/*
 * Holds a document number and branch code that Jackson, not Gson, maps to the ptDocNo and ptBchTo
 * keys.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlApiGetTboByDoc implements Serializable {
    private static final long serialVersionUID = 1L;
    @JsonProperty("ptDocNo")
    public String ptDocNo;
    @JsonProperty("ptBchTo")
    public String ptBchTo;
}
