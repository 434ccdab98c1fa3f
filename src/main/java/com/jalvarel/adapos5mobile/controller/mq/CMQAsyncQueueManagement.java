/*
 * Processes one queued MQ message on an AsyncTask and reports the outcome to a listener. In this
 * package the listener is CMQQueueReceive. The constructor takes the message and the listener.
 * onPostExecute then picks at most one callback, based on the returned notification and the
 * isUpdate/isRemove flags. Each callback path also calls onCancelled, so isFinished turns true,
 * and the receiver polls C_GETbIsFinished to decide when it may start a task for the next message.
 */
package com.jalvarel.adapos5mobile.controller.mq;

import android.os.AsyncTask;

import com.jalvarel.adapos5mobile.model.cmlDTARTSoHD;
import com.jalvarel.adapos5mobile.model.cmlNotiTARTSoAPI;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.google.gson.Gson;

class CMQAsyncQueueManagement extends AsyncTask<Void, Void, cmlNotiTARTSoAPI>
{
    /**
     * Outcome callbacks for one message; a single run of the task invokes at most one of them.
     */
    protected interface CMQQueueManagementListener
    {
        void C_SETxOnFailed();
        void C_SETxOnUpdate(cmlDTARTSoHD pDTARTSoHD);
        void C_SETxOnRemove(cmlDTARTSoHD pDTARTSoHD);
        void C_SETxOnFinished(cmlNotiTARTSoAPI pNotiTARTSoAPI);
    }

    private CHttpConnection oC_ConnectSQLite = new CHttpConnection();
    private CMQQueueManagementListener oC_ManagementListener = null;
    private CMQQueueReceive.IMQReceiveData oC_MQReceiveData = null;
    private cmlDTARTSoHD oC_TempDTARTSoHD;
    private Gson oC_Gson = new Gson();

    private boolean isGoingToBackground = false;
    private boolean isUpdate = false;
    private boolean isRemove = false;
    /**
     * Set by onPostExecute and by onCancelled. The receiver reads it to tell whether a new task
     * may replace this one.
     */
    private boolean isFinished = false;

    CMQAsyncQueueManagement(CMQQueueReceive.IMQReceiveData pMQReceiveData, CMQQueueManagementListener pListener)
    {
        this.oC_ManagementListener = pListener;
        this.oC_MQReceiveData = pMQReceiveData;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        if(oC_MQReceiveData.C_GETtJson().isEmpty())
            return;

        new Gson();
    }

    /**
     * Each private C_SETxOn* helper forwards only when a listener was given, then calls
     * onCancelled directly to set isFinished; this does not call cancel on the AsyncTask.
     */
    private void C_SETxOnFinished(cmlNotiTARTSoAPI pDTARTSoAPI)
    {
        if(this.oC_ManagementListener != null)
        {
            this.oC_ManagementListener.C_SETxOnFinished(pDTARTSoAPI);
            this.onCancelled();
        }
    }

    private void C_SETxOnUpdate(cmlDTARTSoHD pDTARTSoHD)
    {
        if(this.oC_ManagementListener != null)
        {
            this.oC_ManagementListener.C_SETxOnUpdate(pDTARTSoHD);
            this.onCancelled();
        }
    }

    private void C_SETxOnRemove(cmlDTARTSoHD pDTARTSoHD)
    {
        if(this.oC_ManagementListener != null)
        {
            this.oC_ManagementListener.C_SETxOnRemove(pDTARTSoHD);
            this.onCancelled();
        }
    }

    private void C_SETxOnFailed()
    {
        if(this.oC_ManagementListener != null)
        {
            this.oC_ManagementListener.C_SETxOnFailed();
            this.onCancelled();
        }
    }

    /**
     * Stores the branch code and document number as the pending target and sets isRemove, which
     * steers onPostExecute to the remove branch.
     */
    private void C_SETxFlagRemoveSoHD(String ptBchCode, String ptDotNo)
    {
        oC_TempDTARTSoHD = new cmlDTARTSoHD();
        oC_TempDTARTSoHD.setFTBchCode(ptBchCode);
        oC_TempDTARTSoHD.setFTXshDocNo(ptDotNo);
        isRemove = true;
    }

    protected boolean C_GETbIsFinished()
    {
        return isFinished;
    }

    @Override
    protected void onPostExecute(cmlNotiTARTSoAPI pDTARTSoAPI)
    {
        super.onPostExecute(pDTARTSoAPI);
        isFinished = true;
        // The branches are checked in order. A non-null result with neither flag set finishes, and
        // a null result with neither flag set fails. isUpdate alone with a temp record updates,
        // and isRemove alone with a temp record removes. If both flags are set, or a flag is set
        // with no temp record, no callback runs.
        if(pDTARTSoAPI != null && !isUpdate && !isRemove)
        {
            C_SETxOnFinished(pDTARTSoAPI);
        }
        else if(!isUpdate && !isRemove && pDTARTSoAPI == null)
        {
            C_SETxOnFailed();
        }
        else if(isUpdate && !isRemove && oC_TempDTARTSoHD != null)
        {
            C_SETxOnUpdate(oC_TempDTARTSoHD);
        }
        else if(isRemove && !isUpdate && oC_TempDTARTSoHD != null)
        {
            C_SETxOnRemove(oC_TempDTARTSoHD);
        }
    }

    @Override
    protected void onCancelled()
    {
        isFinished = true;
        super.onCancelled();
    }

    @Override
    protected cmlNotiTARTSoAPI doInBackground(Void... params)
    {
        // Returns null, so with neither flag set onPostExecute takes the failure branch.
        return null;
    }
}
