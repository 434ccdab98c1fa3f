/*
 * Holds one row for the TARTSoHDCst table: every field carries an IColumn column name and a Gson
 * SerializedName key, made from the rt prefix plus the field name. Public fields, getters and
 * setters all read and write the same storage, and Gson reads and writes the fields directly
 * rather than calling the accessors.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The table name given here differs from the class name, so a search for the table must use
 * TARTSoHDCst.
 */
@ITable(name = "TARTSoHDCst")
public class cmlTARTSdHDCst implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Gson serializes this under rtFTBchCode, so JSON produced for this class never contains a
     * bare FTBchCode key.
     */
    @IColumn(name = "FTBchCode")
    @SerializedName("rtFTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtFTXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTXshCardID")
    @SerializedName("rtFTXshCardID")
    public String FTXshCardID;


    @IColumn(name = "FTXshCardNo")
    @SerializedName("rtFTXshCardNo")
    public String FTXshCardNo;

    @IColumn(name = "FNXshCrTerm")
    @SerializedName("rtFNXshCrTerm")
    public Integer FNXshCrTerm;

    /**
     * All FD fields are plain Strings, so no date format is checked here; whatever text is set is
     * stored and written as given.
     */
    @IColumn(name = "FDXshDueDate")
    @SerializedName("rtFDXshDueDate")
    public String FDXshDueDate;

    @IColumn(name = "FDXshBillDue")
    @SerializedName("rtFDXshBillDue")
    public String FDXshBillDue;

    @IColumn(name = "FTXshCtrName")
    @SerializedName("rtFTXshCtrName")
    public String FTXshCtrName;

    @IColumn(name = "FDXshTnfDate")
    @SerializedName("rtFDXshTnfDate")
    public String FDXshTnfDate;

    @IColumn(name = "FTXshRefTnfID")
    @SerializedName("rtFTXshRefTnfID")
    public String FTXshRefTnfID;

    @IColumn(name = "FNXshAddrShip")
    @SerializedName("rtFNXshAddrShip")
    public Integer FNXshAddrShip;

    /**
     * This field holds an Integer even though its name begins with FT, and both its getter and
     * setter use Integer as well.
     */
    @IColumn(name = "FTXshAddrTax")
    @SerializedName("rtFTXshAddrTax")
    public Integer FTXshAddrTax;


    /**
     * The explicit no-argument constructor leaves every field null, so Gson and other
     * reflection-based code can create an instance and then fill in the fields.
     */
    public cmlTARTSdHDCst() {
    }

    /**
     * Each getter and setter only returns or assigns its matching public field, with no checks or
     * conversion, so a null set here is stored as null.
     */
    public String getFTBchCode() {
        return FTBchCode;
    }

    public void setFTBchCode(String FTBchCode) {
        this.FTBchCode = FTBchCode;
    }

    public String getFTXshDocNo() {
        return FTXshDocNo;
    }

    public void setFTXshDocNo(String FTXshDocNo) {
        this.FTXshDocNo = FTXshDocNo;
    }

    public String getFTXshCardID() {
        return FTXshCardID;
    }

    public void setFTXshCardID(String FTXshCardID) {
        this.FTXshCardID = FTXshCardID;
    }

    public String getFTXshCardNo() {
        return FTXshCardNo;
    }

    public void setFTXshCardNo(String FTXshCardNo) {
        this.FTXshCardNo = FTXshCardNo;
    }

    public Integer getFNXshCrTerm() {
        return FNXshCrTerm;
    }

    public void setFNXshCrTerm(Integer FNXshCrTerm) {
        this.FNXshCrTerm = FNXshCrTerm;
    }

    public String getFDXshDueDate() {
        return FDXshDueDate;
    }

    public void setFDXshDueDate(String FDXshDueDate) {
        this.FDXshDueDate = FDXshDueDate;
    }

    public String getFDXshBillDue() {
        return FDXshBillDue;
    }

    public void setFDXshBillDue(String FDXshBillDue) {
        this.FDXshBillDue = FDXshBillDue;
    }

    public String getFTXshCtrName() {
        return FTXshCtrName;
    }

    public void setFTXshCtrName(String FTXshCtrName) {
        this.FTXshCtrName = FTXshCtrName;
    }

    public String getFDXshTnfDate() {
        return FDXshTnfDate;
    }

    public void setFDXshTnfDate(String FDXshTnfDate) {
        this.FDXshTnfDate = FDXshTnfDate;
    }

    public String getFTXshRefTnfID() {
        return FTXshRefTnfID;
    }

    public void setFTXshRefTnfID(String FTXshRefTnfID) {
        this.FTXshRefTnfID = FTXshRefTnfID;
    }

    public Integer getFNXshAddrShip() {
        return FNXshAddrShip;
    }

    public void setFNXshAddrShip(Integer FNXshAddrShip) {
        this.FNXshAddrShip = FNXshAddrShip;
    }

    public Integer getFTXshAddrTax() {
        return FTXshAddrTax;
    }

    public void setFTXshAddrTax(Integer FTXshAddrTax) {
        this.FTXshAddrTax = FTXshAddrTax;
    }
}
