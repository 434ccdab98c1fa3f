/*
 * Serializable request body of five Strings, mapped with Jackson @JsonProperty names rather than
 * the Gson annotations used by the other models.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlChangePassword  implements Serializable
{

    /**
     * Each JsonProperty value equals its field name, so a serializer that ignores these
     * annotations still writes the same keys.
     */
    @JsonProperty("ptUsrCode")
    public String ptUsrCode;

    @JsonProperty("ptOldPwd")
    public String ptOldPwd;

    @JsonProperty("ptUsrLogin")
    public String ptUsrLogin;

    @JsonProperty("ptLoginType")
    public String ptLoginType;

    @JsonProperty("ptNewPwd")
    public String ptNewPwd;


    private static final long serialVersionUID = 1L;
}
