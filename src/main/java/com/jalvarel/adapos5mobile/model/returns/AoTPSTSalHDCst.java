/*
 * Holds one row of TPSTSalHDCstTmp as public fields with no behaviour. Each field is paired with a
 * table column through IColumn and with a JSON key through Gson's SerializedName. The row starts
 * with the same FTBchCode and FTXshDocNo pair as the other row classes in this package.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSTSalHDCstTmp")
public class AoTPSTSalHDCst implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * This is a boxed Integer, so an absent JSON key leaves it null rather than 0, and callers
     * must check for null before unboxing.
     */
    @IColumn(name = "FNXshCrTerm")
    @SerializedName("rnXshCrTerm")
    public Integer FNXshCrTerm;

    /**
     * The date fields are unparsed Strings and keep whatever text the source supplies.
     */
    @IColumn(name = "FDXshTnfDate")
    @SerializedName("rdXshTnfDate")
    public String FDXshTnfDate;

    @IColumn(name = "FNXshAddrShip")
    @SerializedName("rnXshAddrShip")
    public Integer FNXshAddrShip;

    @IColumn(name = "FTXshCstTel")
    @SerializedName("rtXshCstTel")
    public String FTXshCstTel;

    @IColumn(name = "FTXshCtrName")
    @SerializedName("rtXshCtrName")
    public String FTXshCtrName;

    @IColumn(name = "FTXshRefTnfID")
    @SerializedName("rtXshRefTnfID")
    public String FTXshRefTnfID;

    @IColumn(name = "FTXshAddrTax")
    @SerializedName("rnXshAddrTax")
    public Integer FTXshAddrTax;

    @IColumn(name = "FTXshCardID")
    @SerializedName("rtXshCardID")
    public String FTXshCardID;

    /**
     * Both FCXshCstPnt and FCXshCstPntPmt are primitive doubles and read as 0.0 when the JSON
     * omits them or sends null.
     */
    @IColumn(name = "FCXshCstPnt")
    @SerializedName("rcXshCstPnt")
    public double FCXshCstPnt;

    @IColumn(name = "FCXshCstPntPmt")
    @SerializedName("rcXshCstPntPmt")
    public double FCXshCstPntPmt;

    @IColumn(name = "FTXshCardNo")
    @SerializedName("rtXshCardNo")
    public String FTXshCardNo;

    @IColumn(name = "FDXshDueDate")
    @SerializedName("rdXshDueDate")
    public String FDXshDueDate;

    @IColumn(name = "FDXshBillDue")
    @SerializedName("rdXshBillDue")
    public String FDXshBillDue;

    @IColumn(name = "FTXshCstName")
    @SerializedName("rtXshCstName")
    public String FTXshCstName;

}
