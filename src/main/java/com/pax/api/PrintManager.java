/*
 * Exposes a single printer API that forwards each call to native MonPrinter routines. Byte return
 * codes and IOException messages become PrintException, except in setters and queries, where
 * failures are logged and a fallback value is returned. One instance is created lazily, registered
 * with RpcClient in the constructor and unregistered in finalize. Most public methods check
 * PaxUtil.isMultiLockSupport(): when it is true the private ...Ex worker runs directly, otherwise
 * it runs inside synchronized(mRpcClient.mLock), the monitor obtained from RpcClient. Bitmaps are
 * turned into 1-bit rows here and sent in blocks to the native logo call, while text and settings
 * pass straight through.
 */
package com.pax.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

import com.pax.api.model.DEVICE_INFO;
import com.pax.api.model.ST_FONT;
import com.brimenix.os.IPaxDeviceManager;
import com.brimenix.os.IPaxSettingsManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pax.util.DevUtils;
import pax.util.MonPrinter;
import pax.util.OsPaxApi;
import pax.util.PaxUtil;
import pax.util.RpcClient;

/**
 * 打印管理器。
 */

public class PrintManager {
	
	/** A printing operation succeeded. 打印成功。 */
	private static final int RET_OK = 0;  
	/**
	 * Default printable width in dots for bitmaps; prnBitmap replaces it with
	 * DEVICE_INFO.printerMaxPageWidth when firmware support is flagged and that width is positive.
	 */
	private static final int PRN_DOTS_PER_LINE = 384;
	private static final int PRN_DOTS_PER_LINE_E820 = 576;

	/**
	 * Negative codes from PrnSelectFont that prnSelectFontEx maps to specific messages; -1 is also
	 * the failure value returned by prnStatus.
	 */
	private static final byte SINGLE_FONT_NOT_EXSIT     = (byte)-1;
	private static final byte MUTI_FONT_NOT_EXSIT       = (byte)-2;
	private static final byte SINGLE_OVER_SIZE          = (byte)-3;
	private static final byte MUTI_OVER_SIZE            = (byte)-4;
	
	private final static String TAG = "PrintManager";
	/**
	 * Lazily created singleton; finalize sets it back to null so a later getInstance builds a
	 * fresh manager.
	 */
	private static PrintManager uniqueInstance;
	/**
	 * Supplies mLock, the monitor that serialises native printer calls when multi-lock support is
	 * absent; it is set to null by finalize.
	 */
	private RpcClient mRpcClient;

	/**
	 * If the RPC client cannot be obtained this fails with code 99, and the instance is registered
	 * with RpcClient only after that step succeeds; finalize reverses the registration.
	 */
	private PrintManager() throws PrintException {
		try {
			mRpcClient = RpcClient.getInstance();
		} catch (PosSideException e) {
			e.printStackTrace();
			throw new PrintException((byte) 99);
		}
		RpcClient.synManagersStatus(this, true);
	}

	/**
	 * 获得打印机管理器实例。
	 * 
	 * @return PrinerManager类实例。
	 */
	public static PrintManager getInstance() throws PrintException {		
		// Not synchronised: the first caller creates the instance and later callers reuse it until
		// finalize clears it.
		if (uniqueInstance == null) {
			uniqueInstance = new PrintManager();
		}
		return uniqueInstance;
	}

	/**
	 * 获得打印机管理器实例。
	 * 
	 * @param context
	 *            上下文参数，可以是Activity,Service等。
	 * @return PrinerManager类实例。
	 */
	public static PrintManager getInstance(Context context) throws PrintException {		
		// The context is ignored; both overloads return the same singleton.
		return getInstance();
	}
	
	@Override
	public void finalize() throws PrintException{
		// Checking mRpcClient makes teardown happen once: it unregisters from RpcClient, finalizes
		// the client, clears both references, and any Throwable along the way becomes code 99.
		try {  
			if (mRpcClient != null)
			{
				System.out.println("PrintManager finalize()");
				RpcClient.synManagersStatus(this, false);
				mRpcClient.finalize();
				mRpcClient = null;
				uniqueInstance = null;
				super.finalize();  
			}
		} catch (Throwable e) { 
			e.printStackTrace();
			throw new PrintException((byte) 99);
		}  
	} 
	
