/*
 * Font settings as five ints and a file name, convertible to a 20-byte little-endian form and to
 * an int array, both in the order charSet, width, height, bold, italic.
 */
package com.pax.api.model;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ST_FONT
{
	/**
	 * character set
	 */
	public int charSet;
	/**
	 * font width
	 */
	public int width;
	/**
	 * font height
	 */
	public int height;
	/**
	 * bold style
	 */
	public int bold;
	/**
	 * italic style
	 */
	public int italic;
	/** 
	 * Font file name
	 */
	public String name;

	public ST_FONT()
	{
		name = "";
	}
	
	public ST_FONT(int charSet, int width, int height, int bold, int italic)
	{
		this.charSet = charSet;
		this.width = width;
		this.height = height;
		this.bold = bold;
		this.italic = italic;
		this.name = "";
	}

	/**
	 * name is not written, so the result is always 20 bytes; charSet 1 becomes 01 00 00 00.
	 */
	public byte [] SerialTobuffer(){
		ByteBuffer buf = ByteBuffer.allocate(1024);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		((Buffer) buf).clear();
		buf.putInt(charSet);
		buf.putInt(width);
		buf.putInt(height);
		buf.putInt(bold);
		buf.putInt(italic);
		
		((Buffer) buf).flip();
		byte src[] = new byte[buf.limit()];
		buf.get(src);
		
		return src;		
	}

	/**
	 * Needs at least 20 bytes, or getInt throws BufferUnderflowException; name keeps its current
	 * value.
	 */
	public void serialFromBuffer(byte[] buff){
		ByteBuffer buf = ByteBuffer.wrap(buff);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		charSet=buf.getInt();
		width=buf.getInt();
		height=buf.getInt();
		bold=buf.getInt();
		italic=buf.getInt();
	}

	public int[] toIntArray(){
		int[] vsn = new int[5];

		vsn[0] = charSet;
		vsn[1] = width;
		vsn[2] = height;
		vsn[3] = bold;
		vsn[4] = italic;

		return vsn;
	}
}
