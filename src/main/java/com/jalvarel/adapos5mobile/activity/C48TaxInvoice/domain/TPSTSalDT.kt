/*
 * Holds one mutable record of forty-six properties as a Kotlin data class that also implements
 * Serializable, so it can be copied, compared or passed between components as a single value. It
 * has no logic of its own beyond the data-class methods.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain

import java.io.Serializable

/**
 * Strings and non-null Ints default to empty or zero, and nullable Strings default to empty rather
 * than null, but the twenty nullable Doubles and FNXsdPdtLevel have no default, so callers must
 * pass those twenty-one arguments, possibly null. Generated componentN functions follow the
 * numbered order, so reordering parameters silently changes destructuring. Every property is var,
 * so mutating an instance used as a map key breaks lookup.
 */
data class TPSTSalDT(
    var FTBchCode: String = "",             //1
    var FTXshDocNo: String = "",             //2
    var FNXsdSeqNo: Int = 0,            // 3
    var FTPdtCode: String = "",       //4
    var FTXsdPdtName: String = "",        //5
    var FTPunCode: String = "",     //6
    var FTPunName: String = "",      //7
    var FCXsdFactor: Double?,        //8
    var FTXsdBarCode: String? = "",      //9
    var FTSrnCode: String? = "",  //10
    var FTXsdVatType: String = "",  //11
    var FTVatCode: String? = "",  //12
    var FTPplCode: String? = "",  //13
    var FCXsdVatRate: Double?,        //14
    var FTXsdSaleType: String = "",    //15
    var FCXsdSalePrice: Double?,    //16
    var FCXsdQty: Double?,        //17
    var FCXsdQtyAll: Double?,        //18
    var FCXsdSetPrice: Double?,        //19
    var FCXsdAmtB4DisChg: Double?,        //20
    var FTXsdDisChgTxt: String? = "",      //21
    var FCXsdDis: Double?,        //22
    var FCXsdChg: Double?,        //23
    var FCXsdNet: Double?,        //24
    var FCXsdNetAfHD: Double?,        //25
    var FCXsdVat: Double?,        //26
    var FCXsdVatable: Double?,        //27
    var FCXsdWhtAmt: Double?,        //28
    var FTXsdWhtCode: String? = "",      //29
    var FCXsdWhtRate: Double?,        //30
    var FCXsdCostIn: Double?,        //31
    var FCXsdCostEx: Double?,        //32
    var FTXsdStaPdt: String = "",    //33
    var FCXsdQtyLef: Double?,        //34
    var FCXsdQtyRfn: Double?,        //35
    var FTXsdStaPrcStk: String? = "",    //36
    var FTXsdStaAlwDis: String = "",     //37
    var FNXsdPdtLevel: Int?,            //38
    var FTXsdPdtParent: String? = "",      //39
    var FCXsdQtySet: Double?,        //40
    var FTPdtStaSet: String = "",      //41
    var FTXsdRmk: String? = "",            //42
    var FDLastUpdOn: String = "",      //43
    var FTLastUpdBy: String = "",      //44
    var FDCreateOn: String = "",        //45
    var FTCreateBy: String = ""            //46


) : Serializable