	private void prnInitEx() throws PrintException {
		try {
			byte[] bReturn = new byte[1];
			bReturn[0] = -1;
			// Native init result; anything other than 0 is logged and thrown as that same code.
			bReturn[0] = MonPrinter.PrnInit();
			if (bReturn[0] != RET_OK) {
				Log.e(TAG, "prnInit ret = " + bReturn[0]);
				throw new PrintException(bReturn[0]);
			}
			return;
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			// IOException messages are mapped to a PrintException by
			// PrintException.getPrintException; an UnsatisfiedLinkError from the native layer is
			// reported as code 100 throughout this class.
			throw PrintException.getPrintException(e.getMessage());
		} catch (UnsatisfiedLinkError e){
			throw new PrintException((byte) 100);
		}
	}
	/**
	 * 打印初始化。
	 * @throws PrintException 初始化失败时抛出。
	 */	
	public void prnInit() throws PrintException {
		// Same pattern in each locked wrapper: run the worker directly if multiple locks are
		// supported, otherwise hold the shared RPC lock so calls made under it run one at a time.
		if (PaxUtil.isMultiLockSupport())
			prnInitEx();
		else {
			synchronized (mRpcClient.mLock) {
				prnInitEx();
			}
		}
	}
	
	private void prnFontSetEx(byte ucAscSize, byte ucHZSize) {
		// Setters like this one return nothing: native errors are only logged, so callers get no
		// signal that the setting was not applied.
		try {
			MonPrinter.PrnFontSet(ucAscSize, ucHZSize);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
	}
	/**
	 * 设置打印字体。
	 * @param ucAscSize 小号，大号等
	 * @param ucHZSize 同ascII
	 */	
	public void prnFontSet(byte ucAscSize, byte ucHZSize){
		if (PaxUtil.isMultiLockSupport())
			prnFontSetEx(ucAscSize, ucHZSize);
		else {
			synchronized (mRpcClient.mLock) {
				prnFontSetEx(ucAscSize, ucHZSize);
			}
		}
	}
	
	private void prnSpaceSetEx(byte LeftInterval, byte RightInterval) {
		try {
			MonPrinter.PrnSpaceSet(LeftInterval,RightInterval);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
	}
	
	/**
	 * 设置字间距和行间距。
	 * @param LeftInterval 字间间隔
	 * @param RightInterval 行间间隔
	 */
	public void prnSpaceSet(byte LeftInterval, byte RightInterval) {
		if (PaxUtil.isMultiLockSupport())
			prnSpaceSetEx(LeftInterval,RightInterval);
		else {
			synchronized (mRpcClient.mLock) {
				prnSpaceSetEx(LeftInterval,RightInterval);
			}
		}
	}
	
	private void prnStepEx(short pxAdvance) {
		try {
			MonPrinter.PrnStep(pxAdvance);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
	}
	
	/**
	 * 走纸。
	 * @param pxAdvance 走纸点行数。
	 */	
	public void prnStep(short pxAdvance) {
		if (PaxUtil.isMultiLockSupport())
			prnStepEx(pxAdvance);
		else {
			synchronized (mRpcClient.mLock) {
				prnStepEx(pxAdvance);
			}
		}
	}
	
	/**
	 * Converts the bitmap to 1-bit rows packed 8 pixels per byte with the most significant bit
	 * first; each row has (width+7)/8 bytes, so 200 pixels give 25 bytes and 201 give 26. A set
	 * bit is a black dot, chosen when the alpha-blended grey is below flag.
	 */
	private byte[][] prnTranformImagePixels(Bitmap bitmap, int flag) {
		int[] pixels;
		int gray;
		int[] rgb = new int[3];

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int widthBytes = (width + 7) / 8;
		int offsetBytes;
		pixels = new int[width];

		byte[][] dithered = new byte[height][];
		for (int i = 0; i < height; i++) {
			dithered[i] = new byte[widthBytes];
			Arrays.fill(pixels, 0);
			bitmap.getPixels(pixels, 0, width, 0, i, width, 1);			
			for (int j = 0; j < width; j++) {
				
				// get color and covert to graylevel
				rgb[0] = Color.red(pixels[j]);
				rgb[1] = Color.green(pixels[j]);
				rgb[2] = Color.blue(pixels[j]);
				
				// convert to grayscale
				gray = (int) ((float) rgb[0] * 0.299 + (float) rgb[1] * 0.587 + (float) rgb[2] * 0.114);
				// blend with a white background according to alpha
				int alpha = Color.alpha(pixels[j]);
				// Composites onto white: alpha 255 keeps gray unchanged and alpha 0 gives 255, so
				// fully transparent pixels never print; gray 0 with alpha 128 gives
				// (0+255*127)/255 = 127, just below the default threshold 128.
				gray = (gray * alpha + 255 * (255 - alpha)) / 255;
				
				// Pixel j lands in byte j/8 at bit 7-j%8, so j=10 sets 0x20 in byte 1; an opaque
				// pure red pixel gives gray 76 (255*0.299), below 128, and prints black.
				offsetBytes = j / 8;

				if (gray < flag)
					// black
					dithered[i][offsetBytes] |= (1 << (7 - j % 8)) & 0xff;
			}
		}

		return dithered;
	}

	/**
	 * Sends one prepared block through PrnLogo; a nonzero result is thrown as its own code.
	 */
	private void prnBitmapEx(byte[] dithered) throws PrintException {
		try {
			byte result = MonPrinter.PrnLogo(dithered);
			if (result != RET_OK)
				throw new PrintException(result);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());			
			throw PrintException.getPrintException(e.getMessage());
		} catch (UnsatisfiedLinkError e){
			throw new PrintException((byte) 100);
		}
	}

	/**
	 * 打印位图。宽度超过打印纸宽度的位图会被等比缩小。
	 * @param bitmap 位图数据，不能为null。
	 * @param flag 控制位图的转化阀值，灰度低于此值的像素打印为黑点。
	 * @see #prnBitmap(Bitmap)
	 */
	public void prnBitmap(Bitmap bitmap, int flag) throws PrintException {
		// Code 98 marks a null argument here and in prnStr and prnGetFontDot.
		if (bitmap == null)
			throw new PrintException((byte) 98, "bitmap cannot be null");
		int PRN_DOTS_PER_LINE_TEMP = PRN_DOTS_PER_LINE;

		DEVICE_INFO mDevInfo = DevUtils.getDeviceInfo();
		// The firmware page width overrides the 384-dot default only when isFWSupport is 1 and the
		// reported width is positive.
		if (mDevInfo.isFWSupport == 1){
			if (mDevInfo.printerMaxPageWidth > 0)
				PRN_DOTS_PER_LINE_TEMP = mDevInfo.printerMaxPageWidth;
		}
		// Wider bitmaps are scaled by targetWidth/actualWidth on both axes to keep proportions, so
		// 768x400 on a 384-dot head becomes about 384x200; narrower bitmaps are left unscaled.
		if (bitmap.getWidth() > PRN_DOTS_PER_LINE_TEMP) {
			Matrix m = new Matrix();
			float scale = PRN_DOTS_PER_LINE_TEMP * 1.0f;
			m.postScale(scale / bitmap.getWidth(), scale / bitmap.getWidth());
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), m, true);
		}
		byte[][] dithered = prnTranformImagePixels(bitmap, flag);
		// send in blocks of at most 255 rows; each row is prefixed with its 2-byte length
		int sendLen = 0;
		// Number of blocks of at most 255 rows, because the row count travels in one byte; 300
		// rows give times = 555/255 = 2, a block of 255 rows and then 300 % 255 = 45.
		int times = (dithered.length + 255)/255;
		for (int i = 0, k = 0; i < times; i++) {
			if (i == times - 1)
				sendLen = dithered.length % 255;
			else
				sendLen = 255;
			// Row payload length is the smaller of the head width in bytes and the real row
			// length, so a 200-pixel-wide image sends 25 bytes per row and a full-width one 48 on
			// a 384-dot head.
			int dataLen = PRN_DOTS_PER_LINE_TEMP/8;
			if (dithered[0].length > dataLen)
				dataLen = PRN_DOTS_PER_LINE_TEMP/8;
			else
				dataLen = dithered[0].length;
			// Block layout is one count byte, then for each row a 2-byte big-endian length
			// followed by the row bytes; 45 rows of 25 bytes need 1 + 45*27 = 1216 bytes.
			byte[] printData = new byte[(sendLen*(dataLen+2))+1];
			printData[0] = (byte)sendLen;
			for(int index=1,j=0;j<sendLen;j++) {
				printData[index++] = (byte)(dataLen/256);
				printData[index++] = (byte)(dataLen%256);
				// k is the index in dithered of the first row of the current block, advanced by
				// sendLen after each send.
				System.arraycopy(dithered[k+j], 0, printData, index, dataLen);
				index += dataLen;
			}
			// The lock is taken per block, not for the whole bitmap, so other locked calls may run
			// between blocks.
			if (PaxUtil.isMultiLockSupport())
				prnBitmapEx(printData);
			else {
				synchronized (mRpcClient.mLock) {
					prnBitmapEx(printData);
				}
			}
			k = k + sendLen;
		}
	}
	
