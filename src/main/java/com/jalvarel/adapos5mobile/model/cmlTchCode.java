/*
 * Holder of one String field tagged with the IColumn name FTTcgCode, with an explicit empty
 * constructor.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class cmlTchCode {
    @IColumn(name = "FTTcgCode")
    public String FTTcgCode;

    public cmlTchCode() {
    }

}
