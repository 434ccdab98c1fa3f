/*
 * Bridges Java callers to a native library through JNI: a static initializer loads the library, a
 * long run of static native declarations exposes its entry points, and a few Java wrappers adapt
 * model objects to them. Each wrapper serializes its model arguments into byte arrays with
 * serialToBuffer and calls the native overload of the same or a similar name. For lookups such as
 * base info, file info, key info and APDU exchanges, it then parses the filled array back with
 * serialFromBuffer. An UnsatisfiedLinkError from an unimplemented native method becomes an
 * IOException with the message RpcNoSupportException. Every member is static, and the class holds
 * no mutable state.
 */
package pax.util;

import android.util.Log;

import com.pax.api.model.APDU_RESP;
import com.pax.api.model.APDU_SEND;
import com.pax.api.model.BASE_EX_INFO;
import com.pax.api.model.BASE_INFO;
import com.pax.api.model.FILE_INFO;
import com.pax.api.model.RSA_PINKEY;
import com.pax.api.model.R_RSA_PRIVATE_KEY;
import com.pax.api.model.R_RSA_PUBLIC_KEY;
import com.pax.api.model.ST_AES_KEY_INFO;
import com.pax.api.model.ST_KCV_INFO;
import com.pax.api.model.ST_KEY_INFO;
import com.pax.api.model.ST_KEY_INFO_EX;
import com.pax.api.model.ST_KEY_VAR_INFO;
import com.pax.api.model.ST_SHOW_KEY_INFO;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * os SDK for PAX devices
 */
public class OsPaxApi {
    /**
     * Zero is the value getPaxBaseInfo and getPaxBaseExInfo treat as success, though both compare
     * the native result against the literal 0 rather than this constant.
     */
    public static final int ERROR_DATA_OK = 0;
    /**
     * Each error code below sets the sign bit and one distinct bit from 12 to 19, so as Java ints
     * they are all negative and no two are equal. For instance, 0x80001000 is -2147483648 + 4096 =
     * -2147479552. A test such as ret < 0 matches every one of them, and ret == ERROR_DATA_OK
     * matches none.
     */
    public static final int ERROR_DATA_INITED = 0x80001000;
    public static final int ERROR_DATA_CONNECT = 0x80010000;
    public static final int ERROR_DATA_UNINITED = 0x80004000;
    public static final int ERROR_DATA_SOCKET = 0x80002000;
    public static final int ERROR_DATA_BAD_SOCKET = 0x80008000;
    public static final int ERROR_DATA_SEND = 0x80020000;
    public static final int ERROR_DATA_RECV = 0x80040000;
    /**
     * These are compile-time constants, so they are inlined into any class that reads them. A
     * change here reaches those classes only when they are recompiled.
     */
    public static final int ERROR_TCP_DISCONNECTTED = 0x80080000;

    static {
        // The library loads once, when the class is first initialized, so the native methods below
        // can be resolved from it. If it cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError out of the initializer, and because that is an Error it propagates
        // unwrapped. Later uses of the class then fail with NoClassDefFoundError. The wrappers'
        // UnsatisfiedLinkError handlers therefore only cover methods a successfully loaded library
        // does not implement.
        System.loadLibrary("paxapijni");
    }

    /**
     * get pax base information.
     * @return BASE_INFO if succeeds, otherwise null
     */
    public static BASE_INFO getPaxBaseInfo() throws IOException {
        // The fresh BASE_INFO is a template. Its serialized bytes set the size and starting
        // content of the buffer handed to the native call, and the same object is filled from that
        // buffer afterwards.
        BASE_INFO mBaseInfo = new BASE_INFO();
        byte inBaseInfo[] = mBaseInfo.serialToBuffer();
        // This -1 never decides the outcome, because every path that skips the assignment below
        // ends in a throw.
        int ret = -1;
        try {
            ret = GetPaxBaseInfo(inBaseInfo);
        } catch (final IOException e) {
            // printStackTrace keeps the native exception's own trace in the log. The rethrown
            // exception carries only e.toString() as its message, for example
            // "java.io.IOException: timeout" when the original message was "timeout", and no cause
            // is attached.
            e.printStackTrace();
            throw new IOException(e.toString());
        } catch (final UnsatisfiedLinkError error) {// app cann't find the api
            // A native method with no implementation in the loaded library throws
            // UnsatisfiedLinkError when called. Mapping it to this fixed message lets callers tell
            // that case apart from an IOException raised inside the native code, which keeps its
            // own message.
            throw new IOException("RpcNoSupportException");
        }

        // Any nonzero result, negative or positive, is logged under the tag OsPaxApi and turned
        // into null. A failing read therefore never throws for a bad code, and callers must check
        // for null.
        if (ret != 0) {
            Log.e("OsPaxApi", "GetPaxBaseInfo error, ret = " + ret);
            return null;
        }
        // The buffer is parsed only on a zero result. On failure the template object is dropped
        // and its buffer is never read back.
        mBaseInfo.serialFromBuffer(inBaseInfo);
        return mBaseInfo;
    }

    /**
     * get pax base extension information.
     * @return BASE_EX_INFO if succeeds, otherwise null
     */
    public static BASE_EX_INFO getPaxBaseExInfo() throws IOException {
        // Follows the same template-and-parse flow as getPaxBaseInfo, using BASE_EX_INFO and the
        // native GetPaxBaseExInfo.
        BASE_EX_INFO mBaseInfo = new BASE_EX_INFO();
        byte inBaseInfo[] = mBaseInfo.serialToBuffer();
        // Here the starting -1 does reach the check below, as the next handler shows.
        int ret = -1;
        try {
            ret = GetPaxBaseExInfo(inBaseInfo);
        } catch (final IOException e) {
            // Unlike getPaxBaseInfo, an IOException is only printed, not rethrown. ret keeps -1,
            // the check below logs "GetPaxBaseExInfo error, ret = -1", and the caller receives
            // null, just as for a failure code returned by the native side.
            e.printStackTrace();
        } catch (final UnsatisfiedLinkError error) {// app cann't find the api
            // Only the unimplemented-method case still reaches the caller as an exception, with
            // the same message the other wrappers use.
            throw new IOException("RpcNoSupportException");
        }
        if (ret != 0) {
            Log.e("OsPaxApi", "GetPaxBaseExInfo error, ret = " + ret);
            return null;
        }
        mBaseInfo.serialFromBuffer(inBaseInfo);
        return mBaseInfo;
    }

    /**
     * piccIsoCommand
     * @param pcdnadInSend
     *            the PCD NAD
     * @param outSend
     *            the APDU to send
     * @param outRecv
     *            the APDU response, filled on return
     * @return the result of the native call
     * @throws IOException
     */
    public static byte PiccIsoCommand(byte pcdnadInSend, APDU_SEND outSend, APDU_RESP outRecv) throws IOException {
        // ret is overwritten by the native result on every path that returns, so the -1 start is
        // never returned; the only catch rethrows.
        int ret = -1;
        // Both outSend and outRecv are serialized with no null check, so either being null throws
        // NullPointerException before any native call. The response buffer takes its size from
        // outRecv's serialized form at this moment.
        byte[] s = outSend.serialToBuffer();
        byte[] r = outRecv.serialToBuffer();
        try {
            // s and r are declared byte[], so this call binds at compile time to the native
            // PiccIsoCommand(byte, byte[], byte[]). It does not recurse into this wrapper, whose
            // last two parameters are model types.
            ret = PiccIsoCommand(pcdnadInSend, s, r);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }
        // Only the response is parsed back, and this happens for any returned code. outRecv is
        // therefore refreshed even when the result signals failure, so callers check the returned
        // byte before trusting it. outSend is not parsed back.
        outRecv.serialFromBuffer(r);
        // The native call returns a byte, which was widened into ret. Narrowing it again loses
        // nothing, so a native -2 comes back as -2.
        return (byte) (ret);
    }

    /**
     * iccIsoCommand.
     *
     * @param slot   the IC Card slot
     * @param input  the APDU to send.
     * @param output the APDU response, filled on return.
     * @return the result of the native call
     * @throws IOException
     */
    public static byte IccIsoCommand(byte slot, APDU_SEND input, APDU_RESP output) throws IOException {
        // Has the same shape as the PiccIsoCommand wrapper. It binds to the native IccIsoCommand
        // because mInput and mOutput are byte[].
        int ret = -1;
        byte[] mInput = input.serialToBuffer();
        byte[] mOutput = output.serialToBuffer();
        try {
            ret = IccIsoCommand(slot, mInput, mOutput);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }
        // Here the send buffer is parsed back as well, so input may hold different values after
        // the call. Both objects are refreshed whatever code the native side returns.
        input.serialFromBuffer(mInput);
        output.serialFromBuffer(mOutput);
        return (byte) (ret);
    }

    /**
     * Performs the same steps as the PiccIsoCommand wrapper. Its first byte goes to the native
     * PiccIsoCommand in the pcdnadInSend position, only output is parsed back, and input is not.
     * In that last point it differs from IccIsoCommand, which also rereads the send buffer.
     */
    public static byte java_PiccIsoCommand(byte slot, APDU_SEND input, APDU_RESP output) throws IOException {
        int ret = -1;
        byte[] mInput = input.serialToBuffer();
        byte[] mOutput = output.serialToBuffer();
        try {
            ret = PiccIsoCommand(slot, mInput, mOutput);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }
        output.serialFromBuffer(mOutput);
        return (byte) (ret);
    }

    /**
     * Both keys are serialized with no null check, so neither may be null. Nothing is parsed back,
     * and the native int is returned with no mapping, leaving its meaning to the caller.
     */
    public static int RSAKeyPairVerify(R_RSA_PUBLIC_KEY rsaPublicKey, R_RSA_PRIVATE_KEY rsaPriKey) throws IOException {
        int ret = -1;
        byte rsaPublicKeybyte[] = rsaPublicKey.serialToBuffer();
        byte rsaPriKeybyte[] = rsaPriKey.serialToBuffer();
        try {
            // The two byte[] locals make this bind to the native RSAKeyPairVerify rather than to
            // this wrapper.
            ret = RSAKeyPairVerify(rsaPublicKeybyte, rsaPriKeybyte);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }
        return ret;
    }

