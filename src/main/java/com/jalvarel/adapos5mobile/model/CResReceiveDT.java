/*
 * Jackson model whose raSalDT JSON array fills a list of CTPSTSalDT rows.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class CResReceiveDT {

    @JsonProperty("raSalDT")
    public ArrayList<CTPSTSalDT> aoSalDT;


}
