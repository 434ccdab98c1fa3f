/*
 * Holds FTImgRefID, FTImgTable and FTImgObj as IColumn-tagged strings, plus an untagged nSeq.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlLogo implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTImgRefID")
    public String FTImgRefID;

    @IColumn(name = "FTImgTable")
    public String FTImgTable;

    @IColumn(name = "FTImgObj")
    public String FTImgObj;

    /**
     * Starts at -1 rather than Java's default 0 and carries no IColumn tag.
     */
    public int nSeq = -1;
}
