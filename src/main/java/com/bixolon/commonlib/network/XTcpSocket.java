/*
 * Wraps a native TCP socket, optionally with SSL/TLS, addressed by a slot index from a static
 * 64-entry table shared by every instance. The constructor claims the first free slot and creates
 * the native socket there. connect or init then fill the cached descriptor and address fields, and
 * the other calls forward the slot index to native methods. disconnect closes the connection but
 * keeps the slot, while deleteTcpSocket releases both the native socket and the slot; nothing else
 * frees a slot.
 */
package com.bixolon.commonlib.network;

import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.log.LogService;

public class XTcpSocket {
	private final String TAG = "XTcpSocket";

	/**
	 * Stays -1 when all 64 slots were taken at construction, and native calls then receive -1 as
	 * the index.
	 */
	private int idx = -1; // 使用的SOCKET索引
	/**
	 * Native file descriptor; it is -1 until connect or init succeeds and again after disconnect.
	 */
	private int socket;
	private String localIp;
	private int localPort;
	private String remoteIp;
	private int remotePort;

	/**
	 * Shared by all instances; access is guarded by synchronizing on this array.
	 */
	private static final boolean[] isTcpSocket = new boolean[64]; 	// 全局静态，标记已占用的socket索引

	public XTcpSocket() {
		idx = -1;

		getIndex();
		initializeResource();
	}

	/**
	 * 获取空闲的socket索引并创建socket
	 */
	private void getIndex() {
		// Keeps an instance that already holds a slot from claiming a second one.
		if (idx != -1) {
			return;
		}

		synchronized (isTcpSocket) {
			for (int i = 0; i < isTcpSocket.length; i++) {
				if (!isTcpSocket[i]) {
					idx = i;
					// The slot is marked taken inside the lock before the native socket is
					// created, so no other instance can pick the same index.
					isTcpSocket[i] = true;
					CreateTcpSocket(i);
					return;
				}
			}
		}
	}

	private void removeIndex() {
		if (idx != -1) {
			synchronized (isTcpSocket) {
				isTcpSocket[idx] = false;
			}
			// Reset after release, so a repeated call does nothing.
			idx = -1;
		}
	}

	public void deleteTcpSocket() {
		if (idx != -1) {
			// The native socket is deleted before its slot is marked free again.
			DeleteTcpSocket(idx);
			removeIndex();
		}
	}

	/**
	 * 获取socket
	 */
	public int getSocket() {
		return socket;
	}

	/**
	 * 索引是否有效
	 */
	public boolean isSocketValid() {
		// A socket counts as valid only with both a claimed slot and a descriptor from a
		// successful connect or init.
		return idx != -1 && socket != -1 ? true : false;
	}

	/**
	 * 获取本地地址
	 */
	public String getLocalIp() {
		return localIp;
	}

	/**
	 * 获取本地端口
	 */
	public int getLocalPort() {
		return localPort;
	}

	/**
	 * 获取远程地址
	 */
	public String getRemoteIp() {
		return remoteIp;
	}

	/**
	 * 获取远程端口
	 */
	public int getRemotePort() {
		return remotePort;
	}

	/**
	 * 初始化
	 */
	private void initializeResource() {
		socket = -1;
		localIp = "";
		localPort = -1;
		remoteIp = "";
		remotePort = -1;
	}

	/**
	 * 获取Socket信息
	 */
	private void getSocketInfo() {
		// Refreshes every cached value from the native slot; remoteIp is taken from
		// GetRemoteAddress.
		socket = GetSocketFd(idx);
		localIp = GetLocalIp(idx);
		localPort = GetLocalPort(idx);
		remoteIp = GetRemoteAddress(idx);
		remotePort = GetRemotePort(idx);
	}

	/**
	 * 连接函数
	 * 
	 * @param ip
	 *            地址
	 * @param port
	 *            远程端口
	 * @param useSSL
	 *            是否使用SSL
	 * @param timeout
	 *            超时时间
	 * @return 返回连接是否成功
	 */
	public boolean connect(String ip, int port, boolean useSSL, int timeout) {

		// When the native connect fails, the cached fields keep their earlier values, so the
		// result reflects the earlier state.
		if (Connect(idx, ip, port, useSSL, timeout)) {
			getSocketInfo();
			LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Socket FileDescriptor : " + socket);
		}

		return isSocketValid();
	}

