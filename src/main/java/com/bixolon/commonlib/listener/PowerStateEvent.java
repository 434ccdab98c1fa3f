/*
 * Reports a power-state code together with a flag saying whether a thread exception occurred, both
 * fixed at construction and read through getters.
 */
package com.bixolon.commonlib.listener;

import java.util.EventObject;

public class PowerStateEvent extends EventObject
{
	private int powerState = -1;
	private boolean threadException = false;

	public PowerStateEvent(Object source, int powerState, boolean threadException)
	{
		super(source);

		this.powerState = powerState;
		this.threadException = threadException;
	}

	public int getPowerState()
	{
		return this.powerState;
	}

	public boolean getThreadException()
	{
		return this.threadException;
	}
}
