/*
 * Serializable pair of the FTChnCode and FTPplCode strings, each tagged with an IColumn name equal
 * to the field name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCHandPpl implements Serializable
{
    @IColumn(name = "FTChnCode")
    public String FTChnCode;

    @IColumn(name = "FTPplCode")
    public String FTPplCode;

    private static final long serialVersionUID = 1L;
}
