// Stand-in for com.fenvilia.services.CommonService (Bixolon JavaPOS service base class, renamed; not served; device stand-in).
package com.fenvilia.services;

import com.bixolon.commonlib.connectivity.ConnectivityManager;
import com.fenvilia.printer.MobilePrinter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.services.EventCallbacks;

/**
 * The JavaPOS life cycle shared by the device services of a Bixolon mobile printer. The service
 * factory gives the service its JposEntry; open() finds the printer the entry names (deviceBus,
 * address). Jobs put in inputQueue are sent to the printer link (connectivityManager) by the
 * service's worker; no link is made here, so nothing is sent.
 */
public abstract class CommonService {
    /** Routes the reader's replies to the service that claimed it. */
    public static class ReaderRunnable {
        private CommonService oC_Service;
        private BlockingQueue<byte[]> oC_Queue;

        public synchronized void setLocalSmartCardRWService(CommonService service, BlockingQueue<byte[]> queue) {
            oC_Service = service;
            oC_Queue = queue;
        }
    }

    /** The service's workers. The stand-in has one worker, which sends queued jobs to the link. */
    public static class ThreadPool {
        public Runnable eventRunnable;
        public Runnable inputRunnable;
        public Runnable printRunnable;
    }

    protected int timeout;
    protected final BlockingQueue<PrintJob> inputQueue = new LinkedBlockingQueue<>();
    protected ConnectivityManager connectivityManager;
    protected final ReaderRunnable readerRunnable = new ReaderRunnable();

    private final CommonProperties oC_Properties = newProperties();
    private final ThreadPool oC_ThreadPool = new ThreadPool();
    private JposEntry oC_JposEntry;
    private MobilePrinter oC_Printer;
    private EventCallbacks oC_Callbacks;

    /** The properties class beside the service, e.g. LocalSmartCardRWProperties for LocalSmartCardRWService18. */
    private CommonProperties newProperties() {
        String tName = getClass().getName().replaceAll("Service\\d*$", "Properties");
        try {
            return (CommonProperties) Class.forName(tName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return new CommonProperties();
        }
    }

    private void sendQueuedJobs() {
        PrintJob oJob;
        while ((oJob = inputQueue.poll()) != null) {
            if (connectivityManager != null && oJob.getData().length > 0) connectivityManager.write(oJob.getData());
        }
    }

    /** Called by the service factory with the entry of the logical name opened. */
    public void setJposEntry(JposEntry entry) {
        oC_JposEntry = entry;
    }

    public JposEntry getJposEntry() {
        return oC_JposEntry;
    }

    public CommonProperties getProperties() {
        return oC_Properties;
    }

    public ThreadPool getThreadPool() {
        return oC_ThreadPool;
    }

    public MobilePrinter getPrinter() {
        return oC_Printer;
    }

    public String getDeviceBus() {
        return oC_Printer == null ? null : oC_Printer.getDeviceBus();
    }

    public String getAddress() {
        return oC_Printer == null ? null : oC_Printer.getAddress();
    }

    public String getProductName() {
        return oC_JposEntry == null ? null : (String) oC_JposEntry.getPropertyValue("productName");
    }

    protected abstract boolean validateDevice();

    // jpos.services.BaseService

    public void open(String logicalName, EventCallbacks cb) throws JposException {
        if (oC_JposEntry == null || !logicalName.equals(oC_JposEntry.getLogicalName())) {
            throw new JposException(JposConst.JPOS_E_NOEXIST, "No entry for " + logicalName);
        }
        oC_Callbacks = cb;
        oC_Printer = MobilePrinter.getInstance((String) oC_JposEntry.getPropertyValue("deviceBus"),
                (String) oC_JposEntry.getPropertyValue("address"));
        Runnable oWorker = this::sendQueuedJobs;
        oC_ThreadPool.eventRunnable = oWorker;
        oC_ThreadPool.inputRunnable = oWorker;
        oC_ThreadPool.printRunnable = oWorker;
        oC_Properties.setState(JposConst.JPOS_S_IDLE);
    }

    public void close() throws JposException {
        if (getClaimed()) release();
        oC_ThreadPool.eventRunnable = null;
        oC_ThreadPool.inputRunnable = null;
        oC_ThreadPool.printRunnable = null;
        oC_Callbacks = null;
        oC_Properties.setState(JposConst.JPOS_S_CLOSED);
    }

    public abstract void claim(int timeout) throws JposException;

    public abstract void release() throws JposException;

    public abstract void checkHealth(int level) throws JposException;

    public abstract void directIO(int command, int[] data, Object object) throws JposException;

    public boolean getClaimed() throws JposException {
        return oC_Properties.getClaimed();
    }

    public boolean getDeviceEnabled() throws JposException {
        return oC_Properties.getDeviceEnabled();
    }

    public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
        if (deviceEnabled && !getClaimed()) {
            throw new JposException(JposConst.JPOS_E_NOTCLAIMED, "The device is not claimed.");
        }
        oC_Properties.setDeviceEnabled(deviceEnabled);
        if (deviceEnabled) sendQueuedJobs();
    }

    public boolean getFreezeEvents() throws JposException {
        return oC_Properties.getFreezeEvents();
    }

    public void setFreezeEvents(boolean freezeEvents) throws JposException {
        oC_Properties.setFreezeEvents(freezeEvents);
    }

    public int getState() throws JposException {
        return oC_Properties.getState();
    }

    public String getCheckHealthText() throws JposException {
        return "";
    }

    public String getDeviceServiceDescription() throws JposException {
        return getClass().getSimpleName();
    }

    public int getDeviceServiceVersion() throws JposException {
        return 1014000;
    }

    public String getPhysicalDeviceDescription() throws JposException {
        return getProductName();
    }

    public String getPhysicalDeviceName() throws JposException {
        return getProductName();
    }

    // jpos.loader.JposServiceInstance

    public void deleteInstance() throws JposException {
        close();
    }
}
