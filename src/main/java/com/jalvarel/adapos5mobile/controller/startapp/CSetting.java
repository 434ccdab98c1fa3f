/*
 * Walks every TSysSetting row and copies the rows it knows into static CVB fields, keyed by
 * FTSysCode; rows with other codes are ignored. Most codes store FTSysStaUsrValue directly, some
 * also read FTSysStaUsrRef, and tPS_MQ rows are split further by sequence and key into three
 * message-queue connection sets. The branch and POS codes set here are the keys that the CConfig
 * and CCompany queries read.
 */
package com.jalvarel.adapos5mobile.controller.startapp;

import android.util.Log;

import com.jalvarel.adapos5mobile.model.CTSysSetting;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

/**
 * Loads the POS settings of TSysSetting into CVB (the rows C19Regis_Selling_Point,
 * C27SettingPrinterList and the MQ sync write).
 */
public class CSetting {

    public void C_GETxSetting() {
        try {
            ArrayList<CTSysSetting> aoSetting = CVB.oVB_AdaDB.getAll(CTSysSetting.class,
                    "SELECT FNSysMaxLength, IFNULL(FTSysCode,'') AS FTSysCode, IFNULL(FTSysKey,'') AS FTSysKey, IFNULL(FTSysSeq,'') AS FTSysSeq, IFNULL(FTSysStaUsrRef,'') AS FTSysStaUsrRef, IFNULL(FTSysStaUsrValue,'') AS FTSysStaUsrValue FROM TSysSetting");
            for (CTSysSetting oSetting : aoSetting) {
                String tValue = oSetting.FTSysStaUsrValue;
                // Unlike CConfig, empty values are stored too, except for tPS_LastSaleD and the
                // two numbers under nPS_DelayPrint.
                switch (oSetting.FTSysCode) {
                    case "tPS_BchCode":
                        CVB.tVB_BchCode = tValue;
                        break;
                    case "tPS_PosNo":
                        CVB.tVB_PosCode = tValue;
                        break;
                    case "tPS_Password":
                        CVB.tVB_tPS_Password = tValue;
                        break;
                    case "tPS_LastBillS":
                        CVB.tVB_LastBillS = tValue;
                        break;
                    case "tPS_LastBillR":
                        CVB.tVB_LastBillR = tValue;
                        break;
                    case "tPS_LastSaleD":
                        if (!tValue.isEmpty()) CVB.tVB_LastSaleD = tValue;
                        break;
                    case "bPS_PreparePmt":
                        // Only "1" gives true; empty or any other text gives false.
                        CVB.bVB_PreparePmt = tValue.equals("1");
                        break;
                    case "nPS_DelayPrint":
                        // FTSysStaUsrValue goes to nVB_PrintEnd and FTSysStaUsrRef to
                        // nVB_PrintPerLine. A non-numeric value throws, the catch logs it, and the
                        // loop stops, so later rows are not read.
                        if (!tValue.isEmpty()) CVB.nVB_PrintEnd = Integer.parseInt(tValue);
                        if (!oSetting.FTSysStaUsrRef.isEmpty()) CVB.nVB_PrintPerLine = Integer.parseInt(oSetting.FTSysStaUsrRef);
                        break;
                    case "tPS_PrnModelDef":
                        CVB.tVB_PrinterModel = tValue;
                        // The Ref column holds the printer address that goes with the model.
                        CVB.tVB_PrinterAddress = oSetting.FTSysStaUsrRef;
                        break;
                    case "tPS_MQ":
                        C_SETxMQ(oSetting.FTSysKey, oSetting.FTSysSeq, tValue);
                        break;
                }
            }
        } catch (Exception oEx) {
            Log.d("Failed", "C_GETxSetting: " + oEx);
        }
    }

    // FTSysSeq 0 = MQMain, 1 = MQDocument, 2 = MQSale (CSyncTCNTUrlObjectLogin)
    private void C_SETxMQ(String ptKey, String ptSeq, String ptValue) {
        // Builds the key as sequence followed by key: sequence "1" with key "UsrMQ" gives
        // "1UsrMQ". Unknown pairs are ignored.
        switch (ptSeq + ptKey) {
            case "0SvrMQ": CVB.tVB_MasterRabbitMQSrv = ptValue; break;
            case "0UsrMQ": CVB.tVB_MasterRabbitMQUsr = ptValue; break;
            case "0PwdMQ": CVB.tVB_MasterRabbitMQPwd = ptValue; break;
            case "0VirtualMQ": CVB.tVB_MasterRabbitMQVHost = ptValue; break;
            case "1SvrMQ": CVB.tVB_1RabbitMQSrv = ptValue; break;
            case "1UsrMQ": CVB.tVB_1RabbitMQUsr = ptValue; break;
            case "1PwdMQ": CVB.tVB_1RabbitMQPwd = ptValue; break;
            case "1VirtualMQ": CVB.tVB_1RabbitMQVHost = ptValue; break;
            case "2SvrMQ": CVB.tVB_2RabbitMQSrv = ptValue; break;
            case "2UsrMQ": CVB.tVB_2RabbitMQUsr = ptValue; break;
            case "2PwdMQ": CVB.tVB_2RabbitMQPwd = ptValue; break;
            case "2VirtualMQ": CVB.tVB_2RabbitMQVHost = ptValue; break;
        }
    }
}
