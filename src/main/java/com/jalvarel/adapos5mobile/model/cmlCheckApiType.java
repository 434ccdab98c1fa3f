/*
 * Serializable set of seven API settings, each tagged with an IColumn name equal to the field
 * name; instances are either filled field by field or set all at once by the full constructor.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCheckApiType implements Serializable
{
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

    // getAll builds rows through this one
    public cmlCheckApiType() {
    }

    /**
     * Assigns the arguments to fields in declaration order; six of the seven are Strings, so
     * swapping two at a call site still compiles and stores values in the wrong fields.
     */
    public cmlCheckApiType(Integer FNApiGrpSeq, String FTApiFmtCode, String FTApiCode, String FTApiURL, String FTApiLoginUsr, String FTApiLoginPwd, String FTApiToken) {
        this.FNApiGrpSeq = FNApiGrpSeq;
        this.FTApiFmtCode = FTApiFmtCode;
        this.FTApiCode = FTApiCode;
        this.FTApiURL = FTApiURL;
        this.FTApiLoginUsr = FTApiLoginUsr;
        this.FTApiLoginPwd = FTApiLoginPwd;
        this.FTApiToken = FTApiToken;
    }

    /**
     * Fixed Java serialization version; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
}
