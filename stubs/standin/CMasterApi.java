// Stand-in for the back office master-data API (tVB_API2Master): sync task list, per-table downloads, POS registration, customer search, price check.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Downloads answer in the shape CDownloadMaster.C_CALbProcDownload reads for the table: the
 * CResult* class it parses, inside "roItem" or at the top level. Rows come from the store, only
 * those changed since pdDate and of the agency/branch/POS asked for; "800" when there is none.
 */
final class CMasterApi implements BackOffice.CService {

    /** FTSynTable : result class (model/ReceiveMaster) : R = lists in roItem, T = at the top level. */
    private static final String[] atC_Task = {
            "TSysConfig:CResultSysConfig:R", "TCNMComp:CResultCompany:R", "TCNMAgency:CResultAgency:R",
            "TCNMBranch:CResultBranch:R", "TCNMWaHouse:CResultWaHouse:R", "TCNMPos:CResultPos:R",
            "TCNMShop:CResultShop:R", "TCNMUser:CResultUser:R", "TCNMUsrRole:CResultUsrRole:R",
            "TCNTUsrFuncRpt:CResultUsrFuncRpt:R", "TCNMUsrDepart:CResultUserDepart:R", "TPSMFuncHD:CResultFunc:R",
            "TSysLanguage:CResultLanguage:T", "TCNMVatRate:CResultVatRate:T", "TFNMRate:CResultRate:R",
            "TCNMPdtUnit:CResultPdtUnit:R", "TCNMPdtGrp:CResultPdtGroup:R", "TCNMPdtType:CResultPdtType:R",
            "TCNMPdtBrand:CResultPdtBrand:R", "TCNMPdtModel:CResultPdtModel:R", "TCNMPdtColor:CResultPdtColor:R",
            "TCNMPdtSize:CResultPdtSize:R", "TCNMPdtTouchGrp:CResultPdtTchGroup:R", "TCNMPdtPriList:CResultPdtPriList:R",
            "TCNMPdt:CResultPdt:R", "TCNTPdtPrice4PDT:CResultPrice4PDT:T", "TCNTPdtPrice4CST:CResultPrice4CST:T",
            "TCNMPdtCostAvg:CResultCostAVG:T", "TCNMPdtCostFIFO:CResultCostFIFO:T", "TCNMPdtScale:CResultSplPdtScale:T",
            "TCNMPdtPmtGrp:CResultPdtPmtGrp:R", "TCNTPdtPmtHD:CResultPdtPmtHD:R", "TFNMRcv:CResultRcv:R",
            "TSysRcvFmt:CResultRcvFmt:R", "TFNMRcvSpc:CResultRcvSpc:R", "TSysRcvApp:CResultRcvApp:T",
            "TSysRcvConfig:CResultRcvConfig:T", "TFNMBank:CResultBank:R", "TFNMBankNote:CResultBankNote:R",
            "TFNMCreditCard:CResultCreditCard:R", "TFNMInstallment:CResultInstallment:R", "TFNMCard:CResultCard:R",
            "TFNMCardType:CResultCardType:R", "TFNMCrdCpnList:CResultCrdCpnList:R", "TFNMCouponType:CResultCouponType:R",
            "TFNTCouponHD:CResultCoupon:R", "TFNMVoucher:CResultVoucher:R", "TARTRedeemHD:CResultRedeem:R",
            "TCNMRsn:CResultRsn:R", "TCNMChannel:CResultChannel:R", "TCNMSlipMsgHD_L:CResultSlipMsgHD_L:R",
            "TCNMCst:CResultCst:R", "TCNMCstGrp:CResultCstGrp:R", "TCNMCstType:CResultCstType:R",
            "TCNMCstLev:CResultCstLev:R", "TCNMCstOcp:CResultCstOcp:R", "TCNMSpn:CResultSpn:R",
            "TCNMAdMsg:CResultMediaObj:R", "TCNMPosAds:CResultPosAds:T", "TCNMAppModule:CResultAppModule:T",
            "TCNMDocApvRole:CResultDocApvRole:R", "TSysDocApv:CResultSysDocApv:T", "TSysDocType:CResultDocType:T",
            "TSysDisPolicy:CResultDisPolicy:R", "TSysEdc:CResultEdc:T", "TSysPosHW:CResultPosHw:T",
            "TSysScale:CResultSysScale:T", "TSysScaleMap:CResultSysScaleMap:T", "TCNMTxnAPI:CResultAPI:R",
            "TCNTUrlObject:CResultCNDownload:R", "TLKMWaHouse:CResultLinkWaHouse:T", "TCNMMerchant:CResultMerchant:R",
            "TCNMZone:CResultZone:R", "TCNMArea:CResultArea:R", "TCNMProvince:CResultProvince:R",
            "TCNMDistrict:CResultDistrict:R", "TCNMSubDistrict:CResultSubDistrict:R", "TCNMEventHD:CResultEventHD:R",
            "TCNMSpl:CResultSpl:R", "TCNMSplGrp:CResultSplGrp:R", "TCNMSplLev:CResultSplLev:R",
            "TCNMSplType:CResultSplType:R", "TCNMShipVia:CResultShipVia:R", "TCNMSplContact_L:CResultSplContact_L:T",
            "TCNMSplAddress_L:CResultSplAddress_L:T", "TVDMPdtLayout:CResultPdtLayout:R", "TVDMPosShop:CResultPosShop:T",
            "TVDMShopSize:CResultShopSize:R", "TVDMShopType:CResultShopType:R", "TVDMShopCabinet:CResultShopCabinet:R",
            "TVDTPdtStkBal:CResultPdtStkBal:T", "TVDTPdtHotSale:CResultHotSale:T", "TRGSFuncDTLic:CResultFuncDTLi:T",
            "TSysSyncData:CResultSyncData:R", "TCNTPdtTwxHD::P"};