	/**
	 * 打印位图，转化阀值为0x80。
	 */
	public void prnBitmap(Bitmap bitmap) throws PrintException {
		// 0x80 is 128, so pixels whose blended gray is 0 to 127 print black.
		prnBitmap(bitmap, 0x80);
	}
	
	private void prnStartEx() throws PrintException {
		try {
			byte result = MonPrinter.PrnStart();
			if (result != RET_OK)
				throw new PrintException(result);
		} catch (IOException e){
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		} catch (UnsatisfiedLinkError e){
			throw new PrintException((byte) 100);
		}
	}
	/**
	 * 开始打印。
	 * @throws PrintException 打印失败时抛出。
	 */
	public void prnStart() throws PrintException {
		if (PaxUtil.isMultiLockSupport())
			prnStartEx();
		else {
			synchronized (mRpcClient.mLock) {
				prnStartEx();
			}
		}
	}
	
	/**
	 * On failure this returns -1 (the SINGLE_FONT_NOT_EXSIT value) instead of throwing, so a
	 * caller reads failure from the returned byte.
	 */
	private byte prnStatusEx() {
		try {
			return MonPrinter.PrnStatus();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
		return SINGLE_FONT_NOT_EXSIT;
	}
	
	/**
	 * 查询打印机状态。
	 * @return 打印机状态，查询失败时返回-1。
	 */	
	public byte prnStatus() {
		if (PaxUtil.isMultiLockSupport())
			return prnStatusEx();
		else {
			synchronized (mRpcClient.mLock) {
				return prnStatusEx();
			}
		}
	}
	
	private void prnLeftIndentEx(short pxLeftIndent) {
		try {
			MonPrinter.PrnLeftIndent(pxLeftIndent);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
	}
	
	/**
	 * 设置左边界。
	 * @param pxLeftIndent 左边界点数。
	 */	
	public void prnLeftIndent(short pxLeftIndent) {
		if (PaxUtil.isMultiLockSupport())
			prnLeftIndentEx(pxLeftIndent);
		else {
			synchronized (mRpcClient.mLock) {
				prnLeftIndentEx(pxLeftIndent);
			}
		}
	}
	
	private int prnGetDotLineEx() {
		try {
			return MonPrinter.PrnGetDotLine();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
		// 99 is returned on any failure, as the public method's javadoc states.
		return 99;
	}
	
	/**
	 * 获取打印机已缓冲未打印的点行数。
	 * @return 未打印的点行数，查询失败时返回99。
	 */	
	public int prnGetDotLine() {
		if (PaxUtil.isMultiLockSupport())
			return prnGetDotLineEx();
		else {
			synchronized (mRpcClient.mLock) {
				return prnGetDotLineEx();
			}
		}
	}
	
	/**
	 * 设置打印黑度级别。
	 */	
	public void prnSetGray(int level) {
		// Unlike the other setters, this call runs without the shared lock in either mode.
		try {
			MonPrinter.PrnSetGray(level);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
	}
	
	private void prnSetFontNameEx(String sFontFileName) throws PrintException {
		// A null or empty name gives code 98 before any native call.
		if (sFontFileName == null || sFontFileName.equals("")) {
			throw new PrintException((byte) 98);
		}
		try {
			// The native call receives the name's bytes with a trailing NUL appended, encoded with
			// the platform default charset of getBytes().
			sFontFileName += '\0';
			int ret = MonPrinter.PrnSetFont(sFontFileName.getBytes());
			if (ret != RET_OK) {
				throw new PrintException((byte)ret);
			}
		} catch (UnsatisfiedLinkError e){
			throw new PrintException((byte) 100);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		}
	}
	
	/**
	 * 设置字体。
	 * @param sFontFileName ttf或ttc字体文件名，不能为空。
	 */	
	public void prnSetFontName(String sFontFileName) throws PrintException {
		if (PaxUtil.isMultiLockSupport())
			prnSetFontNameEx(sFontFileName);
		else {
			synchronized (mRpcClient.mLock) {
				prnSetFontNameEx(sFontFileName);
			}
		}
	}
	
	/**
	 * An empty file name selects by the two int arrays through PrnSelectFont; otherwise the name
	 * goes to PrnSetFont, here without the NUL that prnSetFontNameEx appends. Both paths share the
	 * result handling below.
	 */
	private void prnSelectFontEx(int[] aSingleCodeFont,int[] aMultiCodeFont, String sFontFileName) throws PrintException {
		int ret;
		if (sFontFileName.length() > 0) {
			try {
				ret = MonPrinter.PrnSetFont(sFontFileName.getBytes());
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage());			
				throw PrintException.getPrintException(e.getMessage());
			} catch (UnsatisfiedLinkError e){
				throw new PrintException((byte) 100);
			}
		} else {
			try {
				ret = MonPrinter.PrnSelectFont(aSingleCodeFont, aMultiCodeFont);
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage());			
				throw PrintException.getPrintException(e.getMessage());
			} catch (UnsatisfiedLinkError e){
				throw new PrintException((byte) 100);
			}
		}		
		// Codes -1 to -4 get messages naming which font failed; any other nonzero code is thrown
		// with no message.
		if (ret != RET_OK){
			if (ret == SINGLE_FONT_NOT_EXSIT)
				throw new PrintException(SINGLE_FONT_NOT_EXSIT, "The font specified by SingleCodeFont is not exist, select font fail.");
			else if (ret == MUTI_FONT_NOT_EXSIT)
				throw new PrintException(MUTI_FONT_NOT_EXSIT, "The font specified by MultiCodeFont is not exist, select font fail.");
			else if (ret == SINGLE_OVER_SIZE)
				throw new PrintException(SINGLE_OVER_SIZE, "The font specified by SingleCodeFont is over the 48*48, select font fail.");
			else if(ret == MUTI_OVER_SIZE)
				throw new PrintException(MUTI_OVER_SIZE, "The font specified by MultiCodeFont is over the 48*48, select font fail.");
			else{
				throw new PrintException((byte)ret);
			}
		}
	}
	
	/**
	 * 选择字体。若字体带有名称，则按字体文件名设置。
	 */	
	public void prnSelectFont(ST_FONT stSingleCodeFont,ST_FONT stMultiCodeFont) throws PrintException {
		// When both fonts are given, the multi-code font's name is used because it is assigned
		// last; the array for a null font stays null.
		String sFontFileName = "";
		int aSingleCodeFont[] = null;
		if (stSingleCodeFont != null) {
			aSingleCodeFont = stSingleCodeFont.toIntArray();
			sFontFileName = stSingleCodeFont.name;
		}
		
		int aMultiCodeFont[] = null;
		if (stMultiCodeFont != null) {
			aMultiCodeFont = stMultiCodeFont.toIntArray();
			sFontFileName = stMultiCodeFont.name;
		}
		if (PaxUtil.isMultiLockSupport())
			prnSelectFontEx(aSingleCodeFont, aMultiCodeFont, sFontFileName);
		else {
			synchronized (mRpcClient.mLock) {
				prnSelectFontEx(aSingleCodeFont, aMultiCodeFont, sFontFileName);
			}
		}
	}
	
	private void prnAttrSetEx(int attr) {
		try {
			MonPrinter.PrnAttrSet(attr);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
	}
	/**
	 * 设置打印属性。
	 * @param attr 打印属性
	 */	
	public void prnAttrSet(int attr) {
		if (PaxUtil.isMultiLockSupport())
			prnAttrSetEx(attr);
		else {
			synchronized (mRpcClient.mLock) {
				prnAttrSetEx(attr);
			}
		}
	}
	
	private void prnDoubleWidthEx(int width, int leftMargin) {
		try {
			MonPrinter.PrnDoubleWidth(width,leftMargin);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
	}
	/**
	 * 设置倍宽。两个参数只能是0或1，否则不执行。
	 * @param width 0 : 单倍宽，1：双倍宽。
	 * @param leftMargin 0或1。
	 */
	public void prnDoubleWidth(int width, int leftMargin) {
		// Values other than 0 or 1 are ignored: no native call is made and no exception is thrown.
		if ((width != 1 && width != 0) || (leftMargin != 1 &&leftMargin != 0))
			return;
		if (PaxUtil.isMultiLockSupport())
			prnDoubleWidthEx(width, leftMargin);
		else {
			synchronized (mRpcClient.mLock) {
				prnDoubleWidthEx(width, leftMargin);
			}
		}
	}
	
	private void prnDoubleHeightEx(int height, int topMargin) {
		try {
			MonPrinter.PrnDoubleHeight(height,topMargin);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
	}
	/**
	 * 设置倍高。两个参数只能是0或1，否则不执行。
	 * @param height 0 : 单倍高，1：双倍高。
	 * @param topMargin 0或1。
	 */
	public void prnDoubleHeight(int height, int topMargin) {
		if ((height != 1 && height != 0) || (topMargin != 1 && topMargin != 0))
			return;
		if (PaxUtil.isMultiLockSupport())
			prnDoubleHeightEx(height, topMargin);
		else {
			synchronized (mRpcClient.mLock) {
				prnDoubleHeightEx(height, topMargin);
			}
		}
	}
	
	private int prnGetTemperatureEx() {
		try {
			return MonPrinter.PrnGetTemperature();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			Log.e(TAG, PrintException.getPrintException(e.getMessage()).getMessage());
		} catch (UnsatisfiedLinkError e){
			Log.e(TAG, "no support");
		}
		// -1 is returned when the temperature could not be read.
		return -1;
	}
	
	/**
	 * 获取打印机温度，查询失败时返回-1。
	 */
	public int prnGetTemperature() {
		if (PaxUtil.isMultiLockSupport())
			return prnGetTemperatureEx();
		else {
			synchronized (mRpcClient.mLock) {
				return prnGetTemperatureEx();
			}
		}
	}
	
	/**
	 * An unsupported encoding becomes code 97, kept apart from native failures that map through
	 * getPrintException or code 100.
	 */
	private void prnStrEx(String sMessage, String sEncoding) throws PrintException {
		byte result;
		try {
			result = MonPrinter.PrnStr(sMessage, sEncoding);
		} catch (UnsupportedEncodingException e){
			e.printStackTrace();
			throw new PrintException((byte) 97);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());			
			throw PrintException.getPrintException(e.getMessage());
		} catch (UnsatisfiedLinkError e){
			throw new PrintException((byte) 100);
		}
		if (result != RET_OK)
			throw new PrintException(result);
	}
	
	/**
	 * 打印字符串。
	 * @param sMessage 需要打印的信息，不能为null。
	 * @param sEncoding 字符编码，为null时默认是GB2312；设备支持UTF-8字库时使用UTF-8。
	 */
	public void prnStr(String sMessage, String sEncoding) throws PrintException {
		if (sMessage == null){			
			throw new PrintException((byte) 98, "String cannot be null.");
		}
		String encoding;
		// The caller's encoding, or GB2312 if null, is forced to UTF-8 when firmware support and a
		// UTF-8 printer font are both flagged, or when firmware support is absent and
		// PaxUtil.isA920C() is true; with firmware support but no UTF-8 font the earlier choice
		// stands.
		if (sEncoding != null) {
			encoding = sEncoding;
		} else {
			encoding = "GB2312";
		}
		DEVICE_INFO mDevInfo = DevUtils.getDeviceInfo(); 
		if (mDevInfo.isFWSupport == 1) {
			if (mDevInfo.isPrinterUtf8FontSupport == 1)
				encoding = "UTF-8";
		} else if (PaxUtil.isA920C()) {
			encoding = "UTF-8";
		}
		if (PaxUtil.isMultiLockSupport())
			prnStrEx(sMessage,encoding);
		else {
			synchronized (mRpcClient.mLock) {
				prnStrEx(sMessage, encoding);
			}
		}
	}
	
	private byte[] prnGetFontDotEx(int fonttype, String sMessage) throws PrintException, UnsupportedEncodingException {
		// 72-byte buffer that the native call fills in place with the character's dot data; it is
		// returned as is.
		byte[] printData = new byte[72];
		try {			
			MonPrinter.PrnGetFontDot(fonttype, sMessage, printData);

		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		} catch (UnsatisfiedLinkError e){
			throw new PrintException((byte) 100);
		}
		return printData;
	}
	/**
	 * 获取字符点阵数据。
	 * @param fonttype 字体类型
	 * @param sMessage 打印的字符
	 * @return printData 打印点阵信息, 72个字节长度数据。
	 */
	public byte[] prnGetFontDot(int fonttype, String sMessage) throws PrintException, UnsupportedEncodingException {
		if (sMessage == null) {
			throw new PrintException((byte) 98, "String cannot be null.");
		}
		if (PaxUtil.isMultiLockSupport())
			return prnGetFontDotEx(fonttype, sMessage);
		else {
			synchronized (mRpcClient.mLock) {
				return prnGetFontDotEx(fonttype, sMessage);
			}
		}
	}

	private int prnGetCutModeEx() throws PrintException {
		try {
			return MonPrinter.PrnGetCutMode();
		} catch (UnsatisfiedLinkError e) {
			throw new PrintException((byte) 100);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		}
	}

	/**
	 * 预设切纸方式。
	 */
	public void prnPresetCutPaper(int cutParam) throws PrintException {
		if (PaxUtil.isMultiLockSupport())
			prnPresetCutPaperEx(cutParam);
		else {
			synchronized (mRpcClient.mLock) {
				prnPresetCutPaperEx(cutParam);
			}
		}
	}

	private void prnPresetCutPaperEx(int cutParam) throws PrintException {
		try {
			// A nonzero native result is thrown as a byte, so values outside -128..127 wrap when
			// cast.
			int ret = MonPrinter.PrnPresetCutPaper(cutParam);
			if (ret != 0) {
				throw new PrintException((byte) ret);
			}
		} catch (UnsatisfiedLinkError e) {
			throw new PrintException((byte) 100);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		}
	}

	public int prnGetCutMode() throws PrintException {
		if (PaxUtil.isMultiLockSupport())
			return prnGetCutModeEx();
		else {
			synchronized (mRpcClient.mLock) {
				return prnGetCutModeEx();
			}
		}
	}

	private int prnCutPaperEx(int cutParam) throws PrintException {
		try {
			int ret = MonPrinter.PrnCutPaper(cutParam);
			if (ret != 0) {
				throw new PrintException((byte) ret);
			}
			// Only reached with ret equal to 0, so prnCutPaper returns 0 on success and otherwise
			// throws.
			return ret;
		} catch (UnsatisfiedLinkError e) {
			throw new PrintException((byte) 100);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		}
	}

	public int prnCutPaper(int cutParam) throws PrintException {
		if (PaxUtil.isMultiLockSupport())
			return prnCutPaperEx(cutParam);
		else {
			synchronized (mRpcClient.mLock) {
				return prnCutPaperEx(cutParam);
			}
		}
	}

	private void prnCloseEx() throws PrintException {
		try {	
			// The inner try maps IOException, and the outer handler turns an UnsatisfiedLinkError
			// into code 100.
			try {
				MonPrinter.PrnClose();
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
				throw PrintException.getPrintException(e.getMessage());
			}
		} catch (UnsatisfiedLinkError e) {
			throw new PrintException((byte) 100);
		}
	}
	/**
	 * 关闭打印模块。
	 */
	@Deprecated
	public void prnClose() throws PrintException {
		if (PaxUtil.isMultiLockSupport())
			prnCloseEx();
		else {
			synchronized (mRpcClient.mLock) {
				prnCloseEx();
			}
		}
	}
	
	private int cashDrawerOpenEx() throws PrintException {
		try {	
			// The native return value is passed back without any check.
			return MonPrinter.CashDrawerOpen();
		} catch (UnsatisfiedLinkError e) {
			throw new PrintException((byte) 100);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		}
	}
	/**
	 * 打开钱箱。
	 */
	@Deprecated
	public int cashDrawerOpen() throws PrintException {
		if (PaxUtil.isMultiLockSupport())
			return cashDrawerOpenEx();
		else {
			synchronized (mRpcClient.mLock) {
				return cashDrawerOpenEx();
			}
		}
	}
	
	private int cashDrawerStatusEx() throws PrintException {
		try {		
			return MonPrinter.CashDrawerStatus();
		} catch (UnsatisfiedLinkError e) {
			throw new PrintException((byte) 100);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		}
	}
	/**
	 * 获取钱箱状态。
	 */
	@Deprecated
	public int cashDrawerStatus() throws PrintException {
		if (PaxUtil.isMultiLockSupport())
			return cashDrawerStatusEx();
		else {
			synchronized (mRpcClient.mLock) {
				return cashDrawerStatusEx();
			}
		}
	}
	
	private void prnSetEffectEx(int effect) throws PrintException {
		try {	
			int ret = MonPrinter.PrnSetEffect(effect);
			if (ret != 0){
				throw new PrintException((byte)ret);
			}
		} catch (UnsatisfiedLinkError e) {
			throw new PrintException((byte) 100);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			throw PrintException.getPrintException(e.getMessage());
		}
	}
	
	protected static IPaxSettingsManager getSettingsBinder()
	{
		// Looks up a system service by name; returns null when it is not registered, otherwise
		// wraps the binder as an AIDL proxy.
		IBinder binder = ServiceManager.getService("SettingsManagerService");
		if (binder == null)
			return null;
		return IPaxSettingsManager.Stub.asInterface(binder);
	}
	
	protected static IPaxDeviceManager getPDMBinder()
	{
		IBinder binder = ServiceManager.getService("DeviceManagerService");
		if (binder == null)
			return null;
		return IPaxDeviceManager.Stub.asInterface(binder);
	}
	
	/**
	 * Returns bare file names, not paths, of .ttf and .ttc entries in strPath; a missing or
	 * unlistable directory gives an empty list.
	 */
	private static List<String> getFileList(String strPath) {
		List<String> filelist = new ArrayList<String>();
		File dir = new File(strPath);
		File[] files = dir.listFiles(); // 该文件目录下文件全部放入数组
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				String fileName = files[i].getName();
				if (files[i].isDirectory()) { // 判断是文件还是文件夹
					getFileList(files[i].getAbsolutePath()); // 获取文件绝对路径
				} else if (fileName.endsWith(".ttf") || fileName.endsWith(".ttc")) { // 判断文件名是否以.ttf或.ttc结尾
					filelist.add(fileName);
				}
			}

		}
		return filelist;
	}
	
	private ST_FONT[] enumFontEx(int maxCount) throws PrintException {
		
		try {
			// each font entry in the buffer is 20 bytes
			byte[] fontlistBuf = new byte[maxCount * 20];
			// The native enumeration fills fontlistBuf and returns the count; maxCount 5 allocates
			// 100 bytes, and entry 3 is parsed from offset 60.
			int count = OsPaxApi.EnumFont(fontlistBuf, maxCount);	
			if (count < 0) {
				throw new PrintException((byte)count, "EnumFont Ret is:" + count);
			}
			// No fonts is reported as null, not as an empty array.
			if (count == 0) {
				return null;
			}
			// Each 20-byte record is copied into a scratch buffer before ST_FONT parses it.
			byte[] tmpfontlistBuf = new byte[20];
			ST_FONT[] stFontList = new ST_FONT[count];
			for (int i = 0; i < count; ++i) {
				stFontList[i] = new ST_FONT();
			}
			for (int i=0; i < count; i++) {
				System.arraycopy(fontlistBuf, i * 20, tmpfontlistBuf, 0, 20);
				stFontList[i].serialFromBuffer(tmpfontlistBuf);
			}
			return stFontList;
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			// Only an IOException that BaseException reports as not supported falls back to
			// scanning the font directory; any other message is rethrown.
			if (!BaseException.isNoSupportMessage(e.getMessage())) {
				throw PrintException.getPrintException(e.getMessage());
			}
			// NOT SUPPORT METHOD, NEED TO GET FONT LIST BY FILE PATH
			List<ST_FONT> fontlist = new ArrayList<ST_FONT>();
			List<String> filelist = getFileList("/data/resource/font/");
			for (String file : filelist) {
				// Fallback entries carry only the file name; the other ST_FONT fields keep their
				// defaults.
				ST_FONT fInfo = new ST_FONT();
				fInfo.name = file;
				fontlist.add(fInfo);
			}
			// A scan that finds no files also returns null, matching the native count-0 case.
			if (fontlist.size() > 0) {
				return fontlist.toArray(new ST_FONT[0]);
			} else {
				return null;
			}
		} catch (UnsatisfiedLinkError e){
			throw new PrintException((byte) 100);
		}
	}
	
	/**
	 * 枚举字体列表。
	 * @param maxCount 最多枚举的字体数，必须大于0。
	 */	
	public ST_FONT[] enumFont(int maxCount) throws PrintException {
		// Counts of zero or less are rejected with code -1 before the maxCount*20 buffer is sized.
		if (maxCount <= 0) {
			throw new PrintException((byte) -1, "Invalid parameter");
		}		
		if (PaxUtil.isMultiLockSupport())
			return enumFontEx(maxCount);
		else {
			synchronized (mRpcClient.mLock) {
				return enumFontEx(maxCount);
			}
		}
	}
	
}
