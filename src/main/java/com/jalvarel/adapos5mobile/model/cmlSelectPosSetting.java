/*
 * Carries the FTPosCode and FTPosName column pair; with no declared serialVersionUID, Java derives
 * one from the class structure.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlSelectPosSetting implements Serializable{

    @IColumn(name = "FTPosCode")
    public String FTPosCode;

    @IColumn(name = "FTPosName")
    public String FTPosName;


}