    private static final Map<String, String[]> oC_Task = new LinkedHashMap<>();

    static {
        for (String tTask : atC_Task) {
            String[] atPart = tTask.split(":", -1);
            oC_Task.put(atPart[0].toLowerCase(), atPart);
        }
    }

    /**
     * The server's own task list (TSysSyncData/_L); each URI holds only the placeholders that
     * CProcessDownload fills for that table.
     */
    static void C_SETxSyncTasks() {
        CStore oStore = BackOffice.oC_Store;
        oStore.C_DELxRows("TSysSyncData", null);
        oStore.C_DELxRows("TSysSyncData_L", null);
        int nSeq = 0;
        for (String tTask : atC_Task) {
            String tTable = tTask.split(":")[0];
            // the list itself is served by /DataSystem/SysSyncData/Download; as a task it would reset every FDSynLast
            if (tTable.equals("TSysSyncData")) continue;
            nSeq++;
            if (nSeq == 80) nSeq = 83; // 80-82: the template's upload tasks (AdaAccU.sql)
            oStore.C_ADDxRow("TSysSyncData", CStore.C_GEToMap("FNSynSeqNo", nSeq, "FTSynTable", tTable,
                    "FTSynName", tTable, "FTSynGroup", "MASTER", "FTSynType", "1", "FTSynStaUse", "1",
                    "FTSynUriDwn", C_GETtUri(tTable), "FDSynLast", "2000-01-01 00:00:00", "FNSynSchedule", 0));
            for (int nLng = 1; nLng <= 2; nLng++) {
                oStore.C_ADDxRow("TSysSyncData_L", CStore.C_GEToMap("FNSynSeqNo", nSeq, "FNLngID", nLng,
                        "FTSynName", "Download " + tTable));
            }
        }
    }

