package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.mq.CMQGetObject;
import com.jalvarel.adapos5mobile.controller.startapp.CAsyncPrepareData;
import com.jalvarel.adapos5mobile.controller.startapp.CConfig;
import com.jalvarel.adapos5mobile.controller.sync.CSyncData;
import com.jalvarel.adapos5mobile.dialog.CDlgProgress;
import com.jalvarel.adapos5mobile.model.CReqHeader;
import com.jalvarel.adapos5mobile.model.CShopCode;
import com.jalvarel.adapos5mobile.model.CTSysSyncData;
import com.jalvarel.adapos5mobile.model.MQ.AoPdtTwxHD;
import com.jalvarel.adapos5mobile.model.MQ.CmlMQDJFromAPI;
import com.jalvarel.adapos5mobile.model.MQ.CmlMQDJFromMQ;
import com.jalvarel.adapos5mobile.model.MQ.CmlMQObjData;
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultSyncData;
import com.jalvarel.adapos5mobile.model.cmlDownloadPdt;
import com.jalvarel.adapos5mobile.model.cmlMsgRemind_L;
import com.jalvarel.adapos5mobile.model.cmlPostTwxHD;
import com.jalvarel.adapos5mobile.model.cmlTwxDocNo;
import com.jalvarel.adapos5mobile.model.downloadReq.cmlReqPdtItemDwn;
import com.jalvarel.adapos5mobile.model.downloadReq.cmlReqPriceRowDwn;
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery;
import com.jalvarel.adapos5mobile.model.sync.cmlCheckDownload;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry points and background tasks for master-data download; an instance keeps the task list and
 * selection of its latest run, so one run at a time per instance is what the shared fields
 * support.
 */
public class CProcessDownload {
    /**
     * Task list read from CSyncData; its indices line up with abC_TaskSelection, and
     * CAsyncDownload builds its check request from it.
     */
    private ArrayList<CTCNTSyncMTaskQuery> aoC_ListDownload;
    /**
     * Source of the task list and of task display names by sequence number; every entry point
     * creates a new one.
     */
    private CSyncData oC_LoadMaster;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * object. The runnables that doInBackground posts through it reach the progress dialog only if
     * that thread is the main thread.
     */
    private Handler oC_Handler = new Handler();
    /**
     * Denominator of every progress fraction. The entry points set it to the number of selected
     * tasks, and CAsyncDownload replaces it with the number of tasks the server returns. The
     * progress methods divide by it, so it must be non-zero before any update runs.
     */
    private int nC_TaskSelectAll = 0;
    /**
     * One-based position of the task now downloading. It is written on the background thread and
     * read by posted runnables, which can run after it has moved on and then show a later
     * position.
     */
    private int nC_TaskIndexRun = 0;
    /**
     * Per-task selection flags, parallel to aoC_ListDownload; a false entry keeps that task out of
     * the CheckTaskDownload request.
     */
    private boolean[] abC_TaskSelection;
    /**
     * Set when the current task is TCNTPdtTwxHD so that the download method takes its POST branch.
     * It is cleared at the end of that branch and in the catch blocks so the next task goes back
     * to the GET or paged path.
     */
    private boolean nC_CheckPost = false;
    /**
     * Helper used here only to obtain Log4J loggers; level 0 is used for successes and level 1 for
     * failures.
     */
    CSP oCSP = new CSP();

    public CProcessDownload(){
    }

    /**
     * Automatic download: marks every task as selected and starts CAsyncDownload in state 1. When
     * that state finishes, it only dismisses the dialog and runs CAsyncPrepareData.
     * nC_TaskSelectAll is not set here because CAsyncDownload takes it from the server's reply.
     */
    public void C_PRCxDownloadAuto(Context poContext){

        oC_LoadMaster = new CSyncData();
        //Fix true all task
        aoC_ListDownload = oC_LoadMaster.C_GETaListTaskDownload();
        // The array is sized to the list so that each index in C_CALxAPICheckDownload has a flag.
        abC_TaskSelection = new boolean[aoC_ListDownload.size()];

        Arrays.fill(abC_TaskSelection, true);

        // State 1 picks the short completion branch in CAsyncDownload.onPostExecute.
        new CAsyncDownload(poContext, 1).execute();
    }

    /**
     * Manual download. A pnSatate of 1 selects every task; any other value uses the caller's array
     * as it is. Example: with flags {true, false, true}, nTotalSelect is 2, so the run starts.
     * With all flags false, no task, dialog or request is started.
     */
    public void C_PRCxDownload(Context poContext, int pnSatate, boolean[] boolen){

        oC_LoadMaster = new CSyncData();
        int nTotalSelect = 0;

        // The list is re-read on each call so that the caller's flags are matched against the
        // current task order.
        aoC_ListDownload = oC_LoadMaster.C_GETaListTaskDownload();
        if(pnSatate == 1) {
            abC_TaskSelection = new boolean[aoC_ListDownload.size()];
            Arrays.fill(abC_TaskSelection, true);
        }
        else
            abC_TaskSelection = boolen;

        // Counts the selected flags; the count is used only to decide whether to start and as a
        // provisional progress total.
        for (int i = 0; i < abC_TaskSelection.length; i++) {
            if (abC_TaskSelection[i])
                nTotalSelect++;
        }

        // With nothing selected the method returns silently, so no success or failure counters
        // change.
        if(nTotalSelect > 0) {
            // Provisional total; CAsyncDownload.doInBackground replaces it with the number of
            // tasks the server returns.
            nC_TaskSelectAll = nTotalSelect;
            new CAsyncDownload(poContext, pnSatate).execute();
        }
    }

    /**
     * Downloads the given tasks without asking the server first. When CVB.bVB_ResData is false,
     * only items with bCheck set are counted and run; when it is true, every item is. Example:
     * five items with two checked and bVB_ResData false give a total of 2. A non-empty ptDate
     * replaces each task's own date when its URL is built.
     */
    public void C_PRCxDownloadByTask(Context poContext,ArrayList<CTCNTSyncMTaskQuery> poTaskList, String ptDate){

        int nTotalSelect = 0;
        // The same bCheck rule is applied again in doInBackground, so nC_TaskIndexRun ends equal
        // to this total.
        if (!CVB.bVB_ResData) {
            for (int i = 0; i < poTaskList.size(); i++) {
                if (poTaskList.get(i).bCheck)
                    nTotalSelect++;
            }
        }
        else{
            nTotalSelect = poTaskList.size();
        }

        // An empty list, or a list with nothing checked, starts nothing.
        if(nTotalSelect > 0) {
            nC_TaskSelectAll = nTotalSelect;
            new CAsyncDownloadByTask(poContext, poTaskList, ptDate).execute();
        }
    }

    /**
     * Background task for C_PRCxDownloadByTask. It walks the caller's list in order and calls the
     * download method once for each task that passes the filter.
     */
    private class CAsyncDownloadByTask extends AsyncTask<Void, Void, Void> {

        protected CDlgProgress oC_DlgProgress;
        CHttpConnection oC_HttpCon = new CHttpConnection();
        Context oC_Context;
        int nC_Task;
        int nC_State;
        ArrayList<CTCNTSyncMTaskQuery> aoC_ListTask;
        /**
         * Date override from the caller; an empty string means each task's own last-sync date is
         * used.
         */
        String tC_Date = "";

        CAsyncDownloadByTask(Context poContext, ArrayList<CTCNTSyncMTaskQuery> poTaskList, String ptDate) {
            super();
            oC_Context = poContext;
            aoC_ListTask = poTaskList;
            tC_Date = ptDate;
        }


        /**
         * Runs on the main thread before doInBackground. It shows a progress dialog that the user
         * cannot cancel, with a range of 0 to 100.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            oC_DlgProgress = new CDlgProgress(oC_Context);
            oC_DlgProgress.setCancelable(false);
            oC_DlgProgress.settTitle(oC_Context.getString(R.string.tCNDownload));
            oC_DlgProgress.setnC_ProgressVal(0);
            oC_DlgProgress.setnC_Max(100);
            oC_DlgProgress.show();
        }

        /**
         * Runs the tasks one after another on the worker thread. In normal mode each checked task
         * posts a progress update scaled to 80 and then downloads. In bVB_ResData mode every task
         * downloads, and a second update scaled to 100 is posted after it. Example: with four
         * tasks, task 2 shows 2*80/4 = 40 before its download and 2*100/4 = 50 after it.
         */
        @Override
        protected Void doInBackground(Void... poIgnored) {
            // The counters are reset at the start because they are fields shared with earlier
            // runs.
            nC_Task = 0;
            nC_TaskIndexRun = 0;

            for (CTCNTSyncMTaskQuery oItem : aoC_ListTask) {
                if (!CVB.bVB_ResData) {
                    if (oItem.bCheck) {
                        nC_TaskIndexRun = nC_TaskIndexRun + 1;

                        // Dialog changes are posted to the Handler rather than made here, because
                        // this code runs on the worker thread.
                        oC_Handler.post(new Runnable() {
                            @Override
                            public void run() {
                                C_SETxUpdateProgressBar(oItem);
                            }
                        });

                        // The download is synchronous, so the next task starts only after this
                        // one's network and database work ends.
                        C_CALxGetDataWebService(oItem);
                    }
                }
                else{
                    nC_TaskIndexRun = nC_TaskIndexRun + 1;

                    oC_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            C_SETxUpdateProgressBar(oItem);
                        }
                    });

