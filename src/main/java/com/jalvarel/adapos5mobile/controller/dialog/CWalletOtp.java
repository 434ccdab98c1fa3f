/*
 * Builds an OTP request from a card code, an OTP and the agency code, and stores whatever response
 * the async task callback delivers. The getters return these objects as they stand, so each is
 * null until its setter or the callback has run. Exceptions while building the request are only
 * logged.
 */
package com.jalvarel.adapos5mobile.controller.dialog;

import android.util.Log;

import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes;
import com.jalvarel.adapos5mobile.model.payment.wallet.Line.cmlWalletOtpReq;
import com.jalvarel.adapos5mobile.utilities.CVB;

public class CWalletOtp implements CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf {

    private cmlWalletOtpReq oC_WalletOtpReq;
    private cmlWalletOtpRes oC_WalletOtpRes;

    @Override
    public void C_RESxWalletOtp(cmlWalletOtpRes poWalletOtpRes) {
        this.oC_WalletOtpRes = poWalletOtpRes;
    }

    public void C_SETxWalletOtpReq(String pT_CardCode,String pOTP) {
        try{
            this.oC_WalletOtpReq = new cmlWalletOtpReq();
            this.oC_WalletOtpReq.tCrdCode = pT_CardCode;
            this.oC_WalletOtpReq.tOTP = pOTP;
            // The agency code is read from the static CVB.tVB_AgnCode value at the moment this
            // method runs.
            this.oC_WalletOtpReq.tAgnCode= CVB.tVB_AgnCode;
        } catch (Exception ex) {
            Log.d("ZPD C_SETxWalletChkReq:",ex.getMessage());
        }
    }

    public cmlWalletOtpReq C_GEToWalletOtpReq() {
        return this.oC_WalletOtpReq;
    }

    public  cmlWalletOtpRes C_GEToWalletOtpRes() {
        return this.oC_WalletOtpRes;
    }


}
