/*
 * Checks sale amounts, discounts and the shift's cash-drawer balance against configured limits,
 * and shows alert dialogs when a limit is crossed. Helper queries read the current sale's
 * temporary tables and the shift and receipt tables through the shared database in CVB.
 * C_GETxLimitConfig loads the cash-limit rows into CVB.aoVB_CashLimit, and C_CHKxCashLimitSale
 * later uses them. That check compares the drawer balance from C_GETcShiftBalance with those rows
 * through C_CHKbShowLimitMsg. The yes/no dialog and the limit check pass their result through a
 * countdown latch and a Boolean flag.
 */
package com.jalvarel.adapos5mobile.controller

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.cmlLimitRole
import com.jalvarel.adapos5mobile.model.cmlLimitSumGrp
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_BchCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_PosCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_SaleDocNo
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_ShfCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_TmpSalDT
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_TmpSalDTDis
import java.util.concurrent.CountDownLatch

/**
 * Holds the context used to build dialogs, and reads the database handle from CVB.oVB_AdaDB each
 * time a query method runs. The latch and flag fields belong to one instance, so a yes/no answer
 * is only seen by the instance that showed the dialog.
 */
class CLimit(poContext: Context) {
    /**
     * @property oC_Context ตัวแปรกำหนดค่า Context
     */
    lateinit var oC_Context: Context

    /**
     * @property oC_AdaDB ตัวแปรกำหนดการเข้าถึง Class AdaDB
     */
    lateinit var oC_AdaDB:CAdaAccDB

    /**
     * @property oC_CSP ตัวแปรกำหนดการเข้าถึง ตัวแปร Pattern สำหรับ SetformatElement
     */
    val oC_CSP = CSP()

    /**
     * @property oC_CountDownLatch ตัวแปรรอผลการ Click Dialog
     */
    var oC_CountDownLatch = CountDownLatch(1)

    /**
     * @property oC_FlagDlg ตัวแปร Flog ตรวจสอบการ Clic Dialog Message
     */
    var oC_FlagDlg:Boolean = false

    init {
        oC_Context = poContext
    }

    /**
     * Sums the net amount of the lines in ptTblName that belong to ptDocNo in the current branch
     * and have FTXsdStaAlwDis = '1'. It returns that sum, or null when the query fails or gives no
     * row.
     */
    fun C_GETcNet(ptTblName:String  , ptDocNo:String):Double?{
        oC_AdaDB = CVB.oVB_AdaDB
        try {

            // ###Query Syntax###
            //FCXsdNet = ยอดเงิน
            //ptDocNo = เลขที่เอกสาร
            //FTXsdStaAlwDis = สถานะยอดเงินที่บิลลดได้

            val tSql = """
                SELECT IFNULL(SUM(FCXsdNet),0) AS FCXsdNet
                FROM $ptTblName
                WHERE FTBchCode = '$tVB_BchCode'
                AND FTXshDocNo = '$ptDocNo'
                AND FTXsdStaAlwDis = '1'
            """.trimIndent()

            // An aggregate SELECT with IFNULL gives one row even when nothing matches, so a
            // document with no eligible lines returns 0.0, not null.
            val oCursor = oC_AdaDB.get(tSql)
            oCursor!!.moveToFirst()

            if (oCursor!!.count > 0) {
                return oCursor.getDouble(oCursor!!.getColumnIndex("FCXsdNet"))
            }
        } catch (oEx: Exception) {
            // Logs the error and closes the shared SQLite handle before returning null, so the
            // caller gets null instead of an exception.
            oC_CSP.C_WRIoLog4J(javaClass, 1)
            oC_AdaDB.oSqliteDB.close()
            return null
        }

        return null
    }

    /**
     * Returns set price times quantity for the single line pnSeq of the document, for example 25.0
     * × 4 = 100.0. There is no SUM here, so an unknown sequence number gives zero rows and the
     * method returns null.
     */
    fun C_GETcSetPrice(ptTblName:String  , ptDocNo:String,pnSeq:Int):Double?{
        oC_AdaDB = CVB.oVB_AdaDB
        try {

            // ###Query Syntax###
            //FCXsdSetPrice = ยอดเงิน
            //ptDocNo = เลขที่เอกสาร

            val tSql = """
                SELECT IFNULL(FCXsdSetPrice*FCXsdQty,0) AS FCXsdSetPrice
                FROM $ptTblName
                WHERE FTBchCode = '$tVB_BchCode'
                AND FTXshDocNo = '$ptDocNo'
                AND FNXsdSeqNo = '$pnSeq'
            """.trimIndent()

            val oCursor = oC_AdaDB.get(tSql)
            oCursor!!.moveToFirst()

            // The row count is 0 only when no line matches the branch, document and sequence
            // filters.
            if (oCursor!!.count > 0) {
                return oCursor.getDouble(oCursor!!.getColumnIndex("FCXsdSetPrice"))
            }
        } catch (oEx: Exception) {
            oC_CSP.C_WRIoLog4J(javaClass, 1)
            oC_AdaDB.oSqliteDB.close()
            return null
        }

        return null
    }

