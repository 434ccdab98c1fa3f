/*
 * Holds IColumn-tagged fields of one record: FDCreateOn as a string, FTSynName and FTMsgData as
 * strings, and FTMsgStaRead and FNMsgType as boxed Integer.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlMsgRemind_Query implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    /**
     * Starts as an empty string rather than null, so reading it is null-safe unless something
     * assigns null.
     */
    @IColumn(name = "FTSynName")
    public String FTSynName = "";

    @IColumn(name = "FTMsgData")
    public String FTMsgData;

    @IColumn(name = "FTMsgStaRead")
    public Integer FTMsgStaRead;

    @IColumn(name = "FNMsgType")
    public Integer FNMsgType;
}
