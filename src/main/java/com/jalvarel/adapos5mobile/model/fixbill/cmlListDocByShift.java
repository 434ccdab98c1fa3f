/*
 * Jackson envelope holding four string fields and a list of cmlDocByShift rows. aoData has no
 * initializer, so it stays null when "paData" is absent.
 */
package com.jalvarel.adapos5mobile.model.fixbill;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class cmlListDocByShift {
    @JsonProperty("ptDest")
    public String tDest ;
    @JsonProperty("ptSource")
    public String tSource ;
    @JsonProperty("ptFilter")
    public String tFilter ;
    @JsonProperty("ptFunction")
    public String tFunction ;
    @JsonProperty("paData")
    public ArrayList<cmlDocByShift> aoData ;
}
