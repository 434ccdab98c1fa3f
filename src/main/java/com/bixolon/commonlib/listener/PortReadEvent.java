/*
 * Delivers data read from a device port: a device id, a data-type code and an untyped payload
 * object, all set by the constructor and only read afterwards.
 */
package com.bixolon.commonlib.listener;

import java.util.EventObject;

public class PortReadEvent extends EventObject {
	private int deviceId = -1;
	private int dataType = -1;
	private Object object = null;

	public PortReadEvent(Object source, int deviceId, int dataType, Object object) {
		super(source);

		this.deviceId = deviceId;
		this.dataType = dataType;
		this.object = object;
	}

	public int getDeviceId() {
		return this.deviceId;
	}

	public int getDataType() {
		return this.dataType;
	}

	public Object getObject() {
		return this.object;
	}
}
