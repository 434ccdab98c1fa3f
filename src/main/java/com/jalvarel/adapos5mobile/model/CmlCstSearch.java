/*
 * Jackson model that reads or writes a single ptCstCode value.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CmlCstSearch implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ptCstCode")
    public String FTCstCode;
}
