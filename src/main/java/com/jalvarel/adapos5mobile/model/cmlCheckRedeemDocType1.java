/*
 * Serializable holder of seven fields, each tagged with an IColumn name equal to the field name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCheckRedeemDocType1  implements Serializable
{

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

    /**
     * Boxed Integer, so it can be null when unset.
     */
    @IColumn(name = "FNXrdPntUse")
    public Integer FNXrdPntUse;

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRdhDocType")
    public String FTRdhDocType;

    @IColumn(name = "FTXrdRefCode")
    public String FTXrdRefCode;

    @IColumn(name = "FTXddDisChgType")
    public String FTXddDisChgType;

    /**
     * Primitive double, unlike the boxed FNXrdPntUse; it defaults to 0.0, so an unset value cannot
     * be told apart from zero.
     */
    @IColumn(name = "FCXddValue")
    public double FCXddValue;


    private static final long serialVersionUID = 1L;

}
