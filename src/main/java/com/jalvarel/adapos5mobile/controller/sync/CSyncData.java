/*
 * Uploads locally stored sale, shift, void and tax records to the sale API, and reads and updates
 * the sync task tables. Each record is read through a CSyncUp* helper, serialized with Gson and
 * posted by CHttpConnection with an X-Api-Key header. C_PRCxUploadBillService and CAsyncUpload
 * work from change-log entries loaded through CTmpLogChg, while CAsyncUploadBill works from a
 * document list supplied by the caller. C_PRCxUploadByTask must load aoC_TCNTTmpLogChg before
 * CAsyncUpload runs, because that task indexes the list and the selection array in step. Both
 * AsyncTasks share the enclosing instance's counters and header fields, reset the counters at the
 * start of doInBackground, and update a progress dialog through a Handler.
 */
package com.jalvarel.adapos5mobile.controller.sync;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.activity.C05Download;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.sync.upload.CSyncUpTPSTSal;
import com.jalvarel.adapos5mobile.controller.sync.upload.CSyncUpTPSTShift;
import com.jalvarel.adapos5mobile.controller.sync.upload.CSyncUpTPSTTax;
import com.jalvarel.adapos5mobile.controller.sync.upload.CSyncUpTPSTVoid;
import com.jalvarel.adapos5mobile.dialog.CDlgProgress;
import com.jalvarel.adapos5mobile.model.CReqHeader;
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery;
import com.jalvarel.adapos5mobile.model.sync.CTPSTSal;
import com.jalvarel.adapos5mobile.model.sync.CTPSTShift;
import com.jalvarel.adapos5mobile.model.sync.CTPSTTax;
import com.jalvarel.adapos5mobile.model.sync.CTPSTVoid;
import com.jalvarel.adapos5mobile.model.sync.TCNTTmpLogChg;
import com.jalvarel.adapos5mobile.model.sync.cmlListUplDoc;
import com.jalvarel.adapos5mobile.utilities.CCS;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CSyncData {
    /**
     * One flag per change-log entry, indexed in step with aoC_TCNTTmpLogChg; true means
     * CAsyncUpload processes that entry.
     */
    private boolean[] abC_TaskSelection;
    /**
     * Number of true flags; CAsyncUpload uses it as the denominator of its progress text and
     * percentage.
     */
    private int nC_TaskSelectAll = 0;
    /**
     * One-based count of entries started by the running AsyncTask; both AsyncTasks reset it at the
     * start of doInBackground.
     */
    private int nC_TaskIndexRun = 0;
    /**
     * In CAsyncUpload this counts calls per entry; in CAsyncUploadBill it is the index of the next
     * document, advanced by one on every upload attempt.
     */
    private int nC_ItemRow = 0;
    /**
     * Nothing in CAsyncUpload raises this from 0; CAsyncUploadBill uses it to count documents
     * answered with rtCode "001".
     */
    private int nC_MaxRow = 0;

    private CHttpConnection oC_HttpCon = new CHttpConnection();

    /**
     * Rebuilt by every upload method before posting; it carries the X-Api-Key field and value and
     * is also written to the sync log file.
     */
    private CReqHeader oC_ReqHD;

    /**
     * Supplies the change-log list and, through C_CALbUpdate, marks an entry once the API has
     * accepted it.
     */
    private CTmpLogChg oC_TmpLogChg = new CTmpLogChg();

    /**
     * Loaded by C_PRCxUploadByTask; CAsyncUpload and C_PRCxUploadBillService read it without
     * reloading it, so that method must run first.
     */
    private List<TCNTTmpLogChg> aoC_TCNTTmpLogChg = null;
    /**
     * Task currently being processed; before each document, CAsyncUploadBill replaces it with a
     * new object that holds only FTSynTable.
     */
    private CTCNTSyncMTaskQuery oC_Task;
    private ArrayList<CReqHeader> aoC_ReqHeader;
    private CSP oC_CSP = new CSP();

    /**
     * Maps a change-log type to the table segment of the upload URL: 80 gives Sale, 81 ShiftSale,
     * 82 Void and 90 Tax. Any other value returns "", which leaves the URL ending in "Upload/".
     */
    public String C_GETtTableNameByLogType(int nLogType){
        String ResultPage = "";
        try{
            switch (nLogType){
                case 80:
                    ResultPage = "Sale";
                    break;
                case  81:
                    ResultPage = "ShiftSale";
                    break;
                case  82:
                    ResultPage = "Void";
                    break;
                case 90:
                    ResultPage= "Tax";
                    break;
            }
        }catch (Exception e){

        }

        return ResultPage;
    }


    /**
     * Gives the same names keyed by source table, e.g. "TPSTTax" gives "Tax". An unknown name
     * selects index -1 and returns "". A null name throws inside the try, is logged, and also
     * returns "".
     */
    public String C_GETtTableNameByTbl(String paColumn){
        String ResultPage = "";
        try{
            int nVB_CaseIndex = -1;
            nVB_CaseIndex =                paColumn.equals("TPSTSalHD") ? 0 :
                    paColumn.equals("TPSTShiftHD") ? 1 :
                            paColumn.equals("TPSTTax") ? 2 :
                                    paColumn.equals("TPSTVoidDT") ? 3 :-1;
            if(nVB_CaseIndex == 0){ ResultPage = "Sale"; }
            if(nVB_CaseIndex == 1){ ResultPage = "ShiftSale"; }
            if(nVB_CaseIndex == 2){ ResultPage = "Tax"; }
            if(nVB_CaseIndex == 3){ ResultPage = "Void"; }
        }catch (Exception e){
            Log.d("MJ","C_GETtTableNameByLogType: "+e.getMessage());
        }

        return ResultPage;
    }

    /**
     * Builds the JSON body for one change-log entry. Sale records are looked up by FTLogDocNo,
     * shift and void records by FTLogCode, and tax by the database alone. A null record is turned
     * into an exception so that the catch returns "", which callers treat as a signal to skip the
     * entry. An FNLogType with no case also leaves "".
     */
    public String C_GETtDataUpload(TCNTTmpLogChg paTmpLgChg){
        String oR_Result = "";
        CTPSTSal oL_Sale;
        CTPSTShift oL_Shift;
        CTPSTVoid oL_Void;
        CTPSTTax oL_Tax;

        try{
            Gson oL_Gson = new Gson();

            CAdaAccDB oL_AdaDB = CVB.oVB_AdaDB;

            CSyncUpTPSTSal oL_SaleTemp = new CSyncUpTPSTSal();

            // The switch unboxes FNLogType, so a null type throws here and the method returns "".
            switch (paTmpLgChg.FNLogType){
                case 80:
                    oL_Sale = oL_SaleTemp.C_GEToTPSTSal(oL_AdaDB,paTmpLgChg.FTLogDocNo);
                    if(oL_Sale == null) throw new Exception();
                    oR_Result = oL_Gson.toJson(oL_Sale);
                    break;
                case  81:
                    CSyncUpTPSTShift oL_ShiftTemp = new CSyncUpTPSTShift();
                    oL_Shift = oL_ShiftTemp.C_GEToTPSTShift(oL_AdaDB,paTmpLgChg.FTLogCode);
                    if(oL_Shift == null) throw new Exception();
                    oR_Result = oL_Gson.toJson(oL_Shift);
                    break;
                case  82:
                    CSyncUpTPSTVoid oL_VoidTemp= new CSyncUpTPSTVoid();
                    oL_Void = oL_VoidTemp.C_GEToTPSTVoid(oL_AdaDB,paTmpLgChg.FTLogCode.toString());
                    if(oL_Void == null) throw new Exception();
                    oR_Result = oL_Gson.toJson(oL_Void);
                    break;
                case 90:
                    CSyncUpTPSTTax oL_TaxTemp = new CSyncUpTPSTTax();
                    oL_Tax = oL_TaxTemp.C_GEToTPSTTax(oL_AdaDB);
                    if(oL_Tax == null) throw new Exception();
                    oR_Result = oL_Gson.toJson(oL_Tax);
                    break;
            }

        }catch (Exception e){
            return "";
        }finally {
            if(oR_Result.equalsIgnoreCase("[]")){

            }
        }

        return oR_Result;
    }

    /**
     * Works like C_GETtDataUpload, but the record type comes from paMsTask.FTSynTable and the key
     * from docno; bC_TmpTbl reaches only the sale lookup. Any failure, including a null record, is
     * printed and returns "", because oL_Obj is assigned only after a record has been found.
     */
    public String C_GETtDataUploadManual(CTCNTSyncMTaskQuery paMsTask,String Sender,String pdNow,int pnItemrow,String docno,boolean bC_TmpTbl){
        String oL_Obj = "";
        Gson oL_Gson;
        Boolean VB_DEBUG_MODE = true;
        try {
            CTPSTSal oL_Sale;
            CTPSTShift oL_Shift;
            CTPSTVoid oL_Void;
            CTPSTTax oL_Tax;

            oL_Gson = new Gson();

            CAdaAccDB oL_AdaDB = CVB.oVB_AdaDB;

            CSyncUpTPSTSal oL_SaleTemp = new CSyncUpTPSTSal();

            int nVB_CaseIndex = paMsTask.FTSynTable.equals("TPSTSalHD") ? 0 :
                    paMsTask.FTSynTable.equals("TPSTShiftHD") ? 1 :
                            paMsTask.FTSynTable.equals("TPSTTax") ? 2 :
                                    paMsTask.FTSynTable.equals("TPSTVoidDT") ? 3 :-1;
            switch (nVB_CaseIndex) {
                case 0:     // Sale
                    oL_Sale = oL_SaleTemp.C_GEToTPSTSalByDocNo(oL_AdaDB, docno,bC_TmpTbl);
                    if(oL_Sale == null) throw new Exception();
                    oL_Obj = oL_Gson.toJson(oL_Sale);
                    break;
                case 1:     // Shift
                    CSyncUpTPSTShift oL_ShiftTemp = new CSyncUpTPSTShift();
                    oL_Shift = oL_ShiftTemp.C_GEToTPSTShift(oL_AdaDB,docno);
                    if(oL_Shift == null) throw new Exception();
                    oL_Obj = oL_Gson.toJson(oL_Shift);
                    break;
                case 2:     // Tax
                    CSyncUpTPSTTax oL_TaxTemp = new CSyncUpTPSTTax();
                    oL_Tax = oL_TaxTemp.C_GEToTPSTTax(oL_AdaDB);
                    if(oL_Tax == null) throw new Exception();
                    oL_Obj = oL_Gson.toJson(oL_Tax);
                    break;
                case 3:     // Void
                    CSyncUpTPSTVoid oL_VoidTemp= new CSyncUpTPSTVoid();
                    oL_Void = oL_VoidTemp.C_GEToTPSTVoid(oL_AdaDB,docno);
                    if(oL_Void == null) throw new Exception();
                    oL_Obj = oL_Gson.toJson(oL_Void);
                    break;
            }
            // VB_DEBUG_MODE is set true just above, so a lookup that completes returns here; the
            // final return covers the exception path.
            if(VB_DEBUG_MODE){ return oL_Obj; }
        }catch (Exception ex){
            ex.printStackTrace();
            VB_DEBUG_MODE = false;
        }

        return oL_Obj;
    }

    /**
     * Counts pending uploads for the sale and shift tables only; any other table, or an exception,
     * gives 0. The sale count is requested with the fixed argument "1", and the shift count is
     * taken from the FNCount field of the object returned.
     */
    public int C_GETnCountUpload(CTCNTSyncMTaskQuery paTask,String pdSender,String pdNow,String tFilter){
        int nCount = 0;

        try{
            CAdaAccDB oL_AdaDB = CVB.oVB_AdaDB;
            int nVB_CaseIndex = paTask.FTSynTable.equals("TPSTSalHD") ? 0 :
                                paTask.FTSynTable.equals("TPSTShiftHD") ? 1 : -1 ;

            switch(nVB_CaseIndex){
                case 0:
                    CSyncUpTPSTSal oL_SaleTemp = new CSyncUpTPSTSal();
                    nCount = oL_SaleTemp.C_CALnCount(oL_AdaDB,pdSender,pdNow,"1");
                    break;
                case 1:
                    CSyncUpTPSTShift oL_ShiftTemp = new CSyncUpTPSTShift();
                    nCount = oL_ShiftTemp.C_CALnCount(oL_AdaDB,pdSender,pdNow).FNCount;
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return nCount;
    }


    /**
     * Reads active upload tasks (FTSynStaUse '1', FTSynType '2') with sequence numbers 80, 81 and
     * 82. Each name is taken in nVB_Language, and IFNULL falls back to nVB_LanguageID. The
     * FTAppCode = 'PS' test sits in the join condition, so tasks without such a module row are
     * still returned. An empty result or a query error returns null, so callers must check for
     * null.
     */
    public ArrayList<CTCNTSyncMTaskQuery> C_GETaListTaskUpload(String FNSynSeqNoReship) {
        CAdaAccDB oL_AdaDB = CVB.oVB_AdaDB;
        ArrayList<CTCNTSyncMTaskQuery> aoL_Obj = new ArrayList<>();
        int nLngID = CVB.nVB_Language;
        int nLngIDPara = CVB.nVB_LanguageID;

        try{
            aoL_Obj = oL_AdaDB.getAll(CTCNTSyncMTaskQuery.class,"SELECT " +
                    "SYNC.FNSynSeqNo AS FNSynSeqNo, " +
                    "SYNC.FTSynTable AS FTSynTable, " +
                    "SYNC.FTSynUriDwn AS FTSynUriDwn, " +
                    "IFNULL(SYNCL1.FTSynName, SYNCL2.FTSynName) AS FTSynName, " +
                    "SYNC.FDSynLast AS FDSynLast \n" +
                    "FROM TSysSyncData SYNC \n" +
                    "LEFT JOIN TSysSyncData_L SYNCL1 ON SYNC.FNSynSeqNo = SYNCL1.FNSynSeqNo AND SYNCL1.FNLngID = '"+nLngID+"' \n" +
                    "LEFT JOIN TSysSyncData_L SYNCL2 ON SYNC.FNSynSeqNo = SYNCL2.FNSynSeqNo AND SYNCL2.FNLngID = '"+nLngIDPara+"' \n" +
                    "LEFT JOIN TSysSyncModule SM ON SYNC.FNSynSeqNo = SM.FNSynSeqNo AND SM.FTAppCode = 'PS' \n" +
                    "WHERE FTSynStaUse='1' AND FTSynType  = '2' \n" +
                    "AND SYNC.FNSynSeqNo IN (80,81,82)\n");

            if(aoL_Obj.size() > 0){
                return aoL_Obj;
            }else{
                return null;
            }
        }catch(Exception ex) {
            Log.d("MJ","C_GETaListTaskUpload: " + ex.getMessage());
        }
        return null;
    }

    /**
     * Looks up one task's display name in nVB_Language; when that name is NULL, IFNULL substitutes
     * the scalar subquery over the nVB_LanguageID rows. If no row matches, the cursor is empty and
     * the method returns "", as it does on any exception.
     */
    public String C_GETaTaskDownloadName(int taskpara) {
        CAdaAccDB oL_AdaDB = CVB.oVB_AdaDB;
        String nName = "";
        int nLngID = CVB.nVB_Language;
        int nLngIDPara = CVB.nVB_LanguageID;

        try{
            Cursor cursor = oL_AdaDB.get("SELECT IFNULL(L1.FTSynName, (SELECT L2.FTSynName FROM TSysSyncData_L L2 WHERE L2.FNLngID = "+nLngIDPara+")) AS FTSynName" +
                    " FROM TSysSyncData_L L1" +
                    " WHERE L1.FNLngID = " + nLngID + " AND L1.FNSynSeqNo = '"+taskpara+"';");
            // moveToFirst on an empty cursor returns false without throwing; the count check then
            // leaves nName as "".
            cursor.moveToFirst();
            if(cursor.getCount() > 0) {
                nName = cursor.getString(cursor.getColumnIndex("FTSynName"));
            }
            return nName;

        }catch(Exception ex){
            Log.d("ZPD","C_GETaListTaskDownload: " + ex.getMessage());
            return "";
        }
    }

    /**
     * Download tasks are those in use with FTSynType '1' or '3'. Here the module test sits in
     * WHERE, so a task is kept when it has a 'VS' module row or no module row at all; tasks linked
     * only to other apps are dropped. Names use COALESCE with the same two-language fallback. An
     * empty or failed result gives null.
     */
    public ArrayList<CTCNTSyncMTaskQuery> C_GETaListTaskDownload() {
        CAdaAccDB oL_AdaDB = CVB.oVB_AdaDB;
        ArrayList<CTCNTSyncMTaskQuery> aoL_Obj = new ArrayList<>();
        int nLngID = CVB.nVB_Language;
        int nLngIDPara = CVB.nVB_LanguageID;

        try{
            aoL_Obj = oL_AdaDB.getAll(CTCNTSyncMTaskQuery.class,"SELECT " +
                    "SYNC.FNSynSeqNo AS FNSynSeqNo, " +
                    "SYNC.FTSynTable AS FTSynTable, " +
                    "SYNC.FTSynUriDwn AS FTSynUriDwn, " +
                    "COALESCE(SYNCL1.FTSynName, SYNCL2.FTSynName) AS FTSynName, " +
                    "SYNC.FDSynLast AS FDSynLast " +
                    "FROM TSysSyncData SYNC " +
                    "LEFT JOIN TSysSyncData_L SYNCL1 ON SYNC.FNSynSeqNo = SYNCL1.FNSynSeqNo AND SYNCL1.FNLngID = "+nLngID+" " +
                    "LEFT JOIN TSysSyncData_L SYNCL2 ON SYNC.FNSynSeqNo = SYNCL2.FNSynSeqNo AND SYNCL2.FNLngID = "+nLngIDPara+" " +
                    "LEFT JOIN TSysSyncModule SM ON SYNC.FNSynSeqNo = SM.FNSynSeqNo " +
                    "WHERE FTSynStaUse = '1' AND FTSynType IN ('1', '3') AND (SM.FTAppCode IN ('VS') OR SM.FTAppCode IS NULL);");

            if(aoL_Obj.size() > 0){
                return aoL_Obj;
            }else{
                return null;
            }
        }catch(Exception ex){
            Log.d("ZPD","C_GETaListTaskDownload: " + ex.getMessage());
        }
        return null;
    }

    /**
     * Stamps the task with the current time in the CCS.tCS_FDateTime format, first in memory and
     * then in TSysSyncData by FNSynSeqNo. If execSQL fails, the error is only logged and paTask
     * still carries the new FDSynLast.
     */
    public void C_CALxUpdateLastSync(CTCNTSyncMTaskQuery paTask){
        CAdaAccDB oL_AdaDB = CVB.oVB_AdaDB;
        String oL_Query = "";

        try{
            CCS oL_CS = new CCS();
            SimpleDateFormat oL_SDF = new SimpleDateFormat(oL_CS.tCS_FDateTime);
            Date oL_Now = new Date();

            paTask.FDSynLast = oL_SDF.format(oL_Now);

            oL_Query += "UPDATE TSysSyncData\n";
            oL_Query += "SET FDSynLast = '"+paTask.FDSynLast+"'\n";
            oL_Query += "WHERE FNSynSeqNo = "+paTask.FNSynSeqNo+"\n";

            oL_AdaDB.oSqliteDB.execSQL(oL_Query);
        }catch(Exception e){
            Log.d("MJ","C_CALxUpdateLastSync: "+e.getMessage());
        }
    }

    /**
     * Sends the SYNC broadcast only when the sale API base URL is non-empty; a null URL throws
     * inside the try, is logged, and nothing is sent.
     */
    public void C_CALxPrcSynService(Context pnContext){
        try{
            if(!(CVB.tVB_API2PSSale.isEmpty()) && ! CVB.tVB_API2PSSale.equals("")){
                Intent oL_Service = new Intent();
                oL_Service.setAction("com.jalvarel.adapos5mobile.android.intent.action.SYNC");
                pnContext.sendBroadcast(oL_Service);
            }
        }catch(Exception ex){
            Log.d("MJ","C_CALxPrcSynService: "+ex.getMessage());
        }
    }

    /**
     * Loads the change log, then picks the entries to upload. Mode 1 selects all of them; any
     * other mode uses the caller's array, which needs one flag per log entry. With flags
     * {true,false,true}, nSelect is 2, so progress reads "[1/2]" and then "[2/2]". When no flag is
     * set, no AsyncTask is started.
     */
    public void C_PRCxUploadByTask(final Context poContext, final int nTaskMode, boolean[] abC_TaskSelection) {
        aoC_TCNTTmpLogChg = oC_TmpLogChg.C_GETaTCNTTmpLogChg(null);
        if(nTaskMode == 1){
            this.abC_TaskSelection = new boolean[aoC_TCNTTmpLogChg.size()];
            Arrays.fill(this.abC_TaskSelection,true);
        }else{
            this.abC_TaskSelection = abC_TaskSelection;
        }
        int nIndex = 0;
        int nSelect = 0;
        // -- Count task select.
        while(nIndex < this.abC_TaskSelection.length){
            if(this.abC_TaskSelection[nIndex]){
                nSelect++;
            }
            nIndex++;
        }
        // -- Run task select.
        if(nSelect > 0){
            nC_TaskSelectAll = nSelect;
            // -- Asynctask
            new CAsyncUpload(poContext, nTaskMode).execute();
        }
    }

    /**
     * Starts the per-document upload. pTask is the source table name that decides the record type
     * and URL segment; pNameTask is only shown in the progress dialog.
     */
    public void C_PRCxUploadByTask(final Context poContext, final ArrayList<cmlListUplDoc> paListDoc, final boolean paTmp, final String pTask, final String pNameTask) {
        new CAsyncUploadBill(poContext, paListDoc,paTmp,pTask,pNameTask).execute();
    }

    // Uploads every logged change; the whole list is sent again until the counter reaches 3.
    private void C_PRCxUploadBillService(){
        String tURL = CVB.tVB_API2PSSale+"Service/Upload/%s";
        aoC_ReqHeader = new ArrayList<>();
        oC_ReqHD = new CReqHeader();
        oC_ReqHD.tField = "X-Api-Key";
        oC_ReqHD.tValue = "YOUR_API_KEY";
        aoC_ReqHeader.add(oC_ReqHD);

        try{
            // nRetry rises once per failed entry and once per full pass, and is checked before the
            // per-pass increment. With no failures, the checks see 0, 1, 2 and then 3, so the list
            // is posted four times. With two failures in the first pass, the check after the
            // second pass sees 3 and the method returns.
            int nRetry = 0;
            while(true){
                List<TCNTTmpLogChg> aoL_LogChg = aoC_TCNTTmpLogChg;
                if(aoL_LogChg == null){
                    return;
                }
                for(TCNTTmpLogChg oL_LogChg : aoL_LogChg){
                    String tUrlTask = String.format(tURL,C_GETtTableNameByLogType(oL_LogChg.FNLogType.intValue()));
                    // An empty body means the record could not be built, so the entry is skipped
                    // without counting as a failure.
                    String tJSON = C_GETtDataUpload(oL_LogChg);
                    if(!tJSON.isEmpty()){
                        // -- Upload
                        try{
                            oC_HttpCon = new CHttpConnection();
                            String tILogResult = oC_HttpCon.C_CALtPostJsonFromUrlHttps(tUrlTask,tJSON,aoC_ReqHeader);

                            Log.d("Sync","tJSONResult: "+tILogResult);
                            JSONObject oResult = new JSONObject(tILogResult);
                            String tRTDesc = oResult.getString("rtDesc");
                            new CSP().C_WRIxLogToFile("Sync Doc :"+oL_LogChg.FTLogDocNo + "/ Status :"+tRTDesc+"/Body"+oResult+"/Header"+oC_ReqHD);
                            Log.d("Sync","*********************");
                            Log.d("Sync",oL_LogChg.FTLogDocNo+"/"+oL_LogChg.FNLogType);
                            Log.d("Sync","*********************");
                            Log.d("Sync","# : "+tRTDesc);
                            Log.d("Sync","*********************");
                            // Only an rtDesc of exactly "success." counts as accepted. Any other
                            // value, a missing rtDesc key or an unparseable response ends in the
                            // catch below and adds to nRetry.
                            if(!new CSP().C_CHKtCheckNull(tRTDesc).equals("success.")){
                                Log.d("MJ","Upload ไม่สำเร็จ");
                                throw new Exception();
                            }
                            // Reached only after an accepted response, so C_CALbUpdate is applied
                            // only to uploaded entries.
                            oC_TmpLogChg.C_CALbUpdate(oL_LogChg);
                        }catch (Exception e){
                            nRetry++;
                            Log.d("MJ","Next Loop: "+e.getMessage());
                        }
                    }
                }
                if(nRetry >= 3){
                    return;
                }
                nRetry++;
            }
        }catch(Exception e){
            Log.d("debug1","Loop e = "+e.getMessage());
        }
    }

    /**
     * Walks the selected change-log entries off the UI thread while a progress dialog is shown. It
     * reads abC_TaskSelection, aoC_TCNTTmpLogChg and the shared counters of the enclosing
     * CSyncData.
     */
    private class CAsyncUpload extends AsyncTask<Void, Void, Void> {
        Context oC_Context;
        int nC_Task,nC_State;
        protected CDlgProgress oC_DlgProgress;
        /**
         * A separate CSyncData used only for name lookups, so calls through it leave the enclosing
         * instance's fields alone.
         */
        private CSyncData oC_SynMTask = new CSyncData();
        /**
         * Created with the task object, so the progress runnables run on the looper of the thread
         * that constructed this task.
         */
        private Handler oC_Handler = new Handler();

        CHttpConnection oC_HttpCon = new CHttpConnection();
        CAsyncUpload(Context poContext,int nStatem) {

            oC_Context = poContext;
            nC_State = nStatem;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // -- Dialog current step.
            oC_DlgProgress = new CDlgProgress(oC_Context);
            // The dialog cannot be cancelled by the user, so it stays open until onPostExecute
            // dismisses it, on the 0 to 100 scale that C_SETxUpdateProgressBar fills.
            oC_DlgProgress.setCancelable(false);
            oC_DlgProgress.settTitle("Uploading...");
            oC_DlgProgress.setnC_ProgressVal(0);
            oC_DlgProgress.setnC_Max(100);
            oC_DlgProgress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The counters belong to the enclosing instance, and a previous run leaves them at
            // their final values, so they are cleared here before the loop.
            nC_Task = 0;
            nC_TaskIndexRun = 0;
            nC_ItemRow = 0;
            nC_MaxRow = 0;
            ArrayList<CTCNTSyncMTaskQuery> oL_Task = C_GETaListTaskUpload("");
            do{
                // nC_Task indexes the selection array and the task list, and the loop is bounded
                // by the change-log size. When the task list is null or shorter, oC_Task is left
                // null for the entries without a task row.
                if(abC_TaskSelection[nC_Task]) {
                    oC_Task = (oL_Task != null && nC_Task < oL_Task.size()) ? oL_Task.get(nC_Task) : null;

                    // C_CALxUploadBill2Api raises nC_ItemRow to at least 1 while nC_MaxRow stays
                    // 0, so this inner loop runs once per selected entry.
                    do{
                        nC_TaskIndexRun++;
                        // -- Message.
                        oC_Handler.post(new Runnable() {
                            @Override
                            public void run() {
                                C_SETxUpdateProgressBar();
                            }
                        });

                        // -- Task process.
                            C_CALxUploadBill2Api();
                    }while(nC_ItemRow < nC_MaxRow);
                }
                // The outer bound is the change-log size, so the selection array has to be at
                // least that long for every index to be checked.
                nC_Task++;
            }while(nC_Task < aoC_TCNTTmpLogChg.size());
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                oC_DlgProgress.dismiss();
            } catch (Exception ex) {
                // -- Stop process.
                oC_DlgProgress.dismiss();
                ex.printStackTrace();
            }

        }

        /**
         * Shows "[run/selected]" followed by the current entry's table name, and sets the bar to
         * run*100/selected using integer division; 1 of 3 gives 33 and 3 of 3 gives 100. The
         * values are read when the runnable executes, not when it was posted.
         */
        private void C_SETxUpdateProgressBar(){
            try {
                oC_DlgProgress.settC_Message("[" + nC_TaskIndexRun + "/" + nC_TaskSelectAll + "] \t"
                        + oC_SynMTask.C_GETtTableNameByLogType(aoC_TCNTTmpLogChg.get(nC_Task).FNLogType));

                // -- Update Progress Bar.
                oC_DlgProgress.setnC_ProgressVal((nC_TaskIndexRun * 100) / nC_TaskSelectAll);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Only builds the upload URL; no request is sent here.
        private void C_CALxUploadBill2Api(){
            String tURL = CVB.tVB_API2PSSale+"/Service/Upload/%s";
            aoC_ReqHeader = new ArrayList<>();
            oC_ReqHD = new CReqHeader();
            oC_ReqHD.tField = "X-Api-Key";
            oC_ReqHD.tValue = "YOUR_API_KEY";
            aoC_ReqHeader.add(oC_ReqHD);

            try{
                nC_ItemRow++;

                // nC_Task indexes the change log directly, in step with the selection array
                // checked in doInBackground.
                TCNTTmpLogChg oP = aoC_TCNTTmpLogChg.get(nC_Task);
                tURL = String.format(tURL,oC_SynMTask.C_GETtTableNameByLogType(oP.FNLogType.intValue()));

            }catch(Exception e){
                Log.d("debug1","Loop e = "+e.getMessage());
            }
        }
    }

    /**
     * Uploads documents chosen by the caller one at a time with a progress dialog, then reports
     * overall success or failure in an alert.
     */
    public class CAsyncUploadBill extends AsyncTask<Void, Void, Void> {
        Context oC_Context;
        int nC_Task,nC_State;
        protected CDlgProgress oC_DlgProgress;
        private CSyncData oC_SynMTask = new CSyncData();
        private Handler oC_Handler = new Handler();

        CHttpConnection oC_HttpCon = new CHttpConnection();

        private ArrayList<cmlListUplDoc> aoC_ListDoc;
        /**
         * Passed through C_GETtDataUploadManual to the sale lookup only.
         */
        boolean bC_TmpTbl;
        /**
         * tC_Task is the source table name, e.g. "TPSTSalHD"; tTaskName is only displayed.
         */
        String tC_Task,tTaskName;

        CAsyncUploadBill(Context poContext,ArrayList<cmlListUplDoc> paClass, boolean paTmp,String pTask,String pTaskName) {

            oC_Context = poContext;
            aoC_ListDoc = paClass;
            bC_TmpTbl = paTmp;
            tC_Task = pTask;
            tTaskName = pTaskName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // -- Dialog current step.
            oC_DlgProgress = new CDlgProgress(oC_Context);
            oC_DlgProgress.setCancelable(false);
            oC_DlgProgress.settTitle("ดำเนินการอัปโหลด...");
            oC_DlgProgress.setnC_ProgressVal(0);
            oC_DlgProgress.setnC_Max(100);
            oC_DlgProgress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The counters live on the enclosing instance, so they are cleared before the first
            // document.
            nC_Task = 0;
            nC_TaskIndexRun = 0;
            nC_ItemRow = 0;
            nC_MaxRow = 0;
            do{
                nC_TaskIndexRun++;
                // -- Message.
                if(nC_TaskIndexRun <= aoC_ListDoc.size()){
                    oC_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            C_SETxUpdateProgressBar();
                        }
                    });
                    C_CALxUploadBill2Api();
                }
            }while(nC_ItemRow < aoC_ListDoc.size());

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                oC_DlgProgress.dismiss();
                // nC_MaxRow counts only "001" responses, so success is shown only when every
                // document was accepted; 4 accepted out of 5 gives the fail message. An empty list
                // compares 0 with 0 and shows success.
                if(nC_MaxRow == aoC_ListDoc.size()){//Success
                    C_ALTxMSG(oC_Context.getString(R.string.tcn_uploadbill_success),oC_Context);
                }else{
                    C_ALTxMSG(oC_Context.getString(R.string.tcn_uploadbill_fail),oC_Context);
                }
            } catch (Exception ex) {
                // -- Stop process.
                oC_DlgProgress.dismiss();
                ex.printStackTrace();
            }

        }

        private void C_SETxUpdateProgressBar(){
            try {
                // The bar is run*100/size with integer division; document 2 of 4 gives 50.
                oC_DlgProgress.settC_Message("[" + nC_TaskIndexRun + "/" + aoC_ListDoc.size() + "] \t"
                        + tTaskName);

                // -- Update Progress Bar.
                oC_DlgProgress.setnC_ProgressVal((nC_TaskIndexRun * 100) / aoC_ListDoc.size());
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Posts the document at index nC_ItemRow to the URL segment for tC_Task, e.g. "TPSTSalHD"
         * goes to ".../Service/Upload/Sale". The accepted branch, the rejected or failed-request
         * branch and the empty-body branch each add one to nC_ItemRow, which keeps the
         * doInBackground loop moving.
         */
        private void C_CALxUploadBill2Api(){
            String tILogResult = "";
            String tURL = CVB.tVB_API2PSSale+"/Service/Upload/%s";
            aoC_ReqHeader = new ArrayList<>();
            oC_ReqHD = new CReqHeader();
            oC_ReqHD.tField = "X-Api-Key";
            oC_ReqHD.tValue = "YOUR_API_KEY";
            aoC_ReqHeader.add(oC_ReqHD);

            try{
                String tJSON = "";
                tURL = String.format(tURL,oC_SynMTask.C_GETtTableNameByTbl(tC_Task));
                // FTSynTable is the only field of the task that C_GETtDataUploadManual reads.
                oC_Task = new CTCNTSyncMTaskQuery();
                oC_Task.FTSynTable = tC_Task;

                tJSON = oC_SynMTask.C_GETtDataUploadManual(oC_Task,C05Download.Companion.getDate(),oC_CSP.C_GETtDateNowToString("yyyy-MM-dd"),nC_ItemRow,aoC_ListDoc.get(nC_ItemRow).tDocNo,bC_TmpTbl);
                    if(!tJSON.isEmpty()){
                        // -- Upload
                        try{
                            oC_HttpCon = new CHttpConnection();
                            tILogResult = oC_HttpCon.C_CALtPostJsonFromUrlHttps(tURL,tJSON,aoC_ReqHeader);

                            Log.d("Sync","tJSONResult: "+tILogResult);
                            JSONObject oResult = new JSONObject(tILogResult);
                            String tRTCode = oResult.getString("rtCode");
                            CSP oCSP = new CSP();
                            oCSP.C_WRIxLogToFile("Sync Doc :"+aoC_ListDoc.get(nC_ItemRow).tDocNo + "/ Status :"+tRTCode+"/Body"+oResult+"/Header"+oC_ReqHD);
                            Log.d("Sync","*********************");
                            Log.d("Sync","*********************");
                            Log.d("Sync","# : "+tRTCode);
                            Log.d("Sync","*********************");
                            // Here acceptance is decided by rtCode "001" alone; rtDesc, which
                            // C_PRCxUploadBillService checks, is not consulted.
                            if(oCSP.C_CHKtCheckNull(tRTCode).equals("001")){
                                nC_MaxRow++;
                                nC_ItemRow += 1;

                            }else{
                                Log.d("MJ","Upload ไม่สำเร็จ");
                                throw new Exception();
                            }

                        }catch (Exception e){
                            nC_ItemRow += 1;
                        }
                    }else{
                        // -- No data for this document; move on to the next one.
                        nC_ItemRow += 1;
                    }
            }catch(Exception e){
                Log.d("debug1","Loop e = "+e.getMessage());
            }
        }

        /**
         * Builds an alert that cannot be cancelled, with the custom title layout and one accept
         * button that only closes it. It is called from onPostExecute, which runs on the UI thread
         * as the dialog requires.
         */
        private void C_ALTxMSG(String ptMsg,Context poContext){
            AlertDialog.Builder oDialogAlert = new AlertDialog.Builder(poContext);
            View oViewInflater = LayoutInflater.from(poContext).inflate(R.layout.wcn_custom_title, null);
            oDialogAlert.setCustomTitle(oViewInflater);
            TextView oTitle = (TextView)oViewInflater.findViewById(R.id.wcnTextTitle);
            oTitle.setText(poContext.getString(R.string.wcnwaning));
            oDialogAlert.setMessage(ptMsg);
            oDialogAlert.setCancelable(false);
            oDialogAlert.setPositiveButton(poContext.getString(R.string.wcnAccept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog oMsg = oDialogAlert.create();
            oMsg.show();
        }
    }
}
