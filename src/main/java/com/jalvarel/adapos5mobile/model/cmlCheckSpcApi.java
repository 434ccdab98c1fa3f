/*
 * Serializable trio of Strings, FTSpaUsrCode, FTSpaUsrPwd and FTApiURL, tagged with IColumn names
 * equal to the field names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCheckSpcApi  implements Serializable
{

    @IColumn(name = "FTSpaUsrCode")
    public String FTSpaUsrCode;

    @IColumn(name = "FTSpaUsrPwd")
    public String FTSpaUsrPwd;

    @IColumn(name = "FTApiURL")
    public String FTApiURL;


    private static final long serialVersionUID = 1L;
}
