/*
 * Serializable holder whose short field names are bound by IColumn to longer column names, for
 * example tModel reads FTSppCode and tAddress reads FTPhwConnRef.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlPrinterSetting implements Serializable {

	private static final long serialVersionUID = 1L;
	
    @IColumn(name = "FTBchCode")
    public String tBch  ;
    @IColumn(name = "FTPosCode")
    public String tPos ;
    @IColumn(name = "FTSppCode")
    public String  tModel;
    @IColumn(name = "FTPhwConnRef")
    public String  tAddress;

}
