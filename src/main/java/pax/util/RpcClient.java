/*
 * Holds one process-wide RPC connection opened through OsPaxApi. getInstance builds the singleton
 * lazily under the class lock, and the constructor opens the connection. If opening fails, a
 * PosSideException propagates, no instance is cached, and the next call tries again. isRpcOpenned
 * tracks the connection so that close_rpc is called only for an open one. mLock is a public object
 * that callers can synchronize on.
 */
package pax.util;

import android.util.Log;

import com.pax.api.PosSideException;

/**
 * 对RPC的操作进行了封装。如果需要单独调用RPC的open与close，请统一通过本类进行。</BR>
 */
public class RpcClient {
    private static final String TAG = "RpcClient";

    private static final int ERROR_DATA_CONNECT = 0x80010000;
    private static final int ERROR_DATA_INITED = 0x80001000;

    private boolean isRpcOpenned = false;


    private static RpcClient uniqueInstance;
    public final Object mLock = new Object();


    private RpcClient() throws PosSideException {
        open_rpc();
    }

    public synchronized static RpcClient getInstance() throws PosSideException {
        if (uniqueInstance == null) {
            uniqueInstance = new RpcClient();
        }
        return uniqueInstance;
    }


    //根据error code值抛出异常
    private boolean open_rpc() throws PosSideException {
        System.out.println("RpcClient open rpc");
        int ret;
        try {
            ret = OsPaxApi.open_rpc();
        } catch (UnsatisfiedLinkError error) {
            ret = -1;
            isRpcOpenned = false;
        }
        // Only 0 is success. A missing native library is turned into -1, and any code other than
        // the two named ones is also reported as ERROR_DATA_CONNECT. Every failure leaves
        // isRpcOpenned false.
        if (ret == 0) {
            System.out.println("RpcClient open rpc success!");
            isRpcOpenned = true;
            return true;
        } else if (ret == ERROR_DATA_INITED) {
            isRpcOpenned = false;
            Log.e(TAG, "open rpc failure:ERROR_DATA_INITED," + ret);
            throw new PosSideException("ERROR_DATA_INITED");
        } else if (ret == ERROR_DATA_CONNECT) {
            isRpcOpenned = false;
            Log.e(TAG, "open rpc failure:ERROR_DATA_CONNECT," + ret);
            throw new PosSideException("ERROR_DATA_CONNECT");
        } else {
            isRpcOpenned = false;
            Log.e(TAG, "open rpc failure:other," + ret);
            throw new PosSideException("ERROR_DATA_CONNECT");
        }

    }

    private boolean isRpcOpenned() {
        return isRpcOpenned;
    }


    private void closeRPC() {
        // The flag is cleared before the native close, so a repeated call does nothing even if
        // close_rpc failed.
        if (isRpcOpenned) {
            System.out.println("RpcClient close rpc");
            isRpcOpenned = false;
            try {
                OsPaxApi.close_rpc();
            } catch (UnsatisfiedLinkError error) {
                error.printStackTrace();
            }
            return;
        }
    }


    @Override
    public void finalize() throws Throwable {
        // Only an open connection is closed here, and the singleton is then cleared so a later
        // getInstance opens a new one.
        if (isRpcOpenned) {
            closeRPC();
            uniqueInstance = null;
            System.out.println("RpcClient finalize()");
            super.finalize();
        }
    }

    private static boolean[] managers = new boolean[13];

    public static void synManagersStatus(final Object lockObj, boolean isUsing) {
    }

    enum Managers {
        baseSystem,
        computing,
        fileOperate,
        icc,
        keyboard,
        magic,
        modem,
        ped,
        picc,
        port,
        scanner,
        printer,
        paymentDevice
    }
}