    private static String C_GETtUri(String ptTable) {
        switch (ptTable) {
            case "TVDMPdtLayout":
            case "TVDMShopCabinet":
            case "TVDTPdtHotSale":
                return "/Sync/" + ptTable + "?pdDate={pdDate}&ptShop={ptShop}";
            case "TVDMPosShop":
                return "/Sync/" + ptTable + "?pdDate={pdDate}&ptShop={ptShop}&ptBchCode={ptBranch}";
            case "TCNMPos":
            case "TCNTPdtPmtHD":
            case "TCNMShop":
                return "/Sync/" + ptTable + "?pdDate={pdDate}&ptBchCode={ptBchCode}&ptPosCode={ptPosCode}";
            case "TCNTPdtPrice4PDT":
                return "/Sync/" + ptTable + "?pdDate={pdDate}&ptBchCode={ptBchCode}&ptAgnCode={ptAgnCode}";
            case "TARTRedeemHD":
            case "TFNTCouponHD":
                return "/Sync/" + ptTable + "?pdDate={pdDate}&ptBchCode={ptBchCode}&ptAgnCode={ptAgnCode}";
            case "TRGSFuncDTLic":
                return "/Sync/" + ptTable + "?pdDate={pdDate}&ptCstKey={ptCstKey}";
            case "TCNTPdtTwxHD":
                // posted to the document service (CVB.tVB_Api2ARDoc + this)
                return "/PdtTwx/Download";
            case "TCNMBranch": case "TCNMUser": case "TCNMUsrDepart": case "TCNMRsn": case "TFNMRcv":
            case "TFNMBank": case "TFNMCreditCard": case "TFNMCouponType": case "TFNMBankNote": case "TFNMCardType":
            case "TCNMSlipMsgHD_L": case "TCNMAdMsg": case "TCNMCst": case "TCNMCstGrp": case "TCNMCstLev":
            case "TCNMPdtUnit": case "TCNMPdtGrp": case "TCNMPdtPriList": case "TCNMPdtTouchGrp": case "TCNMPdtType":
            case "TCNMPdtBrand": case "TCNMPdtModel": case "TCNMPdtColor": case "TCNMPdtSize": case "TLKMWaHouse":
            case "TSysConfig": case "TCNTUsrFuncRpt": case "TCNMWaHouse": case "TCNMUsrRole": case "TCNMPdtCostAvg":
            case "TCNMAgency": case "TCNMPdtScale": case "TFNMRate": case "TFNMInstallment": case "TCNMChannel":
                return "/Sync/" + ptTable + "?pdDate={pdDate}&ptAgnCode={ptAgnCode}";
            default:
                return "/Sync/" + ptTable + "?pdDate={pdDate}";
        }
    }

    @Override
    public void C_PRCxHandle(CRequest poReq) {
        String tPath = poReq.tPath;
        String tLow = tPath.toLowerCase();
        if (CAddProductApi.C_PRCbHandle(tLow, poReq)) {
            return;
        } else if (tLow.startsWith("/sync/")) {
            C_PRCxDownload(poReq, tPath.substring(6));
        } else if (tLow.equals("/service/checktaskdownload")) {
            C_PRCxCheckTask(poReq);
        } else if (tLow.equals("/product/check")) {
            C_PRCxCount(poReq, "TCNMPdt");
        } else if (tLow.equals("/pdtprice/checkprict4pdt")) {
            C_PRCxCount(poReq, "TCNTPdtPrice4PDT");
        } else if (tLow.equals("/datasystem/syssyncdata/download")) {
            C_PRCxDownload(poReq, "TSysSyncData");
        } else if (tLow.equals("/product/item/download")) {
            C_PRCxDownload(poReq, "TCNMPdt");
        } else if (tLow.equals("/pdtprice/price4pdt/download")) {
            C_PRCxDownload(poReq, "TCNTPdtPrice4PDT");
        } else if (tLow.equals("/product/touchgrp/download")) {
            C_PRCxDownload(poReq, "TCNMPdtTouchGrp");
        } else if (tLow.equals("/warehouse/download")) {
            C_PRCxDownload(poReq, "TCNMWaHouse");
        } else if (tLow.equals("/user/download")) {
            C_PRCxDownload(poReq, "TCNMUser");
        } else if (tLow.equals("/branch/download")) {
            C_PRCxDownload(poReq, "TCNMBranch");
        } else if (tLow.equals("/pos/download")) {
            C_PRCxDownload(poReq, "TCNMPos");
        } else if (tLow.equals("/company/download")) {
            C_PRCxDownload(poReq, "TCNMComp");
        } else if (tLow.equals("/product/stockbalance/download")) {
            C_PRCxStockBalance(poReq);
        } else if (tLow.equals("/pos/posregister")) {
            C_PRCxPosRegister(poReq);
        } else if (tLow.equals("/user/changepassword")) {
            C_PRCxChangePassword(poReq);
        } else if (tLow.equals("/customer/cstsearch")) {
            C_PRCxCstSearch(poReq);
        } else if (tLow.equals("/check/checkproduct")) {
            C_PRCxCheckProduct(poReq);
        }
    }

    // ------------------------------------------------------------------ sync downloads

