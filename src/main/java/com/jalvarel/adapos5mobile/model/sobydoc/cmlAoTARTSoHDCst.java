/*
 * Gson model for one element of the aoTARTSoHDCst list. It carries the same rtBchCode and
 * rtXshDocNo fields as the header record, with no code that links them.
 */
package com.jalvarel.adapos5mobile.model.sobydoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlAoTARTSoHDCst {

    @SerializedName("rtBchCode")
    @Expose
    public String rtBchCode;
    @SerializedName("rtXshDocNo")
    @Expose
    public String rtXshDocNo;
    @SerializedName("rtXshCardID")
    @Expose
    public String rtXshCardID;
    @SerializedName("rtXshCardNo")
    @Expose
    public String rtXshCardNo;
    @SerializedName("rtXshCstName")
    @Expose
    public String rtXshCstName;
    /**
     * rnXshAddrTax, rnXshCrTerm and rnXshAddrShip are boxed Integers. Each is null when its key is
     * missing and must be checked before arithmetic or unboxing.
     */
    @SerializedName("rnXshAddrTax")
    @Expose
    public Integer rnXshAddrTax;
    @SerializedName("rtXshRefTnfID")
    @Expose
    public String rtXshRefTnfID;
    /**
     * Date-like fields here stay unparsed strings, exactly as sent.
     */
    @SerializedName("rdXshTnfDate")
    @Expose
    public String rdXshTnfDate;
    @SerializedName("rdXshDueDate")
    @Expose
    public String rdXshDueDate;
    @SerializedName("rtXshCtrName")
    @Expose
    public String rtXshCtrName;
    @SerializedName("rdXshBillDue")
    @Expose
    public String rdXshBillDue;
    @SerializedName("rnXshCrTerm")
    @Expose
    public Integer rnXshCrTerm;
    @SerializedName("rnXshAddrShip")
    @Expose
    public Integer rnXshAddrShip;
    @SerializedName("rtXshStaAlwPosCalSo")
    @Expose
    public String rtXshStaAlwPosCalSo;
    @SerializedName("rtXshCstTel")
    @Expose
    public String rtXshCstTel;

}
