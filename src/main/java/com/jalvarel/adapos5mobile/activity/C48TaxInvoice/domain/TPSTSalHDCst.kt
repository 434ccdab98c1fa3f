/*
 * Holds one record of customer and delivery details as a Kotlin data class of mutable properties,
 * made Serializable so it can travel through Java serialization.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain

import java.io.Serializable

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor. FTBchCode and
 * FTXshDocNo can never be null. The other fields start as an empty string, zero or null, so
 * callers must check for each. Dates stay as unparsed strings. The generated equals, hashCode and
 * copy cover all thirty-one properties.
 */
data class TPSTSalHDCst (
    var FTBchCode:String = "",
    var FTXshDocNo:String= "",
    var FTXshCardID: String? = "",
    var FTXshCstTel: String? = "",
    var FTXshCstName: String? = "",
    var FNXshCrTerm: Int? = 0,
    var FDXshDueDate:String?="",
    var FDXshBillDue:String?="",
    var FTXshCtrName:String?="",
    var FDXshTnfDate: String? ="",
    var FTXshRefTnfID:String?="",
    var FNXshAddrShip:Int?=0,
    var FCXshCstPnt:Double?=null,
    var FCXshCstPntPmt:Double?=null,
    var FTXshCourier: String? ="",
    var FTXshCourseID: String? = "",
    var FTXshCstRef: String? ="",
    var FTXshCstEmail:String? = "",
    var FTXshAddrTax:String?="",
    var FTXshCardNo:String?="",
    var  FCXshCstPntOld:Double?=null,
    var  FCXshCstPntUse:Double?=null,
    var FCXshCredit: Double? = null,
    var FCXshCreditUsed: Double? = null,
    var FTXshPnName: String? = null,
    var FTXshCardPID: String? = null,
    var FNXshCstType: Int? = null,
    var FTXshAddress: String? = null,
    var FTXshRefExt: String? = null,
    var FDXshRefExtDate: String? = null,
    var FTCstCode: String? = null
) : Serializable