    /** The tasks asked for that have rows changed since their pdSynLast, as roItem{raSyncData}. */
    private void C_PRCxCheckTask(CRequest poReq) {
        JsonElement oBody = poReq.C_GEToBody();
        JsonArray aoTask = new JsonArray();
        if (oBody != null && oBody.isJsonArray()) {
            for (JsonElement oItem : oBody.getAsJsonArray()) {
                if (!oItem.isJsonObject()) continue;
                JsonObject oReq = oItem.getAsJsonObject();
                String tTable = CRequest.C_GETtField(oReq, "ptSynTable");
                String tLast = C_GETtDate(CRequest.C_GETtField(oReq, "pdSynLast"));
                CFilter oFilter = new CFilter(tLast, CRequest.C_GETtField(oReq, "ptAgnCode"), "", "");
                if (!C_CHKbChanged(tTable, oFilter)) continue;
                Map<String, Object> oRow = C_GEToTaskRow(tTable);
                if (oRow == null) continue;
                oRow.put("FDSynLast", tLast.isEmpty() ? "2000-01-01 00:00:00" : tLast);
                aoTask.add(CModelJson.C_GEToJson(CModelJson.C_GEToClass("CTSysSyncData"), oRow));
            }
        }
        JsonObject oItem = new JsonObject();
        oItem.add("raSyncData", aoTask);
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoTask.size() > 0 ? "1" : "800", aoTask.size() > 0 ? "success" : "no task to download");
        oAnswer.add("roItem", oItem);
        poReq.C_SETxJson(oAnswer);
    }

    private static Map<String, Object> C_GEToTaskRow(String ptTable) {
        for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaRows("TSysSyncData")) {
            if (CStore.C_GETtText(oRow.get("FTSynTable")).equalsIgnoreCase(ptTable)) return oRow;
        }
        return null;
    }

    private boolean C_CHKbChanged(String ptTable, CFilter poFilter) {
        String[] atTask = oC_Task.get(ptTable.toLowerCase());
        if (atTask == null) return false;
        if (atTask[1].isEmpty()) return !poFilter.C_GETaRows(ptTable).isEmpty();
        for (String tTable : C_GETaTables(CModelJson.C_GEToClass("ReceiveMaster." + atTask[1]))) {
            if (!poFilter.C_GETaRows(tTable).isEmpty()) return true;
        }
        return false;
    }

    private static List<String> C_GETaTables(Class<?> poResult) {
        List<String> atTable = new ArrayList<>();
        for (java.lang.reflect.Field oField : CModelJson.C_GETaFields(poResult)) {
            Class<?> oElement = CModelJson.C_CHKbList(oField) ? CModelJson.C_GEToElement(oField) : null;
            if (oElement != null) atTable.add(CModelJson.C_GETtTable(oElement));
        }
        return atTable;
    }

    private void C_PRCxDownload(CRequest poReq, String ptTable) {
        String[] atTask = oC_Task.get(ptTable.toLowerCase());
        if (atTask == null || atTask[1].isEmpty()) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer("800", "data not found"));
            return;
        }
        CFilter oFilter = new CFilter(poReq);
        Class<?> oResult = CModelJson.C_GEToClass("ReceiveMaster." + atTask[1]);
        JsonObject oLists;
        if (ptTable.equalsIgnoreCase("TCNMPdt") || ptTable.equalsIgnoreCase("TCNTPdtPrice4PDT")) {
            oLists = C_GEToPage(oResult, ptTable, oFilter, poReq);
        } else {
            oLists = CModelJson.C_GEToResult(oResult, oFilter::C_GETaRows);
        }
        boolean bData = false;
        for (Map.Entry<String, JsonElement> oEntry : oLists.entrySet()) {
            if (oEntry.getValue().isJsonArray() && oEntry.getValue().getAsJsonArray().size() > 0) bData = true;
        }
        JsonObject oAnswer = BackOffice.C_GEToAnswer(bData ? "1" : "800", bData ? "success" : "data not found");
        if (atTask[2].equals("T")) {
            for (Map.Entry<String, JsonElement> oEntry : oLists.entrySet()) oAnswer.add(oEntry.getKey(), oEntry.getValue());
        } else {
            oAnswer.add("roItem", oLists);
        }
        poReq.C_SETxJson(oAnswer);
    }

    /** Products and prices are posted page by page (pnStartRow, pnRow); product sub-lists follow the page. */
    private JsonObject C_GEToPage(Class<?> poResult, String ptTable, CFilter poFilter, CRequest poReq) {
        List<Map<String, Object>> aoAll = poFilter.C_GETaRows(ptTable);
        aoAll.sort((a, b) -> CStore.C_GETtText(a.get("FTPdtCode")).compareTo(CStore.C_GETtText(b.get("FTPdtCode"))));
        int nStart = (int) CStore.C_GETcNumber(poReq.C_GETtBody("pnStartRow"));
        String tRow = poReq.C_GETtBody("pnRow");
        int nRow = tRow.isEmpty() ? aoAll.size() : (int) CStore.C_GETcNumber(tRow);
        List<Map<String, Object>> aoPage = new ArrayList<>(aoAll.subList(Math.min(nStart, aoAll.size()), Math.min(nStart + nRow, aoAll.size())));
        Set<String> atCode = new LinkedHashSet<>();
        for (Map<String, Object> oRow : aoPage) atCode.add(CStore.C_GETtText(oRow.get("FTPdtCode")));
        return CModelJson.C_GEToResult(poResult, tTable -> {
            if (tTable.equalsIgnoreCase(ptTable)) return aoPage;
            List<Map<String, Object>> aoRow = new ArrayList<>();
            for (Map<String, Object> oRow : poFilter.C_GETaRows(tTable)) {
                Object oCode = oRow.containsKey("FTPdtCode") ? oRow.get("FTPdtCode") : oRow.get("FTImgRefID");
                if (oCode == null || atCode.contains(CStore.C_GETtText(oCode))) aoRow.add(oRow);
            }
            return aoRow;
        });
    }

    private void C_PRCxCount(CRequest poReq, String ptTable) {
        int nCount = new CFilter(poReq).C_GETaRows(ptTable).size();
        JsonObject oAnswer = BackOffice.C_GEToAnswer(nCount > 0 ? "1" : "800", nCount > 0 ? "success" : "data not found");
        oAnswer.addProperty("rnCount", nCount);
        poReq.C_SETxJson(oAnswer);
    }

    static String C_GETtDate(String ptDate) {
        return ptDate == null ? "" : ptDate.trim().replace('T', ' ');
    }

    /** Which rows a download sends: changed since pdDate, of the agency / branch / POS asked for. */
    static final class CFilter {
        final String tDate;
        final String tAgn;
        final String tBch;
        final String tPos;

        CFilter(String ptDate, String ptAgn, String ptBch, String ptPos) {
            tDate = C_GETtDate(ptDate);
            tAgn = ptAgn == null ? "" : ptAgn;
            tBch = ptBch == null ? "" : ptBch;
            tPos = ptPos == null ? "" : ptPos;
        }

        CFilter(CRequest poReq) {
            this(C_GETtParam(poReq, "pdDate"), C_GETtParam(poReq, "ptAgnCode"), C_GETtParam(poReq, "ptBchCode"),
                    C_GETtParam(poReq, "ptPosCode"));
        }

        private static String C_GETtParam(CRequest poReq, String ptName) {
            String tValue = poReq.tMethod.equals("POST") ? poReq.C_GETtBody(ptName) : "";
            return tValue.isEmpty() ? poReq.C_GETtQuery(ptName) : tValue;
        }

        List<Map<String, Object>> C_GETaRows(String ptTable) {
            List<Map<String, Object>> aoRow = new ArrayList<>();
            for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaRows(ptTable)) {
                String tUpd = C_GETtDate(CStore.C_GETtText(oRow.get("FDLastUpdOn")));
                if (!tDate.isEmpty() && !tUpd.isEmpty() && tUpd.compareTo(tDate) < 0) continue;
                if (!C_CHKbSame(oRow, "FTAgnCode", tAgn) || !C_CHKbSame(oRow, "FTBchCode", tBch)
                        || !C_CHKbSame(oRow, "FTPosCode", tPos)) continue;
                aoRow.add(oRow);
            }
            return aoRow;
        }

        // a row without the column, or with it empty, is for everyone
        private static boolean C_CHKbSame(Map<String, Object> poRow, String ptColumn, String ptWant) {
            String tHave = CStore.C_GETtText(poRow.get(ptColumn));
            return ptWant.isEmpty() || tHave.isEmpty() || tHave.equals(ptWant);
        }
    }

    // ------------------------------------------------------------------ other master calls

    /** CResultStkBal: raItems of the branch/warehouse stock (store table TCNTPdtStkBal). */
    private void C_PRCxStockBalance(CRequest poReq) {
        Map<String, Object> oWhere = new LinkedHashMap<>();
        if (!poReq.C_GETtQuery("ptBchCode").isEmpty()) oWhere.put("FTBchCode", poReq.C_GETtQuery("ptBchCode"));
        if (!poReq.C_GETtQuery("ptWahCode").isEmpty()) oWhere.put("FTWahCode", poReq.C_GETtQuery("ptWahCode"));
        JsonArray aoItem = new JsonArray();
        for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaFind("TCNTPdtStkBal", oWhere)) {
            JsonObject oItem = new JsonObject();
            oItem.addProperty("rtBchCode", CStore.C_GETtText(oRow.get("FTBchCode")));
            oItem.addProperty("rtWahCode", CStore.C_GETtText(oRow.get("FTWahCode")));
            oItem.addProperty("rtPdtCode", CStore.C_GETtText(oRow.get("FTPdtCode")));
            oItem.addProperty("rcStkQty", CStore.C_GETcNumber(oRow.get("FCStkQty")));
            // C19Regis_Selling_Point.C_PRCxSyncValus reads these four as well
            oItem.addProperty("rdLastUpdOn", CStore.C_GETtText(oRow.get("FDLastUpdOn")));
            oItem.addProperty("rdCreateOn", CStore.C_GETtText(oRow.get("FDCreateOn")));
            oItem.addProperty("rtLastUpdBy", CStore.C_GETtText(oRow.get("FTLastUpdBy")));
            oItem.addProperty("rtCreateBy", CStore.C_GETtText(oRow.get("FTCreateBy")));
            aoItem.add(oItem);
        }
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoItem.size() > 0 ? "1" : "800", aoItem.size() > 0 ? "success" : "data not found");
        oAnswer.add("raItems", aoItem);
        poReq.C_SETxJson(oAnswer);
    }

    /**
     * A POS asks to be registered: the first call is kept waiting for approval ("1"), later calls
     * answer "709" with the approval state the back office holds (store table TCNMPosReg, FTStaApv).
     */
    private void C_PRCxPosRegister(CRequest poReq) {
        String tBch = poReq.C_GETtBody("ptBchCode");
        String tPos = poReq.C_GETtBody("ptPosCode");
        String tMac = poReq.C_GETtBody("ptMacAddress");
        String tComp = poReq.C_GETtBody("ptCompName");
        CStore oStore = BackOffice.oC_Store;
        List<Map<String, Object>> aoReg = oStore.C_GETaFind("TCNMPosReg", CStore.C_GEToMap("FTMacAddress", tMac));
        JsonObject oAnswer;
        if (aoReg.isEmpty()) {
            oStore.C_ADDxRow("TCNMPosReg", CStore.C_GEToMap("FTBchCode", tBch, "FTPosCode", tPos, "FTMacAddress", tMac,
                    "FTCompName", tComp, "FTStaApv", "2"));
            oAnswer = BackOffice.C_GEToAnswer("1", "waiting for approval");
            aoReg = oStore.C_GETaFind("TCNMPosReg", CStore.C_GEToMap("FTMacAddress", tMac));
        } else {
            oAnswer = BackOffice.C_GEToAnswer("709", "this device is registered");
        }
        Map<String, Object> oReg = aoReg.get(0);
        oAnswer.addProperty("rtBchCode", CStore.C_GETtText(oReg.get("FTBchCode")));
        oAnswer.addProperty("rtPosCode", CStore.C_GETtText(oReg.get("FTPosCode")));
        oAnswer.addProperty("rtMacAddr", tMac);
        oAnswer.addProperty("rtCompName", CStore.C_GETtText(oReg.get("FTCompName")));
        oAnswer.addProperty("rtStaApv", CStore.C_GETtText(oReg.get("FTStaApv")));
        poReq.C_SETxJson(oAnswer);
    }

    /** cmlChangePassword: the new password replaces the login's (TCNMUsrLogin) in the store; "1" when done. */
    private void C_PRCxChangePassword(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tLogin = C_GETtAny(oBody, "ptUsrLogin", "ptUsrCode", "ptLogin");
        String tOld = C_GETtAny(oBody, "ptOldPassword", "ptUsrOldPwd", "ptOldPwd");
        String tNew = C_GETtAny(oBody, "ptNewPassword", "ptUsrNewPwd", "ptNewPwd", "ptPassword");
        Map<String, Object> oWhere = CStore.C_GEToMap("FTUsrLogin", tLogin);
        // the app sends the passwords as typed; the store keeps them encrypted, as the POS downloads them
        if (!tOld.isEmpty()) oWhere.put("FTUsrLoginPwd", CDemoSeed.C_GETtPassword(tOld));
        int nCount = BackOffice.oC_Store.C_UPDnRows("TCNMUsrLogin", oWhere, CStore.C_GEToMap("FTUsrLoginPwd", CDemoSeed.C_GETtPassword(tNew), "FTUsrStaActive", "1"));
        poReq.C_SETxJson(BackOffice.C_GEToAnswer(nCount > 0 ? "1" : "800", nCount > 0 ? "success" : "user not found"));
    }

    static String C_GETtAny(JsonObject poJson, String... patName) {
        for (String tName : patName) {
            String tValue = CRequest.C_GETtField(poJson, tName);
            if (!tValue.isEmpty()) return tValue;
        }
        return "";
    }

    /** Customer search (cmlAdaCus): customers whose code, name, tel or card match; CmlAdaCusRes. */
    private void C_PRCxCstSearch(CRequest poReq) {
        CCustomer.C_PRCxSearch(poReq);
    }

    /** Price / stock / promotion of one product at this branch (cmlApiCheckPdt_Result). */
    private void C_PRCxCheckProduct(CRequest poReq) {
        CCustomer.C_PRCxCheckProduct(poReq);
    }

    /** Online stock check (tCN_API2CNCheckOnline): /Stock/CheckStockPdt and /Stock/CheckStockPdts. */
    static final class CCheckOnline implements BackOffice.CService {
        @Override
        public void C_PRCxHandle(CRequest poReq) {
            String tLow = poReq.tPath.toLowerCase();
            if (tLow.equals("/stock/checkstockpdt")) {
                JsonObject oItem = C_GEToStock(poReq.C_GEToBodyObject());
                JsonObject oAnswer = BackOffice.C_GEToAnswer("001", "success");
                oAnswer.add("roItem", oItem);
                poReq.C_SETxJson(oAnswer);
            } else if (tLow.equals("/stock/checkstockpdts")) {
                JsonArray aoItem = new JsonArray();
                JsonElement oBody = poReq.C_GEToBody();
                if (oBody.isJsonArray()) {
                    for (JsonElement oReq : oBody.getAsJsonArray()) {
                        if (oReq.isJsonObject()) aoItem.add(C_GEToStock(oReq.getAsJsonObject()));
                    }
                }
                JsonObject oAnswer = BackOffice.C_GEToAnswer("001", "success");
                oAnswer.add("raItems", aoItem);
                poReq.C_SETxJson(oAnswer);
            }
        }

        private static JsonObject C_GEToStock(JsonObject poReq) {
            String tBch = CRequest.C_GETtField(poReq, "ptBchCode");
            String tWah = CRequest.C_GETtField(poReq, "ptWahCode");
            String tPdt = CRequest.C_GETtField(poReq, "ptPdtCode");
            double cQty = 0;
            for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaFind("TCNTPdtStkBal",
                    CStore.C_GEToMap("FTBchCode", tBch, "FTWahCode", tWah, "FTPdtCode", tPdt))) {
                cQty += CStore.C_GETcNumber(oRow.get("FCStkQty"));
            }
            JsonObject oItem = new JsonObject();
            oItem.addProperty("rtBchCode", tBch);
            oItem.addProperty("rtWahCode", tWah);
            oItem.addProperty("rtPdtCode", tPdt);
            oItem.addProperty("rtWahStaType", CRequest.C_GETtField(poReq, "ptWahStaType"));
            oItem.addProperty("rcReqQty", CStore.C_GETcNumber(CRequest.C_GETtField(poReq, "pcQty")));
            oItem.addProperty("rcStkQty", cQty);
            oItem.addProperty("rtStaPrcStock", "1");
            oItem.add("raoWahOthStock", new JsonArray());
            return oItem;
        }
    }
}
