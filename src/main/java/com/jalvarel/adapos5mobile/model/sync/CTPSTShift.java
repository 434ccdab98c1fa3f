/*
 * Bundles shift records into one Serializable object, with one list per @IColumn name and two
 * Double coordinates. The @ITable name is empty. Every field starts null, so check each list for
 * null before iterating.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;
import java.util.List;

@ITable(name = "")
public class CTPSTShift implements Serializable {

    // ===========================================================
	// Constants
	// ===========================================================
	private static final long serialVersionUID = 1L;

	// ===========================================================
	// Fields
	// ===========================================================
    @IColumn(name = "aoTPSTShiftDT")
    public List < cmlGetShiftDT > aoTPSTShiftDT;

    /**
     * Longitude, and latitude below, are boxed Doubles, so an unset coordinate is null rather than
     * 0.0.
     */
    @IColumn(name = "cLongitude")
    public Double cLongitude;

    @IColumn(name = "aoTPSTShiftKeyRcv")
    public List < cmlGetShiftSKeyRcv > aoTPSTShiftSKeyRcv;

    @IColumn(name = "cLatitude")
    public Double cLatitude;

    @IColumn(name = "aoTPSTShifHD")
    public List < cmlGetShiftHD > aoTPSTShiftHD;

    @IColumn(name = "aoTPSTShiftSRatePdt")
    public List < cmlGetShiftSRatePdt > aoTPSTShiftSRatePdt;

    @IColumn(name = "aoTPSTShiftSLastDoc")
    public List < cmlGetShiftSLastDoc > aoTPSTShiftSLastDoc;

    @IColumn(name = "aoTPSTShiftEvent")
    public List < cmlGetShiftEvent > aoTPSTShiftEvent;

    @IColumn(name = "aoTPSTShiftKeyBN")
    public List < cmlGetShiftSKeyBN > aoTPSTShiftSKeyBN;

    @IColumn(name = "aoTPSTShiftSSumRcv")
    public List < cmlGetShiftSSumRcv > aoTPSTShiftSSumRcv;

}
