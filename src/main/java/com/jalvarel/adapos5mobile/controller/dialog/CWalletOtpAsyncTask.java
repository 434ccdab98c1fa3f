/*
 * Checks a card's OTP against the wallet API in the background and hands the parsed reply to a
 * listener. Callers take an instance from GEToNewInstance, chain C_MAToWalletOtpAsyncTaskImp and
 * C_MATocmlReq to set the listener and the request, then execute it. doInBackground builds the
 * Card/CheckOTP URL and calls C_PRCoCallWalletOtp. That method serializes the card code and OTP
 * with Jackson, posts them and maps the reply to cmlWalletOtpRes. Any failure yields null, which
 * onPostExecute passes to the listener like a normal result.
 */
package com.jalvarel.adapos5mobile.controller.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes;
import com.jalvarel.adapos5mobile.model.payment.wallet.Line.cmlWalletOtpReq;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class CWalletOtpAsyncTask extends AsyncTask<String, String, cmlWalletOtpRes> {
    Context oC_Context;
    CWalletOtp oC_WalletOtp;
    CSP oC_CSP = new CSP();
    CHttpConnection oC_Http = new CHttpConnection();
    ObjectMapper oC_Map = new ObjectMapper();
    String tC_JsonResult;
    String tC_CrdCode;

    /**
     * Most recent instance from GEToNewInstance, held statically so the next call can cancel it.
     */
    static CWalletOtpAsyncTask oC_WalChkAsync;
    C_RESxWalletOtpAsyncTaskInf oC_ResWallet = null;
    cmlWalletOtpReq oC_WallOtpReq = null;

    /**
     * Cancelling with interrupt allowed keeps the older request's listener from being called,
     * since AsyncTask runs onCancelled instead of onPostExecute for a cancelled task.
     */
    public static CWalletOtpAsyncTask GEToNewInstance(){
        if(oC_WalChkAsync != null){
            oC_WalChkAsync.cancel(true);
        }

        oC_WalChkAsync = new CWalletOtpAsyncTask();

        return oC_WalChkAsync;
    }
    public CWalletOtpAsyncTask C_MAToWalletOtpAsyncTaskImp(C_RESxWalletOtpAsyncTaskInf oPActivity){
        this.oC_ResWallet = oPActivity;

        return this;
    }
    /**
     * Both setters return this for chaining and must run before execute. A null request makes
     * C_PRCoCallWalletOtp throw, which doInBackground catches and turns into null. onPostExecute
     * also calls the listener without a null check.
     */
    public CWalletOtpAsyncTask C_MATocmlReq(Context poContext,cmlWalletOtpReq poWallReq){
        this.oC_Context = poContext;
        this.oC_WallOtpReq = poWallReq;
        return this;
    }

public  interface C_RESxWalletOtpAsyncTaskInf{
    public void C_RESxWalletOtp(cmlWalletOtpRes poResWalOtp);
}

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected cmlWalletOtpRes doInBackground(String... strings) {
        try {


            String tUrlGen = CVB.tVB_API2Wallet + "Card/CheckOTP";
            return C_PRCoCallWalletOtp(tUrlGen);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(cmlWalletOtpRes cmlWalOtpRes) {
        super.onPostExecute(cmlWalOtpRes);
        if(cmlWalOtpRes == null){
            this.oC_ResWallet.C_RESxWalletOtp(null);
            return;
        }
        this.oC_ResWallet.C_RESxWalletOtp(cmlWalOtpRes);
    }
    public boolean C_CHKxCheckURL(String ptURL) {
        try
        {
            boolean tMessage = false;

            if (URLUtil.isHttpsUrl(ptURL)) {
                tMessage = true;
            }

            return tMessage;
        }catch (Exception e){e.printStackTrace();return false;}
    }
    private cmlWalletOtpRes C_PRCoCallWalletOtp(String ptUrl){

        try {
            oC_WalletOtp = new CWalletOtp();
            oC_WalletOtp.C_SETxWalletOtpReq(oC_WallOtpReq.tCrdCode,oC_WallOtpReq.tOTP);

            String tJsonReq = oC_Map.writeValueAsString(oC_WalletOtp.C_GEToWalletOtpReq());
            if(oC_CSP.C_CHKxCheckURL(ptUrl)){
                tC_JsonResult = oC_Http.C_CALtPostJsonFromUrlHttps(ptUrl,tJsonReq);
            }else{
                tC_JsonResult = oC_Http.C_CALtPostJsonFromUrlHttps(ptUrl,tJsonReq);

            }
            // With Jackson's default settings, malformed JSON or an unknown field raises an
            // IOException subtype, which is caught below so the task returns null.
            return oC_Map.readValue(tC_JsonResult,cmlWalletOtpRes.class);


        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
