/*
 * Carries four string values that Jackson writes and reads under the key given in each
 * JsonProperty annotation; pdDate is held as plain text.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlPostTwxHD {

    @JsonProperty("ptBchCode")
    public String  ptBchCode;
    @JsonProperty("ptDocNo")
    public String  ptDocNo;
    @JsonProperty("ptWahCode")
    public String  ptWahCode;
    @JsonProperty("pdDate")
    public String  pdDate;

}