    /**
     * Method :  C_GETcSumDTDisBill ยอดของลดรวมบิล
     * param ptTblName ดึงข้อมูลของตาราง
     * param ptDocNo  ดึงข้อมูลเลขเอกสาร
     * param ptDisCodes  ดึงข้อมูลรหัสส่วนลด
     */
    fun C_GETcSumDTDisBill(ptTblName:String,ptDocNo:String,ptDisCodes:String):Double{
        // The handle is taken from CVB on every call, not once in init, so a later change to
        // CVB.oVB_AdaDB is picked up.
        oC_AdaDB = CVB.oVB_AdaDB

        try {
            // Adds up every FCXddValue row for one discount code on the whole document, and gives
            // 0 when there are none. A failure also returns 0.0, so callers cannot tell an error
            // from "no discount".
            val tSql = """
                SELECT IFNULL(SUM(FCXddValue),0) AS FCXddValue
                FROM $ptTblName
                WHERE FTBchCode = '$tVB_BchCode'
                AND FTXshDocNo = '$ptDocNo'
                AND FTDisCode  = '$ptDisCodes'
            """.trimIndent()

            val oCursor = oC_AdaDB.get(tSql)
            oCursor!!.moveToFirst()

            if (oCursor!!.count > 0) {
                return oCursor.getDouble(oCursor!!.getColumnIndex("FCXddValue"))
            }
        } catch (oEx: Exception) {
            oC_CSP.C_WRIoLog4J(javaClass, 1)
            oC_AdaDB.oSqliteDB.close()
            return 0.0
        }

        return 0.0
    }

    /**
     * Method :  C_GETcSumDTDisItem ยอดของลดระดับสินค้า
     * param ptTblName ดึงข้อมูลของตาราง
     * param ptDocNo  ดึงข้อมูลเลขเอกสาร
     * param ptDisCodes  ดึงข้อมูลรหัสส่วนลด
     */
    fun C_GETcSumDTDisItem(ptTblName:String,ptDocNo:String,ptDisCodes:String , pnSeq:Int):Double{
        oC_AdaDB = CVB.oVB_AdaDB

        try {
            // Same sum as the bill-level version, narrowed to the discount rows of one line
            // sequence. For example, two rows of 10.0 and 5.0 for code X on sequence 3 give 15.0.
            val tSql = """
                SELECT IFNULL(SUM(FCXddValue),0) AS FCXddValue
                FROM $ptTblName
                WHERE FTBchCode = '$tVB_BchCode'
                AND FTXshDocNo = '$ptDocNo'
                AND FTDisCode  = '$ptDisCodes'
                AND FNXsdSeqNo = '$pnSeq'
            """.trimIndent()

            val oCursor = oC_AdaDB.get(tSql)
            oCursor!!.moveToFirst()

            if (oCursor!!.count > 0) {
                return oCursor.getDouble(oCursor!!.getColumnIndex("FCXddValue"))
            }
        } catch (oEx: Exception) {
            oC_CSP.C_WRIoLog4J(javaClass, 1)
            oC_AdaDB.oSqliteDB.close()
            return 0.0
        }

        return 0.0
    }

