/*
 * Holds a single String, tUnknown, with no annotations, mapping or serialization contract.
 */
package com.jalvarel.adapos5mobile.model;

public class CParaEnc {
    public String tUnknown;
}
