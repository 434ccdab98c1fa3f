/*
 * Holds one row of four values, a nullable Integer, two Strings and a nullable Double, each linked
 * by IColumn to a column of the same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPdtUseCpn implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunCode")
    public String FTPunCode;

    @IColumn(name = "FCXsdNetAfHD")
    public Double FCXsdNetAfHD;
}