    /**
     * Method :  C_GEToLimSumGrp กำหนดรหัสว่าอ้างอิงตามจุดไหน
     */
    fun C_GEToLimSumGrp(ptDisCode:String): ArrayList<cmlLimitSumGrp> {
        oC_AdaDB = CVB.oVB_AdaDB

        try {
            // The inner query finds every in-use limit header that has ptDisCode as an in-use
            // detail reference. The outer join then returns all detail rows of those headers, not
            // just the row for ptDisCode, each with its header's condition type and sign. If the
            // code appears more than once under one header, the inner join repeats that header's
            // rows.
            val tSql = """
                SELECT DT.FTLhdCode AS tLhdCode,DT.FTLdtRefCode AS tLdtRefCode
                ,INGRP.FTLhdCondType AS tLhdCondType,DT.FNLdtSign AS nLdtSign
                FROM TCNSLimitDT DT
                INNER JOIN (
                    SELECT LDT.FTLhdCode,LHD.FTLhdCondType FROM TCNSLimitDT LDT
                    INNER JOIN TCNSLimitHD LHD ON LHD.FTLhdCode=LDT.FTLhdCode
                    WHERE LDT.FTLhdStaUse='1' AND LHD.FTLhdStaUse='1'
                    AND LDT.FTLdtRefCode='$ptDisCode'
                ) INGRP ON DT.FTLhdCode=INGRP.FTLhdCode    
            """.trimIndent()

            // getAll maps each aliased column (tLhdCode, tLdtRefCode, tLhdCondType, nLdtSign) onto
            // the cmlLimitSumGrp fields of the same name.
            var aoSumGrps = oC_AdaDB.getAll(cmlLimitSumGrp::class.java, tSql)

            return aoSumGrps
        } catch (oEx: Exception) {
            oC_CSP.C_WRIoLog4J(javaClass, 1)
            oC_AdaDB.oSqliteDB.close()
        }

        // Reached only after an exception, so an error looks the same as "no limit groups" to
        // callers.
        return ArrayList<cmlLimitSumGrp>()
    }

    /**
     * Method :  C_CHKbLimDisBill เช็คยอดรวมแล้วเทียบ Min Max
     */
    fun C_CHKbLimDisBill(ptDocNo:String , pcValue:Double , ptDisCodeUse: String , ptRolCodes: String): Boolean {

        var aoLimitRole = ArrayList<cmlLimitRole>()
        try {
            //1.ตรวจเช็ค Limit
            //1.1 เอา Super Group ไปตรวจสอบว่า Role ที่ตรงกันหรือไม่
            val aoSumGrps = C_GEToLimSumGrp(ptDisCodeUse)
            // No limit group references the discount code being used, so the bill check passes at
            // once and returns true.
            if(aoSumGrps.size > 0){
                for(oSumGrpCurrent in ArrayList(aoSumGrps)){

                    var aoSumGrpChild = ArrayList<cmlLimitSumGrp>()
                    if( aoSumGrpChild.size > 0){
                        // เอา Limit ไป หาข้างบน Super Group ด้วย

                        // 1.1.2 รีตรวจเช็ค Limit กับ Super Group ว่าอยู่ในขอบเขต role ไหม
                        var aoRole = ArrayList<cmlLimitRole>()
                        // เช็คว่า Role ตรงกันที่าอยู่ใน SuberGrp หรือป่าว
                        aoRole = aoRole.filter {
                            it.tLhdCode == oSumGrpCurrent.tLhdCode
                        } as ArrayList<cmlLimitRole>

                        if(aoRole!!.isEmpty()){
                            aoLimitRole.addAll(aoRole)
                        }


                    }else{
                        aoSumGrps.remove(oSumGrpCurrent)
                    }

                }

                if(aoLimitRole.isEmpty()){
                    //Loop ลูปทุก SuberGrp
                    //Check Role Buy Type
                    for(oLimitRole: cmlLimitRole in aoLimitRole){
                        //Check Type เริ่มต้นเป็น 1. ธรรมดา
                        if(oLimitRole.tLhdCondType == "1" ){

                        }else if(oLimitRole.tLhdCondType == "2"){
                            oLimitRole.cValueMax = oLimitRole.cValueMax * (C_GETcNet(tVB_TmpSalDT , ptDocNo)!! / 100)
                        }
                    }

                    // เรียง Role ตาม tLhdCode จากมากไปน้อย (ผลของ sortByDescending เป็น Unit)
                    aoLimitRole.sortByDescending { it.tLhdCode }

                    var tLhdCode = ""
                    for(aoLimitRole in aoLimitRole){
                        if(tLhdCode == aoLimitRole.tLhdCode){
                            continue
                        }

                        tLhdCode = aoLimitRole.tLhdCode
                        //Query Sum กับ Sign เพื่อ ใช้ เทียบ Muz
                        var aoSumGrp = aoSumGrps.filter {
                            it.tLhdCode ==  aoLimitRole!!.tLhdCode
                        } as ArrayList<cmlLimitSumGrp>

                        var ncTotalDisCode = 0.0
                        for(oSumGrp:cmlLimitSumGrp in aoSumGrp){
                            ncTotalDisCode += (C_GETcSumDTDisBill(tVB_TmpSalDTDis , ptDocNo , oSumGrp.tLdtRefCode) * oSumGrp.nLdtSign)
                        }
                    }
                }
            }else{
                // Pass Check เพราะไม่ต้อง Check
                return true
            }
        } catch (oEx: Exception) {
            // Any exception during the bill check makes it report failure (false), not a pass.
            return false
        }
        return true
    }

