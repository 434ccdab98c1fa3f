/*
 * Carries a plug-and-play notice for a device: its id, a count and an untyped payload, all fixed
 * at construction and exposed read-only.
 */
package com.bixolon.commonlib.listener;

import java.util.EventObject;

public class BgatePnPEvent extends EventObject
{
	private int deviceId = -1;
	private int pnpCount = -1;
	private Object object = null;

	public BgatePnPEvent(Object source, int deviceId, int pnpCount, Object object)
	{
		super(source);

		this.deviceId = deviceId;
		this.pnpCount = pnpCount;
		this.object = object;
	}

	public int getDeviceId()
	{
		return this.deviceId;
	}

	public int getPnpCount()
	{
		return this.pnpCount;
	}

	public Object getObject()
	{
		return this.object;
	}
}
