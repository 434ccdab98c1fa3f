/*
 * Holds the smart card reader/writer's property values for the service layer: an interface mode
 * plus the track 2 data, card number and due date filled in by a card read. Capability, slot,
 * sensor, mode and insertion properties return fixed values (false or -1), and their setters
 * discard the argument, so only the interface mode and the three card-data arrays keep state.
 */
package com.fenvilia.services.localsmartcardrw;

import com.fenvilia.services.CommonProperties;

public class LocalSmartCardRWProperties extends CommonProperties {
	/**
	 * Starts at 1, the only mode for which LocalSmartCardRWService18.getCardInfo performs a read;
	 * any other value makes that call throw.
	 */
	private int					interfaceMode		= 1;
	/**
	 * The three card-data arrays start as null, are reset to null at the start of every read or
	 * cancel, and their getters hand back the stored array itself.
	 */
	private byte[]				track2				= null;
	private byte[]				cardNumber			= null;
	private byte[]				cardDueDate			= null;
	
	public LocalSmartCardRWProperties() {
		
	}
	
	/*****************************************************************************************************/
	// SmartCardRW Interface Properties
	/*****************************************************************************************************/

	public boolean getRemovalMode() {
		return false;
	}

	public void setRemovalMode(boolean value) {
		
	}

	public boolean getInsertionMode() {
		return false;
	}

	public void setInsertionMode(boolean value) {
		
	}

	public int getInterfaceMode() {
		return interfaceMode;
	}

	public void setInterfaceMode(int interfaceMode) {
		this.interfaceMode = interfaceMode;
	}

	public int getTransmissionProtocol() {
		return -1;
	}

	public void setSCSlot(int value) {
		
	}

	public int getSCSlot() {
		return -1;
	}

	public boolean getInsertCard() {
		return false;
	}

	public void setInsertCard(boolean value) {
		
	}

	public int getIsoEmvMode() {
		return -1;
	}

	public void setIsoEmvMode(int value) {
		
	}

	public int getCapIsoEmvMode() {
		return -1;
	}

	public boolean isCapCardErrorDetection() {
		return false;
	}

	public boolean isTransactionInProgress() {
		return false;
	}

	public int getSCPresentSensor() {
		return -1;
	}

	public int getCapSCPresentSensor() {
		return -1;
	}

	public int getCapSCSlots() {
		return -1;
	}

	public void setSCPresentSensor(int value) {
		
	}

	public int getCapTransmissionProtocol() {
		return -1;
	}

	public int getCapInterfaceMode() {
		return -1;
	}

	public byte[] getTrack2() {
		return track2;
	}

	public void setTrack2(byte[] track2) {
		this.track2 = track2;
	}

	public byte[] getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(byte[] cardNumber) {
		this.cardNumber = cardNumber;
	}

	public byte[] getCardDueDate() {
		return cardDueDate;
	}

	public void setCardDueDate(byte[] cardDueDate) {
		this.cardDueDate = cardDueDate;
	}
}
