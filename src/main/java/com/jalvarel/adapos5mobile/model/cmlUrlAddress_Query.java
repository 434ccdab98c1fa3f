/*
 * Maps a stored URL entry through IColumn: a key, an integer type and the address, with the type
 * boxed so it can stay null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlUrlAddress_Query implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTUrlKey")
    public String FTUrlKey;
    @IColumn(name = "FNUrlType")
    public Integer FNUrlType;
    @IColumn(name = "FTUrlAddress")
    public String FTUrlAddress;
}
