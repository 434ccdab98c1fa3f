/*
 * Holds four plain public strings, ptFucntion, ptSource, ptDest and ptData, with no mapping
 * annotations.
 */
package com.jalvarel.adapos5mobile.model;

public class cmlReqFunc {

    public String ptFucntion;
    public String ptSource;
    public String ptDest;
    public String ptData;

}
