/*
 * Holds one record keyed by FTXshDocNo and FTBchCode as public fields mapped to JSON keys by
 * @JsonProperty and to column names through IColumn. Whole-number fields are boxed Integer and
 * dates are String, so every field stays null when its JSON key is absent.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxHDCst implements Serializable {

    /**
     * Fixed serialization ID, as in the sibling classes.
     */
    private static final long serialVersionUID = 1L;

    public cmlGetTaxHDCst() {
        super();
    }

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    /**
     * Unlike the other FT fields this one is an Integer and its JSON key uses the rn prefix, so
     * Jackson expects a whole number under rnXshAddrTax while the column name still reads
     * FTXshAddrTax.
     */
    @IColumn(name = "FTXshAddrTax")
    @JsonProperty("rnXshAddrTax")
    public Integer FTXshAddrTax;

    @IColumn(name = "FNXshAddrShip")
    @JsonProperty("rnXshAddrShip")
    public Integer FNXshAddrShip;

    /**
     * Integer, so a missing term stays null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @IColumn(name = "FNXshCrTerm")
    @JsonProperty("rnXshCrTerm")
    public Integer FNXshCrTerm;

    /**
     * Due and bill dates are String and are not parsed or checked here.
     */
    @IColumn(name = "FDXshDueDate")
    @JsonProperty("rdXshDueDate")
    public String FDXshDueDate;

    @IColumn(name = "FDXshBillDue")
    @JsonProperty("rdXshBillDue")
    public String FDXshBillDue;

    @IColumn(name = "FTXshCardNo")
    @JsonProperty("rtXshCardNo")
    public String FTXshCardNo;

    @IColumn(name = "FTXshCardID")
    @JsonProperty("rtXshCardID")
    public String FTXshCardID;

    @IColumn(name = "FTXshCtrName")
    @JsonProperty("rtXshCtrName")
    public String FTXshCtrName;

    @IColumn(name = "FTXshCstTel")
    @JsonProperty("rtXshCstTel")
    public String FTXshCstTel;

    @IColumn(name = "FTXshCstName")
    @JsonProperty("rtXshCstName")
    public String FTXshCstName;

    @IColumn(name = "FTXshCstRef")
    @JsonProperty("rtXshCstRef")
    public String FTXshCstRef;

    @IColumn(name = "FTXshCstEmail")
    @JsonProperty("rtXshCstEmail")
    public String FTXshCstEmail;

    @IColumn(name = "FDXshTnfDate")
    @JsonProperty("rdXshTnfDate")
    public String FDXshTnfDate;

    @IColumn(name = "FTXshRefTnfID")
    @JsonProperty("rtXshRefTnfID")
    public String FTXshRefTnfID;

    @IColumn(name = "FTXshCourier")
    @JsonProperty("rtXshCourier")
    public String FTXshCourier;

    @IColumn(name = "FTXshCourseID")
    @JsonProperty("rtXshCourseID")
    public String FTXshCourseID;

}
