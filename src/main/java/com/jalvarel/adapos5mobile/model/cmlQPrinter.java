/*
 * Extends cmlBaseNotiTART with two private strings, ptData and ptFilter, that Gson maps under
 * those keys and that callers read and change only through the plain getters and setters.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlQPrinter extends cmlBaseNotiTART {
    @SerializedName("ptData")
    private String ptData;
    @SerializedName("ptFilter")
    private String ptFilter;

    public String getPtData() {
        return ptData;
    }

    public void setPtData(String ptData) {
        this.ptData = ptData;
    }

    public String getPtFilter() {
        return ptFilter;
    }

    public void setPtFilter(String ptFilter) {
        this.ptFilter = ptFilter;
    }

}
