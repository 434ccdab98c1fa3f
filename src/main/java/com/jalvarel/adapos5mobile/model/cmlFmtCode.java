/*
 * Single public string field with no annotations, assigned directly by other code.
 */
package com.jalvarel.adapos5mobile.model;

public class cmlFmtCode {
    public String FTFmtCode;
}
