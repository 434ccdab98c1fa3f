/*
 * A Serializable row that describes one API entry: a system code, key and sequence, an API name, a
 * clickable flag and the API value, each bound by column name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlApiList implements Serializable{
    private static final long serialVersionUID = 1L;
    public @IColumn(name = "FTSysCode") 		String  FTSysCode;
    public @IColumn(name = "FTSysKey") 		    String  FTSysKey;
    /**
     * The sequence is text, so any ordering done on it as a string is lexical.
     */
    public @IColumn(name = "FTSysSeq") 		    String  FTSysSeq;
    public @IColumn(name = "FTApiName") 		String  FTApiName;
    /**
     * The clickable flag is an Integer, so it may be null when the column is absent.
     */
    public @IColumn(name = "FNClickable") 		Integer  FNClickable;
    public @IColumn(name = "FTApi") 		    String  FTApi;

}