    /**
     * Method :  C_CHKbLimDisItem เช็คยอดรวมรายการ
     */
    fun C_CHKbLimDisItem(ptDocNo:String , pnSeq:Int , pcValue:Double,ptDisCodeUse:String  , ptRolCodes: String): Boolean {
        var aoLimitRole = ArrayList<cmlLimitRole>()

        try {
            //1.ตรวจเช็ค Limit
            //1.1 เอา Super Group ไปตรวจสอบว่า Role ที่ตรงกันหรือไม่
            val aoSumGrps = C_GEToLimSumGrp(ptDisCodeUse)
            // As in the bill check, a discount code that no limit group refers to passes without
            // further checks.
            if(aoSumGrps.size > 0){
                for(oSumGrpCurrent in ArrayList(aoSumGrps)){

                    var aoSumGrpChild = ArrayList<cmlLimitSumGrp>()
                    if( aoSumGrpChild.size > 0){
                        // เอา Limit ไป หาข้างบน Super Group ด้วย

                        // 1.1.2 รีตรวจเช็ค Limit กับ Super Group ว่าอยู่ในขอบเขต role ไหม
                        var aoRole = ArrayList<cmlLimitRole>()
                        // เช็คว่า Role ตรงกันที่าอยู่ใน SuberGrp หรือป่าว
                        aoRole = aoRole.filter {
                            it.tLhdCode == oSumGrpCurrent.tLhdCode
                        } as ArrayList<cmlLimitRole>

                        if(aoRole!!.isEmpty()){
                            aoLimitRole.addAll(aoRole)
                        }

                    }else{
                        aoSumGrps.remove(oSumGrpCurrent)
                    }

                }

                if(aoLimitRole.isEmpty()){
                    //Loop ลูปทุก SuberGrp
                    //Check Role Buy Type
                    for(oLimitRole: cmlLimitRole in aoLimitRole){
                        //Check Type เริ่มต้นเป็น 1. ธรรมดา
                        if(oLimitRole.tLhdCondType == "1" ){

                        }else if(oLimitRole.tLhdCondType == "2"){
                            oLimitRole.cValueMax = oLimitRole.cValueMax * (C_GETcSetPrice(tVB_TmpSalDT , ptDocNo ,pnSeq)!! / 100)
                        }
                    }

                    // เรียง Role ตาม tLhdCode จากมากไปน้อย (ผลของ sortByDescending เป็น Unit)
                    aoLimitRole.sortByDescending { it.tLhdCode }

                    var tLhdCode = ""
                    for(aoLimitRole in aoLimitRole){
                        if(tLhdCode == aoLimitRole.tLhdCode){
                            continue
                        }

                        tLhdCode = aoLimitRole.tLhdCode
                        //Query Sum กับ Sign เพื่อ ใช้ เทียบ Muz
                        var aoSumGrp = aoSumGrps.filter {
                            it.tLhdCode ==  aoLimitRole!!.tLhdCode
                        } as ArrayList<cmlLimitSumGrp>

                        var ncTotalDisCode = 0.0
                        for(oSumGrp:cmlLimitSumGrp in aoSumGrp){
                            ncTotalDisCode += (C_GETcSumDTDisItem(tVB_TmpSalDTDis , ptDocNo , oSumGrp.tLdtRefCode ,pnSeq) * oSumGrp.nLdtSign)
                        }
                    }
                }
            }else{
                // Pass Check เพราะไม่ต้อง Check
                return true
            }
        } catch (oEx: Exception) {
            // An exception during the item check makes it return false.
            return false
        }
        return true
    }

