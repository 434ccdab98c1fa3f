/*
 * Exposes the local smart card reader/writer through the JavaPOS SmartCardRW 1.8 service
 * interface; most properties and methods throw JPOS_E_ILLEGAL, and the working path is
 * getCardInfo. getCardInfo runs getKiccCardInfo, which writes to the connection and then parses
 * response chunks taken from the base class's response queue with a byte-by-byte state machine
 * (KICC_STEP). The frame's data block goes to setKiccCardInfo, which fills the shared
 * LocalSmartCardRWProperties, and the read completes with an OK handshake. On fallback or timeout
 * it runs cancelKiccCardInfo, which parses the reply the same way. The card data is then read back
 * through getTrack2, getCardNumber and getCardDueDate.
 */
package com.fenvilia.services.localsmartcardrw;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.log.LogService;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import jpos.JposConst;
import jpos.JposException;

public class LocalSmartCardRWService18 extends LocalSmartCardRWBaseService implements jpos.services.LocalSmartCardRWService18 {
	private static final String	TAG	= LocalSmartCardRWService18.class.getSimpleName();
	
	public LocalSmartCardRWService18() {
		super();
	}

	/*****************************************************************************************************/
	// SmartCardRW Interface Properties
	// /*****************************************************************************************************/

	@Override
	public boolean getCapCardErrorDetection() throws JposException {
		// Unsupported members follow one pattern: they throw JPOS_E_ILLEGAL immediately, whether
		// or not the device is claimed or enabled.
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getCapInterfaceMode() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getCapIsoEmvMode() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getCapPowerReporting() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getCapSCPresentSensor() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getCapSCSlots() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public boolean getCapStatisticsReporting() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getCapTransmissionProtocol() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public boolean getCapUpdateStatistics() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getDataCount() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public boolean getDataEventEnabled() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void setDataEventEnabled(boolean dataEventEnabled) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getInterfaceMode() throws JposException {
		// Interface mode is the one readable and writable property; it is kept in the shared
		// properties object and decides whether getCardInfo performs a read.
		return ((LocalSmartCardRWProperties) getProperties()).getInterfaceMode();
	}

	@Override
	public void setInterfaceMode(int interfaceMode) throws JposException {
		((LocalSmartCardRWProperties) getProperties()).setInterfaceMode(interfaceMode);
	}

	@Override
	public int getIsoEmvMode() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void setIsoEmvMode(int IsoEmvMode) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getOutputID() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getPowerNotify() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void setPowerNotify(int powerNotify) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getPowerState() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getSCPresentSensor() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getSCSlot() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void setSCSlot(int SCSlot) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public boolean getTransactionInProgress() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public int getTransmissionProtocol() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	/*****************************************************************************************************/
	// SmartCardRW Interface Method
	// /*****************************************************************************************************/

	@Override
	public void beginInsertion(int timeout) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void beginRemoval(int timeout) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void clearInput() throws JposException {
		// Discards response chunks still queued from the reader, so a later read does not parse
		// leftover bytes; nothing is sent to the device.
		getResponseQueue().clear();
	}

	@Override
	public void clearOutput() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void endInsertion() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void endRemoval() throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void readData(int dataIndex, int[] writeBuffer, String[] readBuffer) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void resetStatistics(String statisticsBuffer) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void retrieveStatistics(String[] statisticsBuffer) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void updateStatistics(String statisticsBuffer) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}

