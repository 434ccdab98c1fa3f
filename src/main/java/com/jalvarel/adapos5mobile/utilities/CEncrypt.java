/*
 * Wraps AES in CBC mode with PKCS5 padding and carries ciphertext as Base64 text. The constructor
 * picks one of two built-in key and IV pairs, which C_PWDtASE128Encrypt and the one-argument
 * C_PWDtASE128Decrypt use. C_QRtASE128Encrypt and the two-argument decrypt instead take a caller
 * key and use it as both key and IV. Every key or IV string is cut or zero-padded to 16 UTF-8
 * bytes first, so each pair of encrypt and decrypt must see the same strings.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CEncrypt {

    public String tC_Key, tC_IV;

    /**
     * Any value other than "1", including an empty string, selects the second pair. A null
     * argument throws inside the try, is only logged, and leaves both fields null.
     */
    public CEncrypt(String ptTypeKey) {

        try {

            if (ptTypeKey.equals("1")) {
                tC_Key = "<AES_KEY_TYPE_1>";
                tC_IV = "<AES_IV_TYPE_1>";
            } else {
                tC_Key = "<AES_KEY_TYPE_2>";
                tC_IV = "<AES_IV_TYPE_2>";
            }

        } catch (Exception ex) {
            Log.d("MJ", "C_EncryptDecrypt: " + ex.getMessage());
        }
    }

    public String C_PWDtASE128Encrypt(String ptText) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] clean = ptText.getBytes("UTF-8");

        // Example: a 5-byte password pads to one 16-byte block, which Base64 writes as 24
        // characters.
        byte[] encrypted = C_DATaEncrypt(clean, C_GETaKeyBytes(tC_Key), C_GETaKeyBytes(tC_IV));

        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String C_QRtASE128Encrypt(String ptText, String ptKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] clean = ptText.getBytes("UTF-8");

        // Passing ptKey twice makes the IV the same 16 bytes as the key, matching what the
        // two-argument decrypt expects.
        byte[] encrypted = C_DATaEncrypt(clean, C_GETaKeyBytes(ptKey), C_GETaKeyBytes(ptKey));

        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String C_PWDtASE128Decrypt(String ptText) throws KeyException, GeneralSecurityException, GeneralSecurityException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, IOException {
        // strip off the base64
        byte[] encrypted = Base64.decode(ptText, Base64.DEFAULT);
        byte[] keyBytes = C_GETaKeyBytes(tC_Key);
        byte[] ivBytes = C_GETaKeyBytes(tC_IV);

        // DEFAULT decoding also accepts wrapped Base64. A wrong key or altered text usually fails
        // in doFinal with BadPaddingException, a GeneralSecurityException.
        byte[] original = C_DATaDecrypt(encrypted, keyBytes, ivBytes);

        return new String(original, "UTF-8");
    }

    public String C_PWDtASE128Decrypt(String ptText, String ptKey) throws KeyException, GeneralSecurityException, GeneralSecurityException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, IOException {
        // strip off the base64
        byte[] encrypted = Base64.decode(ptText, Base64.DEFAULT);
        byte[] keyBytes = C_GETaKeyBytes(ptKey);
        byte[] ivBytes;

        // the key bytes also serve as the IV
        ivBytes = keyBytes;
        byte[] original = C_DATaDecrypt(encrypted, keyBytes, ivBytes);

        return new String(original, "UTF-8");
    }

    private byte[] C_GETaKeyBytes(String ptKey) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Always 16 bytes, so AES runs with 128-bit keys. A 5-byte string keeps its bytes plus 11
        // zero bytes, and a 20-byte string loses its last 4. The cut counts bytes, so a multi-byte
        // character can be split.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = ptKey.getBytes("UTF-8");
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    private byte[] C_DATaEncrypt(byte[] ptClean, byte[] ptKey, byte[] ptIV) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // A new Cipher is made per call, because a Cipher keeps state between init and doFinal and
        // is not meant to be shared across threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(ptKey, "AES");
        IvParameterSpec iv = new IvParameterSpec(ptIV);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(ptClean);
    }

    private byte[] C_DATaDecrypt(byte[] ptEncrypted, byte[] ptKey, byte[] ptIV) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(ptKey, "AES");
        IvParameterSpec iv = new IvParameterSpec(ptIV);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(ptEncrypted);
    }


}