    /**
     * Method :  C_GETcLimitRol GroupSuper ภาพรวม ท้ายสุด
     */
    fun C_GETcLimitRol(ptLhdCode:String , ptRolCodes:String): ArrayList<cmlLimitRole> {

        oC_AdaDB = CVB.oVB_AdaDB
        try {
            // Joins role limits to in-use headers for one header code. FTRolCode matches either
            // the given role string or an empty role, so rows with a blank role apply to every
            // user. ptRolCodes goes into one quoted literal, so a comma-separated list would be
            // compared as a single value.
            val tSql = """
                SELECT HD.FTLhdCode AS tLhdCode , HD.FTLhdCondType AS tLhdCondType
                    ,LROL.FCLimMin AS cValueMin
                    ,LROL.FCLimMax AS cValueMax
                    ,LROL.FTLimStaWarn AS tLimStaWarn
                    ,LROL.FTLimMsgSpc AS tLimMsgSpc
                    ,HD.FTLhdStaMinMax AS tLhdStaMinMax
                FROM TCNMLimitRole LROL
                INNER JOIN TCNSLimitHD HD ON HD.FTLhdCode=LROL.FTLhdCode
                WHERE HD.FTLhdStaUse='1'
                AND LROL.FTRolCode IN ('$ptRolCodes','')
                AND HD.FTLhdCode='$ptLhdCode'
            """.trimIndent()

            // Each row becomes a cmlLimitRole carrying min, max, warn flag, message text and the
            // header's min/max mode.
            var aoSumGrps = oC_AdaDB.getAll(cmlLimitRole::class.java, tSql)

            return aoSumGrps

        } catch (oEx: Exception) {
            oC_CSP.C_WRIoLog4J(javaClass, 1)
            oC_AdaDB.oSqliteDB.close()
        }

        return ArrayList<cmlLimitRole>()
    }

    /**
     * Method :  C_GETxLimitConfig ทวน ค่าทั้งหมด ของแต่ละ GRoup
     */
    fun C_GETxLimitConfig(ptRolCode: String) {
        // Stores the role limits of header "00007" in the shared CVB.aoVB_CashLimit.
        // C_CHKxCashLimitSale reads that list, so this must run first or the cash check finds
        // nothing and does nothing.
        CVB.aoVB_CashLimit = C_GETcLimitRol("00007",ptRolCode)

    }


