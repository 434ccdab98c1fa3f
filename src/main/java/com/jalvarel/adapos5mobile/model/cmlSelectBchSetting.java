/*
 * Carries the FTBchCode and FTBchName column pair as public String fields, with a fixed
 * serialVersionUID for Java serialization.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlSelectBchSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTBchName")
    public String FTBchName;
}
