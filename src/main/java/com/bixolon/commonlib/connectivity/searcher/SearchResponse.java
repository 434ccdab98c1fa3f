/*
 * Decodes a device-search reply in one of two fixed byte layouts into per-field buffers, then
 * exposes the fields as formatted strings and numbers and can serialise them again for writing
 * back. parser chooses the layout by interface type. Each parse method checks a minimum length and
 * a leading command string, then copies consecutive slices using a running cursor. Two-byte fields
 * are read big-endian through ByteBuffer.getShort, and toString shows single-byte fields unsigned.
 * The setters replace a buffer whole, so their values reach getWirelessInfoToByteBuffer.
 */
package com.bixolon.commonlib.connectivity.searcher;

import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.log.LogService;

import java.nio.ByteBuffer;
import java.util.Formatter;

public final class SearchResponse {
	private final String TAG = "SearchResponse";

	/**
	 * Holds the leading command bytes; it stays null until a parse method gets past its length
	 * check, and getResponse needs it set.
	 */
	private ByteBuffer response;
	private ByteBuffer macAddress = ByteBuffer.allocate(6);
	private ByteBuffer ipAddress = ByteBuffer.allocate(4);
	private ByteBuffer subnetMask = ByteBuffer.allocate(4);
	private ByteBuffer gateway = ByteBuffer.allocate(4);
	private ByteBuffer port = ByteBuffer.allocate(2);
	private byte baudrate;
	private ByteBuffer version = ByteBuffer.allocate(2);
	private byte dhcp;
	private ByteBuffer inactivityTime = ByteBuffer.allocate(2);
	private byte https;
	/**
	 * Never copied from input: WiFi parsing skips its two bytes, so it stays zero and is emitted
	 * as two zero bytes by getWirelessInfoToByteBuffer.
	 */
	private ByteBuffer mask = ByteBuffer.allocate(2);
	private ByteBuffer systemName = ByteBuffer.allocate(64);

	/**
	 * WiFi响应：__[I_F]__[REG_RSP]
	 * WiFi响应结构（偏移）：
	 * 0      响应命令 (18)
	 * 18     mac地址 (6)
	 * 24     ip地址 (4)
	 * 28     子网掩码 (4)
	 * 32     网关地址 (4)
	 * 36     端口 (2)
	 * 38     波特率 (1)
	 * 39     版本 (2)
	 * 41     DHCP (1)
	 * 42     inactivity time (2)
	 * 44     HTTPS (1)
	 * 45     掩码 (2)
	 * 47     系统名称 (64)
	 * 以太网响应：IMIN
	 * 以太网响应结构（偏移）：
	 * 0      响应命令 (4)
	 * 4      mac地址 (6)
	 * 10     ip地址 (4)
	 * 14     子网掩码 (4)
	 * 18     网关地址 (4)
	 * 22     端口 (2)
	 * 24     波特率 (1)
	 * 25     版本 (2)
	 * 27     DHCP (1)
	 * 28     inactivity time (2)
	 */
	
	public SearchResponse()
	{
		macAddress = ByteBuffer.allocate(6);
		ipAddress = ByteBuffer.allocate(4);
		subnetMask = ByteBuffer.allocate(4);
		gateway = ByteBuffer.allocate(4);
		port = ByteBuffer.allocate(2);
		version = ByteBuffer.allocate(2);
		inactivityTime = ByteBuffer.allocate(2);
		mask = ByteBuffer.allocate(2);
		systemName = ByteBuffer.allocate(64);
	}
	
	/**
	 * 响应数据解析函数
	 * interfaceType: 1 为WiFi, 2 为以太网
	 */
	public boolean parser(byte[] data, int interfaceType)
	{
		boolean result = false;
		// Any type other than 1 or 2 leaves every field untouched and returns false.
		if (interfaceType == 1) {
			result = parserWiFi(data);
		} else if (interfaceType == 2) {
			result = parserEthernet(data);
		}
		return result;
	}
	