    /**
     * Method :  C_CHKbShowLimitMsg แสดงผล สิทธิของ รายบิล
     */
    fun C_CHKbShowLimitMsg(paoLimit:ArrayList<cmlLimitRole> , pcValue:Double ,pbChkMax:Boolean):Boolean {
        // Any exception is swallowed and the method falls through to return true, so an error
        // never blocks the caller.
        try {
            //1.ตรวจสอบ การส่งมาเป็น MIN Or MAX
            //1.1 ถ้า MIN ค่าต่ำลง Popup
            if(!paoLimit.isEmpty()){


                //1.2 ถ้า MAX ค่าสูงกว่าที่กำหนด Popup
                if(pbChkMax){
                    //2. Limit ที่ไม่มี ผลลัพท์เป็น Warning
                    //1. ตรวจเช็ค Limit Config
                    paoLimit.sortWith( compareByDescending<cmlLimitRole>{it.cValueMax}.thenBy { it.tLimStaWarn } )
                    // Sorted by max descending and then by warn flag ascending, so the first limit
                    // crossed decides the outcome and the loop returns on it. Example: maxima 5000
                    // and 3000 with value 4000 skip 5000, because 5000 < 4000 is false, and act on
                    // 3000.
                    for(oLimitRole :cmlLimitRole in paoLimit ){
                        // A max of 0.0 means no max is set for that row, so it is skipped.
                        if(oLimitRole.cValueMax != 0.0){
                            if(oLimitRole.cValueMax < pcValue){
                                // Warn flag "1" only warns and may let the user go on; any other
                                // value blocks and returns false after the message.
                                if(oLimitRole.tLimStaWarn.equals("1")){

                                    // Header "00007" is the cash-limit header loaded by
                                    // C_GETxLimitConfig, and it only gets a plain message. Other
                                    // headers ask yes/no and wait for the answer.
                                    if (oLimitRole.tLhdCode == "00007"){
                                        C_ALTxMSG(oLimitRole.tLimMsgSpc)
                                    }else{
                                        C_ALTxMSGYesNo(oLimitRole.tLimMsgSpc)
                                        // Blocks the calling thread until the Accept or Cancel
                                        // button of the yes/no dialog calls countDown on the
                                        // latch.
                                        oC_CountDownLatch.await()
                                        // The Accept button sets the flag to true, and that makes
                                        // this check return false. The Cancel button sets it to
                                        // false, and the check returns true.
                                        if(oC_FlagDlg){
                                            return false
                                        }
                                    }
                                    return true
                                }else{
                                    if (oLimitRole.tLhdCode == "00007"){
                                        C_ALTxMSG(oLimitRole.tLimMsgSpc)
                                    }else{
                                        // A blocking limit outside "00007" adds the marker "tMax"
                                        // and the formatted maximum to the configured message
                                        // text.
                                        C_ALTxMSG(oLimitRole.tLimMsgSpc+"tMax"+oC_CSP.C_SETtNumberFormat(oLimitRole.cValueMax))
                                    }
                                    // The limit is exceeded and is not a warning, so the caller
                                    // gets false after the message is shown.
                                    return false
                                }
                            }
                        }
                    }
                }else{
                    //3. Limit ที่ไม่มี ผลลัพท์เป็น Warning
                    //1. ตรวจเช็ค Limit Config
                    paoLimit.sortWith( compareByDescending<cmlLimitRole>{it.cValueMin}.thenBy { it.tLimStaWarn } )
                    // Minima are sorted descending, so the highest minimum above the value is
                    // handled first. Example: minima 1000 and 500 with value 700 act on 1000,
                    // because 700 < 1000.
                    for(oLimitRole :cmlLimitRole in paoLimit){
                        // A minimum of 0.0 means no minimum is set, so the row is never treated as
                        // crossed.
                        if(oLimitRole.cValueMin != 0.0){
                            if(pcValue < oLimitRole.cValueMin){
                                if(oLimitRole.tLimStaWarn.equals("1")){

                                    if (oLimitRole.tLhdCode == "00007"){
                                        C_ALTxMSG(oLimitRole.tLimMsgSpc)
                                    }else{
                                        C_ALTxMSGYesNo(oLimitRole.tLimMsgSpc)
                                        oC_CountDownLatch.await()
                                        if(oC_FlagDlg){
                                            return false
                                        }
                                    }
                                    return true
                                }else{
                                    if (oLimitRole.tLhdCode == "00007"){
                                        C_ALTxMSG(oLimitRole.tLimMsgSpc)
                                    }else{
                                        // Same as the max branch, but the marker is "tMin" and the
                                        // number is the formatted minimum.
                                        C_ALTxMSG(oLimitRole.tLimMsgSpc+"tMin"+oC_CSP.C_SETtNumberFormat(oLimitRole.cValueMin))
                                    }
                                    return false
                                }
                            }
                        }
                    }
                }


            }
        } catch (oEx: Exception) {

        }

        // An empty list, no limit crossed, or a caught exception all end here as a pass (true).
        return true
    }

