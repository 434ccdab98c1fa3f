package com.fenvilia.services.localsmartcardrw;

import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.log.LogService;
import com.fenvilia.printer.MobilePrinter;
import com.fenvilia.services.CommonService;
import com.fenvilia.services.PrintJob;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jpos.JposConst;
import jpos.JposException;

public abstract class LocalSmartCardRWBaseService extends CommonService {
	private static final String				TAG							= LocalSmartCardRWBaseService.class.getSimpleName();
	
	private final LinkedBlockingQueue<byte[]>	responseQueue				= new LinkedBlockingQueue<byte[]>();

	/**
	 * Claims the local smart card reader/writer attached to the printer. Fails
	 * if the device is already claimed, if the configured bus or address does
	 * not match the connected device, or if the device cannot be validated.
	 * 
	 * @param timeout
	 *            Timeout value stored for the service.
	 * @exception jpos.JposException
	 */
	@Override
	public void claim(int timeout) throws JposException {
		LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "claim(" + timeout + ")");
		
		if (getClaimed()) {
			throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device is already claimed");
		}

		this.timeout = timeout;
		
		String deviceBusType = (String) getJposEntry().getPropertyValue("deviceBus");
		String deviceAddress = (String) getJposEntry().getPropertyValue("address");
		
		if (deviceBusType.equals(getDeviceBus())) {
			// USB case does not check by address.
			if (deviceBusType.equals("USB") || deviceAddress.equals(getAddress())) {
				if ((null != getThreadPool().eventRunnable) && (null != getThreadPool().inputRunnable) && (null != getThreadPool().printRunnable)) {
					readerRunnable.setLocalSmartCardRWService(this, responseQueue);
					
					if (!validateDevice()) {
						// detach from reader.
						readerRunnable.setLocalSmartCardRWService(null, null);
						throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device cannot be claimed for exclusive access.");
					}
				} else {
					throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device cannot be claimed for exclusive access.");
				}
			} else {
				throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device cannot be claimed for exclusive access.");
			}
		} else {
			throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device cannot be claimed for exclusive access.");
		}

		getProperties().setClaimed(true);
		getProperties().setPowerState(JposConst.JPOS_PS_ONLINE);
	}
	
	/**
	 * Health check is not available for this device; always throws.
	 * 
	 * @param level
	 *            Health check level (ignored).
	 * @exception jpos.JposException
	 */
	@Override
	public void checkHealth(int level) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The device is not enabled.");
	}
	
	/**
	 * Direct I/O is not available for this device; always throws.
	 * 
	 * @param command
	 *            Command number (ignored).
	 * @param data
	 *            Command data (ignored).
	 * @param object
	 *            Command object (ignored).
	 * @exception jpos.JposException
	 */
	@Override
	public void directIO(int command, int[] data, Object object) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The device is not enabled.");
	}
	
	/**
	 * Releases the device: disables it, clears the claimed state and detaches
	 * it from the reader. Throws if the device is not claimed.
	 * 
	 * @exception jpos.JposException
	 */
	@Override
	public void release() throws JposException {
		if (!getClaimed()) {
			throw new JposException(JposConst.JPOS_E_ILLEGAL, "The application does not have exclusive access to the device.");
		}
		
		setDeviceEnabled(false);
		getProperties().setClaimed(false);
		getProperties().setPowerState(JposConst.JPOS_PS_OFF_OFFLINE);
		readerRunnable.setLocalSmartCardRWService(null, null);
	}
	
	@Override
	protected boolean validateDevice() {
		LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "productName: " + getProductName() + ", printer: " + getPrinter());
		if (getProductName().equals("LocalSmartCardRW") && getPrinter().getDeviceName().contains("")) {
			if (getPrinter() instanceof MobilePrinter) {
				((MobilePrinter) getPrinter()).addLocalSmartCardRW((LocalSmartCardRWProperties) getProperties());
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	protected BlockingQueue<byte[]> getResponseQueue() {
		return responseQueue;
	}
	
	public void resetRemainedCardDataStart() throws JposException {
		try {
			inputQueue.put(new PrintJob(-1, new byte[] {}));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void resetRemainedCardDataEnd() throws JposException {
		try {
			inputQueue.put(new PrintJob(-1, new byte[] {}));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	protected String getResponseString(int statusCode) {
		return null;
	}
	
	private String getCardStatusString(int statusCode) {
		return null;
	}
}
