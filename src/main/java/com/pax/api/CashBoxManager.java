/*
 * Singleton that opens the cash drawer and reads its status through MonPrinter. It falls back to
 * OsPaxApi only when the first call fails with code 100, which the code raises on
 * UnsatisfiedLinkError. Each hardware call runs unlocked when PaxUtil.isMultiLockSupport() is
 * true, and otherwise runs while synchronized on the shared RpcClient mLock. IOException text is
 * mapped to a code by CashBoxException.getCashBoxException, and a first-path failure other than
 * 100 reaches the caller as code 99.
 */
package com.pax.api;

import android.util.Log;

import java.io.IOException;

import pax.util.MonPrinter;
import pax.util.OsPaxApi;
import pax.util.PaxUtil;
import pax.util.RpcClient;

public class CashBoxManager{
	private static final String TAG = "CashBoxManager";
	private RpcClient mRpcClient;
    private static CashBoxManager uniqueInstance;

    /**
     * Builds the instance on the first call; if the constructor throws, the field stays null and
     * the next call tries again.
     */
    public static CashBoxManager getInstance() throws CashBoxException{
        if (uniqueInstance == null)
            uniqueInstance = new CashBoxManager();
        return uniqueInstance;
    }

    private CashBoxManager() throws CashBoxException{
        try{
            mRpcClient = RpcClient.getInstance();
        }catch (PosSideException pe){
            pe.printStackTrace();
            // Whatever RpcClient failed with, the caller sees code 99 with the "RPC I/O error"
            // message.
            throw new CashBoxException((byte) 99);
        }
    }

	/**
	 * cash box popup
	 */
	public void cashBoxPopup() throws CashBoxException {
        int ret = 0;

        try{
            ret = cashDrawerOpen();

            // A nonzero result is thrown here so the catch below handles it like a thrown error:
            // ret 98 is caught, is not 100, and is rethrown as 99.
            if (ret != 0) {
                CashBoxException cbe =  new CashBoxException((byte)ret);
                throw new CashBoxException((byte)ret, cbe.getMessage());
            }
        }catch (CashBoxException ce) {
            // fall back to the OS API only when the drawer call is not supported
            if (ce.exceptionCode != 100){
                ce.printStackTrace();
                throw new CashBoxException((byte) 99);
            }

            // Without multi-lock support the fallback also takes mLock, so it does not overlap
            // other calls that hold that lock.
            if (PaxUtil.isMultiLockSupport()) {
                cashBoxPopupEx();
            }
            else {
                synchronized (mRpcClient.mLock) {
                    cashBoxPopupEx();
                }
            }
        }
	}

	/**
	 * Get cash box status
	 *
	 * @return cash box status
	 */
	public int cashBoxStatus() throws CashBoxException {
        try{
            // Unlike the open path, any status value is returned as is; only exceptions are
            // checked.
            return cashDrawerStatus();
        }catch (CashBoxException ce) {
            if (ce.exceptionCode != 100){
                ce.printStackTrace();
                throw new CashBoxException((byte) 99);
            }

            if (PaxUtil.isMultiLockSupport()) {
                return cashBoxStatusEx();
            }

            synchronized (mRpcClient.mLock) {
                return cashBoxStatusEx();
            }
        }
	}

    /**
     * Returns MonPrinter's raw result; the lock, when used, covers only the native call.
     */
    private int cashDrawerOpen()throws CashBoxException{
        int open_status;

        if (PaxUtil.isMultiLockSupport()) {
            open_status = cashDrawerOpenEx();
        }
        else {
            synchronized (mRpcClient.mLock) {
                open_status = cashDrawerOpenEx();
            }
        }

        return open_status;
    }

    private int cashDrawerStatus()throws CashBoxException{
        int status;

        if (PaxUtil.isMultiLockSupport()) {
            status = cashDrawerStatusEx();
        }
        else {
            synchronized (mRpcClient.mLock) {
                status = cashDrawerStatusEx();
            }
        }

        return status;
    }

    private int cashDrawerStatusEx() throws CashBoxException {
        int ret = 0;

        try {
            ret = MonPrinter.CashDrawerStatus();
        }catch (UnsatisfiedLinkError ue){
            // UnsatisfiedLinkError becomes 100, the only code that makes the public methods switch
            // to OsPaxApi.
            throw new CashBoxException((byte) 100);
        }catch (IOException ioe){
            ioe.printStackTrace();
            String errMsg = ioe.getMessage();

            Log.e(TAG, errMsg);

            // The IOException message decides the code and text of the thrown exception.
            throw CashBoxException.getCashBoxException(errMsg);
        }

        return ret;
    }

    private int cashDrawerOpenEx() throws CashBoxException {
        int ret = 0;

        try {
            ret = MonPrinter.CashDrawerOpen();
        }catch (UnsatisfiedLinkError ue){
            throw new CashBoxException((byte) 100);
        }catch (IOException ioe){
            ioe.printStackTrace();
            String errMsg = ioe.getMessage();

            Log.e(TAG, errMsg);

            throw CashBoxException.getCashBoxException(errMsg);
        }

        return ret;
    }

    /**
     * Fallback path; its errors, including 100, go straight to the caller because no further path
     * exists.
     */
    private void cashBoxPopupEx() throws CashBoxException {
        try {
            OsPaxApi.CashBoxPopup();
        }catch (IOException ioe){
            String errMsg = ioe.getMessage();
            Log.e(TAG, errMsg);
            throw CashBoxException.getCashBoxException(errMsg);
        }catch (UnsatisfiedLinkError ue){
            throw new CashBoxException((byte) 100);
        }
    }

    private int cashBoxStatusEx() throws CashBoxException {
        int cbs = 0;

        try {
            cbs = OsPaxApi.CashBoxStatus();
        }catch (IOException ioe){
            String errMsg = ioe.getMessage();
            Log.e(TAG, errMsg);
            throw CashBoxException.getCashBoxException(errMsg);
        }catch (UnsatisfiedLinkError ue){
            throw new CashBoxException((byte) 100);
        }

        return cbs;
    }

}