	public boolean init(int timeout,boolean useTls){
		try {
			// Unlike connect, this returns the native result directly instead of isSocketValid,
			// and it turns exceptions into false.
			if(Init(idx, timeout,useTls)) {
				getSocketInfo();
				return true;
			}

		} catch (Exception e) {
			LogService.LogE(BXLCommonConst._LOG_LEVEL_HIGH, TAG, "init : " +e.toString());
		}
		return false;
	}

	/**
	 * 关闭连接
	 */
	public void disconnect(boolean remotely) {
		if (isSocketValid()) {
			Disconnect(idx, remotely);
			// Clears the cached fields so isSocketValid becomes false, but the slot stays held
			// until deleteTcpSocket.
			initializeResource();
		}
	}

	public void setUseSSL(int useSSL) {
		// Only codes 0 through 6 reach the native layer; any other value is dropped without
		// effect.
		if (useSSL < 0 || useSSL > 6) {
			return;
		}

		SetUseSSL(idx, useSSL);
	}

	/**
	 * 判断socket是否破损
	 */
	public boolean isBroken() {
		if (isSocketValid()) {
			return IsSocketBroken(idx);
		}
		// A socket that is not valid is reported as broken.
		return true;
	}

	/**
	 * TCP发送数据
	 */
	public int send(byte[] buf) {
		if (isSocketValid()) {
			return Send(idx, buf, buf.length);
		}

		// Returns 0 for an invalid socket without calling native code.
		return 0;
	}

	/**
	 * 获取可读取的数据量
	 */
	public int getAvailable() {
		if (isSocketValid()) {
			return GetAvailable(idx);
		}

		return 0;
	}

	/**
	 * TCP接收数据
	 */
	public byte[] recv(int timeout) {
		try {
			// Polls the native receive every 100 ms until it returns bytes or the timeout in ms
			// has passed, and always polls at least once. With a timeout of 250 it polls at about
			// 0, 100 and 200 ms, then returns null.
			long start = System.currentTimeMillis();
			byte[] recvBytes = null;
			do {
				recvBytes = Receive(idx);
				if (recvBytes != null && recvBytes.length > 0) {
					return recvBytes;
				}
				Thread.sleep(100);
			} while (System.currentTimeMillis() - start < timeout);
		} catch (Exception e) {
			LogService.LogE(BXLCommonConst._LOG_LEVEL_HIGH, TAG, "recv : "+e.toString());
		}
		return null;
	}

	public byte[] recv(int count, int timeout) {
		// Passes count and timeout straight to the native layer, without the validity check that
		// send and getAvailable make.
		return Receive(idx, count, timeout);
	}

	/**
	 * 设置Linger优雅的关闭socket
	 */
	public boolean setSOLinger(int onoff, int minute) {
		return SetSOLinger(idx, onoff, minute);
	}

	/**
	 * 设置KeepAlive保持连接
	 */
	public boolean setKeepAlive(int onoff, int idle, int intvl, int rspms) {
		return SetKeepAlive(idx, onoff, idle, intvl, rspms);
	}

	/**
	 * 设置SEND TIMEOUT
	 */
	public boolean setSendTimeout(int rspms) {
		return SetSendTimeout(idx, rspms);
	}

	/**
	 * 设置RECV TIMEOUT
	 */
	public boolean setRecvTimeout(int rspms) {
		return SetRecvTimeout(idx, rspms);
	}

	// ------------------ 处理native底层函数------------------------

	public static native void FDSanitizerDisable();

	private native boolean CreateTcpSocket(int index);

	private native void DeleteTcpSocket(int index);

	private native boolean Connect(int index, String ip, int port, boolean useSSL, int timeout);

	private native boolean Init(int index, int timeout,boolean useSSL);

	private native void Disconnect(int index, boolean arvoid);

	private native void SetUseSSL(int index, int useSSL);

	private native boolean IsSocketBroken(int index);

	private native int GetAvailable(int index);

	private native byte[] Receive(int index);

	private native byte[] Receive(int index, int count, int timeout);

	private native int Send(int index, byte[] buffer, int count);

	private native int GetSocketFd(int index);

	private native String GetLocalIp(int index);

	private native int GetLocalPort(int index);

	private native String GetRemoteIp(int index);

	private native int GetRemotePort(int index);

	private native String GetRemoteAddress(int index);

	private native boolean SetSOLinger(int index, int onoff, int minute);

	private native boolean SetKeepAlive(int index, int onoff, int idle, int intvl, int rspms);

	private native boolean SetSendTimeout(int index, int rspms);

	private native boolean SetRecvTimeout(int index, int rspms);

}