                    C_CALxGetDataWebService(oItem);

                    // This update is queued behind the first one, so the bar moves from the 80
                    // scale to the 100 scale for the same position.
                    oC_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            C_SETxUpdateProgressBar(oItem, 1);
                        }
                    });
                }
                nC_Task++;
            }
            return null;
        }

        /**
         * Runs on the main thread after every task has been tried. It dismisses the dialog,
         * reloads the configuration if a configuration table was downloaded, and then either
         * starts CAsyncPrepareData or shows a summary of successes and failures. The two nC_State
         * branches differ: the else branch passes CVB.atVB_ListPrepare to CAsyncPrepareData and
         * re-reads the shared task list.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (nC_State == 1) {
                    oC_DlgProgress.dismiss();

                    // C_CALxGetDataWebService sets this flag for the tables in its configuration
                    // group. It is cleared before the reload so a single run reloads the
                    // configuration once.
                    if (CVB.bVB_LoadConfig) {
                        CVB.bVB_LoadConfig = false;
                        CConfig oConfig = new CConfig();
                        oConfig.C_PRCxGetConfig();
                    }

                    // A non-empty list means C_PRCxAPISplitPage finished the product or price
                    // table, so data preparation must follow.
                    if (CVB.atVB_ListPrepare.size() > 0)
                        new CAsyncPrepareData(oC_Context, null).execute();
                    else {
                        // When coming from the licence flow, preparation runs even if nothing was
                        // queued.
                        if (CVB.bVB_FromLicense) {
                            new CAsyncPrepareData(oC_Context, null).execute();
                        } else if (CVB.bVB_DownloadFinishShow) {
                            String tMassg = oC_Context.getString(R.string.wcndownloadsuccess) + " : " + CVB.nVB_DownloadSuccess
                                    + "\n" + oC_Context.getString(R.string.wcndownloadfail) + " : " + CVB.nVB_DownloadFailed;
                            C_ALTxMSG(tMassg, oC_Context);
                            CVB.bVB_DownloadFinishShow = false;
                        }
                    }

                    // Cleared so the next run goes back to the bCheck filter.
                    CVB.bVB_ResData = false;

                } else {
                    oC_DlgProgress.dismiss();

                    if (CVB.bVB_LoadConfig) {
                        CVB.bVB_LoadConfig = false;
                        CConfig oConfig = new CConfig();
                        oConfig.C_PRCxGetConfig();
                    }

                    if (CVB.atVB_ListPrepare.size() > 0) {
                        new CAsyncPrepareData(oC_Context, CVB.atVB_ListPrepare).execute();
                    } else {
                        if (CVB.bVB_FromLicense) {
                            new CAsyncPrepareData(oC_Context, null).execute();
                        } else if (CVB.bVB_DownloadFinishShow) {
                            String tMassg = oC_Context.getString(R.string.wcndownloadsuccess) + " : " + CVB.nVB_DownloadSuccess
                                    + "\n" + oC_Context.getString(R.string.wcndownloadfail) + " : " + CVB.nVB_DownloadFailed;
                            C_ALTxMSG(tMassg, oC_Context);
                            CVB.bVB_DownloadFinishShow = false;
                        }
                    }

                    // The shared list is re-read so that later runs of this instance start from
                    // the task state after this run.
                    oC_LoadMaster = new CSyncData();
                    aoC_ListDownload = oC_LoadMaster.C_GETaListTaskDownload();
                    CVB.bVB_ResData = false;
                }
            }catch (Exception oEx){
                oC_DlgProgress.dismiss();
                oEx.printStackTrace();
                CVB.bVB_ResData = false;
            }
        }

        /**
         * Downloads one task. It picks a date, fills the task's URI template according to its
         * table, and then uses one of three transports: a paged POST, a single GET, or the
         * TCNTPdtTwxHD document POST. Every outcome, including any exception, adds one to the
         * success or failure counter, except in the paged path, which counts for itself.
         */
        private void C_CALxGetDataWebService(CTCNTSyncMTaskQuery oFile)  {
            try {
                String tRespond = "";
                String tURL = "";
                String tSQL = "";

                JSONObject oJRespond;
                // The stored last-sync value has its T separator replaced by a space and is
                // normalised to a date-time string. An unparseable value gives an empty string.
                String tDate = CSP.C_GETtStringToDateString(oFile.FDSynLast.replace("T"," "), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");

                // The fallback in this class is today's date without a time; CAsyncDownload falls
                // back to the current date and time instead.
                if(tDate.equals(""))
                    tDate = new CSP().C_GETtDateNowToString("yyyy-MM-dd");
                // Order of priority: the caller's tC_Date comes first; otherwise TCNTPdtTwxHD uses
                // the current date and time; otherwise the last-sync date from above is kept.
                if(!tC_Date.equals(""))
                    tDate = tC_Date;
                else if (oFile.FTSynTable.equals("TCNTPdtTwxHD"))
                    tDate = new CSP().C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss");

                // Fills the placeholders each table's template uses, such as {pdDate}, {ptShop},
                // {ptBranch}, {ptBchCode}, {ptPosCode}, {ptAgnCode} and {ptCstKey}. Every case
                // except TCNTPdtTwxHD prefixes the result with CVB.tVB_API2Master.
                switch (oFile.FTSynTable) {
                    case "TVDMPdtLayout":
                    case "TVDMShopCabinet":
                    case "TVDTPdtHotSale":
                        // A missing or blank shop code is sent as "-", so the {ptShop} placeholder
                        // is always replaced with something.
                        if (CVB.tVB_ShpCode == null || CVB.tVB_ShpCode.trim()=="" || CVB.tVB_ShpCode.trim().length()==0)
                            tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate)
                                    .replace("{ptShop}", "-");
                        else
                            tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate)
                                    .replace("{ptShop}", CVB.tVB_ShpCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    // Like the shop-scoped group, but {ptBranch} is also filled with the branch
                    // code.
                    case "TVDMPosShop":
                        if (CVB.tVB_ShpCode == null || CVB.tVB_ShpCode.equals(""))
                            tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate)
                                    .replace("{ptShop}", "-");
                        else
                            tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate)
                                    .replace("{ptShop}", CVB.tVB_ShpCode);

                        tSQL = tSQL.replace("{ptBranch}", CVB.tVB_BchCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TCNMPos":
                    case "TCNTPdtPmtHD":
                    case "TCNMShop":
                        tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate)
                                .replace("{ptBchCode}", CVB.tVB_BchCode);

                        // An empty POS code removes the whole "&ptPosCode={ptPosCode}" fragment
                        // instead of leaving a blank value. This works only if the template
                        // contains exactly that text. Example: "...&ptPosCode={ptPosCode}" with no
                        // POS code ends at the parameter before it.
                        if (CVB.tVB_PosCode.equals(""))
                            tSQL = tSQL.replace("&ptPosCode={ptPosCode}", "");
                        else
                            tSQL = tSQL.replace("{ptPosCode}", CVB.tVB_PosCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TCNTPdtPrice4PDT":
                        tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate)
                                .replace("{ptBchCode}", CVB.tVB_BchCode);

                        // The agency parameter follows the same pattern: the exact
                        // "&ptAgnCode={ptAgnCode}" fragment is removed when there is no agency
                        // code.
                        if (CVB.tVB_AgnCode.equals(""))
                            tSQL = tSQL.replace("&ptAgnCode={ptAgnCode}", "");
                        else
                            tSQL = tSQL.replace("{ptAgnCode}", CVB.tVB_AgnCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    // This table is fetched by POST from a different base URL, and its URI is used
                    // without placeholder substitution. The flag sends control to the document
                    // branch below.
                    case "TCNTPdtTwxHD" :
                        nC_CheckPost = true;
                        tURL = CVB.tVB_Api2ARDoc + oFile.FTSynUriDwn;
                        break;
                    case "TRGSFuncDTLic" :
                        // Fills the customer key and the date; no shop, branch or agency values go
                        // into this template.
                        tSQL = oFile.FTSynUriDwn.replace("{ptCstKey}", CVB.tVB_CstKey).replace("{pdDate}",tDate);
                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TCNMBranch":
                    case "TCNMUser":
                    case "TCNMUsrDepart":
                    case "TCNMRsn":
                    case "TFNMRcv":
                    case "TFNMBank":
                    case "TFNMCreditCard":
                    case "TFNMCouponType":
                    case "TFNMBankNote":
                    case "TFNMCardType":
                    case "TCNMSlipMsgHD_L":
                    case "TCNMAdMsg":
                    case "TCNMCst":
                    case "TCNMCstGrp":
                    case "TCNMCstLev":
                    case "TCNMPdtUnit":
                    case "TCNMPdtGrp":
                    case "TCNMPdtPriList":
                    case "TCNMPdtTouchGrp":
                    case "TCNMPdtType":
                    case "TCNMPdtBrand":
                    case "TCNMPdtModel":
                    case "TCNMPdtColor":
                    case "TCNMPdtSize":
                    case "TLKMWaHouse":
                    // Tables in this group also ask for a configuration reload in onPostExecute.
                    // With no break here, control falls into the next group's agency handling.
                    case "TSysConfig":
                        // these tables also require the configuration to be reloaded; falls through
                        CVB.bVB_LoadConfig = true;
                    case "TCNTUsrFuncRpt":
                    case "TCNMWaHouse":
                    case "TCNMUsrRole":
                    case "TCNMPdtCostAvg":
                    case "TCNMAgency":
                    case "TCNMPdtScale":
                    case "TFNMRate":
                        // Shared by the configuration group and the tables listed just above: only
                        // the date and the optional agency are filled.
                        tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate);

                        if (CVB.tVB_AgnCode.equals(""))
                            tSQL = tSQL.replace("&ptAgnCode={ptAgnCode}", "");
                        else
                            tSQL = tSQL.replace("{ptAgnCode}", CVB.tVB_AgnCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TARTRedeemHD":
                    case "TFNTCouponHD":
                        tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate);

                        if (CVB.tVB_AgnCode.equals(""))
                            tSQL = tSQL.replace("&ptAgnCode={ptAgnCode}", "");
                        else
                            tSQL = tSQL.replace("{ptAgnCode}", CVB.tVB_AgnCode);

                        // The redeem and coupon headers also need the branch code, which is filled
                        // after the agency step.
                        tSQL = tSQL.replace("{ptBchCode}", CVB.tVB_BchCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TFNMInstallment":
                    case "TCNMChannel":
                        tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate);

                        if (CVB.tVB_AgnCode.equals(""))
                            tSQL = tSQL.replace("&ptAgnCode={ptAgnCode}", "");
                        else
                            tSQL = tSQL.replace("{ptAgnCode}", CVB.tVB_AgnCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    // Any table not listed gets only its date filled, so other placeholders in its
                    // template are sent as written.
                    default:
                        tSQL = oFile.FTSynUriDwn.replace("{pdDate}", tDate);
                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                }

                // A false flag means a read request: either the paged download or a single GET.
                if(!nC_CheckPost) {
                    // Only TCNMPdt and TCNTPdtPrice4PDT are paged. Both call the same method,
                    // which chooses its row-count endpoint from the table name.
                    int nDoTaskType = -1; // 0 = table Paging, 1 = special Paging , 2 = normal Paging

                    CMQGetObject oMsgMain = new CMQGetObject();
                    cmlMsgRemind_L oL = new cmlMsgRemind_L();

                    switch (oFile.FTSynTable) {
                        case "TCNMPdt":
                            nDoTaskType = 0;
                            break;
                        case "TCNTPdtPrice4PDT":
                            nDoTaskType = 1;
                            break;
                        default:
                            nDoTaskType = 2;
                            break;
                    }

                    switch (nDoTaskType) {
                        case 0:
                            C_PRCxAPISplitPage(tURL, tDate, oFile.FTSynTable, oFile.FTSynName, oC_DlgProgress);
                            break;
                        case 1:
                            C_PRCxAPISplitPage(tURL, tDate, oFile.FTSynTable, oFile.FTSynName, oC_DlgProgress);
                            break;
                        default:
                            // Single GET without extra headers. The response's rtCode decides the
                            // outcome: "001" or "1" stores the payload through C_CALbProcDownload,
                            // "800" only updates the task's last-sync record, and any other code
                            // counts as a failure.
                            tRespond = oC_HttpCon.C_CALtGETJsonFromUrlHttps(tURL);
                            Log.d("ZPD",tURL + tRespond);
                            oJRespond = new JSONObject(tRespond);
                            if (tRespond != null) {
                                // Both "001" and "1" are treated as having data to store.
                                if (!oJRespond.getString("rtCode").equals("001") && !oJRespond.getString("rtCode").equals("1")) {
                                    if (oJRespond.getString("rtCode").equals("800")) {
                                        // Code 800 counts as a success but stores no rows; only
                                        // the last-sync record is touched.
                                        new CDownloadMaster().C_CALxUpdateLastSync(oFile.FTSynTable);
                                        CVB.nVB_DownloadSuccess++;
                                        oL.ptRmkTH = "ดาวน์โหลด "+oFile.FTSynName+" สำเร็จ";
                                        oL.ptNameTH = "ดาวน์โหลด "+oFile.FTSynName+" สำเร็จ";
                                        oL.ptRmkEN = "Download "+oFile.FTSynName+" success";
                                        oL.ptNameEN = "Download "+oFile.FTSynName+" success";
                                        // Message type "1" marks a successful task and "2" a
                                        // failed one; the remark and name carry Thai and English
                                        // text built from the task name.
                                        oMsgMain.C_INSxInsertMsg("1", oFile.FTSynTable, oL);
                                        oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);
                                    } else {
                                        CVB.nVB_DownloadFailed++;
                                        oL.ptRmkTH = "ดาวน์โหลด "+oFile.FTSynName+" ไม่สำเร็จ";
                                        oL.ptNameTH = "ดาวน์โหลด "+oFile.FTSynName+" ไม่สำเร็จ";
                                        oL.ptRmkEN = "Download "+oFile.FTSynName+" not success";
                                        oL.ptNameEN = "Download "+oFile.FTSynName+" not success";
                                        oMsgMain.C_INSxInsertMsg("2", oFile.FTSynTable, oL);
                                        // The failure goes to the level-1 logger with the raw
                                        // response text so the server's reply can be examined.
                                        oCSP.C_WRIoLog4J(CProcessDownload.class, 1).info(tRespond);
                                    }
                                } else {
                                    // C_CALbProcDownload is given the parsed response and the
                                    // table name so it can write the rows to the matching local
                                    // table.
                                    new CDownloadMaster().C_CALbProcDownload(oFile.FTSynTable, oJRespond);
                                    CVB.nVB_DownloadSuccess++;
                                    oL.ptRmkTH = "ดาวน์โหลด "+oFile.FTSynName+" สำเร็จ";
                                    oL.ptNameTH = "ดาวน์โหลด "+oFile.FTSynName+" สำเร็จ";
                                    oL.ptRmkEN = "Download "+oFile.FTSynName+" success";
                                    oL.ptNameEN = "Download "+oFile.FTSynName+" success";
                                    oMsgMain.C_INSxInsertMsg("1", oFile.FTSynTable, oL);
                                    oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);
                                }
                            }
                            break;
                    }
                }
                else{
                    // Document path for TCNTPdtTwxHD. It collects the local document numbers for
                    // this branch and date, posts them with the branch, warehouse and date, and
                    // stores the returned header and detail rows.
                    CMQGetObject oMsgTwo = new CMQGetObject();
                    cmlMsgRemind_L oL = new cmlMsgRemind_L();
                    ArrayList<CReqHeader> aoListHD = new ArrayList<>();
                    ArrayList<CReqHeader> aoListDT = new ArrayList<>();
                    CAdaAccDB oAdaAcc = CVB.oVB_AdaDB;
                    CReqHeader oReqHeader = new CReqHeader();
                    Gson gson = new Gson();
                    cmlPostTwxHD oPostTwxHD = new cmlPostTwxHD();
                    StringBuilder oItemDocNo = new StringBuilder();
                    CmlMQDJFromAPI oDJFromAPI = new CmlMQDJFromAPI();
                    CmlMQDJFromMQ oDJFromMQ = new CmlMQDJFromMQ();
                    CMQGetObject oMsgMain = new CMQGetObject();
                    CmlMQObjData oCObjData = new CmlMQObjData();

                    String tTable = "TCNTPdtTwxHD";

                    // The SQL text is built by concatenation. It keeps only documents whose
                    // FDXthDocDate equals tDate exactly, and in this path tDate is the current
                    // date and time unless tC_Date was given.
                    String tSQLDocno = "SELECT FTXthDocNo FROM " + tTable + " " +
                            "WHERE FTBchCode ='" + CVB.tVB_BchCode + "'  AND " +
                            "FDXthDocDate ='" + tDate + "'";

                    ArrayList<cmlTwxDocNo> aoDocNo = oAdaAcc.getAll(cmlTwxDocNo.class, tSQLDocno);

                    // Joins the numbers as a quoted, comma-separated list. Example: documents A
                    // and B give "'A', 'B'".
                    for (int nLoop = 0; nLoop < aoDocNo.size(); nLoop++) {
                        oItemDocNo.append("'" + aoDocNo.get(nLoop).FTXthDocNo + "'");

                        if (nLoop != aoDocNo.size() - 1)
                            oItemDocNo.append(", ");
                    }

                    oPostTwxHD.ptBchCode = CVB.tVB_BchCode;
                    oPostTwxHD.ptWahCode = CVB.tVB_WahCode;
                    oPostTwxHD.pdDate = tDate;

                    // With no local documents, ptDocNo is sent as a pair of quotes rather than an
                    // empty string.
                    if (!oItemDocNo.toString().equals(""))
                        oPostTwxHD.ptDocNo = oItemDocNo.toString();
                    else
                        oPostTwxHD.ptDocNo = "''";
                    String tData = gson.toJson(oPostTwxHD);

                    // Each POST in this file sends the same X-Api-Key header.
                    oReqHeader.tField = "X-Api-Key";
                    oReqHeader.tValue = "12345678-1111-1111-1111-123456789410";

                    aoListHD.add(oReqHeader);

                    tRespond = oC_HttpCon.C_CALtPostJsonFromUrlHttps(tURL, tData, aoListHD);
                    oJRespond = new JSONObject(tRespond);
                    if (tRespond != null) {

                        // The same response text is read again by Gson as CmlMQDJFromAPI so that
                        // the typed header and detail lists can be used.
                        CmlMQDJFromAPI oDJAPI = gson.fromJson(tRespond, CmlMQDJFromAPI.class);

                        // For code 001 the steps run in order: insert the header rows, then the
                        // detail rows, then compare stock for each returned header document. A
                        // failing step writes only a numbered "Failed" debug log; the task is
                        // still counted as a success below.
                        if (oDJAPI.rtCode.equals("001")) {
                            if (oDJAPI.roItem.aoPdtTwxHD != null && oDJAPI.roItem.aoPdtTwxHD.size() > 0) {
                                if (oMsgMain.C_INSxInsertPdtTHD(oDJAPI.roItem.aoPdtTwxHD)) {
                                    if (oDJAPI.roItem.aoPdtTwxDT.size() > 0) {
                                        if (oMsgMain.C_INSxInsertPdtTDT(oDJAPI.roItem.aoPdtTwxDT)) {
                                            // Stock is compared once for each header document, and
                                            // only after both inserts succeed.
                                            for (AoPdtTwxHD aDTRow : oDJAPI.roItem.aoPdtTwxHD) {
                                                if (!oMsgMain.C_PRCxCompareStock(aDTRow.rtXthDocNo))
                                                    Log.d("Failed", "C_CALxGetDataWebService: 1");
                                            }
                                        } else
                                            Log.d("Failed", "C_CALxGetDataWebService: 2");
                                    } else
                                        Log.d("Failed", "C_CALxGetDataWebService: 3");
                                } else
                                    Log.d("Failed", "C_CALxGetDataWebService: 4");
                            } else
                                Log.d("Failed", "C_CALxGetDataWebService: 5");

                            CVB.nVB_DownloadSuccess++;
                            new CDownloadMaster().C_CALxUpdateLastSync(oFile.FTSynTable);
                            oL.ptRmkTH = "ดาวน์โหลด "+oFile.FTSynName+" สำเร็จ";
                            oL.ptNameTH = "ดาวน์โหลด "+oFile.FTSynName+" สำเร็จ";
                            oL.ptRmkEN = "Download "+oFile.FTSynName+" success";
                            oL.ptNameEN = "Download "+oFile.FTSynName+" success";
                            oMsgTwo.C_INSxInsertMsg("1", oFile.FTSynTable, oL);
                            oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);
                        } else if (oDJAPI.rtCode.equals("800")) {
                            new CDownloadMaster().C_CALxUpdateLastSync(oFile.FTSynTable);
                            CVB.nVB_DownloadSuccess++;
                            oL.ptRmkTH = "ดาวน์โหลด "+oFile.FTSynName+" สำเร็จ";
                            oL.ptNameTH = "ดาวน์โหลด "+oFile.FTSynName+" สำเร็จ";
                            oL.ptRmkEN = "Download "+oFile.FTSynName+" success";
                            oL.ptNameEN = "Download "+oFile.FTSynName+" success";
                            oMsgTwo.C_INSxInsertMsg("1", oFile.FTSynTable, oL);
                            oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);
                        } else {
                            CVB.nVB_DownloadFailed++;

                            oL.ptRmkTH = "ดาวน์โหลด "+oFile.FTSynName+" ไม่สำเร็จ";
                            oL.ptNameTH = "ดาวน์โหลด "+oFile.FTSynName+" ไม่สำเร็จ";
                            oL.ptRmkEN = "Download "+oFile.FTSynName+" not success";
                            oL.ptNameEN = "Download "+oFile.FTSynName+" not success";

                            oMsgTwo.C_INSxInsertMsg("2", oFile.FTSynTable, oL);
                            Log.d("Failed", "C_CALxGetDataWebService: 6");
                            oCSP.C_WRIoLog4J(CProcessDownload.class, 1).info(tRespond);
                        }
                    }
                    // Cleared so that the next task in the loop is not sent down this POST branch.
                    nC_CheckPost = false;
                }
            } catch (Exception oEx) {
                // Any exception, whether from the network, JSON parsing or the database, counts
                // one failure and stores a failure message. The flag is reset first so that the
                // next task uses its own transport.
                nC_CheckPost = false;
                CMQGetObject oMsgMain = new CMQGetObject();
                cmlMsgRemind_L oL = new cmlMsgRemind_L();
                CVB.nVB_DownloadFailed++;
                oL.ptRmkTH = "ดาวน์โหลด "+oFile.FTSynName+" ไม่สำเร็จ";
                oL.ptNameTH = "ดาวน์โหลด "+oFile.FTSynName+" ไม่สำเร็จ";
                oL.ptRmkEN = "Download "+oFile.FTSynName+" not success";
                oL.ptNameEN = "Download "+oFile.FTSynName+" not success";
                oMsgMain.C_INSxInsertMsg("2", oFile.FTSynTable, oL);
                oEx.printStackTrace();
                new CSP().C_WRIoLog4J(CProcessDownload.class, 1).error(oEx.getMessage());
            }
        }

        private String C_GETtShopCode() {
            CShopCode oShopCode;
            String tPosCode, tshopCode = null;
            try {
                CAdaAccDB oAdaAcc = CVB.oVB_AdaDB;
                tPosCode = CVB.tVB_PosCode;
                String tsql = "SELECT FTShpCode FROM TVDMPosShop WHERE FTPosCode = '" + tPosCode + "'";
                oShopCode = oAdaAcc.getItem(CShopCode.class, tsql);
                if (!oShopCode.equals(null))
                    tshopCode = oShopCode.FTShpCode;
            } catch (Exception Ex) {
                Log.d("ZPD", "C_GETtShopCode: " + Ex.getMessage());
            }
            return tshopCode;
        }

        /**
         * Sets the message to "[position/total] name" and the bar to position*80/total using
         * integer division. Example: task 3 of 5 gives 240/5 = 48.
         */
        private void C_SETxUpdateProgressBar(CTCNTSyncMTaskQuery poOBJ) {
            try {
                oC_DlgProgress.settC_Message("[" + nC_TaskIndexRun + "/" + nC_TaskSelectAll + "] \t" + poOBJ.FTSynName);
                oC_DlgProgress.setnC_ProgressVal((nC_TaskIndexRun * 80) / nC_TaskSelectAll);
            } catch (Exception oEx) {
                oEx.printStackTrace();
            }
        }

        /**
         * pnType is not read; it only selects this overload, which scales to 100 so that a
         * finished task reaches its full share. Example: task 3 of 5 gives 60.
         */
        private void C_SETxUpdateProgressBar(CTCNTSyncMTaskQuery poOBJ, int pnType) {
            try {
                oC_DlgProgress.settC_Message("[" + nC_TaskIndexRun + "/" + nC_TaskSelectAll + "] \t" + poOBJ.FTSynName);
                oC_DlgProgress.setnC_ProgressVal((nC_TaskIndexRun * 100) / nC_TaskSelectAll);
            } catch (Exception oEx) {
                oEx.printStackTrace();
            }
        }

        /**
         * Builds and shows a modal alert with a custom title view, the given text and a single
         * accept button that closes it. It creates views, so it must be called on the main thread,
         * as onPostExecute does.
         */
        private void C_ALTxMSG(String ptMassg, Context ptContext) {
            AlertDialog.Builder oBuider = new AlertDialog.Builder(ptContext);

            // The title layout is inflated without a parent because the builder attaches it as the
            // dialog's title.
            View oBuiderView = LayoutInflater.from(ptContext).inflate(R.layout.wcn_custom_title, null);

            oBuider.setCustomTitle(oBuiderView);

            TextView oTxtTitle = (TextView) oBuiderView.findViewById(R.id.tWcnCustomTitle);
            oTxtTitle.setText(ptContext.getString(R.string.wcnwaning));

            oBuider.setMessage(ptMassg);
            oBuider.setCancelable(false);

            oBuider.setPositiveButton(ptContext.getString(R.string.wcnAccept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog oDialog = oBuider.create();
            oDialog.show();
        }
    }

    /**
     * Background task for the automatic and manual entry points. It asks the server which selected
     * tasks need downloading and then downloads each task in the server's reply.
     */
    private class CAsyncDownload extends AsyncTask<Void, Void, Void> {

        protected CDlgProgress oC_DlgProgress;
        CHttpConnection oC_HttpCon = new CHttpConnection();
        Context oC_Context;
        int nC_Task;
        /**
         * State 1 comes from the automatic path and selects the short completion branch.
         */
        int nC_State;

        CAsyncDownload(Context poContext, int pnState) {
            super();
            oC_Context = poContext;
            nC_State = pnState;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            oC_DlgProgress = new CDlgProgress(oC_Context);
            oC_DlgProgress.setCancelable(false);
            oC_DlgProgress.settTitle(oC_Context.getString(R.string.tCNDownload));
            oC_DlgProgress.setnC_ProgressVal(0);
            oC_DlgProgress.setnC_Max(100);
            oC_DlgProgress.show();
        }

        /**
         * Sends the check request and then runs each returned task in order. A null or empty reply
         * downloads nothing, but onPostExecute still runs. The progress total becomes the number
         * of tasks the server returned. Example: ten selected tasks with three returned show [1/3]
         * to [3/3].
         */
        @Override
        protected Void doInBackground(Void... poIgnored) {
            nC_Task = 0;
            nC_TaskIndexRun = 0;
            // This makes one blocking POST before any task starts.
            ArrayList<CTSysSyncData> aoTaskDownload = C_CALxAPICheckDownload();

            if (aoTaskDownload != null) {
                if (aoTaskDownload.size() > 0) {
                    nC_TaskSelectAll = aoTaskDownload.size();

                    for (CTSysSyncData oItem : aoTaskDownload) {
                        // The display name is looked up by sequence number before posting, so the
                        // runnable captures a fixed string.
                        String tTaskName = oC_LoadMaster.C_GETaTaskDownloadName(oItem.FNSynSeqNo);
                        nC_TaskIndexRun = nC_TaskIndexRun + 1;
                        // Dialog updates are posted to the main thread; this overload scales the
                        // bar to 100.
                        oC_Handler.post(new Runnable() {
                            @Override
                            public void run() {
                                C_SETxUpdateProgressBar(tTaskName);
                            }
                        });
                        C_CALxGetDataWebService(oItem);
                    }
                    nC_Task++;
                }
            }
            return null;
        }

        /**
         * Runs on the main thread. State 1 dismisses the dialog and starts preparation. Other
         * states start preparation, dismiss the dialog, re-read the task list, and set
         * bVB_DownloadFinishShow, which the summary branch of CAsyncDownloadByTask.onPostExecute
         * reads.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                if (nC_State == 1) {
                    oC_DlgProgress.dismiss();
                    new CAsyncPrepareData(oC_Context, null).execute();
                } else {
                    new CAsyncPrepareData(oC_Context, null).execute();
                    oC_DlgProgress.dismiss();
                    aoC_ListDownload = oC_LoadMaster.C_GETaListTaskDownload();
                    CVB.bVB_DownloadFinishShow = true;
                    CVB.bVB_ResData = false;
                }
            } catch (Exception oEx) {
                oC_DlgProgress.dismiss();
                CVB.bVB_DownloadFinishShow = true;
                CVB.bVB_ResData = false;
                oEx.printStackTrace();
            }
        }

        /**
         * Downloads one task described by the server's reply. It follows the same table-to-URL
         * rules as the by-task version, but without the caller date override, and TCNTPdtTwxHD is
         * not forced to the current time. The display name comes from TSysSyncData_L in the
         * current language, falling back to the default language.
         */
        private void C_CALxGetDataWebService(CTSysSyncData poItemTask)  {
            try {

                String tRespond = "";
                String tURL = "";
                String tSQL = "";
                String tSynName = "";

                CTCNTSyncMTaskQuery oTaskQuery = aoC_ListDownload.get(nC_Task);
                JSONObject oJRespond;
                // The date comes from the server's FDSynLast and is normalised in the same way as
                // in the other class.
                String tDate = CSP.C_GETtStringToDateString(poItemTask.FDSynLast.replace("T"," "), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                // The fallback here includes the time.
                if(tDate.equals(""))
                    tDate = new CSP().C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss");

                // This table mapping repeats the one in CAsyncDownloadByTask. A change to one
                // usually needs the same change in the other, or the two paths will build
                // different URLs.
                switch (poItemTask.FTSynTable) {
                    case "TVDMPdtLayout":
                    case "TVDMShopCabinet":
                    case "TVDTPdtHotSale":
                        if (CVB.tVB_ShpCode == null || CVB.tVB_ShpCode.trim() == "" || CVB.tVB_ShpCode.trim().length() == 0)
                            tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate)
                                    .replace("{ptShop}", "-");
                        else
                            tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate)
                                    .replace("{ptShop}", CVB.tVB_ShpCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TVDMPosShop":
                        if (CVB.tVB_ShpCode == null || CVB.tVB_ShpCode.equals(""))
                            tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate)
                                    .replace("{ptShop}", "-");
                        else
                            tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate)
                                    .replace("{ptShop}", CVB.tVB_ShpCode);

                        tSQL = tSQL.replace("{ptBranch}", CVB.tVB_BchCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TCNMPos":
                    case "TCNTPdtPmtHD":
                    case "TCNMShop":
                        tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate)
                                .replace("{ptBchCode}", CVB.tVB_BchCode);

                        if (CVB.tVB_PosCode.equals(""))
                            tSQL = tSQL.replace("&ptPosCode={ptPosCode}", "");
                        else
                            tSQL = tSQL.replace("{ptPosCode}", CVB.tVB_PosCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TCNTPdtPrice4PDT":
                        tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate)
                                .replace("{ptBchCode}", CVB.tVB_BchCode);

                        if (CVB.tVB_AgnCode.equals(""))
                            tSQL = tSQL.replace("&ptAgnCode={ptAgnCode}", "");
                        else
                            tSQL = tSQL.replace("{ptAgnCode}", CVB.tVB_AgnCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    // A POST to the document API without placeholder substitution; the flag
                    // selects the document branch below.
                    case "TCNTPdtTwxHD" :
                        nC_CheckPost = true;
                        tURL = CVB.tVB_Api2ARDoc + poItemTask.FTSynUriDwn;
                        break;
                    case "TRGSFuncDTLic" :
                        tSQL = poItemTask.FTSynUriDwn.replace("{ptCstKey}", CVB.tVB_CstKey).replace("{pdDate}", tDate);
                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TCNMBranch":
                    case "TCNMUser":
                    case "TCNMUsrDepart":
                    case "TCNMRsn":
                    case "TFNMRcv":
                    case "TFNMBank":
                    case "TFNMCreditCard":
                    case "TFNMCouponType":
                    case "TFNMBankNote":
                    case "TFNMCardType":
                    case "TCNMSlipMsgHD_L":
                    case "TCNMAdMsg":
                    case "TCNMCst":
                    case "TCNMCstGrp":
                    case "TCNMCstLev":
                    case "TCNMPdtUnit":
                    case "TCNMPdtGrp":
                    case "TCNMPdtPriList":
                    case "TCNMPdtTouchGrp":
                    case "TCNMPdtType":
                    case "TCNMPdtBrand":
                    case "TCNMPdtModel":
                    case "TCNMPdtColor":
                    case "TCNMPdtSize":
                    case "TLKMWaHouse":
                    case "TSysConfig":
                        // these tables also require the configuration to be reloaded; falls through
                        CVB.bVB_LoadConfig = true;
                    case "TCNTUsrFuncRpt":
                    case "TCNMWaHouse":
                    case "TCNMUsrRole":
                    case "TCNMPdtCostAvg":
                    case "TCNMAgency":
                    case "TCNMPdtScale":
                    case "TFNMRate":
                        tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate);

                        if (CVB.tVB_AgnCode.equals(""))
                            tSQL = tSQL.replace("&ptAgnCode={ptAgnCode}", "");
                        else
                            tSQL = tSQL.replace("{ptAgnCode}", CVB.tVB_AgnCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TARTRedeemHD":
                    case "TFNTCouponHD":
                        tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate);

                        if (CVB.tVB_AgnCode.equals(""))
                            tSQL = tSQL.replace("&ptAgnCode={ptAgnCode}", "");
                        else
                            tSQL = tSQL.replace("{ptAgnCode}", CVB.tVB_AgnCode);

                        tSQL = tSQL.replace("{ptBchCode}", CVB.tVB_BchCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    case "TFNMInstallment":
                    case "TCNMChannel":
                        tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate);

                        if (CVB.tVB_AgnCode.equals(""))
                            tSQL = tSQL.replace("&ptAgnCode={ptAgnCode}", "");
                        else
                            tSQL = tSQL.replace("{ptAgnCode}", CVB.tVB_AgnCode);

                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                    default:
                        tSQL = poItemTask.FTSynUriDwn.replace("{pdDate}", tDate);
                        tURL = CVB.tVB_API2Master + tSQL;
                        break;
                }

                // A false flag means the read path: paged for the product and price tables, one
                // GET for every other table.
                if(!nC_CheckPost) { // -- Check Method Get
                    int nDoTaskType = -1; // 0 = table Paging, 1 = special Paging , 2 = normal Paging

                    CMQGetObject oMsgMain = new CMQGetObject();
                    cmlMsgRemind_L oL = new cmlMsgRemind_L();

                    // The name from CSyncData is used by the paged path; the GET branch replaces
                    // it with the localised name.
                    tSynName = oC_LoadMaster.C_GETaTaskDownloadName(poItemTask.FNSynSeqNo);

                    switch (poItemTask.FTSynTable) {
                        case "TCNMPdt":
                            nDoTaskType = 0;
                            break;
                        case "TCNTPdtPrice4PDT":
                            nDoTaskType = 1;
                            break;
                        default:
                            nDoTaskType = 2;
                            break;
                    }

                    switch (nDoTaskType) {
                        case 0:
                            C_PRCxAPISplitPage(tURL, tDate,  poItemTask.FTSynTable, tSynName, oC_DlgProgress);
                            break;
                        case 1:
                            C_PRCxAPISplitPage(tURL, tDate, poItemTask.FTSynTable, tSynName, oC_DlgProgress);
                            break;
                        default: {
                            // display name of the task in the current language, falling back to the default language
                            Cursor oCursor = CVB.oVB_AdaDB.get("SELECT IFNULL((SELECT FTSynName FROM TSysSyncData_L WHERE FNSynSeqNo = '"
                                    + poItemTask.FNSynSeqNo + "' AND FNLngID = '" + CVB.nVB_Language
                                    + "'),(SELECT FTSynName FROM TSysSyncData_L WHERE FNSynSeqNo = '"
                                    + poItemTask.FNSynSeqNo + "' AND FNLngID = '" + CVB.nVB_LanguageID
                                    + "')) AS FTSynName;");
                            // The first row's FTSynName becomes the display name; an empty cursor
                            // gives an empty name.
                            if (oCursor.getCount() > 0) {
                                oCursor.moveToFirst();
                                tSynName = oCursor.getString(oCursor.getColumnIndex("FTSynName"));
                            } else {
                                tSynName = "";
                            }

                            Log.d("testOb",tURL);
                            // Single GET without extra headers, parsed as JSON before the rtCode
                            // is checked.
                            tRespond = oC_HttpCon.C_CALtGETJsonFromUrlHttps(tURL);
                            oJRespond = new JSONObject(tRespond);
                            if (tRespond != null) {
                                // The codes are tested in a different order from
                                // CAsyncDownloadByTask, with the same result: "001" and "1" store
                                // the payload, "800" updates only the last sync, and anything else
                                // fails.
                                if (!oJRespond.getString("rtCode").equals("001")) {
                                    if (oJRespond.getString("rtCode").equals("1")) {

                                        new CDownloadMaster().C_CALbProcDownload(poItemTask.FTSynTable, oJRespond);
                                        CVB.nVB_DownloadSuccess++;
                                        oL.ptRmkTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                                        oL.ptNameTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                                        oL.ptRmkEN = "Download "+tSynName+" success";
                                        oL.ptNameEN = "Download "+tSynName+" success";

                                        oMsgMain.C_INSxInsertMsg("1", poItemTask.FTSynTable, oL);
                                        oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);

                                    } else if (oJRespond.getString("rtCode").equals("800")) {

                                        new CDownloadMaster().C_CALxUpdateLastSync(poItemTask.FTSynTable);
                                        CVB.nVB_DownloadSuccess++;
                                        oL.ptRmkTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                                        oL.ptNameTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                                        oL.ptRmkEN = "Download "+tSynName+" success";
                                        oL.ptNameEN = "Download "+tSynName+" success";
                                        oMsgMain.C_INSxInsertMsg("1", poItemTask.FTSynTable, oL);
                                        oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);

                                    } else {

                                        CVB.nVB_DownloadFailed++;
                                        oL.ptRmkTH = "ดาวน์โหลด "+tSynName+" ไม่สำเร็จ";
                                        oL.ptNameTH = "ดาวน์โหลด "+tSynName+" ไม่สำเร็จ";
                                        oL.ptRmkEN = "Download "+tSynName+" not success";
                                        oL.ptNameEN = "Download "+tSynName+" not success";
                                        oMsgMain.C_INSxInsertMsg("2", poItemTask.FTSynTable, oL);
                                        oCSP.C_WRIoLog4J(CProcessDownload.class, 1).info(tRespond);

                                    }
                                } else {
                                    new CDownloadMaster().C_CALbProcDownload(poItemTask.FTSynTable, oJRespond);
                                    CVB.nVB_DownloadSuccess++;
                                    oL.ptRmkTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                                    oL.ptNameTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                                    oL.ptRmkEN = "Download "+tSynName+" success";
                                    oL.ptNameEN = "Download "+tSynName+" success";
                                    oMsgMain.C_INSxInsertMsg("1", poItemTask.FTSynTable, oL);
                                    oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);
                                }
                            }
                            break;
                        }
                    }

                }
                else{
                    // Document POST for TCNTPdtTwxHD. It sends the local document numbers for this
                    // branch and date and stores the returned header and detail rows.
                    CAdaAccDB oAdaAcc = CVB.oVB_AdaDB;

                    // display name of the task in the current language, falling back to the default language
                    Cursor oCursor = oAdaAcc.get("SELECT IFNULL((SELECT FTSynName FROM TSysSyncData_L WHERE FNSynSeqNo = '"
                            + poItemTask.FNSynSeqNo + "' AND FNLngID = '" + CVB.nVB_Language
                            + "'),(SELECT FTSynName FROM TSysSyncData_L WHERE FNSynSeqNo = '"
                            + poItemTask.FNSynSeqNo + "' AND FNLngID = '" + CVB.nVB_LanguageID
                            + "')) AS FTSynName;");
                    if (oCursor.getCount() > 0) {
                        oCursor.moveToFirst();
                        tSynName = oCursor.getString(oCursor.getColumnIndex("FTSynName"));
                    } else {
                        tSynName = "";
                    }

                    CMQGetObject oMsgTwo = new CMQGetObject();
                    cmlMsgRemind_L oL = new cmlMsgRemind_L();
                    ArrayList<CReqHeader> aoListHD = new ArrayList<>();
                    ArrayList<CReqHeader> aoListDT = new ArrayList<>();
                    CReqHeader oReqHeader = new CReqHeader();
                    Gson gson = new Gson();
                    cmlPostTwxHD oPostTwxHD = new cmlPostTwxHD();
                    StringBuilder oItemDocNo = new StringBuilder();
                    CmlMQDJFromAPI oDJFromAPI = new CmlMQDJFromAPI();
                    CmlMQDJFromMQ oDJFromMQ = new CmlMQDJFromMQ();
                    CMQGetObject oMsgMain = new CMQGetObject();
                    CmlMQObjData oCObjData = new CmlMQObjData();

                    String tTable = "TCNTPdtTwxHD";

                    // The same exact-date match as in the by-task path, here on the
                    // server-supplied date.
                    String tSQLDocNo = "SELECT FTXthDocNo FROM " + tTable + " " +
                            "WHERE FTBchCode ='" + CVB.tVB_BchCode + "'  AND " +
                            "FDXthDocDate ='" + tDate + "'";

                    ArrayList<cmlTwxDocNo> aoDocNo = oAdaAcc.getAll(cmlTwxDocNo.class, tSQLDocNo);

                    // Builds the quoted, comma-separated list; for example, one document X gives
                    // "'X'".
                    for (int nLoop = 0; nLoop < aoDocNo.size(); nLoop++) {
                        oItemDocNo.append("'" + aoDocNo.get(nLoop).FTXthDocNo + "'");

                        if (nLoop != aoDocNo.size() - 1)
                            oItemDocNo.append(", ");
                    }

                    oPostTwxHD.ptBchCode = CVB.tVB_BchCode;
                    oPostTwxHD.ptWahCode = CVB.tVB_WahCode;
                    oPostTwxHD.pdDate = tDate;

                    // An empty list is sent as a pair of quotes rather than an empty string.
                    if (!oItemDocNo.toString().equals(""))
                        oPostTwxHD.ptDocNo = oItemDocNo.toString();
                    else
                        oPostTwxHD.ptDocNo = "''";
                    String tData = gson.toJson(oPostTwxHD);

                    oReqHeader.tField = "X-Api-Key";
                    oReqHeader.tValue = "12345678-1111-1111-1111-123456789410";

                    aoListHD.add(oReqHeader);

                    // The POST carries the X-Api-Key header and the serialised cmlPostTwxHD body.
                    tRespond = oC_HttpCon.C_CALtPostJsonFromUrlHttps(tURL, tData, aoListHD);

                    oJRespond = new JSONObject(tRespond);
                    if (tRespond != null) {

                        CmlMQDJFromAPI oDJAPI = gson.fromJson(tRespond, CmlMQDJFromAPI.class);

                        // Code 001 runs the header insert, the detail insert and the per-document
                        // stock comparison. A failed step only logs its number; the counter still
                        // records a success.
                        if (oDJAPI.rtCode.equals("001")) {
                            if (oDJAPI.roItem.aoPdtTwxHD != null && oDJAPI.roItem.aoPdtTwxHD.size() > 0) {
                                if (oMsgMain.C_INSxInsertPdtTHD(oDJAPI.roItem.aoPdtTwxHD)) {
                                    if (oDJAPI.roItem.aoPdtTwxDT.size() > 0) {
                                        if (oMsgMain.C_INSxInsertPdtTDT(oDJAPI.roItem.aoPdtTwxDT)) {
                                            for (AoPdtTwxHD aDTRow : oDJAPI.roItem.aoPdtTwxHD) {
                                                if (!oMsgMain.C_PRCxCompareStock(aDTRow.rtXthDocNo))
                                                    Log.d("Failed", "C_CALxGetDataWebService: 1");
                                            }
                                        } else
                                            Log.d("Failed", "C_CALxGetDataWebService: 2");
                                    } else
                                        Log.d("Failed", "C_CALxGetDataWebService: 3");
                                } else
                                    Log.d("Failed", "C_CALxGetDataWebService: 4");
                            } else
                                Log.d("Failed", "C_CALxGetDataWebService: 5");

                            CVB.nVB_DownloadSuccess++;
                            oL.ptRmkTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                            oL.ptNameTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                            oL.ptRmkEN = "Download "+tSynName+" success";
                            oL.ptNameEN = "Download "+tSynName+" success";
                            oMsgTwo.C_INSxInsertMsg("1", poItemTask.FTSynTable, oL);
                            new CSP().C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);
                        } else if (oDJAPI.rtCode.equals("800")) {
                            // Code 800 updates only the last-sync record and counts as a success.
                            new CDownloadMaster().C_CALxUpdateLastSync(poItemTask.FTSynTable);
                            CVB.nVB_DownloadSuccess++;
                            oL.ptRmkTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                            oL.ptNameTH = "ดาวน์โหลด "+tSynName+" สำเร็จ";
                            oL.ptRmkEN = "Download "+tSynName+" success";
                            oL.ptNameEN = "Download "+tSynName+" success";
                            oMsgTwo.C_INSxInsertMsg("1", poItemTask.FTSynTable, oL);
                            new CSP().C_WRIoLog4J(CProcessDownload.class, 0).info(tRespond);
                        } else {
                            CVB.nVB_DownloadFailed++;

                            oL.ptRmkTH = "ดาวน์โหลด "+tSynName+" ไม่สำเร็จ";
                            oL.ptNameTH = "ดาวน์โหลด "+tSynName+" ไม่สำเร็จ";
                            oL.ptRmkEN = "Download "+tSynName+" not success";
                            oL.ptNameEN = "Download "+tSynName+" not success";

                            oMsgTwo.C_INSxInsertMsg("2", poItemTask.FTSynTable, oL);
                            Log.d("Failed", "C_CALxGetDataWebService: 6");
                            new CSP().C_WRIoLog4J(CProcessDownload.class, 1).info(tRespond);
                        }
                    }

                    // Cleared so that the next returned task is not routed to this branch.
                    nC_CheckPost = false;
                }

            } catch (Exception Ex) {
                // The localised name is looked up again because the earlier tSynName is out of
                // scope in this catch block. The lookup is itself a database call made while
                // handling the failure.
                nC_CheckPost = false;
                Cursor oCursor = CVB.oVB_AdaDB.get("SELECT IFNULL((SELECT FTSynName FROM TSysSyncData_L WHERE FNSynSeqNo = '"
                        + poItemTask.FNSynSeqNo + "' AND FNLngID = '" + CVB.nVB_Language
                        + "'),(SELECT FTSynName FROM TSysSyncData_L WHERE FNSynSeqNo = '"
                        + poItemTask.FNSynSeqNo + "' AND FNLngID = '" + CVB.nVB_LanguageID
                        + "')) AS FTSynName;");
                String tSynName;
                if (oCursor.getCount() > 0) {
                    oCursor.moveToFirst();
                    tSynName = oCursor.getString(oCursor.getColumnIndex("FTSynName"));
                } else {
                    tSynName = "";
                }
                CMQGetObject oMsgMain = new CMQGetObject();
                cmlMsgRemind_L oL = new cmlMsgRemind_L();
                // One failure is counted and a type-2 message is stored, whichever step threw.
                CVB.nVB_DownloadFailed++;
                oL.ptRmkTH = "ดาวน์โหลด "+tSynName+" ไม่สำเร็จ";
                oL.ptNameTH = "ดาวน์โหลด "+tSynName+" ไม่สำเร็จ";
                oL.ptRmkEN = "Download "+tSynName+" not success";
                oL.ptNameEN = "Download "+tSynName+" not success";
                oMsgMain.C_INSxInsertMsg("2", poItemTask.FTSynTable, oL);
                Ex.printStackTrace();
                new CSP().C_WRIoLog4J(CProcessDownload.class, 1).error(Ex.getMessage());
            }
        }

        /**
         * Builds one cmlCheckDownload per selected task with its sequence number, table, last-sync
         * value and agency code. It posts the list to /Service/CheckTaskDownload and returns the
         * aoSyncData of the roItem part of the reply. It returns null on a null response or on any
         * exception.
         */
        private ArrayList<CTSysSyncData> C_CALxAPICheckDownload() {
            ArrayList<CTSysSyncData> aoDownloadTask = null;
            try {
                ArrayList<cmlCheckDownload> aoReq = new ArrayList<>();

                for(int nIdx = 0; nIdx < aoC_ListDownload.size(); nIdx++){
                    CTCNTSyncMTaskQuery oItem = aoC_ListDownload.get(nIdx);
                    // A task is skipped only when its flag exists and is false. Example: with
                    // three flags and five tasks, tasks at indices 3 and 4 are still sent.
                    if (abC_TaskSelection != null && nIdx < abC_TaskSelection.length && !abC_TaskSelection[nIdx])
                        continue;
                    cmlCheckDownload oReq = new cmlCheckDownload();
                    oReq.pnSynSeqNo = oItem.FNSynSeqNo;
                    oReq.ptSynTable = oItem.FTSynTable;
                    oReq.pdSynLast = oItem.FDSynLast;
                    oReq.ptAgnCode = CVB.tVB_AgnCode;
                    aoReq.add(oReq);
                }

                String URL = CVB.tVB_API2Master + "/Service/CheckTaskDownload";
                ArrayList<CReqHeader> aoHeader = new ArrayList<>();
                CReqHeader oHeader = new CReqHeader();
                oHeader.tField = "X-Api-Key";
                oHeader.tValue = "12345678-1111-1111-1111-123456789410";
                aoHeader.add(oHeader);
                Gson oGson = new Gson();
                String tData = oGson.toJson(aoReq);
                // A new connection object is created for the check request and replaces the field
                // for the rest of this task.
                oC_HttpCon = new CHttpConnection();
                String tRespond = oC_HttpCon.C_CALtPostJsonFromUrlHttps(URL, tData, aoHeader);
                if(tRespond != null) {
                    JSONObject oJson = new JSONObject(tRespond);
                    // getString on a nested object returns its JSON text, which Gson then parses
                    // into CResultSyncData.
                    tRespond = oJson.getString("roItem");
                    CResultSyncData oRtSsync = oGson.fromJson(tRespond, CResultSyncData.class);
                    // The parsed result is written at logger level 0 through the error method.
                    new CSP().C_WRIoLog4J(CProcessDownload.class, 0).error(oRtSsync);
                    aoDownloadTask = oRtSsync.aoSyncData;
                }
            } catch (Exception oEx) {
                oEx.printStackTrace();
                new CSP().C_WRIoLog4J(CProcessDownload.class, 1).error(oEx.getMessage());
                // A null return makes doInBackground skip every download.
                return null;
            }

            return aoDownloadTask;
        }

        private String C_GETtShopCode() {
            CShopCode oShopCode;
            String tPosCode, tshopCode = null;
            try {
                CAdaAccDB oAdaAcc = CVB.oVB_AdaDB;
                tPosCode = CVB.tVB_PosCode;
                String tsql = "SELECT FTShpCode FROM TVDMPosShop WHERE FTPosCode = '" + tPosCode + "'";
                oShopCode = oAdaAcc.getItem(CShopCode.class, tsql);
                if (!oShopCode.equals(null))
                    tshopCode = oShopCode.FTShpCode;
            } catch (Exception Ex) {
                Log.d("ZPD", "C_GETtShopCode: " + Ex.getMessage());
            }
            return tshopCode;
        }

        /**
         * Same message format as in the other class, scaled to 100. Example: task 2 of 4 gives 50.
         */
        private void C_SETxUpdateProgressBar(String ptTaskName) {
            try {
                oC_DlgProgress.settC_Message("[" + nC_TaskIndexRun + "/" + nC_TaskSelectAll + "] \t" + ptTaskName);
                oC_DlgProgress.setnC_ProgressVal((nC_TaskIndexRun * 100) / nC_TaskSelectAll);
            } catch (Exception oEx) {
                oEx.printStackTrace();
            }
        }
    }

    /**
     * Paged POST download for TCNMPdt and TCNTPdtPrice4PDT. It first gets a row count, then
     * requests pages of CVB.nVB_PdtRow rows and gives each page to C_CALbProcDownload. The table
     * counts as one success or one failure, not one per page. It reads the outer progress fields
     * and is called from both background tasks.
     */
    private void C_PRCxAPISplitPage(String ptUrl, String ptDate, String ptTable, String ptSynName, CDlgProgress poCDlgProgress){
        try {
            CHttpConnection oHttpCon = new CHttpConnection();
            boolean bErr = false;
            ArrayList<CReqHeader> aoHeader = new ArrayList<>();
            CReqHeader oReqHeader = new CReqHeader();
            Gson oGson = new Gson();

            oReqHeader.tField = "X-Api-Key";
            oReqHeader.tValue = "12345678-1111-1111-1111-123456789410";
            aoHeader.add(oReqHeader);

            // -1 is a sentinel: it stays -1 for a table not listed below or when the count request
            // fails, and that counts as a failure.
            int nDataRow = -1, nType = -1;
            cmlDownloadPdt oPdt = new cmlDownloadPdt();

            // Any other table leaves nType at -1, so neither case below runs.
            switch (ptTable) {
                case "TCNMPdt":
                    nType = 0;
                    break;
                case "TCNTPdtPrice4PDT":
                    nType = 1;
                    break;
            }

            switch (nType) {
                case 0:
                    nDataRow = C_PRCnCallApiGetPdtRow(ptDate);

                    // The warehouse code is sent only when tVB_WahStaChkStk is "2", the same rule
                    // as in the count request, so the count and the pages cover the same scope.
                    if(CVB.tVB_WahStaChkStk.equals("2"))
                        oPdt.ptWahCode = CVB.tVB_WahCode;

                    oPdt.ptBchCode = CVB.tVB_BchCode;
                    oPdt.ptAgnCode = CVB.tVB_AgnCode;
                    oPdt.pdDate = ptDate;
                    oPdt.ptPosCode = CVB.tVB_PosCode;
                    oPdt.ptShpCode = CVB.tVB_ShpCode;
                    break;
                case 1:
                    // The price count and pages send no warehouse code.
                    nDataRow = C_PRCnCallApiGetPriceRow(ptDate);

                    oPdt.ptBchCode = CVB.tVB_BchCode;
                    oPdt.ptAgnCode = CVB.tVB_AgnCode;
                    oPdt.pdDate = ptDate;
                    oPdt.ptPosCode = CVB.tVB_PosCode;
                    oPdt.ptShpCode = CVB.tVB_ShpCode;
                    break;
            }

            // With a positive count the table is paged. A count of 0 counts as a success with no
            // page requests, and a negative count counts as a failure.
            if (nDataRow > 0) {
                int nCountCall = nDataRow;
                // The page count is rounded up. Example: 2500 rows with a page size of 1000 give
                // ceil(2.5) = 3 pages.
                int nPageAll = (int) Math.ceil((double)nDataRow / CVB.nVB_PdtRow);
                int nPage = 1;
                int nStart = 0;

                // A do-while loop is safe here because nDataRow > 0 guarantees at least one page.
                do {
                    // Final copies let the posted runnable show the values of this iteration.
                    final int nFinalCount = nPage;
                    final int nFinalLoopPage = nPageAll;
                    // Only the message text changes, adding "page/total" to the task label; the
                    // bar position is left as it is.
                    oC_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            poCDlgProgress.settC_Message("[" + nC_TaskIndexRun + "/" + nC_TaskSelectAll + "] \t" + ptSynName + "..........." + nFinalCount + "/" + nFinalLoopPage);
                        }
                    });


                    // Every page asks for the full page size except the last, which asks for the
                    // remainder. Example: 2500 rows give pnRow values of 1000, 1000 and 500 with
                    // pnStartRow values of 0, 1000 and 2000.
                    if (nCountCall > CVB.nVB_PdtRow)
                        oPdt.pnRow = CVB.nVB_PdtRow;
                    else
                        oPdt.pnRow = nCountCall;

                    oPdt.pnStartRow = nStart;

                    // The same request object is reused for every page; only pnRow and pnStartRow
                    // change between pages.
                    String tData = oGson.toJson(oPdt);

                    oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info("Start Call Sync " + ptSynName);

                    String tRespond = oHttpCon.C_CALtPostJsonFromUrlHttps(ptUrl, tData, aoHeader);

                    oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info("API Respond");

                    JSONObject oJsRespond = new JSONObject(tRespond);

                    if (tRespond != null) {
                        // Codes 001, 800 and 1 store the page. Any other code sets bErr, but the
                        // remaining pages are still requested.
                        if (oJsRespond.getString("rtCode").equals("001") || oJsRespond.getString("rtCode").equals("800") || oJsRespond.getString("rtCode").equals("1")) {
                            oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info("Start Insert to DB");
                            new CDownloadMaster().C_CALbProcDownload(ptTable, oJsRespond);
                            oCSP.C_WRIoLog4J(CProcessDownload.class, 0).info("End Insert to DB");
                        } else
                            bErr = true;

                    }

                    // nCountCall can drop below zero after the last page; it is only read at the
                    // top of the next pass.
                    nCountCall -= CVB.nVB_PdtRow;
                    nStart += CVB.nVB_PdtRow;
                    // After this increment, nPage - 1 is the number of pages done, so the loop
                    // ends once it reaches nPageAll.
                    nPage++;

                } while (nPageAll > nPage - 1);


                // One rejected page marks the whole table as failed. A full success also adds a
                // preparation label to CVB.atVB_ListPrepare, which makes onPostExecute start
                // CAsyncPrepareData with that list.
                if (bErr)
                    CVB.nVB_DownloadFailed = CVB.nVB_DownloadFailed + 1;
                else {
                    CVB.nVB_DownloadSuccess = CVB.nVB_DownloadSuccess + 1;
                    switch (ptTable) {
                        case "TCNMPdt":
                            // Language 1 adds the Thai label and 2 the English one; any other
                            // language value adds nothing.
                            switch (CVB.nVB_Language) {
                                case 1:
                                    CVB.atVB_ListPrepare.add("เตรียมข้อมูลสินค้า");
                                    break;
                                case 2:
                                    CVB.atVB_ListPrepare.add("Prepare product");
                                    break;
                            }
                            break;
                        case "TCNTPdtPrice4PDT":
                            switch (CVB.nVB_Language) {
                                case 1:
                                    CVB.atVB_ListPrepare.add("เตรียมข้อมูลราคาสินค้า");
                                    break;
                                case 2:
                                    CVB.atVB_ListPrepare.add("Prepare product price");
                                    break;
                            }
                            break;
                    }
                }
            } else if (nDataRow == 0)
                CVB.nVB_DownloadSuccess = CVB.nVB_DownloadSuccess + 1;
            else
                CVB.nVB_DownloadFailed = CVB.nVB_DownloadFailed + 1;
        } catch (JSONException e) {
            // A JSON error on any page or in the parsing here counts one failure for the table.
            CVB.nVB_DownloadFailed = CVB.nVB_DownloadFailed + 1;
            e.printStackTrace();
        } catch (InstantiationException e) {
            // The three reflective exceptions are only printed, so a table that ends this way adds
            // to neither counter.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks /Product/Check how many product rows match this branch, agency, POS, shop, date and,
     * when stock is checked by warehouse, the warehouse. It returns rnCount for code 800 or 1 and
     * -1 otherwise, including for a null response or a JSON error.
     */
    private Integer C_PRCnCallApiGetPdtRow(String ptDate){
        try {
            String tRespond;
            CHttpConnection oHttpCon = new CHttpConnection();
            String tURL = CVB.tVB_API2Master + "/Product/Check";
            ArrayList<CReqHeader> aoHeader = new ArrayList<>();
            CReqHeader oReqHeader = new CReqHeader();
            cmlReqPdtItemDwn oReq = new cmlReqPdtItemDwn();
            Gson oGson = new Gson();

            oReqHeader.tField = "X-Api-Key";
            oReqHeader.tValue = "12345678-1111-1111-1111-123456789410";
            aoHeader.add(oReqHeader);

            oReq.ptBchCode = CVB.tVB_BchCode;
            oReq.ptAgnCode = CVB.tVB_AgnCode;

            // This warehouse rule must stay the same as the one in C_PRCxAPISplitPage so that the
            // count matches the pages requested.
            if(CVB.tVB_WahStaChkStk.equals("2"))
                oReq.ptWahCode = CVB.tVB_WahCode;

            oReq.pdDate = ptDate;
            oReq.ptPosCode = CVB.tVB_PosCode;
            oReq.ptShpCode = CVB.tVB_ShpCode;
            String tData = oGson.toJson(oReq);

            tRespond = oHttpCon.C_CALtPostJsonFromUrlHttps(tURL, tData, aoHeader);

            if(tRespond != null) {
                JSONObject oJRespond = new JSONObject(tRespond);
                String tRtCode = oJRespond.getString("rtCode");
                // Only 800 and 1 give a count here; other codes, including 001, give -1, which the
                // caller counts as a failure.
                switch (tRtCode) {
                    case "800":
                    case "1":
                        return oJRespond.getInt("rnCount");
                }
                return -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Asks /PdtPrice/CheckPrict4Pdt for the number of price rows for this branch, agency, POS,
     * shop and date. It has the same return rules as the product count: rnCount for 800 or 1,
     * otherwise -1.
     */
    private Integer C_PRCnCallApiGetPriceRow(String ptDate){
        try {
            String tRespond;
            CHttpConnection oHttpCon = new CHttpConnection();
            String tURL = CVB.tVB_API2Master + "/PdtPrice/CheckPrict4Pdt";
            ArrayList<CReqHeader> aoHeader = new ArrayList<>();
            CReqHeader oReqHeader = new CReqHeader();
            cmlReqPriceRowDwn oReq = new cmlReqPriceRowDwn();
            Gson oGson = new Gson();

            oReqHeader.tField = "X-Api-Key";
            oReqHeader.tValue = "12345678-1111-1111-1111-123456789410";
            aoHeader.add(oReqHeader);

            oReq.ptBchCode = CVB.tVB_BchCode;
            oReq.ptAgnCode = CVB.tVB_AgnCode;
            oReq.pdDate = ptDate;
            // Row and start are sent as zero because this request asks only for the total; paging
            // starts later in C_PRCxAPISplitPage.
            oReq.pnRow = 0;
            oReq.pnStartRow = 0;
            oReq.ptPosCode = CVB.tVB_PosCode;
            oReq.ptShpCode = CVB.tVB_ShpCode;
            String tData = oGson.toJson(oReq);

            tRespond = oHttpCon.C_CALtPostJsonFromUrlHttps(tURL, tData, aoHeader);

            if(tRespond != null) {
                JSONObject oJRespond = new JSONObject(tRespond);
                String tRtCode = oJRespond.getString("rtCode");
                switch (tRtCode) {
                    case "800":
                    case "1":
                        return oJRespond.getInt("rnCount");
                }
                return -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void C_PRCxSynLast() {

    }
}
