/*
 * Holds two lists of void records, keyed by @IColumn names, in one Serializable object with an
 * empty @ITable name. Both lists start null.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;
import java.util.List;

@ITable(name = "")
public class CTPSTVoid implements Serializable {

    // ===========================================================
	// Constants
	// ===========================================================
	private static final long serialVersionUID = 1L;

	// ===========================================================
	// Fields
	// ===========================================================
    @IColumn(name = "aoTPSTVoidDT")
    public List < cmlGetVoidDT > aoTPSTVoidDT;

    @IColumn(name = "aoTPSTVoidDTDis")
    public List < cmlGetVoidDTDis > aoTPSTVoidDTDis;

}
