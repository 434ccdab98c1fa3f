/*
 * Holds one record of extra fields that carry the same FTXshDocNo and FTBchCode as the other sync
 * classes. They are plain public fields, bound by Jackson through @JsonProperty keys, with IColumn
 * names equal to the field names. No field is checked or derived, so values sit as received.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalHDCst implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshCstName")
    @JsonProperty("rtXshCstName")
    public String FTXshCstName;

    @IColumn(name = "FTXshCstEmail")
    @JsonProperty("rtXshCstEmail")
    public String FTXshCstEmail;

    @IColumn(name = "FTXshCstTel")
    @JsonProperty("rtXshCstTel")
    public String FTXshCstTel;

    @IColumn(name = "FTXshCardID")
    @JsonProperty("rtXshCardID")
    public String FTXshCardID;

    @IColumn(name = "FTXshCstRef")
    @JsonProperty("rtXshCstRef")
    public String FTXshCstRef;

    @IColumn(name = "FTXshCardNo")
    @JsonProperty("rtXshCardNo")
    public String FTXshCardNo;

    @IColumn(name = "FDXshDueDate")
    @JsonProperty("rdXshDueDate")
    public String FDXshDueDate;

    /**
     * This is an Integer, so an absent value stays null rather than 0 and must be checked before
     * unboxing. FNXshAddrShip behaves the same way.
     */
    @IColumn(name = "FNXshCrTerm")
    @JsonProperty("rnXshCrTerm")
    public Integer FNXshCrTerm;

    @IColumn(name = "FDXshBillDue")
    @JsonProperty("rdXshBillDue")
    public String FDXshBillDue;

    @IColumn(name = "FTXshCtrName")
    @JsonProperty("rtXshCtrName")
    public String FTXshCtrName;

    /**
     * Primitive doubles default to 0.0 when the key is missing, and with Jackson's defaults also
     * when it is null.
     */
    @IColumn(name = "FCXshCstPnt")
    @JsonProperty("rcXshCstPnt")
    public double FCXshCstPnt;

    @IColumn(name = "FCXshCstPntPmt")
    @JsonProperty("rcXshCstPntPmt")
    public double FCXshCstPntPmt;

    @IColumn(name = "FNXshAddrShip")
    @JsonProperty("rnXshAddrShip")
    public Integer FNXshAddrShip;

    @IColumn(name = "FTXshAddrTax")
    @JsonProperty("rtXshAddrTax")
    public String FTXshAddrTax;

    /**
     * Other classes use the FC prefix for doubles, but this field and FCXshCstPntUse are String
     * and are read from rt-prefixed keys. Any arithmetic on them must parse the text first and
     * handle null or non-numeric values at that point.
     */
    @IColumn(name = "FCXshCstPntOld")
    @JsonProperty("rtXshCstPntOld")
    public String FCXshCstPntOld;

    @IColumn(name = "FCXshCstPntUse")
    @JsonProperty("rtXshCstPntUse")
    public String FCXshCstPntUse;

    /**
     * The keys here are rnFTXshCourier and rtFTXshCourseID, which keep the FT inside the key,
     * unlike the other fields in this class.
     */
    @IColumn(name = "FTXshCourier")
    @JsonProperty("rnFTXshCourier")
    public String FTXshCourier;

    @IColumn(name = "FTXshCourseID")
    @JsonProperty("rtFTXshCourseID")
    public String FTXshCourseID;


    @IColumn(name = "FDXshTnfDate")
    @JsonProperty("rdXshTnfDate")
    public String FDXshTnfDate;

    @IColumn(name = "FTXshRefTnfID")
    @JsonProperty("rtXshRefTnfID")
    public String FTXshRefTnfID;


}
