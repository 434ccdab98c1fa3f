/*
 * Bundles tax document records into one Serializable object, with one list per @IColumn name and
 * an empty @ITable name. Every list starts null and stays null until assigned.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;
import java.util.List;

@ITable(name = "")
public class CTPSTTax implements Serializable {

    // ===========================================================
	// Constants
	// ===========================================================
	private static final long serialVersionUID = 1L;

	// ===========================================================
	// Fields
	// ===========================================================
    @IColumn(name = "aoTPSTTaxHD")
    public List < cmlGetTaxHD > aoTPSTTaxHD;

    /**
     * Its elements are cmlGetAddress_L, defined in this package. Each of that class's fields
     * carries both a Jackson key and a column name.
     */
    @IColumn(name = "aoTCNMTaxAddress")
    public List < cmlGetAddress_L > aoTCNMTaxAddress;

    @IColumn(name = "aoTPSTTaxRC")
    public List < cmlGetTaxRC > aoTPSTTaxRC;

    @IColumn(name = "aoTPSTTaxDTDis")
    public List < cmlGetTaxDTDis > aoTPSTTaxDTDis;

    @IColumn(name = "aoTPSTTaxHDDis")
    public List < cmlGetTaxHDDis > aoTPSTTaxHDDis;

    @IColumn(name = "aoTPSTTaxDTSN")
    public List < cmlGetTaxDTSN > aoTPSTTaxDTSN;

    @IColumn(name = "aoTPSTTaxDT")
    public List < cmlGetTaxDT > aoTPSTTaxDT;

    @IColumn(name = "aoTPSTTaxHDCst")
    public List < cmlGetTaxHDCst > aoTPSTTaxHDCst;

    @IColumn(name = "aoTPSTTaxDTPmt")
    public List < cmlGetTaxDTPmt > aoTPSTTaxDTPmt;

    @IColumn(name = "aoTPSTTaxHDAddress")
    public List < cmlGetTaxHDAddress > aoTPSTTaxHDAddress;

    @IColumn(name = "aoTPSTTaxHDDocRef")
    public List < cmlGetTaxHDDocRef > aoTPSTTaxHDDocRef;

}