	@Override
	public void writeData(int dataIndex, int timeout, String writeBuffer) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}
	
	/*****************************************************************************************************/
	// LocalSmartCardRW Interface Method
	// /*****************************************************************************************************/

	public void setPowerControl(boolean state) throws JposException {
		throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
	}
	
	/**
	 * Reads one card within timeout seconds and returns true only when a frame parsed,
	 * setKiccCardInfo accepted its data block and the reader then answered OK. Parser state
	 * (count, dataIndex, length, mode) lives outside the per-chunk loop, so a frame may arrive
	 * split across several queue polls.
	 */
	private boolean getKiccCardInfo(int timeout) {
		int count = 0;
		int dataIndex = 0;
		int length = 0;
		boolean isFirstLenChar = true;
		
		// The parser starts by skipping a 5-byte header; output is allocated only once the two
		// length bytes are known.
		KICC_STEP mode = KICC_STEP.STEP_BXL;
		byte[] output = null;
		int outLength = 0;

		((LocalSmartCardRWProperties) getProperties()).setTrack2(null);
		((LocalSmartCardRWProperties) getProperties()).setCardNumber(null);
		((LocalSmartCardRWProperties) getProperties()).setCardDueDate(null);
		
		try {
			// Written before any waiting; replies then arrive through the response queue that
			// claim handed to the reader.
			connectivityManager.write(new byte[] {});
			
			// Start of the overall deadline: the loop runs while elapsed milliseconds stay within
			// timeout*1000, so 10 seconds allows up to 10000 ms, and a 2-second poll that returns
			// nothing just loops again.
			long s_time = System.currentTimeMillis();
			do {
				byte[] buf;
				buf = getResponseQueue().poll(2000, TimeUnit.MILLISECONDS);
				// Frame: 5-byte header, STX, 2-byte length, CNT, CMD, GOC, FNC, data, ETX
				for (int i = 0; buf != null && i < buf.length; i++) {
					// recv takes the signed byte value, so bytes 0x80 to 0xFF come out negative;
					// the length bytes are corrected below, while comparisons with 0x02, 0x06,
					// 0x15 and 0x03 work unchanged.
					int recv = buf[i];
					
					// The first five bytes are skipped whatever their values.
					if (mode == KICC_STEP.STEP_BXL) {
						count++;
						if (count == 5) {
							count = 0;
							mode = KICC_STEP.STEP_STX;
						}
					} else if (mode == KICC_STEP.STEP_STX) {
						if (recv == 0x02) {
							mode = KICC_STEP.STEP_LEN;
						} else if (recv == 0x06) {
							// Three 0x06 (ACK) bytes send the parser back to skip another 5-byte
							// header; any byte other than 0x02, 0x06 or 0x15 is ignored in this
							// step.
							count++;
							if (count == 3) {
								count = 0;
								mode = KICC_STEP.STEP_BXL;
							}
						} else if (recv == 0x15) {
							// 0x15 (NAK) ends the read with false through the STEP_ERR check at
							// the end of the byte loop.
							mode = KICC_STEP.STEP_ERR;
						}
					} else if (mode == KICC_STEP.STEP_LEN) {
						if (isFirstLenChar) {
							isFirstLenChar = false;
							if (recv < 0) {
								recv += 256;
							}
							outLength = recv;
						} else {
							isFirstLenChar = true;
							if (recv < 0) {
								recv += 256;
							}
							// Length is big-endian over two bytes: 0x00 then 0x20 gives 32.
							outLength = (outLength << 8) | recv;
							// length drops 2, and output drops 4 more for the CNT, CMD, GOC and
							// FNC bytes, so 32 gives a 26-byte data block; a length field of 6 or
							// less leaves no data and is an error.
							length = outLength - 2;
							if (length - 4 <= 0) {
								mode = KICC_STEP.STEP_ERR;
							} else {
								output = new byte[length - 4];
								mode = KICC_STEP.STEP_CNT;
							}
						}
					} else if (mode == KICC_STEP.STEP_CNT) {
						// The CNT, CMD, GOC and FNC bytes are stepped over without being checked.
						mode = KICC_STEP.STEP_CMD;
					} else if (mode == KICC_STEP.STEP_CMD) {
						mode = KICC_STEP.STEP_GOC;
					} else if (mode == KICC_STEP.STEP_GOC) {
						mode = KICC_STEP.STEP_FNC;
					} else if (mode == KICC_STEP.STEP_FNC) {
						mode = KICC_STEP.STEP_DAT;
					} else if (mode == KICC_STEP.STEP_DAT) {
						// dataIndex is incremented before storing, so the block fills output[0]
						// through output[length-5]; the status check runs once the last data byte
						// arrives.
						dataIndex++;
						output[dataIndex - 1] = (byte) recv;
						if (dataIndex == length - 4) {
							// The first data byte is a status: 0x00 or 0x02 parses the card data,
							// 0xF3 fails at once, and any other value cancels the reader's read
							// before failing.
							if (output[0] == 0x00 || output[0] == 0x02) {
								mode = setKiccCardInfo(output) ? KICC_STEP.STEP_ETX : KICC_STEP.STEP_ERR;
							} else if ((output[0] & 0xFF) == 0xf3) {
								return false;
							} else {
								LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Card FallBack!!");
								cancelKiccCardInfo();
								return false;
							}
						}
					} else if (mode == KICC_STEP.STEP_ETX) {
						// Bytes before the 0x03 (ETX) end marker are ignored; on reaching it, the
						// rest of the current chunk is dropped.
						if (recv == 0x03) {
							mode = KICC_STEP.STEP_RST;
							break;
						}
					}
					
					// Checked after every byte, so an error set in the STX or length step returns
					// on that same byte.
					if (mode == KICC_STEP.STEP_ERR) {
						LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "---> [KICC] Invalid card data!!");
						return false;
					}
				}
				
				// After a complete frame, another write is made and a 2-byte reply is awaited for
				// up to 3 seconds; a missing or different reply triggers one more write and the
				// read fails without running the cancel.
				if (mode == KICC_STEP.STEP_RST) {
					LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Success card reading!!");
					
					connectivityManager.write(new byte[] {});
					
					byte[] resultBuffer = getResponseQueue().poll(3000, TimeUnit.MILLISECONDS);
					
					// Expect "OK" from the reader
					if (resultBuffer == null || resultBuffer.length != 2 || resultBuffer[0] != 0x4f || resultBuffer[1] != 0x4b) {
						// Fail
						connectivityManager.write(new byte[] {});
						return false;
					}
					
					// One more write follows a good reply, and STEP_END then ends the loop.
					connectivityManager.write(new byte[] {});
					mode = KICC_STEP.STEP_END;
				}
				
				if (mode == KICC_STEP.STEP_END)
					break;
				
			} while (System.currentTimeMillis() - s_time <= timeout * 1000);
			
		} catch (InterruptedException ie) {
			// Interruption or a NullPointerException anywhere in the loop ends the read with
			// false; neither path runs the cancel.
			ie.printStackTrace();
			return false;
		} catch (NullPointerException ne) {
			ne.printStackTrace();
			return false;
		}
		
		// Reaching here without STEP_END means the deadline passed, so the reader's pending read
		// is cancelled before failing.
		if (mode == KICC_STEP.STEP_END) {
			return true;
		} else {
			LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Card reading timeout!!");
			cancelKiccCardInfo();
			return false;
		}
	}
	
	/**
	 * Parses the reply to a cancel with the same header, STX, length and step layout as
	 * getKiccCardInfo, but with a fixed 3-second deadline, 1-second polls, and success only when
	 * the data block's status byte is 0x00. The card data properties are cleared first, so a
	 * cancelled read leaves them null.
	 */
	private boolean cancelKiccCardInfo() {
		int count = 0;
		int dataIndex = 0;
		int length = 0;
		boolean isFirstLenChar = true;

		KICC_STEP mode = KICC_STEP.STEP_BXL;
		byte[] output = null;
		int outLength = 0;
		
		((LocalSmartCardRWProperties) getProperties()).setTrack2(null);
		((LocalSmartCardRWProperties) getProperties()).setCardNumber(null);
		((LocalSmartCardRWProperties) getProperties()).setCardDueDate(null);

		try {
			// Written before polling, as in getKiccCardInfo.
			connectivityManager.write(new byte[] {});
			
			long s_time = System.currentTimeMillis();
			do {
				byte[] buf;
				buf = getResponseQueue().poll(1000, TimeUnit.MILLISECONDS);
				
				for (int i = 0; buf != null && i < buf.length; i++) {
					int recv = buf[i];
					
					if (mode == KICC_STEP.STEP_BXL) {
						count++;
						if (count == 5) {
							count = 0;
							mode = KICC_STEP.STEP_STX;
						}
					} else if (mode == KICC_STEP.STEP_STX) {
						if (recv == 0x02) {
							mode = KICC_STEP.STEP_LEN;
						} else if (recv == 0x06) {
							count++;
							if (count == 3) {
								count = 0;
								mode = KICC_STEP.STEP_BXL;
							}
						} else if (recv == 0x15) {
							mode = KICC_STEP.STEP_ERR;
						}
					} else if (mode == KICC_STEP.STEP_LEN) {
						if (isFirstLenChar) {
							if (recv < 0) {
								recv += 256;
							}
							outLength = recv;
							isFirstLenChar = false;
						} else {
							isFirstLenChar = true;
							if (recv < 0) {
								recv += 256;
							}
							outLength = (outLength << 8) | recv;
							length = outLength - 2;
							if (length - 4 <= 0) {
								mode = KICC_STEP.STEP_ERR;
							} else {
								output = new byte[length - 4];
								mode = KICC_STEP.STEP_CNT;
							}
						}
					} else if (mode == KICC_STEP.STEP_CNT) {
						mode = KICC_STEP.STEP_CMD;
					} else if (mode == KICC_STEP.STEP_CMD) {
						mode = KICC_STEP.STEP_GOC;
					} else if (mode == KICC_STEP.STEP_GOC) {
						mode = KICC_STEP.STEP_FNC;
					} else if (mode == KICC_STEP.STEP_FNC) {
						mode = KICC_STEP.STEP_DAT;
					} else if (mode == KICC_STEP.STEP_DAT) {
						dataIndex++;
						output[dataIndex - 1] = (byte) recv;
						if (dataIndex == length - 4) {
							// Any status other than 0x00 fails at once; the data block is never
							// parsed for card data on this path.
							if (output[0] == 0x00) {
								mode = KICC_STEP.STEP_ETX;
							} else {
								return false;
							}
						}
					} else if (mode == KICC_STEP.STEP_ETX) {
						if (recv == 0x03) {
							mode = KICC_STEP.STEP_RST;
							break;
						}
					}
					
					if (mode == KICC_STEP.STEP_ERR) {
						LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "---> [KICC] Invalid card data!!");
						return false;
					}
				}
				
				// Unlike the read path, no OK handshake follows; reaching the end marker is
				// success.
				if (mode == KICC_STEP.STEP_RST) {
					LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Success card reading cancel!!");
					return true;
				}
			} while (System.currentTimeMillis() - s_time <= 3000);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
			return false;
		} catch (NullPointerException ne) {
			ne.printStackTrace();
			return false;
		}
		
		// The 3-second deadline passed without a complete frame.
		return false;
	}
	
	/**
	 * Splits the data block into track 2 (the whole block), card number and due date. Layout: one
	 * status byte, four separator bytes, up to 20 card-number bytes ending at 0x3D ('='), then
	 * four due-date bytes. Example: status, 4 separator bytes, 16 digits, '=', 4 digits gives a
	 * 16-byte number and a 4-byte date, with index ending at 26.
	 */
	private boolean setKiccCardInfo(byte[] data) {
		if (data == null || data.length == 0) {
			return false;
		}
		
		try {
			byte finalStatus = 0x00;
			byte[] cardSeperator = new byte[4];
			ByteBuffer cardNumberBuffer = ByteBuffer.allocate(20);
			ByteBuffer cardDueDateBuffer = ByteBuffer.allocate(4);
			int index = 0;
			
			finalStatus = data[index++];
			
			for (int i = 0; i < 4; i++) {
				cardSeperator[i] = data[index++];
			}
			
			// Card number runs up to the '=' separator
			for (int i = 0; i < 20; i++) {
				// If no '=' appears within 20 bytes, the loop stops after 20 and the next four
				// bytes become the due date without a separator being skipped.
				if (data[index] == 0x3D) {
					index++;
					break;
				}
				cardNumberBuffer.put(data[index++]);
			}
			
			for (int i = 0; i < 4; i++) {
				// A block too short for these reads throws IndexOutOfBoundsException, caught below
				// as a false result, before any property is set.
				cardDueDateBuffer.put(data[index++]);
			}
			
			((LocalSmartCardRWProperties) getProperties()).setTrack2(data);
			((LocalSmartCardRWProperties) getProperties()).setCardNumber(BXLHelper.Copy(cardNumberBuffer.array(), cardNumberBuffer.position()));
			((LocalSmartCardRWProperties) getProperties()).setCardDueDate(BXLHelper.Copy(cardDueDateBuffer.array(), cardDueDateBuffer.position()));
			
			LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "ResponseCode : " + String.format("",finalStatus));
			LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "CardSeperator : " + BXLHelper.Hex2HexStr(cardSeperator, cardSeperator.length, true, true));
			LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "CardNumber : " + getCardNumber().length + " bytes");
			LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "CardDueDate : " + getCardDueDate().length + " bytes");
		} catch (NullPointerException ne) {
			ne.printStackTrace();
			return true;
		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
			return false;
		} catch (JposException je) {
			je.printStackTrace();
			return true;
		}
		
		return true;
	}
	
	/**
	 * Parser states in frame order: header skip, STX, two length bytes, four stepped-over bytes,
	 * data, ETX; then RST for a complete frame, END after the reply check, and ERR for a failed
	 * frame.
	 */
	enum KICC_STEP {
		STEP_BXL, STEP_STX, STEP_LEN, STEP_CNT, STEP_CMD, STEP_GOC, STEP_FNC, STEP_DAT, STEP_ETX, STEP_RST, STEP_END, STEP_ERR
	}
	
	@Override
	public void getCardInfo(int timeout) throws JposException {
		int interfaceMode = ((LocalSmartCardRWProperties) getProperties()).getInterfaceMode();
		
		// A timeout of zero or less becomes 10; the value is in seconds, since getKiccCardInfo
		// multiplies it by 1000.
		timeout = (timeout > 0) ? timeout : 10;
		// Only interface mode 1 reads; any other mode is reported as unsupported.
		if (interfaceMode == 1) {
			if (!getKiccCardInfo(timeout)) {
				// Every failed read, whether by timeout, error status, bad frame or failed reply
				// check, surfaces as this same JPOS_E_ILLEGAL message.
				throw new JposException(JposConst.JPOS_E_ILLEGAL, "The response of SCR/W is invalid");
			}
		} else {
			throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
		}
	}
	
	@Override
	public byte[] getTrack2() throws JposException {
		// Returns the array stored by setKiccCardInfo during the latest read, or null if that read
		// did not reach it or a cancel followed, since each read and cancel clears the card data
		// first.
		return ((LocalSmartCardRWProperties) getProperties()).getTrack2();
	}
	
	@Override
	public byte[] getCardNumber() throws JposException {
		return ((LocalSmartCardRWProperties) getProperties()).getCardNumber();
	}

	@Override
	public byte[] getCardDueDate() throws JposException {
		return ((LocalSmartCardRWProperties) getProperties()).getCardDueDate();
	}
}