    /**
     * Method :  ยอดเงิน ในลิ้นชักรวม
     */
    private fun C_GETcShiftBalance(): Double {
        // Drawer balance = opening events (001) + net cash sales − deposit events (002). Example:
        // 1000 + (5000 − 300) − 2000 = 3700.
        oC_AdaDB = CVB.oVB_AdaDB

        try {
            // ###Query Syntax###
            //FCSvnAmt = ยอดเงิน
            //EventCode 001 = ยอดเงินเริ่มต้น
            //EventCode 002 = ยอดเงินที่เอาไปเข้าฝาก

            // ยอดเงินเริ่มต้น
            val tSqlOne = """
                SELECT IFNULL(SUM(FCSvnAmt),0)
                    FROM TPSTShiftEvent
                    WHERE FTShfCode='$tVB_ShfCode' 
                    AND  FTBchCode='$tVB_BchCode' 
                    AND FTPosCode='$tVB_PosCode' 
                    AND FTEvnCode='001'
                    
            """.trimIndent()

            // The IFNULL aggregate gives one value even with no events. The !! means a null from
            // getItem throws, and the catch then makes the whole balance 0.0.
            val nTHSETOne = oC_AdaDB.getItem(Double::class.java, tSqlOne)!!.toDouble()

            // ยอดเงินที่เอาไปเข้าฝาก
            val tSqlTwo = """
                SELECT IFNULL(SUM(FCSvnAmt),0)
                    FROM TPSTShiftEvent
                    WHERE FTShfCode='$tVB_ShfCode' 
                    AND  FTBchCode='$tVB_BchCode' 
                    AND FTPosCode='$tVB_PosCode' 
                    AND FTEvnCode='002'
                    
            """.trimIndent()

            // Event code 002 amounts are subtracted from the balance, as the return expression
            // shows.
            val nTHSETTwo = oC_AdaDB.getItem(Double::class.java, tSqlTwo)!!.toDouble()

            //// ###Query Syntax###
            //FCXrcNet = ยอดเงินคำนวนสุทธิ
            //SaletypeCode 1 = ขาย
            //SaletypeCode 9 = คืน
            //RcvMode 001 = เป็นเงินสด
            //TIN_ShiftEvent  = ยอดเงินเข้าลิ้นชัก
            //TIN_ShiftSale  = ยอดเงินจาการขาย
            //TIN_ShiftRefund  = ยอดเงินจากการคืน
            //ยอดเงินในลิ้นชักทั้งหมด   = (TIN_ShiftEvent + TIN_ShiftSale) - TIN_ShiftRefund

            //  ยอดเงินจากการขาย
            val tSqlThree = """
                WITH Sal AS (SELECT HD.FNXshDocType,RC.FCXrcNet
                    FROM TSRC$tVB_PosCode RC
                    INNER JOIN TSHD$tVB_PosCode HD ON RC.FTBchCode=HD.FTBchCode AND RC.FTXshDocNo=HD.FTXshDocNo
                    INNER JOIN TFNMRcv RCV ON RC.FTRcvCode=RCV.FTRcvCode AND RCV.FTFmtCode='001'
                    WHERE HD.FTShfCode='$tVB_ShfCode' 
                    AND  HD.FTBchCode='$tVB_BchCode' 
                    AND HD.FTPosCode='$tVB_PosCode' 
                    AND HD.FTXshStaDoc='1')
                    
                    SELECT DISTINCT ((SELECT IFNULL(SUM(SAL.FCXrcNet),0) FCXrcNet FROM SAL WHERE SAL.FNXshDocType=1)-
                    (SELECT IFNULL(SUM(SAL.FCXrcNet),0) FCXrcNet FROM SAL WHERE SAL.FNXshDocType=9)) AS FCXrcNet
                    FROM SAL
            """.trimIndent()

            // The receipt and header table names are built from the POS code. Only receipts whose
            // receive type has format '001' and whose header has FTXshStaDoc = '1' count. Doc type
            // 1 adds and doc type 9 subtracts. A null result here counts as 0.0 instead of
            // failing.
            val nSelect = oC_AdaDB.getItem(Double::class.java, tSqlThree)?.toDouble() ?: 0.0
            // The shared SQLite handle is closed after all three queries and before the result is
            // returned.
            oC_AdaDB.oSqliteDB.close()

            // ยอดเงินในลิ้นชักทั้งหมด   = (TIN_ShiftEvent + TIN_ShiftSale) - TIN_ShiftRefund
            return nTHSETOne + nSelect - nTHSETTwo
        } catch (oEx: Exception) {
            // Any failure in the three queries is logged, the handle is closed, and the method
            // returns 0.0.
            oC_CSP.C_WRIoLog4J(javaClass, 1)
            oC_AdaDB.oSqliteDB.close()
        }

        return 0.0
    }