    /**
     * write master key and working keys.
     */
    public static int PedWriteKey(ST_KEY_INFO stKeyInfo, ST_KCV_INFO stKcvInfo) throws IOException {
        int ret = -1;
        // Starting these at null lets an omitted struct reach the native side as a null array
        // instead of being rejected here.
        byte tmpStKeyInfo[] = null;
        byte tmpStKcvInfo[] = null;

        // Each struct is optional on its own. With stKeyInfo set and stKcvInfo null, the native
        // call receives one filled array and one null.
        if (stKeyInfo != null)
            tmpStKeyInfo = stKeyInfo.serialToBuffer();
        if (stKcvInfo != null)
            tmpStKcvInfo = stKcvInfo.serialToBuffer();

        try {
            // Both locals are declared byte[], so this binds to the native PedWriteKey(byte[],
            // byte[]) even when both hold null. A caller writing PedWriteKey(null, null) directly
            // gets a compile error instead: null fits both this wrapper and the native overload,
            // and neither is more specific. A cast to one pair of types selects the intended
            // method.
            ret = PedWriteKey(tmpStKeyInfo, tmpStKcvInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        // Nothing is parsed back. The structs are input only, and the native code is returned
        // unchanged.
        return ret;
    }

    /**
     * write master key and working keys with key variant info.
     */
    public static int PedWriteKeyEx(ST_KEY_INFO stKeyInfo, ST_KCV_INFO stKcvInfo, ST_KEY_VAR_INFO stVarInfo) throws IOException {
        // Extends PedWriteKey with a third optional struct. Each of the three is serialized only
        // when present, so any subset may be null.
        int ret = -1;

        byte tmpStKeyInfo[] = null;
        byte tmpStKcvInfo[] = null;
        byte tmpStVarInfo[] = null;

        if (stKeyInfo != null)
            tmpStKeyInfo = stKeyInfo.serialToBuffer();
        if (stKcvInfo != null)
            tmpStKcvInfo = stKcvInfo.serialToBuffer();
        if (stVarInfo != null)
            tmpStVarInfo = stVarInfo.serialToBuffer();

        try {
            // Three byte[] arguments select the native PedWriteKeyEx overload, not this wrapper.
            ret = PedWriteKeyEx(tmpStKeyInfo, tmpStKcvInfo, tmpStVarInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    /**
     * WriteAesKey.
     * @param stKeyInfo
     *            the key info for key writting.
     * @param stKcvInfo
     *            the key checksum.
     * @return the result of the native call.
     * @throws IOException
     */
    public static int PedWriteAesKey(ST_AES_KEY_INFO stKeyInfo, ST_KCV_INFO stKcvInfo) throws IOException {
        // Mirrors PedWriteKey with ST_AES_KEY_INFO in the first slot and the same null-forwarding
        // rule.
        int ret = -1;
        byte tmpStKeyInfo[] = null;
        byte tmpStKcvInfo[] = null;

        if (stKeyInfo != null)
            tmpStKeyInfo = stKeyInfo.serialToBuffer();
        if (stKcvInfo != null)
            tmpStKcvInfo = stKcvInfo.serialToBuffer();

        try {
            // As with PedWriteKey, a direct PedWriteAesKey(null, null) is ambiguous between this
            // wrapper and the native overload that takes two byte[].
            ret = PedWriteAesKey(tmpStKeyInfo, tmpStKcvInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    public static int PedWriteTIK(byte keyIndex, byte keyLen, byte checkMode,
            byte[] keyCipher, byte[]IPEK,ST_KCV_INFO kcvInfo) throws IOException {
        int ret = -1;

        // Only the KCV struct is serialized. keyCipher and IPEK are forwarded as given, null
        // included, and nothing is parsed back after the call.
        byte[] tmpStKcvInfo = null;

        if (kcvInfo != null){
            tmpStKcvInfo = kcvInfo.serialToBuffer();
        }

        try {
            // Arguments keep their order, so IPEK fills the native method's fifth parameter, named
            // keyCheck there. The final byte[] makes this bind to the native PedWriteTIK. A direct
            // call whose last argument is a bare null is ambiguous between the two.
            ret = PedWriteTIK(keyIndex, keyLen, checkMode, keyCipher, IPEK, tmpStKcvInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    public static int PedReGenPinBlock(byte srcGroupIndex, ST_KEY_INFO srcKeyInfo, ST_KCV_INFO srcKcvInfo,
            byte[] pan, byte[] dstKeyInfo, byte dstPinBlockType) throws IOException {
        int ret = -1;

        // Only the source key and KCV structs are serialized, each optional. pan and dstKeyInfo
        // are caller arrays passed through unchanged.
        byte tmpSrcKeyInfo[] = null;
        byte tmpSrcKcvInfo[] = null;

        if (srcKeyInfo != null)
            tmpSrcKeyInfo = srcKeyInfo.serialToBuffer();
        if (srcKcvInfo != null)
            tmpSrcKcvInfo = srcKcvInfo.serialToBuffer();

        try {
            // dstKeyInfo is not parsed after the call, so anything the native code stores there
            // reaches the caller as raw bytes in that same array. srcGroupIndex and
            // dstPinBlockType fill the native method's first and last byte parameters.
            ret = PedReGenPinBlock(srcGroupIndex, tmpSrcKeyInfo, tmpSrcKcvInfo, pan, dstKeyInfo, dstPinBlockType);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    public static int PedVerifyCipherPin(byte keyIdx, byte[] randomNum, RSA_PINKEY rsaPinKey, byte[] pan,
            byte pinType, int timeout) throws IOException {
        int ret = -1;

        // rsaPinKey is serialized without a null check, so a null here throws NullPointerException
        // before the native call. This differs from the optional structs in the key-writing
        // wrappers.
        byte[] tmpRsaPinKey = rsaPinKey.serialToBuffer();

        try {
            // Arguments pass in declared order, so pan lands in the native method's fourth
            // parameter and timeout in its final int. Nothing is parsed back into rsaPinKey.
            ret = PedVerifyCipherPin(keyIdx, randomNum, tmpRsaPinKey, pan, pinType, timeout);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    public static int PedPinEndVerifyCipherPin(byte ran_msg_len, RSA_PINKEY pinkey, byte[] cFlag, byte pin_type)
            throws IOException {
        int ret = -1;

        // pinkey is likewise required. cFlag goes through as the caller's own array, so any bytes
        // the native side stores there are read from that array directly.
        byte[] tmpPinKeyInfo = pinkey.serialToBuffer();

        try {
            ret = PedPinEndVerifyCipherPin(ran_msg_len, tmpPinKeyInfo, cFlag, pin_type);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    public static int PedWriteKeyVar(byte KeyType, byte KeyLen, byte MKIdx, byte[] KeyValue, ST_KCV_INFO stKcvInfo)
            throws IOException {
        int ret = -1;
        byte[] tmpStKcvInfo = null;

        // Only the KCV struct is optional and serialized. KeyValue is passed as the caller's
        // array, and the three leading bytes go through unchanged.
        if (stKcvInfo != null)
            tmpStKcvInfo = stKcvInfo.serialToBuffer();

        try {
            // The byte[] last argument binds this to the native PedWriteKeyVar. A caller putting a
            // bare null in that position would get an ambiguity error.
            ret = PedWriteKeyVar(KeyType, KeyLen, MKIdx, KeyValue, tmpStKcvInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    public static int PedWriteKeyMultAlg(ST_KEY_INFO_EX stKeyInfo, ST_KCV_INFO stKcvInfo) throws IOException {

        int ret = -1;

        byte[] tmpKeyinfoEx = null;
        byte[] tmpKcvInfo = null;

        // The ST_KEY_INFO_EX variant follows the same null-forwarding rule as PedWriteKey, and
        // each struct may be omitted independently.
        if (stKeyInfo != null)
            tmpKeyinfoEx = stKeyInfo.serialToBuffer();
        if (stKcvInfo != null)
            tmpKcvInfo = stKcvInfo.serialToBuffer();

        try {
            ret = PedWriteKeyMultAlg(tmpKeyinfoEx, tmpKcvInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    /**
     * Requires a non-empty array whose elements are all non-null: element 0 is serialized to learn
     * the record size, and every element is filled later. An empty array fails with
     * ArrayIndexOutOfBoundsException before any native call.
     */
    public static int GetFileInfo(FILE_INFO[] fileInfoArray) throws IOException {
        int ret = -1;

        // The first element's serialized length is used as the record size for every element. The
        // same array is reused below as the scratch buffer that each slice is copied into.
        byte[] originalMemory = fileInfoArray[0].serialToBuffer();
        // The product on the next step is int arithmetic, so an extremely long array could wrap
        // around. A negative result would then make the allocation throw
        // NegativeArraySizeException.
        int originalMemoryLen=originalMemory.length;

        // step 1, get the memory required
        int memoryLenRequired = originalMemoryLen * fileInfoArray.length;

        // step2, get memory for JNI
        byte[] newMemory = new byte[memoryLenRequired];
        for(int i = 0; i < memoryLenRequired; i++){
            newMemory[i] = 0;
        }

        // step3,call the JNI
        try {
            // The native GetFileInfo receives one flat buffer of records laid end to end and no
            // separate count. The element count is implied only by the buffer length.
            ret = GetFileInfo(newMemory);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        // step4 convert
        ByteBuffer bf = ByteBuffer.wrap(newMemory);
        // Each bf.get copies originalMemory.length bytes from the current position and advances
        // it, so slice i starts at i times the record size. With a 64-byte record and three
        // elements, the buffer is 192 bytes and the elements read bytes 0-63, 64-127 and 128-191.
        // The buffer is sized exactly, so no BufferUnderflowException can occur.
        for(int i = 0; i<fileInfoArray.length; i++){
            bf.get(originalMemory);
            // All elements are refilled whatever the native result is, and on failure they hold
            // whatever bytes the buffer had. The code returned below is what tells a caller
            // whether to trust them.
            fileInfoArray[i].serialFromBuffer(originalMemory);
        }

        return ret;
    }

    public static int NpPedWriteKeyEncByRsa(byte[] encryKeyValue, short keyValueLen, byte keyAlgo, byte keyType,
                                            byte keyLen, byte encryAlgo,
                                            byte[] rsaKeyInfo, ST_KCV_INFO stKcvInfo) throws IOException {
        int ret = -1;
        byte[] tmpStKcvInfo = null;

        // Only the KCV struct is serialized. encryKeyValue and rsaKeyInfo pass through as caller
        // arrays, and keyValueLen travels as given rather than being derived from an array length.
        if (stKcvInfo != null)
            tmpStKcvInfo = stKcvInfo.serialToBuffer();

        try {
            // The eight arguments keep their order, and the byte[] last argument selects the
            // native overload over this wrapper.
            ret = NpPedWriteKeyEncByRsa(encryKeyValue, keyValueLen, keyAlgo, keyType, keyLen, encryAlgo,
                    rsaKeyInfo, tmpStKcvInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    public static int PedQueryKeyInfo(byte ucSrcKeyType, byte ucSrcKeyIdx, ST_SHOW_KEY_INFO stKeyInfo)
            throws IOException {
        int ret = -1;
        byte[] tmpStKeyInfo = null;

        // With stKeyInfo null, the native side receives null and there is nothing to parse back.
        // Otherwise the struct's serialized buffer goes in and is read back below.
        if (stKeyInfo != null)
            tmpStKeyInfo = stKeyInfo.serialToBuffer();

        try {
            ret = PedQueryKeyInfo(ucSrcKeyType, ucSrcKeyIdx, tmpStKeyInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }
        // The same null test guards the parse, so a supplied stKeyInfo is refreshed on every
        // non-throwing call, whatever code the native side returned.
        if (stKeyInfo != null)
            stKeyInfo.serialFromBuffer(tmpStKeyInfo);
        return ret;
    }

    public static int PedAesDukptWriteTIK(byte keyIndex, byte keyLen,
            byte[] keyCipher, byte[]IPEK,ST_KCV_INFO kcvInfo) throws IOException {
        int ret = -1;

        byte[] tmpStKcvInfo = null;

        // Has the same shape as PedWriteTIK without the check-mode byte. Only kcvInfo is
        // serialized, and IPEK fills the native method's keyCheck slot.
        if (kcvInfo != null){
            tmpStKcvInfo = kcvInfo.serialToBuffer();
        }

        try {
            ret = PedAesDukptWriteTIK(keyIndex, keyLen, keyCipher, IPEK, tmpStKcvInfo);
        } catch (UnsatisfiedLinkError u) {
            throw new IOException("RpcNoSupportException");
        }

        return ret;
    }

    /// JNI
    public static native int AES(byte[] bIn, byte[] bKey, byte[] bOut, int nLen, byte ucType) throws IOException;

    /**
     * Every method from here on is native: it has no Java body, and a call runs code from the
     * library loaded in the static block. A method the library does not implement throws
     * UnsatisfiedLinkError when called, and none of these declarations converts it, unlike the
     * wrappers above. Return values come straight from native code, with no mapping to exceptions
     * or null.
     */
    public static native int ASPedDeriveKey(byte keyType, byte hostKeyIdx, byte keyUsage,
            byte abandonRestricted, byte[] oriKeyCipher, byte[] ATMK_KCV, byte[] deriveAttrbute,
            byte ABA_as_B) throws IOException;

    /**
     * Java short is signed 16-bit, so a length above 32767 has to be cast and arrives negative.
     * For example, (short) 40000 is -25536. The same holds for every short parameter below.
     */
    public static native int ASPedGetKi(byte[] userID_in,short userID_InLen, byte[] ATMK_in,
            short ATMK_InLen, byte[] ATMKIndex_in,byte[] keyAttribute,byte  cipherKeyIndex,byte[] ATM_PIN_KI_out
            ,byte flag) throws IOException;

    public static native int ASPedGetVerifyInfo(byte[] userIDRSAPublicKey, byte[] errUserIDRSAPublicKeyLen,
            byte errLimit, byte flag) throws IOException;

    /**
     * byte parameters are signed as well. An index of 200 must be written (byte) 200, which is -56
     * on the Java side.
     */
    public static native int ASPedLoadKEK(byte keyType, byte keyIndex, byte validIndex,
            byte checkMode,byte[] keyCipher, byte[] ASAK_KCV,int keyLen,byte[]requestID,byte flag) throws IOException;

    public static native int ASPedLoadKeyAsym(byte grantType, byte toBeLoadKeyType,
                                              byte[] keyCipher, byte[] tr34KeyBlock, byte keyUsage)
            throws IOException;

    public static native int ASPedLoadKeyByKi(byte grantType, byte toBeLoadKeyType,
                                              byte[] keyCipher, byte[] tr34KeyBlock,byte keyUsage)
            throws IOException;

    public static native int ASPedRollKeys(byte keyType, byte keyIndex, byte ASAK_keyType, byte ATMKIndex)
            throws IOException;

    /**
     * The AT88SC102 group takes int parameters where most neighbouring groups take byte, so values
     * above 127 need no cast.
     */
    public static native int AT88SC102BlockErWrite(int hCardId, int blkAddr) throws IOException;

    public static native int AT88SC102EraseAZSL2(int ucSrcKsIdx, int ucParam, byte[] KeyMac) throws IOException;

    public static native int AT88SC102FusePGM(int hCardId, int param)throws IOException;

    public static native int AT88SC102PowerOff(int nAddr)throws IOException;

    public static native int AT88SC102PowerOn(int ucSrcKsIdx)throws IOException;

    /**
     * The out array must be allocated by the caller. Java passes array references by value, so
     * native code can fill an array it is given but cannot replace it with a new one the caller
     * would see.
     */
    public static native int AT88SC102ReadString(int offset, int nLen, byte[] out)throws IOException;

    public static native int AT88SC102Reset(int nLen) throws IOException;

    public static native int AT88SC102UpdateSC(int ucSrcKsIdx, byte[] bIn) throws IOException;

    public static native int AT88SC102VerifySC(int index, byte[] bIn) throws IOException;

    public static native int AT88SC102WriteAZSL1(int ucSrcKsIdx, int Index, int AzslPar, byte[] sPar)
            throws IOException;

    public static native int AT88SC102WriteAZSL2(int ucSrcKsIdx, int Index, int AzslPar, byte[] sPar)
            throws IOException;

    public static native int AT88SC102WriteCPZ(int ucSrcKsIdx, byte[] sPar)throws IOException;

    public static native int AT88SC102WriteEC2(int ec2, byte[] csn)throws IOException;

    public static native int AT88SC102WriteEZ1(int pEs, byte[] pMts)throws IOException;

    public static native int AT88SC102WriteEZ2(int ucSrcKsIdx, byte[] sPar)throws IOException;

    public static native int AT88SC102WriteIZ(int ucSrcKsIdx, byte[] sPar)throws IOException;

    public static native int AT88SC102WriteMTZ(int keyindex, byte[] keyVal2)throws IOException;

    public static native int BGPedDes(byte ucSrcKsIdx, short usLen, byte[] data, byte ucType, byte[] KeyVal2, byte[] out)
            throws IOException;

    public static native int BGPedGenerateKPE(byte keyType, byte ucSrcKsIdx, byte[] KeyVal2, byte[] keyVal)throws IOException;

    public static native int BGPedGenerateKia(byte keyType, byte ucSrcKsIdx, byte[] KeyVal2, byte[] keyVal)throws IOException;

    public static native int BGPedGetKeyKvc(byte keyType, byte ucSrcKsIdx, byte[] pKVC)throws IOException;

    public static native int BGPedGetKi(byte[] keyvar, short keyvarLen, byte[] ci1, short ci2, byte[] ci3, byte[] ci4, byte keyNum, byte[] cOut)throws IOException;

    /**
     * The byte named ret is a primitive argument, so it is copied into the call and cannot carry
     * anything back to the caller. Only the ErrorFlag array can.
     */
    public static native int BGPedGetMac(byte ksn, short tag, byte[] init, byte ret, byte[] ErrorFlag)throws IOException;

    public static native int BGPedGetPinblock(byte ucKeyIndex, byte[] pPAN, byte ucSrcKsIdx, byte[] pPin, byte[] DesKeyOut, byte Dnum, int Din)throws IOException;

    public static native int BGPedLoadKEK(byte keyType, byte keyIndex, byte validIndex,byte[] keyAttribute, byte[] keyCipher, int keyLen,byte[]requestID,byte[] flag)
            throws IOException;

    public static native int BGPedLoadKca(byte ucSrcKsIdx, byte keyIdx, byte[] ErrorCode, byte[] UserID)throws IOException;

    /**
     * keyValue is an array of arrays. Each row is a separate array object, and rows may differ in
     * length or be null, since Java does not force a byte[][] to be rectangular.
     */
    public static native int BGPedLoadSessionKeys(byte[] UserID, byte[][] keyValue, int iVal,byte[]out)throws IOException;

    public static native int BGPedReadCipherPKtcu(byte keyVal2, byte[] cAlg) throws IOException;

    public static native int BGPedReadPpasn(byte keyType,byte keyVal2,byte[] asn) throws IOException;

    public static native int BGPedReadPpid(byte btPpid, byte[] ErrCode)throws IOException;

    public static native int BGPedReadRsaKey(byte keyVal2, byte[] outBuf)throws IOException;

    public static native int BGPedRollKeys(byte ucSrcKsIdx, byte ucDstKsIdx, byte ucKeyType, byte[] sIniValue) throws IOException;

    public static native int BGPedVerifyMac(byte ksn, short tag, byte[] init
            ,byte ret,byte[] ErrorFlag)throws IOException;

    public static native int BGPedWriteCipherPKtcu(byte keyVal2, int infoLen,byte[] cInfo) throws IOException;

    public static native int BGPedWritePpasn(byte ASN, byte[] pAsn)throws IOException;

    public static native int BGPedWritePpid(byte ucSrcKsIdx, byte[] pPPID)throws IOException;

    /**
     * A void native such as BaseReboot can report trouble only by throwing, since it returns
     * nothing.
     */
    public static native void BaseReboot() throws IOException;

    public static native void Beef(byte ucMode, int u4ActiveTime)throws IOException;

    public static native void Beep() throws IOException;

    public static native void BeepF(byte ucMode,int u4ActiveTime)throws IOException;

    public static native void CashBoxPopup() throws IOException;

    public static native int CashBoxStatus() throws IOException;

    public static native int CheckApiLock(int keyValue)throws IOException;

    public static native int CloseAT24Cxx(int i2FileHandle)throws IOException;

    public static native int CloseAT88SC153(byte devnum)throws IOException;

    public static native int CloseAT88SC1608(byte devnum)throws IOException;

    public static native int CryptoF2(byte[] sInType,byte[]sInInout,byte[]outType,byte[]key,byte[]keyOut)throws IOException;

    public static native int CryptoF2_53(byte[]keyENN,byte[]DATAEN,byte[]CONTROL,byte[]DATADE,byte[]keyDE)throws IOException;

    public static native int CustLcdDrawBgColor(int u4Color) throws IOException;

    public static native int CustLcdDrawBgImg(int x, int y, byte path[]) throws IOException;

    public static native int CustLcdDrawText(int x, int y,byte[] str) throws IOException;

    public static native int CustLcdGetProperty(byte[] out) throws IOException;

    /**
     * int[] parameters such as width, height and col are the only means in this signature for the
     * native side to leave ints for the caller. Primitive arguments are copied into the call, so
     * the caller reads results from the arrays after it returns.
     */
    public static native int CustLcdGetSigBoardImg(int[] width, int[] height,byte[] path,int[] col) throws IOException;

    public static native int CustLcdSetBrightness(int param)throws IOException;

    public static native int CustLcdSetFont(int fontNo, int fontMode)throws IOException;

    public static native int CustLcdStartSigBoard(int param)throws IOException;

    public static native void DelayMs(int ms)throws IOException;

    public static native int Des(byte[] sIn,byte[]kv,int a3,byte[]sOut,byte ucType)throws IOException;

    /**
     * final on a parameter of a native method has no effect. It constrains only a Java body, and
     * native declarations have none, so callers see no difference.
     */
    public static native void DevNotifyLight(byte ucLightMode,final byte ucSwitch) throws IOException;

    public static native void EXReadSN(byte[] sn)throws IOException;

    public static native int EnableUsbHost(int mode, int usbhost)throws IOException;

    public static native int EnumFont(byte[] pnDispNumInLine,int nLang)throws IOException;

    public static native int ExXuiClearArea(int left, int top, int right, int bottom)throws IOException;

    public static native int FileToApp(byte[] pszLocalPath)throws IOException;

    public static native int FileToBaseMonitor(byte[] pszLocalPath)throws IOException;

    public static native int FileToFont(byte[] pszLocalPath)throws IOException;

    public static native int FileToMonitor(byte[] pszLocalPath)throws IOException;

    public static native int FileToParam(byte[] file_name,byte[] file_dst,int cc)throws IOException;

    public static native void FsRecycle(int n) throws IOException;

    /**
     * Byte-returning natives give results from -128 to 127. To compare one with an unsigned
     * constant such as 0xFF, a caller masks with & 0xFF, since (byte) 0xFF equals -1 and never
     * equals the int 255.
     */
    public static native byte GetEnv(byte[] varname, byte[] varval) throws IOException;

    /**
     * This is the raw counterpart of the GetFileInfo wrapper. Called directly, it gets exactly the
     * array the caller supplies, so sizing it is the caller's job.
     */
    public static native int GetFileInfo(byte[] in)throws IOException;

    public static native int GetHardwareConfig(byte[] HWConfig,byte[] HWSupport,int nLen)throws IOException;

    public static native int GetIccTrackData_Encrypt(byte iMode, byte Out, byte[]pRandomNumber,byte[]TrackAscii)throws IOException;

    public static native int GetLastError() throws IOException;

    public static native int GetPaxBaseCfgValue(byte[] name,byte[] value) throws IOException;

    /**
     * Called directly, GetPaxBaseExInfo and GetPaxBaseInfo return the native code as is. Only the
     * getPaxBaseExInfo and getPaxBaseInfo wrappers map a nonzero code to null.
     */
    public static native int GetPaxBaseExInfo(byte[] baseInfoEx)throws IOException;

    public static native int GetPaxBaseInfo(byte[] baseInfoIn)throws IOException;

    public static native int GetTermInfo(byte[] data)throws IOException;

    public static native int GetTermInfoExt(byte[] out, int size)throws IOException;

    public static native void GetTime(byte[] pszTime)throws IOException;

    public static native int GetTimerCount() throws IOException;

    public static native int GetUsbHostState()throws IOException;

    public static native byte HangOff() throws IOException;

    public static native void Hash(byte[] in,int size,byte[]out)throws IOException;

    public static native void IccAutoResp(final byte ucSlot, final byte uiIsAuto)throws IOException;

    public static native void IccClose(byte ucSlot) throws IOException;

    /**
     * pnRecvlen is an int[] while nRecvlen is a plain int. Only the array form can hold a value
     * the native side leaves for the caller.
     */
    public static native byte IccCmdExchange(int nSendlen, int nRecvlen,byte[]psSendData,int[]pnRecvlen,byte[]pszRecvData)throws IOException;

    public static native int IccCommand_Encrypt(byte slot, byte mode, byte[] dataIn, byte[] dataOut)throws IOException;

    public static native byte IccDetect(final byte ucSlot) throws IOException;

    public static native byte IccInit(final byte ucSlot,byte[]stCardSlotStatus)throws IOException;

    /**
     * The IccIsoCommand wrapper above calls this overload with two serialized buffers and passes
     * its byte result to callers unchanged.
     */
    public static native byte IccIsoCommand(byte ucSlot,byte[] psApduSend, byte[] psApduRecv) throws IOException;

    public static native void IccLight(byte uiSwitch) throws IOException;
/**
 * lock the built-in card reader
 */
    public static native byte IccLockCard() throws IOException;

/**
 * unlock the built-in card reader
 */
    public static native byte IccUnlockCard() throws IOException;

    public static native int InitAT88SC153ATH(byte devnum,byte[]outkeyvar)throws IOException;

    public static native int InitAT88SC1608ATH(byte devnum, byte[] outkeyvar)throws IOException;

    public static native void InitFileSys() throws IOException;

    public static native void LedControl(byte ucLed, byte ucCtrl)throws IOException;

    public static native byte M1Authority(byte Auth_Type, byte ucBlkNo,byte[]pUidIn,byte[]pKey)throws IOException;

    public static native byte M1Operate(byte operation, byte ucBlkNo,byte[]Value,byte ucTrsBlkno)throws IOException;

    public static native byte M1ReadBlock(byte ucBlkAddr, byte[] psData)throws IOException;

    public static native byte M1WriteBlock(byte ucBlkAddr, byte[] psData)throws IOException;

    public static native void MagClose() throws IOException;

/**
 * get Mag module version.
 * @param pszVer  receives the mag module version
 */
    public static native void MagGetVer(byte[] pszVer) throws IOException;

    public static native void MagOpen() throws IOException;

    /**
     * MagRead takes three caller-allocated arrays and returns a signed byte; MagReadJIS below adds
     * a fourth array.
     */
    public static native byte MagRead(byte[] Tr1, byte[] Tr2, byte[] Tr3) throws IOException;

/**
 * read JIS card Track data
 * @param Tr1 Track 1 data.
 * @param Tr2 Track 2 data.
 * @param Tr3 Track 3 data.
 * @param Tr4 Track 4 data.
 * @throws IOException exception
 */
    public static native byte MagReadJIS(byte[] Tr1, byte[] Tr2, byte[] Tr3, byte[] Tr4)throws IOException;

    public static native int MagRead_Encrypt(byte[] pRandomNumber, byte[] TrackAscii)throws IOException;

    public static native void MagReset()throws IOException;

    public static native int MagSetup(byte emvmode) throws IOException;

    public static native int MagStatus() throws IOException;

    public static native byte MagSwiped() throws IOException;

    public static native byte Mc_C4_Read(byte ucAddr) throws IOException;

    public static native void Mc_C4_Write(byte ucAddr, byte ucData)throws IOException;

    public static native byte Mc_C8_Read(byte ucAddr) throws IOException;

    public static native void Mc_C8_Write(byte ucAddr, byte ucData)throws IOException;

    public static native void Mc_Clk(byte ucSrcKsIdx, byte ucDstKsIdx)throws IOException;

    public static native void Mc_Clk_Enable(byte keyState,byte ucSrcKsIdx)throws IOException;

    public static native void Mc_Io_Dir(byte dina, byte dout)throws IOException;

    public static native byte Mc_Io_Read(byte ucInType) throws IOException;

    public static native void Mc_Io_Write(byte ucOutType, byte ucData)throws IOException;

    public static native void Mc_Reset(byte dina, byte dout)throws IOException;

    public static native void Mc_Vcc(byte ucSrcKsIdx, byte ucDstKsIdx)throws IOException;

    public static native byte ModemAsyncGet(byte[] ch)throws IOException;

    public static native byte ModemCheck() throws IOException;

    public static native byte ModemDial(byte[] dialParam,byte[]str,byte mode)throws IOException;

    /**
     * ModemExCommand is the only native here that returns short. Like the byte results, it is
     * signed, so a value above 32767 reads back negative.
     */
    public static native short ModemExCommand(byte[] in, byte[] exCmd, byte[] psModemData,short in_len)throws IOException;

    public static native byte ModemReset() throws IOException;

    public static native byte ModemRxd(byte[] data, byte[] str) throws IOException;

    public static native byte ModemTxd(byte[] data, short len)throws IOException;

    public static native int NPPedExportKeyEncByRsa(int rsaKeyIdx, int keyType, int keyIdx, byte mode, short[] outLen,byte[]out)throws IOException;

    public static native int Netioctl(int socket, int keyValue, int arg)throws IOException;

    public static native int NpPedExportKey(byte[] keyInfo, byte[] in, int inLen,int mode,byte[]out)throws IOException;

    public static native int NpPedExportKey1(byte[] keyInfo, int keyInfoLen,byte[]bytes,int len,int mode,byte[]out)throws IOException;

    public static native int NpPedExportKeyOAEP(byte[] keyInfo, int keyInfoLen, byte[] in, int inLen, int mode, byte[] out)throws IOException;

    public static native int NpPedGenRandomKey(int keyType, int keyIdx, int keyLen) throws IOException;

    public static native int NpPedGenRsaKey(byte keyLen, byte keyLen1, int data,int conut)throws IOException;

    public static native int NpPedWriteKey(byte keyType, byte keyIndex,byte keyAlgo ,byte keyLen, byte encryMasterKeyId , byte[] encryKeyValue, byte encryKeyLen,byte encrykeyType,byte[] asymKeyId)throws IOException;

    public static native int NpPedWriteKeyEncByRsa(byte[]encryKeyValue,short keyValueLen,byte keyAlgo,byte keyType,byte keyLen,byte encryAlgo,byte[]rsaKeyInfo,byte[]NpUpdate)throws IOException;

    public static native int NpPedWriteKeyVar(int srcKeyType, int srcKeyIdx, int dstKeyIdx, int keyType,byte[] keyIndex)throws IOException;

    public static native byte OnHook() throws IOException;

    public static native int OpenAT24Cxx(int openhandle,int pos, byte valinfo) throws IOException;

    public static native int OpenAT88SC153(byte var,byte[]uid)throws IOException;

    public static native int OpenAT88SC1608(byte handle, byte[] UID)throws IOException;

    public static native int PaymentGetStatus() throws IOException;

    /**
     * A String argument reaches native code as a reference to the Java string. A null is passed
     * along as null, since nothing on the Java side checks it.
     */
    public static native int PaymentGetStatusEx(String card) throws IOException;

    /**
     * A Java boolean maps to JNI's jboolean, so the native side receives 1 for true and 0 for
     * false.
     */
    public static native int PaymentPower(boolean bPowerOn) throws IOException;

    public static native int PaymentPowerEx(String card, boolean bPowerOn)throws IOException;

    public static native int PaymentWakeUp() throws IOException;

    public static native int PaymentWakeUpEx(String card) throws IOException;

    public static native void PciGetRandom(byte[] psRand) throws IOException;

    public static native int PedAesDataCalcsession(byte[]inKey,byte[]inRan,byte[]outRan,byte[]INikv,byte inmod)throws IOException;

    public static native int PedAesDukptDataCalc(byte KeyIdx, byte KSNIdx, byte[] pMode, byte[] pIn, byte[] pOut,byte[]pIV, byte[]pKSN, int InLen,byte valnum)throws IOException;

    public static native int PedAesDukptGetKSN(byte KeyIdx, byte[] pKSNIdx, byte[] pRetKSN)throws IOException;

    public static native int PedAesDukptGetMac(byte KeyIdx, byte[] pMode,byte[] pKsn,byte[]SendBuffer,byte[]RecBuffer, int InLen,byte KSNIdx)throws IOException;

    /**
     * timeoutMs is a 64-bit long, so it can carry values an int parameter could not.
     */
    public static native int PedAesDukptGetPin(byte KeyIdx, byte[] cKey,byte[]szKsn, byte[]szDesData, byte[]szInitPinblock,byte[]KsnPinblock,int Mpan, byte Btode, long timeoutMs)throws IOException;

    public static native int PedAesDukptIncreaseKsn(byte keyIndex)throws IOException;

    /**
     * This is the native twin of the PedAesDukptWriteTIK wrapper. A direct call passes kcvInfo as
     * a byte[] the caller has already built, skipping the serialization the wrapper performs.
     */
    public static native int PedAesDukptWriteTIK(byte keyIndex, byte keyLen,final byte[] keyCipher, byte[] keyCheck, byte[] kcvInfo)throws IOException;

    public static native int PedAesMacCalcsession(byte[]inKey,byte[]inRan,byte[]outRan,byte[]InIV,byte inMode)throws IOException;

    public static native int PedAuthClose(final byte[] pAuth) throws IOException;

    public static native int PedAuthCloseAll() throws IOException;

    public static native int PedAuthDeriveWorkKey(final byte[] pReq,byte btWorkKeyIdx)throws IOException;

    public static native int PedAuthEcdhPublicKey(final byte[] pKeyInfo,byte[]outVal,final int []nLen,byte[]outFileLen,int[]FileLen) throws IOException;

    public static native int PedAuthEcdhSharedKey(final byte[] pKeyInfo,byte[]outVal, byte[]outFileLen)throws IOException;

    public static native int PedAuthOpen(final byte[] pAuthAel) throws IOException;

    public static native int PedCalcAes(byte nKeyIdx, byte[] sIV,byte[]sInType,byte[]sMac,byte ucInGroupIdx)throws IOException;

    public static native int PedCalcDES(byte nKeyIdx, byte[] sInType,int nType,byte[]sMac,byte ucInGroupIdx)throws IOException;

    public static native int PedCalcDESDukpt(byte KSNIdx,int vlen,byte[]retValue,byte[]pszRandomKeyInOut,byte[]ID,byte BDK_keylen)throws IOException;

    public static native int PedCalcDESExt(byte uc_Mode,byte[]s_InType,int len,byte[]outMac,byte KeyIdx,byte KeyLen)throws IOException;

    public static native int PedCalcDesExMode(byte keyIdx, byte[] iv, byte[]inData,byte[]outMac,byte mode) throws IOException;

    public static native int PedCalcDesfireAuth(byte n_InGroupIdx, byte uc_KeyIdx, byte[] s_UID, byte[] s_Challenge, int n_ChallengeLen, byte[] s_Response,byte[]outType,byte uc_AuthMode)throws IOException;

    /**
     * outLen is an int[] next to the output array, giving the native side a slot where it can
     * leave a length. The int dataLen beside dataIn travels one way only.
     */
    public static native int PedCalcHMAC(int keyIdx, byte[] dataIn, int dataLen, int mode,byte[]dataOut,int[] outLen) throws IOException;

    public static native int PedChallengeWICKey(final byte igrpidx, final byte oldkeytype, byte keyIdx, byte[] bkeyinfo,byte[] daildata,byte[]paxDukData)throws IOException;

    /**
     * No method in this class is synchronized and no lock is taken, so calls from several threads
     * reach the native code concurrently. Any ordering between them has to come from callers.
     */
    public static native int PedCmd(byte[] cmd,byte[] out)throws IOException;

    public static native int PedCmdM1Authority(byte ucAuthMode, byte groupIdx, byte ucBlkNo,byte[]psUID) throws IOException;

    public static native int PedControl(int[] in, int cmdMode)throws IOException;

    public static native int PedConvertPinBlock(byte ucSrcAlg,   byte[] psSrcPinBlock,   byte KeyIdx,byte KIdx,byte[]PinBlock, byte[] pszPan,  byte ucDstAlg)throws IOException;

    public static native int PedDeriveKeyBySecureData(byte srcKeyType, byte srcKeyIdx, byte dstKeyType, byte dstKeyIdx,byte mode,byte[]data,byte secureData)throws IOException;

    public static native int PedDeriveKeyEx(byte groupIdx, byte srcKeyIdx, byte dstKeyIdx, byte mode, byte pwd, byte[] ps_PlainText)throws IOException;

    public static native int PedDukptDataCalc(byte ucSrcGrpIdx,   byte ucCalcMode, byte[]pszKsn_data,    short usDataLen, byte[] psCipher, byte[] psPlain, final byte[] pIV,byte n_Index)throws IOException;

    public static native int PedDukptDes(byte groupIdx, byte keyVarType, byte[] iv, short dataLen, byte[] dataIn, byte[] dataOut, byte[] ksnOut, byte mode)throws IOException;

    public static native int PedDukptIncreaseKsn(byte groupIdx) throws IOException;

    public static native int PedErase() throws IOException;

    public static native int PedEraseKey(byte keyType,byte keyIdx) throws IOException;

    public static native int PedEraseKeysEx(final byte ucGroupIndex) throws IOException;

    public static native int PedFaceCalcDES(byte keyid,byte[]InrandoData,int type,byte[]outData,byte groupIdx)throws IOException;

    public static native int PedFaceSM4(byte keyIdx, byte[] dataIn, byte[] dataOut, byte[] iv,byte mode) throws IOException;

    public static native int PedGenPinpadKeyBlock(byte keyType, byte keyLen, byte ktkIdx, final byte checkMode, byte value,byte groupIdx,byte[]Pindata,byte[]pINCipherText)throws IOException;

    public static native int PedGenSM2KeyPair(byte[] pucPubKey,byte[] pucPriKey,short ucProtectPwdLen)throws IOException;

    public static native int PedGetDukptKSN(byte n_Index, byte[] sKSN)throws IOException;

    public static native int PedGetKcv(byte n_InGroupIdx, byte keyIdx,byte[]sKCV)throws IOException;

    public static native int PedGetKeyBoardType() throws IOException;

    public static native int PedGetMac(byte keyIdx, byte[] sInType, int nDatalen, byte[] pszAsiiKsn,byte ucMode)throws IOException;

    public static native int PedGetMacAes(byte ucSrcKsIdx, byte[] pszDataIn, int nDatalen,byte[]pszMac,byte ucMode)throws IOException;

    public static native int PedGetMacDukpt(final byte keyIdx,final byte[] sInType, short lenth, byte[] pszAsiiKsn,byte[] psKsn,byte ucMode)throws IOException;

    public static native int PedGetMacExt(byte keyIdx, byte[] sInType, int nDatalen, byte[] pszAsiiKsn,byte ucMode,byte vLen)throws IOException;

    public static native int PedGetMacSM(byte ucSrcKsIdx, byte[] sInType, byte[] pszAsiiKsn,byte[]uiDataLen,byte ucMode)throws IOException;

    public static native int PedGetPanBlock(byte groupIdx, byte[] pszPan, byte[] pPinBlock,short plen,byte[]pszPanBlock,byte ucType)throws IOException;

    public static native int PedGetPinBlock(byte keyIdx, byte[] PAN, byte[] DesKeyOut,byte[]pszPan,byte ucSrcKsIdx,int ucDstAlg)throws IOException;

    public static native int PedGetPinBlockSM4(byte  keyIdx, byte[] PAN, byte[] DesKeyOut, byte[] pszPan,byte ucSrcKsIdx,int ucDstAlg)throws IOException;

    public static native int PedGetPinBlocksession(byte[] inIKEY,byte[]inPINKEY,byte[]inPan,byte[]outKEY,byte UnknownOut,int bytesOut)throws IOException;

    public static native int PedGetPinDukpt(final byte nKeyIdx, final byte[] PAN, byte[] pszKsn,byte[] pDesKeyOut,byte[]sKey,byte KSNlen, int vtime)throws IOException;

    public static native int PedGetPinInput(int cKeyIdx, int lParm, byte[] sOutRandomNumber,int ucAlg,int pin, byte[] szPan,byte wktimerFlag,byte[] pszInOut)throws IOException;

    public static native int PedGetSaltAttr(int keyIdx,byte[]key,int[]value,byte[] szRsaByte)throws IOException;

    public static native int PedGetVer(byte[] pszVer) throws IOException;

    public static native int PedGsaltCalc(byte ucSrcKsIdx, byte ucDstKsIdx, byte[] pszHexIV,byte[]pszDataIn,byte ucSrcGroupIdx)throws IOException;

    public static native int PedIdKeyCalc(byte keyIndex, byte[] pDataIn, byte[] pDataOut, byte[] pIVHex, byte ucDstGroupIdx) throws IOException;

    public static native int PedInjectKey(final byte[] param) throws IOException;

    public static native int PedInjectKeyBlock(final byte[] psKeyBlock,final  int nBlockLen) throws IOException;

    public static native int PedInputPan(byte[] pszIn,int[] rPan, byte[] pszPan,int ucDstAlg)throws IOException;

    public static native int PedInputPin(final byte[] pszPan,  final long ulAmount,  final byte ucKeyIdx)throws IOException;

    public static native int PedKeyCalcMac(byte ucSrcKsIdx, byte MacType, byte[] sInData,final int nLength, byte[] sOut, int nOutLen, byte ucDstGroupIdx)throws IOException;

    public static native int PedM1AuthorityDiversified(byte keyIdx, byte gDstAuthMode, byte gDstGrpIdx,byte g_AuthBlockNum,byte[]Src_Font2byte1) throws IOException;

    public static native int PedPaxCaRead(byte k_Len, short[] v_Len, byte[] value)throws IOException;

    public static native int PedPaxCaRecover(byte ouCaPubKeyByte, byte u_CaPubKeyByte, short u_RequiredBufLen, byte [] InType, byte [] outCaPubKey) throws IOException;

    public static native int PedPinEndGetPinAesDukpt(byte mKeyLen, byte [] pszRandomNum, byte [] InType, byte [] PanData,byte [] pDesKeyOut, final byte gPanType, byte gPinKeyIdx)throws IOException;

    public static native int PedPinEndGetPinBlock(byte ucInputPasswordNum, byte [] APPData, byte [] PinBlockFormat, byte gPinKeyIdx)throws IOException;

    public static native int PedPinEndGetPinDukpt(byte mKeyLen, final byte [] PanData,byte [] pDesKeyOut,byte [] pAsiiKsn, byte gPinKeyIdx)throws IOException;

    /**
     * This is the native twin of PedPinEndVerifyCipherPin. The wrapper differs only in taking an
     * RSA_PINKEY and serializing it into the second argument.
     */
    public static native int PedPinEndVerifyCipherPin(byte ran_msg_len, byte[] pinkey, byte[] cFlag, byte pin_type) throws IOException;

    public static native int PedPinEndVerifyPlainPin(byte IccNum,  byte[] Data, byte  EncMethod)throws IOException;

    /**
     * This is the native twin of PedQueryKeyInfo. Called directly with a byte[], it leaves parsing
     * pIn to the caller.
     */
    public static native int PedQueryKeyInfo(byte ucType, byte ucIdx, byte[] pIn)throws IOException;

    /**
     * This is the native twin of PedReGenPinBlock. The wrapper's serialized ST_KEY_INFO and
     * ST_KCV_INFO arrive here in the SrcKeyData and TestData positions.
     */
    public static native int PedReGenPinBlock(byte SrcKeyIndex, byte[] SrcKeyData,byte[]TestData,byte[]SrcPANData,byte[]DestKeyData,byte DstGroupIndex)throws IOException;

    public static native int PedReadKeyInfo(byte groupIdx,  byte srcKeyIdx,  byte dstKeyIdx,  byte[] bufData,final int keyLen)throws IOException;

    public static native int PedReadRsaKey(byte groupIdx, byte[] ps_Pin_RSAKey)throws IOException;

    public static native int PedRkiGetLastKeyInfo(short groupIndex, byte[] pMsg)throws IOException;

    public static native int PedRkiInjectKey(byte[] param, byte upAdvice)throws IOException;

    public static native int PedRkiReadInfo(byte mode,byte[] pMsg) throws IOException;

    public static native int PedRkiReadPuk(byte ic_Slot, short[] ps_BufLen, byte[] ps_Buf)throws IOException;

    public static native int PedRsaRecover(byte KeyTAG,byte[]RSAPublicKey,byte[]BufferIn,byte[] BufferOut)throws IOException;

    public static native int PedSM2Recover(byte keyIdx,byte[]dataIn,short dataLen,byte[]dataOut,short[]outLen,byte mode)throws IOException;

    public static native int PedSM2Sign(byte keyLen,byte keyType,byte[]data,byte[]dataOUtLen,byte[]outSign)throws IOException;

    public static native int PedSM2SignWithHash(byte keyLen,byte[]data,byte[]OutSign)throws IOException;

    public static native int PedSM2Verify(byte keyLen,byte[]data,byte[]datalen,byte[]sign)throws IOException;

    public static native int PedSM2VerifyWithHash(byte keyLen,byte[]data,byte[]sign)throws IOException;

    public static native int PedSM3(byte[]key,byte[]DesKeyOut,byte Smc)throws IOException;

    public static native int PedSM4(byte keyIdx,byte[]cckey,byte[]desKey,byte[]IV,byte desMode) throws IOException;

    public static native int PedSetFunctionKey(byte ucSrcKsIdx) throws IOException;

    public static native int PedSetIntervaltime(int t1,int t2)throws IOException;

    public static native int PedSetKeyBoardType(int keyValue)throws IOException;

    public static native int PedSetOfflinePinMode(byte ucType, byte ucTime, byte[] pszInPanPasswordListData) throws IOException;

    public static native int PedSetOfflinePinModesession(byte ucType,byte[]keyinvalue,byte[]key)throws IOException;

    public static native int PedStackUkptDataCalc(final byte ucSrcGrpIdx, final byte ucCalcMode, final byte[] pszKsn_data, final byte[] psCipher, final byte[] psPlain, final byte n_Index)throws IOException;

    public static native int PedStackUkptEvolution(final byte n_Index) throws IOException;

    public static native int PedStackUkptGetInfo(final byte n_Index,byte[] value,final byte enjnKind)throws IOException;

    public static native int PedStackUkptGetMac(final byte n_Index,final byte ksnAutoAdd,final byte[] psDataIn, final byte[] psMac,final byte mode)throws IOException;

    public static native int PedStackUkptGetPin( final byte nKeyIdx, final byte[] sInType, final byte[] pszPan, final byte[] pDesKeyOut,final byte mode,final int pin)throws IOException;

    public static native int PedStackUkptWrite(final byte dstUKeyIndex, final byte[] pszKsn_data_1, final byte[] psKeyCipher, final byte derKind, final byte keyLen)throws IOException;

    public static native int PedStartPinInput(final byte[] sOutRandomNumber, final int cKeyIdx,  final int lParm, final byte[] szExpPinLen, final byte[] szInitPinblock, final byte[] szPan, final byte[] PanBlock)throws IOException;

    public static native int PedTdesPan(int keyIdx,int ucSrcGrpIdx,byte[]pszPan,byte[]pinbuf)throws IOException;

    public static native int PedTdesPanDukpt(byte ucSrcGrpIdx, byte[] pszPan, final int ucDstGrpIdx, byte[] psKsn, byte[] pinbuf)throws IOException;

    /**
     * This is the native twin of PedVerifyCipherPin. The wrapper's pan and timeout fill the cflag
     * and plen positions here.
     */
    public static native int PedVerifyCipherPin(byte keyIdx, byte[] r_RandomNum, byte[] rsa_pinkey,byte[] cflag, byte cpintype,int plen)throws IOException;

    public static native int PedVerifyPlainPin(byte ucIccSlot,  byte[] sKey, byte[] sExpPinLen, final byte ucByPass,final int lParm)throws IOException;

    /**
     * The natives PedWriteAesKey, PedWriteKey, PedWriteKeyEx and PedWriteKeyMultAlg receive their
     * structs as byte[]. The wrappers pass null for any struct the caller omitted.
     */
    public static native int PedWriteAesKey(byte[] param, byte[] param2) throws IOException;

    public static native int PedWriteCipherKey(byte keyIndex, byte keyType, byte[] keyCipher, byte[] PPID,int psKCV,final byte newKeyID)throws IOException;

    public static native int PedWriteKey(byte[] param, byte[] param1) throws IOException;

    public static native int PedWriteKeyEx(byte[] param, byte[] param1, byte[] param2) throws IOException;

    public static native int PedWriteKeyMultAlg(byte[] param1, byte[] param2) throws IOException;

    /**
     * This is the native twin of the PedWriteKeyVar wrapper. Its last byte[] is the serialized
     * ST_KCV_INFO, or null when none was given.
     */
    public static native int PedWriteKeyVar(byte keyType, byte keyLen, byte mkIdx, byte[]keyValue, byte[] kcvInfo) throws IOException;

    public static native int PedWriteRsaKey(byte KeyTAG,byte[]RsaKey) throws IOException;

    public static native int PedWriteSM2CipherKey(byte srcKeyType, byte srcKeyIdx, byte dstKeyIdx, byte length, byte[] key)throws IOException;

    public static native int PedWriteSM2Key(byte keyType, byte keyIdx, byte[] key)throws IOException;

    public static native int PedWriteSaltKey(int len1,byte[]key1,int len2,byte[]K1,int keylen,byte[]key2,int USBLen,byte[]key3)throws IOException;

    /**
     * This is the native twin of PedWriteTIK. keyCheck receives whatever the wrapper got as IPEK,
     * and kcvInfo the serialized KCV struct or null.
     */
    public static native int PedWriteTIK(byte keyIndex, byte keyLen, byte checkMode,
            final byte[] keyCipher, byte[] keyCheck, final byte[] kcvInfo)throws IOException;

    public static native int PiccCardEmulateListen(final byte kLen, byte[] kWithValue,
            final int[] vMaxlen,  final int Format,  final int nAuthCode)throws IOException;

    public static native int PiccCardEmulateReceive(final byte[] mCard, int[] cLen, int timeout_MS,int ini_calen) throws IOException;

    public static native int PiccCardEmulateSend(final byte[] ini_data,int data_len)throws IOException;

    public static native int PiccCardEmulateSetListenPara(byte[] uid,byte[] atqa,byte[] sak,byte[] sat) throws IOException;

    public static native void PiccClose()throws IOException;

    /**
     * sendLen is a plain int while recvLen is an int[], so only recvLen can carry a value back to
     * the caller.
     */
    public static native byte PiccCmdExchange(int sendLen,byte[]sendData,int[]recvLen,byte[]recvData)throws IOException;

    public static native byte PiccDetect(byte mode,byte[]cardType,byte[]serialInfo,byte[]cid,byte[]other)throws IOException;

    public static native byte PiccExtendFunction(int cmd,byte[]dataIn,int[]outLen,byte[]dataOut)throws IOException;

    public static native byte PiccInitFelica(byte rate,byte polarity)throws IOException;

    public static native byte PiccInitIso15693(byte rate)throws IOException;

    /**
     * This is the shared target of the PiccIsoCommand and java_PiccIsoCommand wrappers. Both hand
     * it two serialized APDU buffers and narrow nothing, since it already returns a byte.
     */
    public static native byte PiccIsoCommand(byte pcdnadInSend, byte[] sApduSend, byte[] sApduRecv) throws IOException;

    public static native void PiccLight(byte light,byte onOff)throws IOException;

    public static native byte PiccOpen()throws IOException;

    public static native byte PiccRemove(byte mode,byte cid)throws IOException;

    public static native byte PiccResetCarrier()throws IOException;

    public static native byte PiccSetup(byte n_InGroupIdx, byte[] psParamIn)throws IOException;

    public static native int PiccSimulationTypeBCard() throws IOException;

    public static native int PortAvailableDataLen(final byte ucPortno) throws IOException;

    public static native byte PortClose(final byte ucPortno)throws IOException;

    public static native byte PortOpen(final byte ucPortNo,byte[] pszAttr)throws IOException;

    public static native int PortPeep(final byte ucPortno,final byte[] pszBuf,final short uiBufLen)throws IOException;

    public static native byte PortRecv(final byte ucPortNo,final byte[] pszRecvBuf,final int u4TimeoutMs)throws IOException;

    public static native int PortRecvs(final byte ucPortNo,final byte[] pszBuf, final int uiLength, final int uiTimeoutMs)throws IOException;

    public static native byte PortReset(final byte ucPortNo)throws IOException;

    public static native byte PortSend(final byte ucPortno,final byte ucSendchar)throws IOException;

    public static native byte PortSends(final byte ucPortno,final byte[] sSendBuf,final int ucLength)throws IOException;

    public static native byte PortTxPoolCheck(final byte ucPortno)throws IOException;

    public static native int ProgAT88SC153EEPROM(byte group, byte outlen,int type, int Strmem, byte[] pIn)throws IOException;

    public static native int ProgAT88SC153FS(byte devnum, byte fuse)throws IOException;

    public static native int ProgAT88SC1608CZ(byte devnum, int offset, byte[] data)throws IOException;

    public static native int ProgAT88SC1608FS(byte devnum) throws IOException;

    public static native int ProgAT88SC1608UZ(byte devnum, int offset, byte[] data)throws IOException;

    public static native byte PutEnv(byte[] varname, byte[] varval) throws IOException;

    /**
     * Q20DataExchange declares no IOException, so callers need no try block for it. An
     * UnsatisfiedLinkError can still arise, being unchecked.
     */
    public static native int Q20DataExchange(byte[] sendData, byte[] recvData, final int[] pnRecvlen);

    public static native int RSAKeyPairGen(byte[] in, byte[] out,int n, int nVal) throws IOException;

    /**
     * This is the native twin of RSAKeyPairVerify, reached from the wrapper with two serialized
     * key buffers.
     */
    public static native int RSAKeyPairVerify(byte[] rsaPublicKey, byte[] rsaPriKey) throws IOException;

    public static native int RSARecover(byte[] bits,int keylen,byte[]in,int inlen,byte[]out,byte[]data)throws IOException;

    public static native int ReadAT24Cxx(int i2FileHandle, int Size,byte [] cBuf, int nBufLen)throws IOException;

    public static native int ReadAT88SC153EEPROM( byte group, byte needread, int type, int out, byte[] writekeyvar)throws IOException;

    public static native int ReadAT88SC153FS(byte var,byte[]uid)throws IOException;

    public static native int ReadAT88SC1608CZ(byte devnum, int offset, byte[] data)throws IOException;

    public static native int ReadAT88SC1608FS(byte devnum, byte[] data)throws IOException;

    public static native int ReadAT88SC1608UZ(byte devnum, int offset, byte[] data)throws IOException;

    public static native void ReadCSN(byte[] cCSN)throws IOException;

    public static native int ReadFontLib(int offset, byte[] buf, int len)throws IOException;

    public static native int ReadPuk(byte pukIdx,byte[] in,byte[] pszPuk)throws IOException;

    public static native void ReadSN(byte[] out)throws IOException;

    public static native void ReadTUSN(byte[] tusn)throws IOException;

    public static native byte ReadVerInfo(byte[] pszVer)throws IOException;

    public static native byte Read_CardSlotInfo(byte ip)throws IOException;

    public static native void Reboot()throws IOException;

    public static native int ScanCloseHW()throws IOException;

    public static native int ScanLightHW(final byte keepLightMode, final byte flashMode)throws IOException;

    public static native int ScanOpenHW()throws IOException;

    public static native int ScanReadHW(byte[] out,byte[]timeout,int outtime)throws IOException;

    public static native int ScanReadRawHW(byte[] timeoutMs, int[] pnRawLen, byte[] pszRawBuf, int nRawBufLen)throws IOException;

    public static native int ScanStopHW()throws IOException;

    public static native int SetAT88SC1608UZA(byte devnum, int zone)throws IOException;

    public static native int SetCHDEncryptAlg(int alg)throws IOException;

    public static native int SetCHDEncryptParam(byte mode, byte[] param,int paramLen,int kv)throws IOException;

    public static native byte SetTime(byte[] BUF) throws IOException;

    public static native int Sle4428Close(byte handle)throws IOException;

    public static native int Sle4428EditPin(byte slot, byte[] pin)throws IOException;

    public static native int Sle4428EditPinCounter(byte slot, byte counter)throws IOException;

    public static native int Sle4428IccInit(byte slot, byte[] atr)throws IOException;

    public static native int Sle4428Open(byte handle)throws IOException;

    public static native int Sle4428ReadPinCounter(byte slot, byte[] counter)throws IOException;

    public static native int Sle4428ReadWithPB(byte slot,short addr,short len,byte[]data)throws IOException;

    public static native int Sle4428ReadWithoutPB(byte slot,short addr,short len,byte[]data)throws IOException;

    public static native int Sle4428Reset(byte slot, byte[] atr)throws IOException;

    public static native int Sle4428SetPB(byte slot,short addr,short len,byte[]data)throws IOException;

    public static native int Sle4428VerifyPin(byte slot, byte[] pin)throws IOException;

    public static native int Sle4428WriteWithPB(byte slot,short addr,short len,byte[]data)throws IOException;

    public static native int Sle4428WriteWithoutPB(byte slot,short addr,short len,byte[]data)throws IOException;

    public static native int Sle4442Close(int slot)throws IOException;

    public static native int Sle4442Open(int slot)throws IOException;

    public static native int Sle4442ReadMMem(int slot, int addr, int len, byte[] data)throws IOException;

    public static native int Sle4442ReadProMMem(int slot,byte[] data)throws IOException;

    public static native int Sle4442Reset(int slot, byte[] atr)throws IOException;

    public static native int Sle4442UpdateSc(int slot, byte[] sc)throws IOException;

    public static native int Sle4442VerifySc(int slot, byte[] sc)throws IOException;

    public static native int Sle4442WriteMMem(int slot, int addr, int len, byte[] data)throws IOException;

    public static native int Sle4442WriteProMMem(int slot, int addr, int len, byte[] data)throws IOException;

    public static native int SoundPlay(byte[] param,int mode)throws IOException;

    /**
     * SyncCardIdentify likewise declares no checked exception and reports only through its int
     * result.
     */
    public static native int SyncCardIdentify(int cardId);

    public static native int SysConfig(byte[] in,int len)throws IOException;

    public static native int TaDestroyContext(int contextId)throws IOException;

    public static native int TaEncryptData(int contextId, byte[] dataIn, byte[] dataOut, int[] outLen,byte[]extra)throws IOException;

    public static native int TaInitContext(int mode, final byte[] data_1, final byte[] data_2)throws IOException;

    public static native int Tdes(byte[] dataIn,byte[]dataOut,int dataLen,byte[]key,int keyLen,byte mode)throws IOException;

    public static native int TimerCheck(byte s_Timer)throws IOException;

    public static native void TimerSet(final byte s_Timer, int u4Tick)throws IOException;

    public static native int TrsysEraseKeys()throws IOException;

    public static native int TrsysGenRsaKey(byte keyIdx, byte mode, byte exponent, short keyBits,byte encipher) throws IOException;

    public static native int TrsysReadRsaCert(byte[] psCert)throws IOException;

    public static native int TrsysReadRsaPubKey(byte[] pstPubKey)throws IOException;

    public static native int TrsysWriteKeyEncryptedRsa(byte[]sAlgo,int len1,int encipher ,int keyid ,byte[]pstRsaPriKey,byte[] pstRsaPubKey,byte[]outAuthCode)throws IOException;

    public static native int TrsysWriteRsaCert(byte[] psCert)throws IOException;

    public static native int TrsysWriteRsaProtectKey(byte[] protect)throws IOException;

    public static native int VerifyAT88SC153ATH(byte pHandle, byte[] pSC) throws IOException;

    public static native int VerifyAT88SC153SC(byte handle, int i2PAC, int nZoneNo, byte[]SCA)throws IOException;

    public static native int VerifyAT88SC1608ATH(byte pHandle, byte[] pSC)throws IOException;

    public static native int VerifyAT88SC1608SC(byte handle, int drivno,int offserno,byte[]in)throws IOException;

    public static native int VpDestroyContext() throws IOException;

    public static native int VpEncryptData(int enablevp , byte[] data1, byte[] data2, int[] dataLen)throws IOException;

    public static native int VpEncryptDataNoSigFile(int enablevp, byte[] data1, byte[] data2, int[] dataLen)throws IOException;

    public static native int VpEncryptDataNoSigFile_E(byte ctxType, int vpMode, byte[] input_data, byte[] output_data, int[] in_out_len)throws IOException;

    public static native int VpEncryptData_E(byte ctxType, int vpMode, byte[] input_data, byte[] output_data, int[] in_out_len)throws IOException;

    public static native int VpGenerateTerminalAuthVerificationHash(byte in_Mode,byte[] out,int[] o_RetLen)throws IOException;

    public static native int VpGenerateTerminalEnrollmentETB(byte in_Mode,byte[]outEtb,int[] inout_EtbLen)throws IOException;

    public static native int VpGetVersionInfo(byte[] tmk,int[]tmklen,byte[]thr)throws IOException;

    public static native int VpInitContext(byte strContext, final byte[] sKey, final byte[] sResp, int[] vpCtxId)throws IOException;

    public static native int VpInitContextNoSigFile(byte n_Type, final byte[] sKey, final byte[] sResp, int[] pvpCtxId) throws IOException;

    public static native int VpInitContextWithAuthInfo(byte n_Type, final byte[] data_1, final byte[] data_2,final byte[] data_3, int[] pvpCtxId)throws IOException;

    public static native int VpRetrieveEtb(byte[] epList, int[] aIdCnt)throws IOException;

    public static native int VpRetrieveEtb_E(byte n_Type, byte[] epList, int[] aIdCnt) throws IOException;

    public static native int VpSetIdle()throws IOException;

    public static native int VpSetIdleNoSigFile()throws IOException;

    public static native int VpSetKeyPeriod(final int keyperiod)throws IOException;

    public static native int WPPedDes(final byte ucSrcKsIdx,final short usLen,final byte[] sIn,  final byte ucType,final byte[] sKey, byte[] sOut)throws IOException;

    public static native int WPPedGenerateKPE(byte keyType, byte keyIdx,byte[] data_1, byte[]data_2)throws IOException;

    public static native int WPPedGetKeyKvc(byte keyType, byte keyIdx,byte[] kvc)throws IOException;

    public static native int WPPedGetMac(final byte ucDstKsType,  final short usLen,final byte[] sIn, final byte ucType,   final byte[] sOut)throws IOException;

    public static native int WPPedGetPinblock(byte data,byte[]szPan,byte mode,byte[]mac,byte[]Pindata,byte algo,int limit)throws IOException;

    public static native int WPPedGetTstKey(byte[] data,byte keyIdx,byte []em)throws IOException;

    public static native int WPPedLoadKEK(byte keyType,byte keyIdx,byte mode,byte[]keyCipher,int keyLen,byte[]kcv,byte[]out)throws IOException;

    public static native int WPPedLoadKtkMan(final int ktkindex,final byte[] psKtk, final byte[] ktkpdsVer)throws IOException;

    public static native int WPPedLoadKtkSpn(int ktkindex,final byte[] psKtk)throws IOException;

    public static native int WPPedLoadMasterKeys(byte keyType,byte keyIdx,byte mode,byte keyLen,byte checkMode,int dataLen,final byte[] pedData)throws IOException;

    public static native int WPPedReadPpasn(byte ucSrcKsType, byte  ucDstKskType, byte[] sOut)throws IOException;

    public static native int WPPedReadPpid(final byte ucDstKskType, byte[] sPPID)throws IOException;

    /**
     * keys is a byte[][] passed alongside keyNum as a separate int. Nothing on the Java side ties
     * keyNum to keys.length.
     */
    public static native int WPPedRollKeys(final byte[] sCi1,final byte[] sCi2,final byte[][] keys,final int keyNum,final byte[] sOut) throws IOException;

    public static native int WPPedVerifyMac(byte ucDstKsType,short usLen,byte[] sIn,byte ucType,byte[] sOut)throws IOException;

    public static native int WPPedWritePpasn(final byte ucSrcKsType, final byte[] psData)throws IOException;

    public static native int WPPedWritePpid(final byte ucSrcKsType, byte[] data)throws IOException;

    public static native int WriteAT24Cxx(int handle,int offset,byte[]data,int len)throws IOException;

    public static native void WriteCSN(byte[] CSN)throws IOException;

    public static native int WritePuk(byte pukIdx,byte[]puk,int len)throws IOException;

    public static native void Write_CardSlotInfo(byte status,byte result)throws IOException;

    public static native void chmod(String path, short mode)throws IOException;

    public static native int close(int fd)throws IOException;

    /**
     * close_rpc, is_rpc_connected and open_rpc declare no checked exception, so they can be called
     * outside try blocks. close_rpc returns nothing, while the other two report through an int.
     */
    public static native void close_rpc();

    public static native int closefile(int fd)throws IOException;

    public static native int ex_open(byte[] pszFileName,int fd,byte[] pnError)throws IOException;

    public static native int fexist(byte[] pszFileName)throws IOException;

    public static native int filesize(byte[] pszFileName)throws IOException;

    public static native int freesize()throws IOException;

    /**
     * getAppLogs takes three String arguments and, like the calls above, declares no checked
     * exception.
     */
    public static native int getAppLogs(String processName, String total_fds, String LEC_ID);

    public static native int getDeviceInfo(byte[] deviceinfo)throws IOException;

    /**
     * The returned String[] and each of its elements come straight from native code. The
     * declaration permits null for both, so callers check before dereferencing.
     */
    public static native String[] getExDeviceInfos()throws IOException;

    public static native int getPaxBaseStatus()throws IOException;

    /**
     * getkey and kbhit return char, Java's unsigned 16-bit type, so the result ranges from 0 to
     * 65535 and is never negative.
     */
    public static native char getkey()throws IOException;

    public static native int iPedCheckPanInputInterval(byte mode) throws IOException;

    public static native byte iccSetup(byte n_InGroupIdx, byte n_InType, final byte[] s_In)throws IOException;

    public static native int is_rpc_connected();

    public static native void kbflush()throws IOException;

    public static native char kbhit()throws IOException;

    public static native void kblight(byte ucKeyLightMode,final byte ucSwitch)throws IOException;

    public static native void kbmute(byte value)throws IOException;

    public static native void kbsound(byte str1,int lenght)throws IOException;

    public static native void kbvolume(int value)throws IOException;

    public static native boolean mutiExDevSupport()throws IOException;

    /**
     * read, write, seek, tell, truncate and close all take the file as a plain int. Nothing on the
     * Java side tracks which values are open.
     */
    public static native int open(byte[] pszFileName,int valuse)throws IOException;

    public static native int open_rpc();

    public static native int read(int fileHandle, byte[] buffer, int len)throws IOException;

    public static native int remove(byte[] pszFileName)throws IOException;

    public static native void s_GetMatrixDot(byte[] pszDest, byte[] stTable, byte[] stResultTable, byte n_TableNo)throws IOException;

    public static native int seek(int fd,int pos,int set)throws IOException;

    public static native int setCustomKeyLayout(byte[] pszLayout,byte[] ptrDisplayCfg)throws IOException;

    public static native int setCustomKeyLayoutOnce(byte[] pszLayout, byte[] ptrDisplayCfg) throws IOException;

    public static native int setDoubleTapKeyboardLanguage(byte language) throws IOException;

    public static native int setKeyboardLayoutInfo(byte[] pszLayout) throws IOException;

    public static native int setKeyboardLayoutInfoOnce(byte[] pszLayout, byte[] ptrDisplayCfg)throws IOException;

    public static native void setKeyboardLayoutLandscape(boolean ucIsLandScape) throws IOException;

    public static native int setKeyboardLayoutMode(byte n_InMode)throws IOException;

    /**
     * tell returns a long while seek takes its position as an int. An offset above
     * Integer.MAX_VALUE obtained from tell therefore cannot be passed back to seek without
     * narrowing.
     */
    public static native long tell(int fd)throws IOException;

    /**
     * transDataSubDevice also declares no checked exception. rev_len is an int[] the native side
     * can write into.
     */
    public static native int transDataSubDevice(byte[] hexSendData, byte[] binRevData,final int[] rev_len);

    public static native int truncate(int fd, int len)throws IOException;

    public static native int usbSwitch(final byte mode)throws IOException;

    public static native int verifySign(String filename, int sign_tpye)throws IOException;

    /**
     * write takes the buffer and a separate len. The int is not derived from Buffer.length, so the
     * two are passed independently.
     */
    public static native int write(int fd, byte[] Buffer, int len)throws IOException;
}
