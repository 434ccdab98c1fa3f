/*
 * Carries one device alarm report as four ints (device id, alarm, type and status), set once by
 * the constructor and only read afterwards through getters.
 */
package com.bixolon.commonlib.listener;

import java.util.EventObject;

public class BgateAlarmEvent extends EventObject
{
	private int deviceId = -1;
	private int alarm = -1;
	private int type = -1;
	private int status = -1;

	public BgateAlarmEvent(Object source, int deviceId, int alarm, int type, int status)
	{
		super(source);

		this.deviceId = deviceId;
		this.alarm = alarm;
		this.type = type;
		this.status = status;
	}

	public int getDeviceId()
	{
		return this.deviceId;
	}

	public int getAlarm()
	{
		return this.alarm;
	}

	public int getType()
	{
		return this.type;
	}

	public int getStatus()
	{
		return this.status;
	}
}
