/*
 * Wraps one message for Gson: four plain strings under the keys rtFunction, rtSource, rtDest and
 * rtFilter, plus a nested cmlNotiTARTSoData payload under rtData. It is neither Serializable nor
 * annotated for a table, so only the JSON mapping applies to it.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlTARTSoHDGetItem {
    @SerializedName("rtFunction")
    private String rtFunction;

    @SerializedName("rtSource")
    private String rtSource;

    @SerializedName("rtDest")
    private String rtDest;

    @SerializedName("rtFilter")
    private String rtFilter;

    /**
     * The key rtData fills a field named ptData. Gson follows the annotation, so the two names
     * need not match.
     */
    @SerializedName("rtData")
    private cmlNotiTARTSoData ptData;

    public String getRtFunction() {
        return rtFunction;
    }

    public void setRtFunction(String rtFunction) {
        this.rtFunction = rtFunction;
    }

    public String getRtSource() {
        return rtSource;
    }

    public void setRtSource(String rtSource) {
        this.rtSource = rtSource;
    }

    public String getRtDest() {
        return rtDest;
    }

    public void setRtDest(String rtDest) {
        this.rtDest = rtDest;
    }

    public String getRtFilter() {
        return rtFilter;
    }

    public void setRtFilter(String rtFilter) {
        this.rtFilter = rtFilter;
    }

    public cmlNotiTARTSoData getPtData() {
        return ptData;
    }

    public void setPtData(cmlNotiTARTSoData ptData) {
        this.ptData = ptData;
    }
}
