/*
 * Abstract base for a device connection, in which subclasses implement connect, disconnect and
 * write and push received bytes into a shared BXLQueue. Callers drain that queue in one of two
 * ways: they poll read(), or they hand a BXLParser to a background PortReadThread that parses each
 * chunk and forwards the results to the registered listeners. The two modes exclude each other
 * only in the sense that read() refuses to run while a PortReadListener is registered. Every queue
 * access locks on the queue object itself. For NetworkService only, an optional keep-alive thread
 * writes one zero byte at an interval taken from a network search result. initializeResource stops
 * both worker threads, drops the listeners, empties the queue and resets state, address and port.
 */
package com.bixolon.commonlib.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Process;

import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.connectivity.searcher.BXLNetwork;
import com.bixolon.commonlib.listener.BgateAlarmEvent;
import com.bixolon.commonlib.listener.BgateAlarmListener;
import com.bixolon.commonlib.listener.BgatePnPEvent;
import com.bixolon.commonlib.listener.BgatePnPListener;
import com.bixolon.commonlib.listener.PortReadEvent;
import com.bixolon.commonlib.listener.PortReadListener;
import com.bixolon.commonlib.listener.PowerStateEvent;
import com.bixolon.commonlib.listener.PowerStateListener;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.parser.BXLParser;
import com.bixolon.commonlib.queue.BXLQueue;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class ConnectivityManager {

    private static final String TAG = "ConnectivityManager";

    /**
     * Kept only for subclasses; this class never reads it.
     */
    protected Context mContext = null;

    protected BluetoothAdapter bluetoothAdapter     = null;
    protected BluetoothDevice bluetoothDevice       = null;
    protected String mAddress                       = "";

    protected int mPort;
    /**
     * Packet and line pacing settings; this class only stores them and logs each change, and
     * maxPacketPerLine and delayLine have no getters here.
     */
    protected int maxPacketSize                       = 2048;
    protected int delayTime                           = 0;
    protected int maxPacketPerLine                    = 0;
    protected int delayLine                           = 0;

    /**
     * Holds one of the _CONNECTION_STATE_ values; it is changed through setConnectionState and
     * reset directly by initializeResource.
     */
    protected int state                             = 0;
    /**
     * Set by the subclass before an error-driven disconnect and passed to the power state
     * listener, so a listener can tell a dropped link from a requested close.
     */
    protected boolean threadException               = false;

    private PowerStateListener powerStateListener               = null;
    private PortReadListener portReadListener                   = null;
    private BgateAlarmListener bgateAlarmListener               = null;
    private BgatePnPListener bgatePnPListener                   = null;

    /**
     * Created once in the constructor and never replaced, because it also serves as the lock for
     * every buffer method.
     */
    protected BXLQueue bxlQueue;

    /**
     * Created lazily as a single-thread executor by initializeResource; shutdownExecutor sets it
     * to null, so the next initializeResource builds a fresh one.
     */
    protected ExecutorService executorService;

    private PortReadThread portReadThread                       = null;
    private InactivityTimeThread inactivityTimeThread           = null;

    /**
     * The queue must exist before any subclass constructor runs initializeResource, since that
     * path calls bufferClear, which locks on bxlQueue.
     */
    public ConnectivityManager(Context context){
        mContext = context;
        bxlQueue = new BXLQueue();
    }

    abstract public int connect(String address, int port, int timeout, boolean polling);
    abstract public int disconnect();

    abstract public int write(final byte[] data);
    abstract public int write(final String data);

    abstract public String getBluetoothDeviceName();
    abstract public int getConnectionType();

    /**
     * Threads are stopped first so that nothing pushes to or parses from the queue while it is
     * being cleared. The power state listener is also dropped here, so every listener has to be
     * registered again after a reset.
     */
    public void initializeResource() {
        initializePortReadListener();

        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        bufferClear();
        powerStateListener = null;
        state = BXLCommonConst._CONNECTION_STATE_NONE;
        mAddress = "";
        mPort = 0;
    }

    /**
     * Both limits are milliseconds, as the TimeUnit and the time comparison show. It first waits
     * up to 1000 ms for a graceful shutdown, then forces shutdownNow and polls every 100 ms for up
     * to 5000 ms more before logging and giving up. The field is nulled in every case, and
     * executorService must be non-null on entry.
     */
    protected void shutdownExecutor() {
        int waitTermSec = 1000;
        int terminatedTimeOutSec = 5000;

        try {
            executorService.shutdown();
            executorService.awaitTermination(waitTermSec, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ex) {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_LOW, TAG,"shutdownExecutor : " + ex.toString());
        }finally {
            if(executorService.isTerminated() == false) {
                executorService.shutdownNow();
                long time = System.currentTimeMillis();
                while (executorService.isTerminated() == false) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    if (System.currentTimeMillis() - time > terminatedTimeOutSec) {
                        LogService.LogE(BXLCommonConst._LOG_LEVEL_HIGH, TAG, "Failed to terminate thread pool");
                        break;
                    }
                }
            }
            executorService = null;
        }
    }

    /**
     * Returns at once for a null or dead thread; otherwise it interrupts the thread and polls
     * every 100 ms. After timeout ms the thread may still be alive, and this is only logged. An
     * interrupt of the calling thread during the sleep is swallowed and the wait goes on.
     */
    protected void shutdownThread(Thread thread, int timeout){
        if(thread != null){
            if(thread.isAlive()){
                thread.interrupt();
                long time = System.currentTimeMillis();
                while(thread.isAlive()){
                    try{
                        Thread.sleep(100);
                    }catch(InterruptedException e){
                        e.printStackTrace();
                    }
                    if(System.currentTimeMillis() - time > timeout) {
                        LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Fail to ShutdownThread(timeout)");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Stops the parser thread and the keep-alive thread, allowing up to 5000 ms each, then drops
     * the three read-side listeners. The power state listener is left in place here.
     */
    public void initializePortReadListener(){
        shutdownThread(portReadThread, 5000);
        shutdownThread(inactivityTimeThread, 5000);
        portReadListener = null;
        bgateAlarmListener = null;
        bgatePnPListener = null;

        portReadThread = null;
        inactivityTimeThread = null;
    }

    protected int getBufferSize(){
        int size = 0;
        synchronized (bxlQueue){
            size = bxlQueue.size();
        }
        return size;
    }

    /**
     * Every queue operation is wrapped in a lock on bxlQueue, because the subclass's receive
     * thread pushes while PortReadThread or read() pops.
     */
    protected void addBuffer(byte[] data){
        synchronized (bxlQueue) {
            bxlQueue.pushBack(data);
        }
    }

    /**
     * Returns null on an empty queue without calling into BXLQueue.
     */
    protected byte[] getBuffer(){
        synchronized (bxlQueue) {
            if (bxlQueue.size() > 0)
                return bxlQueue.getBuffer();
        }
        return null;
    }

    protected byte[] popBuffer(){
        synchronized (bxlQueue) {
            if (bxlQueue.size() > 0)
                return bxlQueue.popAll();
        }
        return null;
    }

    public void bufferClear(){
        synchronized (bxlQueue) {
            bxlQueue.clearQueue();
        }
    }

    /**
     * Overwrites the array in place, first with 0xFF and then with 0, so it ends all zeros. It is
     * used on chunks after they have been consumed, and null is ignored.
     */
    public void bufferClear(byte[] data){
        if(data != null){
            Arrays.fill(data, (byte)0xFF);
            Arrays.fill(data, (byte)0);
        }
    }

    /**
     * Uses a default wait of 100000 ms.
     */
    public byte[] read(){
        return read(100000);
    }

    /**
     * Polls the queue every 50 ms and returns the first non-empty pop. It returns null on timeout,
     * on interrupt, or when a PortReadListener is registered. Because it is a do-while, at least
     * one check is made even when timeoutMS is 0 or negative. For example, timeoutMS 200 gives
     * checks at roughly 0, 50, 100 and 150 ms.
     */
    public byte[] read(int timeoutMS){
        int size = 0;
        long startTime = System.currentTimeMillis();

        // In listener mode the parser thread is expected to consume the queue, so a direct read is
        // refused.
        if(portReadListener != null) {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_LOW, TAG, "Not support read mode");
            return null;
        }

        if(bxlQueue==null){
            LogService.LogE(BXLCommonConst._LOG_LEVEL_LOW, TAG, "Invalid read queue object");
            return null;
        }

        do{
            try{
              size = getBufferSize();
                if (size > 0)
                    return popBuffer();

                Thread.sleep(50);
            }catch(Exception e){
                LogService.LogE(BXLCommonConst._LOG_LEVEL_LOW, TAG,"No response data");
                return null;
            }
        }while((System.currentTimeMillis() - startTime) < timeoutMS);

        return null;
    }

    protected void setConnectionState(int state) {
        LogService.LogD(BXLCommonConst._LOG_LEVEL_LOW, TAG, "ConnectionState : " + this.state + " -> " + state);
        this.state = state;
    }

    public int getConnectionState(){
        return this.state;
    }
    public int getMaxPacketSize()
    {
        return maxPacketSize;
    }
    public int getDelayTime()
    {
        return delayTime;
    }
    public void setMaxPacketSize(int maxPacketSize)
    {
        LogService.LogD(BXLCommonConst._LOG_LEVEL_LOW, TAG, "++ setMaxPacketSize : " + maxPacketSize);
        this.maxPacketSize = maxPacketSize;
    }
    public void setDelayTime(int delayTime)
    {
        LogService.LogD(BXLCommonConst._LOG_LEVEL_LOW, TAG, "++ setDelayTime : " + delayTime);
        this.delayTime = delayTime;
    }
    public void setMaxPacketPerLine(int maxPacketPerLine)
    {
        LogService.LogD(BXLCommonConst._LOG_LEVEL_LOW, TAG, "++ setMaxPacketPerLine : "+maxPacketPerLine);
        this.maxPacketPerLine=maxPacketPerLine;
    }
    public void setDelayLine(int delayLine)
    {
        LogService.LogD(BXLCommonConst._LOG_LEVEL_LOW, TAG, "++ setDelayLine : " + delayLine);
        this.delayLine = delayLine;
    }

    /**
     * A non-null parser replaces any running parser thread, interrupting the old one without
     * waiting for it to exit, and starts a new one. A null parser goes through
     * initializePortReadListener, which also stops the keep-alive thread and clears the listeners.
     */
    public void setBxlParserEnable(BXLParser bxlParser){
        if(bxlParser != null){
            if (portReadThread != null) {
                portReadThread.interrupt();
                portReadThread = null;
            }
            portReadThread = new PortReadThread(bxlParser);
            portReadThread.start();
        }else{
            initializePortReadListener();
        }
    }

    /**
     * Owns one BXLParser and drains the shared queue into it. Parser callbacks fire on this thread
     * during DataParser and are turned into listener events.
     */
    private class PortReadThread extends Thread {
        private BXLParser bxlParser = null;

        public PortReadThread(BXLParser bxlParser){
            this.bxlParser = bxlParser;
            // The dataType passed on to PortReadEvent is 0 for ASB, 1 for printer data and power
            // status alike, and 2 for smart card data.
            this.bxlParser.RegisterCallback(new BXLParser.CallBackFunc() {
                @Override
                public void onPrinterDataCB(int deviceID, byte[] data, int size) {
                    firePortReadEvent(deviceID, 1, data);
                }

                @Override
                public void onPrinterAsbCB(int deviceID, byte[] data, int size) {
                    firePortReadEvent(deviceID, 0, data);
                }

                @Override
                public void onSmartCardDataCB(int deviceID, byte[] data, int size) {
                    firePortReadEvent(deviceID, 2, data);
                }

                @Override
                public void onPrinterPowerStatusCB(int deviceID, byte[] data, int size) {
                    firePortReadEvent(deviceID, 1, data);
                }

                @Override
                public void onReceiveBgateAlarmCB(int deviceID, int event, int keyCode, int keyStatus) {
                    fireBgateAlarmEvent(deviceID, event, keyCode, keyStatus);
                }

                @Override
                public void onReceiveBgatePnPCB(int deviceID, int event, byte[] data) {
                    fireBgatePnpEvent(deviceID, event, data);
                }
            });
        }

        @Override
        public void run() {
            int size = 0;
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // When the queue is empty it sleeps 100 ms. An interrupt during that sleep throws,
            // which lands in the catch and ends the loop, as does any exception from the parser.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    size = getBufferSize();
                    if (size > 0) {
                        byte[] data = popBuffer();
                        if (data != null && data.length > 0) {
                            size = data.length;
                            // Passes the parser's own deviceId field, so events carry whatever id
                            // that parser was given.
                            this.bxlParser.DataParser(data, size, this.bxlParser.deviceId);
                            bufferClear(data);
                        }
                    } else {
                        Thread.sleep(100);
                    }
                }catch (Exception e){
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Stop PortReadThread : " + e.toString());
                    break;
                }
            }
        }

        /**
         * The listener field is read each time an event fires, so a listener registered after the
         * thread starts still receives events. The event source is this thread object, not the
         * manager.
         */
        private void firePortReadEvent(int deviceID, int dataType, byte[] data) {
            if (null != portReadListener) {
                PortReadEvent event = new PortReadEvent(this, deviceID, dataType, data);
                portReadListener.portReadOccurred(event);
            }
        }

        private void fireBgateAlarmEvent(int deviceID, int event, int keyCode, int keyStatus) {
            if (null != bgateAlarmListener) {
                BgateAlarmEvent bgateAlarmEvent = new BgateAlarmEvent(this, deviceID, event, keyCode, keyStatus);
                bgateAlarmListener.bgateAlarmOccurred(bgateAlarmEvent);
            }
        }

        private void fireBgatePnpEvent(int deviceID, int event, byte[] value) {
            if (null != bgatePnPListener) {
                BgatePnPEvent bgatePnPEvent = new BgatePnPEvent(this, deviceID, event, value);
                bgatePnPListener.bgatePnPOccurred(bgatePnPEvent);
            }
        }
    }

    /**
     * Each add method replaces the single stored listener, and passing null unregisters it.
     */
    public void addPowerStateListener(PowerStateListener listener) {
        powerStateListener = listener;
    }

    public void addPortReadListener(PortReadListener listener){
        portReadListener = listener;
    }

    public void addBgateAlarmListener(BgateAlarmListener listener){
        bgateAlarmListener = listener;
    }

    public void addBgatePnpListener(BgatePnPListener listener){
        bgatePnPListener = listener;
    }

    /**
     * The id comes from the subclass; NetworkService passes 1000 after connecting and 1001 on
     * disconnect.
     */
    protected void firePowerStateEvent(int id, boolean isErrOccured) {
        if (null != powerStateListener) {
            PowerStateEvent event = new PowerStateEvent(this, id, isErrOccured);
            powerStateListener.powerStateOccurred(event);
        }
    }

    /**
     * A value of true starts the keep-alive thread and false stops it, waiting up to 3000 ms. Only
     * a connected NetworkService accepts the call. The lookup runs on a helper thread because
     * getInactivityTime may start a network search. A result of 0 means no keep-alive is started,
     * and a negative result (not found) falls back to 3. For example, a lookup that returns 10
     * gives a write every 9 s.
     */
    public void disableInactivityTime(boolean enable){
        if(!(this instanceof NetworkService)) {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Not supported inactivity time.");
            return;
        }
        else if(getConnectionState() != BXLCommonConst._CONNECTION_STATE_CONNECTED) {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Not connected device.");
            return;
        }

        if(enable){
            // This only checks a keep-alive thread that has already been assigned; the helper
            // thread assigns the field later.
            if(inactivityTimeThread != null && inactivityTimeThread.isAlive()) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int inactivityTime = 0;
                    inactivityTime = getInactivityTime();

                    if(inactivityTime == 0)
                        return;
                    else if(inactivityTime < 0)
                        inactivityTime = 3;

                    inactivityTimeThread = new InactivityTimeThread(inactivityTime);
                    inactivityTimeThread.start();
                }
            }).start();
        }else {
            shutdownThread(inactivityTimeThread, 3000);
            inactivityTimeThread = null;
        }
    }

    /**
     * Uses cached search results first. If there are none, it sets the search options, runs a
     * search and reads the results again. It pairs each address with the time at the same position
     * in the set's iteration order and returns the time for mAddress, or -1 when there is no match
     * or the service is not a network service.
     */
    protected int getInactivityTime(){
        if(this instanceof NetworkService) {
            Set<CharSequence> addressSet = BXLNetwork.getSearchedAddress();
            int[] inactivityTimes = BXLNetwork.getSearchedInactivityTime();
            if(addressSet == null || addressSet.size() == 0) {
                BXLNetwork.setWifiSearchOption(3, (float)1.0, (byte)0x03);
                BXLNetwork.getNetworkPrinters(2);
                addressSet = BXLNetwork.getSearchedAddress();
                inactivityTimes = BXLNetwork.getSearchedInactivityTime();
            }

            if(addressSet != null && addressSet.size() > 0){
                int cnt = 0;
                for (CharSequence address : addressSet) {
                    if (mAddress.equals((String)address)) {
                        LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Inactivity time is " + inactivityTimes[cnt]);
                        return inactivityTimes[cnt];
                    }
                    cnt++;
                }
            }
            return -1;
        }else {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Not supported inactivity time.");
            return -1;
        }
    }

    /**
     * Keep-alive loop that stores the interval one second shorter than the reported time; for
     * example, 3 becomes 2, and it sleeps 2000 ms between writes.
     */
    private class InactivityTimeThread extends Thread {
        private final int inactivityTime;

        public InactivityTimeThread(int inactivityTime){
            this.inactivityTime = inactivityTime - 1;
        }

        @Override
        public void run() {
            try {
                // Ends on interrupt (the sleep throws into the catch), on leaving the CONNECTED
                // state, or when any write or sleep fails.
                while (!Thread.currentThread().isInterrupted() && getConnectionState() == BXLCommonConst._CONNECTION_STATE_CONNECTED) {
                    // A one-byte zero packet goes through the subclass write, so it takes the same
                    // lock and checks as caller writes.
                    write(new byte[1]);

                    sleep(inactivityTime * 1000);
                }
            }catch (Exception e){
                LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Stop InactivityTimeThread : " + e.toString());
            }
        }
    }
}