    /**
     * Method :  ค่าที่ได้นำไปค้น Limit Config Min Max
     * Input : - ptOldDocNo เลขที่เอกสารเดิม
     */
    fun C_CHKxCashLimitSale(ptOldDocNo:String) {
        // A new CLimit with the same context runs the checks, so the dialogs use that instance's
        // own latch and flag.
        val oLimit = CLimit(oC_Context)

        // The check runs only when the previous document number is non-empty and differs from the
        // current sale document. Passing the current number, or an empty one, skips everything.
        if(ptOldDocNo != tVB_SaleDocNo){
            if(!ptOldDocNo.isEmpty()){
                // A null or empty cash-limit list (C_GETxLimitConfig not run, or no matching rows)
                // skips the check.
                if (CVB.aoVB_CashLimit != null){
                    if(CVB.aoVB_CashLimit.size > 0){
                        // The balance is worked out only when limits exist, and the same value is
                        // used for both the min and the max checks.
                        val nCashBalanceAmount = C_GETcShiftBalance()
                        // The min/max mode is read only from the first limit row. "1" checks the
                        // minimum only, "3" checks the minimum and then the maximum, and any other
                        // value checks the maximum only.
                        when (CVB.aoVB_CashLimit[0].tLhdStaMinMax) {
                            "1" -> {
                                // 1  เช็คเฉพาะ Min ถ้าเกินขึ้นมา Link Popup ให้ User Reason
                                // เอาค่าที่ ได้จาก ฟอร์แมท นำไมค้า Min Max
                                oLimit.C_CHKbShowLimitMsg(CVB.aoVB_CashLimit, nCashBalanceAmount, false)
                            }
                            "3" -> {
                                // เช็ค Min ถ้าเกิน Link Popup ให้ User Reason Then เช็ค ถ้าเกิน Max Alert MSG Then Back To Sale
                                if(oLimit.C_CHKbShowLimitMsg(CVB.aoVB_CashLimit, nCashBalanceAmount, false)){
                                    // The max check runs only if the min check returned true,
                                    // meaning it passed, it was only a warning, or the user chose
                                    // Cancel. The results of these calls are not returned to the
                                    // caller.
                                    oLimit.C_CHKbShowLimitMsg(CVB.aoVB_CashLimit, nCashBalanceAmount, true)
                                }
                            }
                            else -> {
                                // 0  เช็คเฉพาะ Max ถ้าเกินขึ้นมา Alert MSG อย่างเดียว
                                oLimit.C_CHKbShowLimitMsg(CVB.aoVB_CashLimit, nCashBalanceAmount, true)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Method :  แสดง ALERT MSG
     * Input : - ข้อความ
     * Output: -แสดง Dialog Alert MSG
     */
    private fun C_ALTxMSG(ptMsg:String, ptHeader:String=oC_Context.getString(R.string.wcnError)) {
        // Builds an error-style dialog with the custom title layout, and the title text defaults
        // to the wcnError string.
        val oAlertDialog = AlertDialog.Builder(
            oC_Context!!
        )
        val oCustomTitle: View = LayoutInflater.from(oC_Context!!).inflate(R.layout.wcn_custom_title,null)
        val otvTitle = oCustomTitle.findViewById(R.id.txtTitle) as TextView
        otvTitle.text = ptHeader
        oAlertDialog.setCustomTitle(oCustomTitle)
        oAlertDialog.setMessage(ptMsg)
        // The dialog cannot be dismissed with Back or an outside tap, so the Accept button is the
        // only way to close it.
        oAlertDialog.setCancelable(false)
        oAlertDialog.setPositiveButton(
            oC_Context!!.getString(R.string.wcnAccept)
        ) { dialog, which ->
            //  ตอบตกลง
            dialog.cancel()
        }
        // show() does not block, so the caller keeps running while this message is on screen.
        oAlertDialog.create().show()
    }


    /**
     * Method :  แสดง ALERT MSG YesNo
     * Input : - ข้อความ , MSG ว่า MIN or  MAX
     * Output: -แสดง Dialog Alert MSG
     */
    private fun C_ALTxMSGYesNo(
        ptMsg: String,
        ptHeader: String=oC_Context.getString(R.string.wcnalertmsg)
    ) {
        // Builds the confirm dialog whose answer C_CHKbShowLimitMsg waits for through the shared
        // latch.
        val oAlertDialog = AlertDialog.Builder(
            oC_Context!!
        )
        val oCustomTitle:View =LayoutInflater.from(oC_Context!!).inflate(R.layout.wcn_custom_title,null)
        val otvTitle = oCustomTitle.findViewById(R.id.txtTitle) as TextView
        otvTitle.text = ptHeader


        oAlertDialog.setCustomTitle(oCustomTitle)
        oAlertDialog.setMessage(ptMsg)
        // This dialog can be cancelled, unlike the plain alert.
        oAlertDialog.setCancelable(true)
        oAlertDialog.setPositiveButton(
            oC_Context!!.getString(R.string.wcnAccept)
        ) { dialog, which ->
            //    ตอบ ตกลง
            oC_FlagDlg = true
            // Releases the thread that is waiting in C_CHKbShowLimitMsg, after the flag is set to
            // true so the waiting check sees Accept.
            oC_CountDownLatch.countDown()
        }
        oAlertDialog.setNegativeButton(
            oC_Context!!.getString(R.string.wcncancel)
        ) { dialog, which ->
            // ตอบ ยกเลิก
            dialog.cancel()
            // The flag is cleared before countDown, so the released check reads false and returns
            // true.
            oC_FlagDlg = false
            oC_CountDownLatch.countDown()
        }
        oAlertDialog.create().show()
    }
}
