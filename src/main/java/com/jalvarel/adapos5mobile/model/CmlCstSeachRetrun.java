/*
 * Jackson model for a search reply holding the rtCode and rtDesc strings, the current page number,
 * and raItems as a list of CmlCstSearchRaitem.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class CmlCstSeachRetrun implements Serializable {

    @JsonProperty("rtCode")
    public String FTCode;

    @JsonProperty("rtDesc")
    public String FTDesc;

    @JsonProperty("rnCurrentPage")
    public Integer FTCurrentPage;

    @JsonProperty("raItems")
    public ArrayList<CmlCstSearchRaitem> aoCstSearchRaitem;


}
