/*
 * TCP implementation of the connection. connect opens an XTcpSocket and starts ConnectedThread,
 * which polls the socket and pushes received chunks into the inherited queue. Writes run on the
 * caller's thread through ConnectedThread.write while holding the lock on this object. A broken
 * socket, a receive exception or a short send sets threadException and calls disconnect.
 * disconnect fires the power state event and tears everything down through initializeResource.
 */
package com.bixolon.commonlib.connectivity;

import static com.bixolon.commonlib.BXLCommonConst.*;

import android.content.Context;
import android.os.Process;

import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.network.XTcpSocket;

public class NetworkService extends ConnectivityManager {

    private static final String TAG = "NetworkService";
    private XTcpSocket xTcpSocket;
    private ConnectedThread connectedThread =null;

    /**
     * At construction the socket and thread are still null, so only the base reset does real work.
     */
    public NetworkService(Context context) {
        super(context);
        initializeResource();
    }


    /**
     * Stops the reader thread first, allowing up to 5000 ms, so that it no longer touches the
     * socket, then closes and deletes the socket. The base reset sits in finally so it runs even
     * when socket teardown throws.
     */
    public void  initializeResource() {

        try {
            shutdownThread(connectedThread, 5000);
            if (xTcpSocket != null) {
                xTcpSocket.disconnect(false);
                xTcpSocket.deleteTcpSocket();
                xTcpSocket = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally {
            connectedThread =null;
            super.initializeResource();
        }
    }

    @Override
    public int connect(String address,int port, int timeout,boolean polling) {
        synchronized (this) {

            if (getConnectionState() == _CONNECTION_STATE_CONNECTED) {
                LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Device already opened");
                return _BXL_RC_DEVICE_ALREADY_CONNECTED;
            } else if (address == null || address.isEmpty()) {
                LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Invalid parameter");
                return _BXL_RC_INVALID_PARAMETER;//Invalid Parameter
            }

            LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Network Connect to : " + address + ", " + port + ", " + timeout);
            initializeResource();

                xTcpSocket = new XTcpSocket();
                if (!xTcpSocket.connect(address, port, true, timeout)) {
                    initializeResource();
                    return _BXL_RC_DEVICE_CONNECTION_FAIL;
                }
                mAddress = address;
                mPort = port;
                threadException = false;


            // The state must be CONNECTED before the reader thread starts, because its loop
            // returns at once in any other state.
            setConnectionState(_CONNECTION_STATE_CONNECTED);
            firePowerStateEvent(1000, threadException);

            connectedThread = new ConnectedThread();
            connectedThread.start();
            return _BXL_RC_SUCCESS;
        }
    }

    @Override
    public int disconnect() {
        if (getConnectionState() != _CONNECTION_STATE_CONNECTED) {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_LOW, TAG, "Device not connected");
            return _BXL_RC_DEVICE_NOT_CONNECTED;//Device Not Connected
        }
        synchronized (this) {
            LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Disconnect to "+mAddress);
            setConnectionState(_CONNECTION_STATE_NONE);
            firePowerStateEvent(1001, threadException);

            initializeResource();

            return _BXL_RC_SUCCESS;
        }
    }

    @Override
    public int write(final byte[] data) {
        synchronized (this) {
            if (getConnectionState() != _CONNECTION_STATE_CONNECTED) {
                return _BXL_RC_DEVICE_NOT_CONNECTED; //Device Not Connected
            } else if (connectedThread == null) {
                return _BXL_RC_DEVICE_NOT_CONNECTED; //Device Not Connected
            } else if (data == null || data.length == 0) {
                return _BXL_RC_INVALID_PARAMETER;//Invalid Parameter
            }
            // Sending while holding this lock serializes caller writes with keep-alive writes.
            return connectedThread.write(data);
        }
    }

    @Override
    public int write(final String data) {
        synchronized (this) {
            if (data == null || data.length() == 0) {
                return _BXL_RC_INVALID_PARAMETER;//Invalid Parameter
            }
            // Converts with the platform default charset and re-enters the same lock inside
            // write(byte[]).
            return write(data.getBytes());
        }
    }
    @Override
    public String getBluetoothDeviceName(){
        return null;
    }

    private class ConnectedThread extends Thread {
        private boolean isRun =false;
        public ConnectedThread(){
        }
         /**
          * isRun is true only while run is inside its loop.
          */
         public boolean isThreadRun(){
            return isRun;
         }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            byte[] dataByte;
            int size = 0;
            isRun= true;
            while (!Thread.currentThread().isInterrupted()) {
               
                try
                {
                    if(xTcpSocket == null || getConnectionState() != _CONNECTION_STATE_CONNECTED)
                    {
                        return;
                    }
                    if(xTcpSocket.isBroken()){
                        LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "SessionTerminated : BrokenPipe");
                        threadException = true;
                        disconnect();
                        return;
                    }
                    // Reads exactly the bytes currently available, with a 3000 ms receive timeout.
                    // After a successful read it skips the sleep, so bursts are drained back to
                    // back, and the chunk is zeroed after being queued and logged.
                    size = xTcpSocket.getAvailable();
                    if (size > 0){
                        dataByte = xTcpSocket.recv(size, 3000);
                        if (dataByte != null && dataByte.length > 0){
                            addBuffer(dataByte);
                            LogService.DumpRx("[" + mAddress + "->HOST]", dataByte, dataByte.length);
                            bufferClear(dataByte);
                            continue;
                        }
                    }
                    sleep(100);
                }
                catch (Exception e)
                {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "ReadThread Exception : "+e.toString());
                    // An exception while still connected counts as a lost link; if teardown has
                    // already moved the state away from CONNECTED, the thread just exits.
                    if (getConnectionState() == _CONNECTION_STATE_CONNECTED) {
                        threadException = true;
                        disconnect();
                    }
                    break;
                }

            }
            isRun=false;
        }

        /**
         * Runs on the caller's thread, not on this reader thread. A broken socket returns code 4.
         * A send shorter than the data is treated as a failure: it disconnects and returns code
         * 50, and only a full send returns success.
         */
        int write(final byte[] data)
        {
            if(xTcpSocket == null || getConnectionState() != _CONNECTION_STATE_CONNECTED)
            {
                return _BXL_RC_DEVICE_NOT_CONNECTED;
            }

            if (xTcpSocket.isBroken()) {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Device connection loss");
                    threadException = true;
                    disconnect();
                    return _BXL_RC_DEVICE_CONNECTION_LOSS;
            }


            int sentSize;
            sentSize=xTcpSocket.send(data);

            if( sentSize >= data.length) {
                LogService.DumpTx("[HOST->" + mAddress + "]", data, data.length);
                return _BXL_RC_SUCCESS;
            }
            else
            {
                LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Write fail!!!!!!");
                threadException = true;
                disconnect();
            }
            return _BXL_RC_FAIL_WRITE_PORT;
        }
    }

    @Override
    public int getConnectionType(){
        return BXLCommonConst._PORT_NETWORK;
    }
}
