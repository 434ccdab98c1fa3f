/*
 * Holds one header entry as a name and value string pair.
 */
package com.jalvarel.adapos5mobile.model;

public class CReqHeader {

    public String tField;

    public String tValue;
}
