package com.jalvarel.adapos5mobile.model;

/**
 * object for contain data id doc
 */
public class cmlTwxDocNo {
    public String FTXthDocNo;

    public cmlTwxDocNo() {
    }
}
