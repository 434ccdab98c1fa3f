/*
 * Serializable holder with the same seven IColumn names and types as cmlCheckApiType, but with
 * only the implicit no-argument constructor, so callers set each field one by one.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCheckDetailApi implements Serializable
{
    /**
     * Boxed, so it stays null when unset.
     */
    @IColumn(name = "FNApiGrpSeq")
    public Integer FNApiGrpSeq;

    @IColumn(name = "FTApiFmtCode")
    public String FTApiFmtCode;

    @IColumn(name = "FTApiCode")
    public String FTApiCode;

    @IColumn(name = "FTApiURL")
    public String FTApiURL;

    @IColumn(name = "FTApiLoginUsr")
    public String FTApiLoginUsr;

    @IColumn(name = "FTApiLoginPwd")
    public String FTApiLoginPwd;

    @IColumn(name = "FTApiToken")
    public String FTApiToken;


    private static final long serialVersionUID = 1L;
}
