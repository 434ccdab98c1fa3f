/*
 * Serializable set of six fields, each tagged with an IColumn name equal to the field name;
 * FTChnCode and FTPplCode are shared with cmlCHandPpl.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlChannel  implements Serializable
{

    @IColumn(name = "FTChnCode")
    public String FTChnCode;

    @IColumn(name = "FTChnName")
    public String FTChnName;

    /**
     * Primitive int, so it reads 0 on a new instance rather than null, and an unset sequence
     * cannot be told apart from zero.
     */
    @IColumn(name = "FNChnSeq")
    public int FNChnSeq;

    @IColumn(name = "FTAppCode")
    public String FTAppCode;

    @IColumn(name = "FTPplCode")
    public String FTPplCode;

    @IColumn(name = "FTChnRefCode")
    public String FTChnRefCode;


    private static final long serialVersionUID = 1L;
}