	private boolean parserWiFi(byte[] data)
	{
		// 111 is the full WiFi layout: 18 command bytes, then 29 field bytes ending at offset 47,
		// then the 64-byte name ending at offset 111.
		if (data == null || data.length < 111) {
			return false;
		}
		try {
			response = ByteBuffer.allocate(18);
			// The first 18 bytes are compared as text decoded with the platform charset; a
			// mismatch logs and returns false before any field is written.
			response.put(data, 0, response.capacity());
			String responseStr = new String(response.array());
			
			if(!responseStr.equals("__[I_F]__[REG_RSP]")) {
				LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Invalid response command : "+responseStr);
				return false;
			}
			// Each put writes from the buffer's current position, so parsing expects buffers fresh
			// from construction; a buffer that is already full raises BufferOverflowException,
			// which is caught below and returned as false.
			int cursor = 0 + response.capacity();
			macAddress.put(data, cursor, macAddress.capacity());
			cursor += macAddress.capacity();
			ipAddress.put(data, cursor, ipAddress.capacity());
			cursor += ipAddress.capacity();
			subnetMask.put(data, cursor, subnetMask.capacity());
			cursor += subnetMask.capacity();
			gateway.put(data, cursor, gateway.capacity());
			cursor += gateway.capacity();
			port.put(data, cursor, port.capacity());
			cursor += port.capacity();
			
			baudrate = data[cursor];
			cursor += 1;
			
			version.put(data, cursor, version.capacity());
			cursor += version.capacity();
			
			dhcp = data[cursor];
			cursor += 1;
			
			inactivityTime.put(data, cursor, inactivityTime.capacity());			
			cursor += inactivityTime.capacity();
			
			https = data[cursor];
			cursor += 1;
			
			// Mask bytes at offsets 45–46 are stepped over without copying, so the name starts at
			// offset 47.
			cursor += mask.capacity();
			if (data.length > cursor)
				systemName.put(data, cursor, systemName.capacity());
			
		} catch (Exception e) {
			// Any slicing exception becomes a logged false, and fields copied before the exception
			// keep their new bytes.
			LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "XNetworkPrinter.parserWiFi : " + e.toString());
			return false;
		}
		return true;
	}
	
	private boolean parserEthernet(byte[] data)
	{
		// 30 bytes is exactly where the Ethernet fields end: 4 command bytes plus 26 field bytes
		// through the inactivity time.
		if (data == null || data.length < 14+16) {
			return false;
		}
		try {
			response = ByteBuffer.allocate(4);
			response.put(data, 0, response.capacity());
			String responseStr = new String(response.array());
			if (!responseStr.equals("IMIN")) {
				LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Invalid response command : "+responseStr);
				return false;
			}
			
			int cursor = 0 + response.capacity();
			macAddress.put(data, cursor, macAddress.capacity());
			cursor += macAddress.capacity();
			ipAddress.put(data, cursor, ipAddress.capacity());
			cursor += ipAddress.capacity();
			subnetMask.put(data, cursor, subnetMask.capacity());
			cursor += subnetMask.capacity();
			gateway.put(data, cursor, gateway.capacity());
			cursor += gateway.capacity();
			port.put(data, cursor, port.capacity());
			cursor += port.capacity();
			
			baudrate = data[cursor];
			cursor += 1;
			
			version.put(data, cursor, version.capacity());
			cursor += version.capacity();
			
			dhcp = data[cursor];
			cursor += 1;
			
			inactivityTime.put(data, cursor, inactivityTime.capacity());			
			cursor += inactivityTime.capacity();
			
			// With the cursor at 30, this reads offset 32, and only when the data runs past offset
			// 30; a 31- or 32-byte array throws here and the parse returns false.
			if(cursor<data.length){
				https = data[cursor + inactivityTime.capacity()];
			}
			
		} catch (Exception e) {
			LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "XNetworkPrinter.parserEthernet : " + e.toString());
			return false;
		}
		return true;
	}
	
	/**
	 * @return 返回响应字符串
	 */
	public String getResponse()
	{
		// Decodes every byte of the command buffer, so it throws NullPointerException if no parse
		// got past the length check.
		return new String(response.array());
	}
	
	/**
	 * @return 返回MAC地址
	 */
	public String getMacAddress()
	{
		// Six bytes become lowercase hex pairs, e.g. 00 1A 2B 3C 4D 5E gives "00:1a:2b:3c:4d:5e".
		return getHexString(macAddress.array(), ':');
	}
	
	/**
	 * @return 返回IP地址
	 */
	public String getIpAddress()
	{
		return getString(ipAddress.array(), '.');
	}
	
	/**
	 * @return 返回子网掩码
	 */
	public String getSubnetMask()
	{
		return getString(subnetMask.array(), '.');
	}
	
	/**
	 * @return 返回网关地址
	 */
	public String getGateway()
	{
		return getString(gateway.array(), '.');
	}
	
	/**
	 * @return 返回端口
	 */
	public short getPort()
	{
		// Read big-endian and signed: bytes 0x23 0x28 give 9000, while ports above 32767 come back
		// negative.
		return port.getShort(0);
	}
	
	/**
	 * @return 返回波特率
	 */
	public byte getBaudrate()
	{
		return baudrate;
	}
	
	/**
	 * @return 返回版本
	 */
	public short getVersion()
	{
		return version.getShort(0);
	}
	
	/**
	 * @return 返回DHCP的状态
	 */
	public byte getDhcp() {
		return dhcp;
	}
	
	/**
	 * @return 返回InactivityTime的值
	 */
	public short getInactivityTime() 
	{
		return inactivityTime.getShort(0);
	}	
	
	/**
	 * @return 返回Https的状态
	 */
	public byte getHttps()
	{
		return https;
	}
	
	/**
	 * @return 返回系统名称
	 */
	public String getSystemName()
	{
		// All 64 bytes are converted, so a shorter name keeps its trailing zero characters.
		return new String(systemName.array());
	}
	
	/**
	 * @param aSystemName 系统名称,最大长度64字节
	 */
	public void setSystemName(String aSystemName)
	{
		// getBytes uses the platform default charset; a name longer than 64 bytes is silently
		// ignored, and a shorter one is zero-padded in a fresh buffer.
		byte[] nameBytes = aSystemName.getBytes();
		if (nameBytes.length > 64) {
			return;
		}
		ByteBuffer temp = ByteBuffer.allocate(64);
		temp.put(nameBytes);
		systemName = temp;
	}
	
	/**
	 * @param aInactivityTime 设置InactivityTime时间,范围(0-3600)
	 */
	public void setInactivityTime(short aInactivityTime)
	{
		// Values outside 0–3600 leave the old value in place; accepted values are stored
		// big-endian, so getInactivityTime reads them back unchanged.
		if (aInactivityTime > 3600 || aInactivityTime < 0) {
			return;
		}
		ByteBuffer temp = ByteBuffer.allocate(2);
		temp.putShort(aInactivityTime);
		inactivityTime = temp;
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Response: [" + getResponse() + "]\n");
		sb.append("MAC address: [" + getMacAddress() + "]\n");
		sb.append("IP address: [" + getIpAddress() + "]\n");
		sb.append("Subnet mask: [" + getSubnetMask() + "]\n");
		sb.append("Gateway: [" + getGateway() + "]\n");
		sb.append("Port: [" + getPort() + "]\n");
		// Masking with 0xFF prints the byte unsigned, so 0x80 shows as 128, not -128.
		sb.append("Baudrate: [" + (baudrate & 0xFF) + "]\n");
		sb.append("Version: [" + getVersion() + "]\n");
		sb.append("DHCP: [" + (dhcp & 0xFF) + "]\n");
		sb.append("Inactivity time: [" + getInactivityTime() + "]\n");
		sb.append("HTTPS: [" + (https & 0xFF) + "]\n");
		sb.append("SYSTEM NAME: [" + getSystemName() + "]\n");

		return sb.toString();
	}
	
	/**
	 * @return 返回需要写入的数据
	 */
	public ByteBuffer getWirelessInfoToByteBuffer()
	{
		ByteBuffer buffer;
		// The total is 93 bytes: the WiFi layout without its 18-byte command, with the fields in
		// the same order.
		buffer = ByteBuffer.allocate(macAddress.capacity() + 
				ipAddress.capacity() + 
				subnetMask.capacity() +
				gateway.capacity() + 
				port.capacity() + 
				1 + 
				version.capacity() + 
				1 + 
				inactivityTime.capacity() + 
				1 + 
				mask.capacity() + 
				systemName.capacity());
		
		buffer.put(macAddress.array());
		buffer.put(ipAddress.array());
		buffer.put(subnetMask.array());
		buffer.put(gateway.array());
		buffer.put(port.array());
		buffer.put(baudrate);
		buffer.put(version.array());
		buffer.put(dhcp);
		buffer.put(inactivityTime.array());
		buffer.put(https);
		buffer.put(mask.array());
		buffer.put(systemName.array());
		
		// The buffer is returned without flip, so its position sits at 93; callers must use
		// array() or flip it first.
		return buffer;
	}
	
	/**
	 * 将字节数组转换成带分隔符的十六进制字符串
	 *
	 * @param data
	 * 			字节数组
	 * @param separator
	 * 			分割字符
	 * @return result
	 */
	private String getHexString(byte[] data, char separator) {
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < data.length; i++ ) {
			// %02x pads to two digits, so 0x0A becomes "0a".
			sb.append(new Formatter(new StringBuffer()).format("%02x",data[i] & 0xFF).toString());
			if(i < data.length - 1)
				sb.append(separator);
		}
		return sb.toString();
	}
	
	/**
	 * 将字节转换位对应数字和分隔符的字符串
	 *
	 * @param ip
	 * 			字节数组
	 * @param separator
	 * 			分割字符
	 * @return result
	 */
	private String getString(byte[] ip, char separator) {
		StringBuffer sb = new StringBuffer();
		
		for(int i=0; i<ip.length; i++) {
			sb.append(ip[i] & 0xFF);
			
			// The separator goes only between items, never after the last one.
			if(i < ip.length -1)
				sb.append(separator);
		}
		return sb.toString();
	}
}
