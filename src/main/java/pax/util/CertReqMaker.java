/*
 * Builds a Base64, ASN.1 DER-style certificate request from a comma-separated subject string and
 * two RSA key slots in the device's PED. genCertReq drives the flow. parseDN splits the subject,
 * fillCertReqBody reads the public key for certKeyId, and buildCertReqBody encodes serial, subject
 * and public key. That body is SHA-256 hashed, padded to 256 bytes and passed to the PED RSA call
 * with signKeyId, and buildReq wraps body, algorithm element and signature under a two-byte-length
 * header. Most builders write into a fixed-size zeroed scratch array and copy out only the used
 * prefix, so each field's length cap keeps its element inside that array.
 */
package pax.util;

import android.util.Base64;

import com.pax.api.PedException;
import com.pax.api.PedManager;
import com.pax.api.model.ST_RSA_KEY;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CertReqMaker {
    private void log(String msg) {
        PaxUtil.log("CertReqMaker", msg);
    }

    /**
     * Destination array and offset come first and the source second, the reverse of
     * System.arraycopy; offsetSt is the destination offset and offsetEd the source offset.
     */
    private void memcpy(byte[] dst, int offsetSt, byte[] src, int offsetEd, int len) {
        System.arraycopy(src, offsetEd, dst, offsetSt, len);
    }

    /**
     * PKCS#1 Signature Standard
     */
    private byte[] BuildPKCS1Padding(final byte[] hashData) {
        // The block is 256 bytes whatever the hash length.
        int len = 256;
        byte DigestInfoPrefix[] = new byte[20];
        DigestInfoPrefix[0] = 0x00;
        DigestInfoPrefix[1] = 0x30;
        DigestInfoPrefix[2] = 0x31;
        DigestInfoPrefix[3] = 0x30;
        DigestInfoPrefix[4] = 0x0d;
        DigestInfoPrefix[5] = 0x06;
        DigestInfoPrefix[6] = 0x09;
        DigestInfoPrefix[7] = 0x60;
        DigestInfoPrefix[8] = (byte) 0x86;
        DigestInfoPrefix[9] = 0x48;
        DigestInfoPrefix[10] = 0x01;
        DigestInfoPrefix[11] = 0x65;
        DigestInfoPrefix[12] = 0x03;
        DigestInfoPrefix[13] = 0x04;
        DigestInfoPrefix[14] = 0x02;
        DigestInfoPrefix[15] = 0x01;
        DigestInfoPrefix[16] = 0x05;
        DigestInfoPrefix[17] = 0x00;
        DigestInfoPrefix[18] = 0x04;
        DigestInfoPrefix[19] = 0x20;
        byte pucPadding[] = new byte[len];
        // Filling everything with 0xFF first means the two leading bytes and the tail overwrite
        // it, leaving 0xFF only in between.
        Arrays.fill(pucPadding, (byte) 0xff);
        ByteBuffer buff = ByteBuffer.wrap(pucPadding);
        buff.put((byte) 0x00);
        buff.put((byte) 0x01);
        // Right-aligns prefix and hash: for a 32-byte SHA-256 hash the prefix starts at 256 - 20 -
        // 32 = 204, so 0xFF covers indices 2 to 203 and the prefix's leading 0x00 closes that run.
        buff.position(pucPadding.length - DigestInfoPrefix.length - hashData.length);
        buff.put(DigestInfoPrefix);
        buff.put(hashData);
        return buff.array();
    }

    /**
     * @param data the plain data
     * @return the SHA-256 hash of the data
     */
    private byte[] getSHA256Java(byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(data);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the runtime has no SHA-256 provider, after the stack trace is printed.
        return null;
    }

    /**
     * 解析公司信息字段
     */
    private Map<String, String> parseDN(String subject) {
        // Splits on ',' then '=' and keeps only parts with exactly one '='; nothing is trimmed and
        // a later duplicate key replaces an earlier one. For example "C=CN,O=Shop,bad" gives
        // {C=CN, O=Shop}, "C=CN, O=Shop" yields the key " O" with a leading space, and "OU=" is
        // dropped because split removes the trailing empty string.
        Map<String, String> map = new HashMap<>();
        String[] vs = subject.split(",");
        for (int i = 0; i < vs.length; i++) {
            String[] kv = vs[i].split("=");
            if (kv.length == 2) {
                map.put(kv[0], kv[1]);
            }
        }
        return map;
    }

    /**
     * 检查空字段
     */
    private void checkCertReq(CERT_REQ_BODY req) {
        // Map.get returns null for absent keys; empty strings here let buildIssuerOrSubject call
        // length() on every field, and an empty field is then encoded as zero bytes.
        if (req.subject_cn == null) req.subject_cn = "";
        if (req.subject_prov == null) req.subject_prov = "";
        if (req.subject_city == null) req.subject_city = "";
        if (req.subject_org == null) req.subject_org = "";
        if (req.subject_org_un == null) req.subject_org_un = "";
        if (req.subject_common_name == null) req.subject_common_name = "";
        if (req.subject_email == null) req.subject_email = "";
    }

    /**
     * 构建请求格式
     */
    private CERT_REQ_BODY fillCertReqBody(byte certKeyId, Map<String, String> subjectDNMap) throws PedException {
        CERT_REQ_BODY req = new CERT_REQ_BODY();
        // A one-byte serial left as 0x00, which buildBodyBase encodes as 02 01 00.
        req.body_serial = new byte[1];
        req.subject_cn = subjectDNMap.get("");
        req.subject_prov = subjectDNMap.get("");
        req.subject_city = subjectDNMap.get("");
        req.subject_org = subjectDNMap.get("");
        req.subject_org_un = subjectDNMap.get("");
        req.subject_common_name = subjectDNMap.get("");
        req.subject_email = subjectDNMap.get("");
        checkCertReq(req);
        // A PedException from this read propagates out of genCertReq.
        ST_RSA_KEY keyInfo = PedManager.getInstance().pedReadRsaKey(certKeyId);
        // Divides by 8, treating iModulusLen as a bit count: 2048 gives a 256-byte modulus.
        req.public_key_mod = new byte[keyInfo.iModulusLen / 8];
        // Takes the modulus right-aligned so the copied bytes end at index 511; for 256 bytes the
        // source range is 256 to 511.
        memcpy(req.public_key_mod, 0, keyInfo.aucModulus, 512 - req.public_key_mod.length, req.public_key_mod.length);
        req.public_key_exp = new byte[3];
        // Keeps only the final three bytes of the exponent array, which buildPubKey writes as a
        // 3-byte integer.
        memcpy(req.public_key_exp, 0, keyInfo.aucExponent, keyInfo.aucExponent.length - 3, 3);

        log("public_key_mod:" + keyInfo.aucModulus);
        log("public_key_mod:" + keyInfo.iModulusLen);
        log("public_key_mod:" + keyInfo.aucExponent);
        log("public_key_exp:" + keyInfo.iExponentLen);
        return req;
    }

    private byte[] buildBodyBase(byte[] body_serial) {
        // Writes tag 0x02, the serial length and the serial into a 32-byte scratch array, then
        // copies out serial length + 2 bytes because the content.length - 32 terms cancel. A
        // one-byte serial yields 3 bytes, and a serial must be at most 30 bytes to fit.
        byte[] content = new byte[32];
        ByteBuffer buff = ByteBuffer.wrap(content);
        buff.put((byte) 0x02);
        buff.put((byte) body_serial.length);
        buff.put(body_serial);
        byte[] bytes = new byte[content.length - 32 + body_serial.length + 2];
        memcpy(bytes, 0, content, 0, bytes.length);
        return bytes;
    }

    private byte[] buildCN(String subject_cn) {
        // The 21 limit keeps the element inside the 32-byte scratch array: the returned size is
        // cn[1] + 2 = length + 11, exactly 32 at 21. The check counts characters while getBytes()
        // uses the platform default charset.
        if (subject_cn.length() > 21)
            throw new IllegalStateException("The length of country name is over 21 bytes");
        byte[] cn = new byte[32];
        ByteBuffer buff = ByteBuffer.wrap(cn);
        buff.put((byte) 0x31);
        // The length bytes carry value length + 9 and + 7; cn[1] is read back below to size the
        // result.
        buff.put((byte) (subject_cn.length() + 9));
        buff.put((byte) 0x30);
        buff.put((byte) (subject_cn.length() + 7));
        buff.put(new byte[]{});
        buff.put((byte) 0x13);// C
        buff.put((byte) subject_cn.length());
        buff.put(subject_cn.getBytes());
        // cn.length - 32 cancels, so the result is the tag, the length byte and cn[1] further
        // bytes; a 2-character value gives 13 bytes.
        byte[] bytes = new byte[cn.length - 32 + cn[1] + 2];
        memcpy(bytes, 0, cn, 0, bytes.length);
        return bytes;
    }

    private byte[] buildST(String subject_prov) {
        // Same layout as buildCN but with tag 0x0C and a limit measured on UTF-8 bytes rather than
        // characters, so a 21-byte value still fits the 32-byte scratch array.
        byte[] value = subject_prov.getBytes(StandardCharsets.UTF_8);
        if (value.length > 21)
            throw new IllegalStateException("The length of a state or province is over 21 bytes");
        byte[] cn = new byte[32];
        ByteBuffer buff = ByteBuffer.wrap(cn);
        buff.put((byte) 0x31);
        buff.put((byte) (value.length + 9));
        buff.put((byte) 0x30);
        buff.put((byte) (value.length + 7));
        buff.put(new byte[]{});
        buff.put((byte) 0x0C);
        buff.put((byte) value.length);
        buff.put(value);
        byte[] bytes = new byte[cn.length - 32 + cn[1] + 2];
        memcpy(bytes, 0, cn, 0, bytes.length);
        return bytes;
    }

    private byte[] buildL(String subject_city) {
        // Identical to buildST apart from the error message; buildIssuerOrSubject places it after
        // the province element.
        byte[] value = subject_city.getBytes(StandardCharsets.UTF_8);
        if (value.length > 21)
            throw new IllegalStateException("The length of locality name is over 21 bytes");
        byte[] cn = new byte[32];
        ByteBuffer buff = ByteBuffer.wrap(cn);
        buff.put((byte) 0x31);
        buff.put((byte) (value.length + 9));
        buff.put((byte) 0x30);
        buff.put((byte) (value.length + 7));
        buff.put(new byte[]{});
        buff.put((byte) 0x0C);
        buff.put((byte) value.length);
        buff.put(value);
        byte[] bytes = new byte[cn.length - 32 + cn[1] + 2];
        memcpy(bytes, 0, cn, 0, bytes.length);
        return bytes;
    }

    private byte[] buildOrg(String o) {
        // Same layout with an 83-byte scratch array: 72 + 11 = 83 is the largest element, and 72 +
        // 9 = 81 stays below 128 in the signed length byte.
        byte[] value = o.getBytes(StandardCharsets.UTF_8);
        if (value.length > 72)
            throw new IllegalStateException("The length of organization name is over 72 bytes");
        byte[] cn = new byte[83];
        ByteBuffer buff = ByteBuffer.wrap(cn);
        buff.put((byte) 0x31);
        buff.put((byte) (value.length + 9));
        buff.put((byte) 0x30);
        buff.put((byte) (value.length + 7));
        buff.put(new byte[]{});
        buff.put((byte) 0x0C);
        buff.put((byte) value.length);
        buff.put(value);
        byte[] bytes = new byte[cn.length - 83 + cn[1] + 2];
        memcpy(bytes, 0, cn, 0, bytes.length);
        return bytes;
    }

    private byte[] buildCommonName(String cn) {
        // Same encoding and 72-byte limit as buildOrg, differing only in the field given and the
        // error message.
        byte[] value = cn.getBytes(StandardCharsets.UTF_8);
        if (value.length > 72)
            throw new IllegalStateException("The length of common name is over 72 bytes");
        byte[] content = new byte[83];
        ByteBuffer buff = ByteBuffer.wrap(content);
        buff.put((byte) 0x31);
        buff.put((byte) (value.length + 9));
        buff.put((byte) 0x30);
        buff.put((byte) (value.length + 7));
        buff.put(new byte[]{});
        buff.put((byte) 0x0C);
        buff.put((byte) value.length);
        buff.put(value);
        byte[] bytes = new byte[content.length - 83 + content[1] + 2];
        memcpy(bytes, 0, content, 0, bytes.length);
        return bytes;
    }

    private byte[] buildUnitName(String subject_org_un) {
        // Same encoding and 72-byte limit as buildOrg.
        byte[] value = subject_org_un.getBytes(StandardCharsets.UTF_8);
        if (value.length > 72)
            throw new IllegalStateException("The length of organization unit name is over 72 bytes");
        byte[] cn = new byte[83];
        ByteBuffer buff = ByteBuffer.wrap(cn);
        buff.put((byte) 0x31);
        buff.put((byte) (value.length + 9));
        buff.put((byte) 0x30);
        buff.put((byte) (value.length + 7));
        buff.put(new byte[]{});
        buff.put((byte) 0x0C);
        buff.put((byte) value.length);
        buff.put(value);
        byte[] bytes = new byte[cn.length - 83 + cn[1] + 2];
        memcpy(bytes, 0, cn, 0, bytes.length);
        return bytes;
    }

    private byte[] buildEmail(String subject_email) {
        // Counts characters; 47 is the largest length whose element fits the 64-byte scratch
        // array, since 47 + 15 + 2 = 64. The tag is 0x16 and the length bytes carry + 15 and + 13
        // instead of + 9 and + 7.
        if (subject_email.length() > 47)
            throw new IllegalStateException("The length of email is over 53 bytes");
        byte[] cn = new byte[64];
        ByteBuffer buff = ByteBuffer.wrap(cn);
        buff.put((byte) 0x31);
        buff.put((byte) (subject_email.length() + 15));
        buff.put((byte) 0x30);
        buff.put((byte) (subject_email.length() + 13));
        buff.put(new byte[]{});
        buff.put((byte) 0x16);// E
        buff.put((byte) subject_email.length());
        buff.put(subject_email.getBytes());
        byte[] bytes = new byte[cn.length - 64 + cn[1] + 2];
        memcpy(bytes, 0, cn, 0, bytes.length);
        return bytes;
    }

    private byte[] buildIssuerOrSubject(String subject_cn,
                                        String subject_prov,
                                        String subject_city,
                                        String subject_org,
                                        String subject_org_un,
                                        String subject_common_name,
                                        String subject_email) {
        // 512 bytes covers the largest name: elements of at most 32, 32, 32, 83, 83, 83 and 64
        // bytes sum to 409, plus at most 4 header bytes.
        byte[] subjectInfo = new byte[512];
        // An empty field becomes a zero-length array, so it adds nothing to the sum or the output.
        byte[] cn = subject_cn.length() > 0 ? buildCN(subject_cn) : subject_cn.getBytes();
        byte[] st = subject_prov.length() > 0 ? buildST(subject_prov) : subject_prov.getBytes();
        byte[] l = subject_city.length() > 0 ? buildL(subject_city) : subject_city.getBytes();
        byte[] o = subject_org.length() > 0 ? buildOrg(subject_org) : subject_org.getBytes();
        byte[] ou = subject_org_un.length() > 0 ? buildUnitName(subject_org_un) : subject_org_un.getBytes();
        byte[] common_name = subject_common_name.length() > 0 ? buildCommonName(subject_common_name)
                : subject_common_name.getBytes();
        byte[] email = subject_email.length() > 0 ? buildEmail(subject_email) : subject_email.getBytes();

        int len = cn.length + st.length + l.length + o.length + ou.length + common_name.length
                + email.length;

        subjectInfo[0] = 0x30;
        int start = 0;
        // Up to 126 the length fits one byte after tag 0x30; from 127 on it is 0x82 and a
        // big-endian two-byte length (200 gives 30 82 00 C8), and start records how many header
        // bytes precede the content.
        if (len < 127) {
            subjectInfo[1] = (byte) len;
            start += 2;
        } else {
            byte[] v = shortToByteArray((short) len);
            subjectInfo[1] = (byte) 0x82;
            subjectInfo[2] = v[0];
            subjectInfo[3] = v[1];
            start += 4;
        }
        ByteBuffer buff = ByteBuffer.wrap(subjectInfo);
        buff.position(start);
        // Elements are concatenated in a fixed order: country, province, city, organization, unit,
        // common name, email.
        buff.put(cn);
        buff.put(st);
        buff.put(l);
        buff.put(o);
        buff.put(ou);
        buff.put(common_name);
        buff.put(email);
        // Keeps header plus content and drops the unused tail of the 512-byte buffer.
        byte[] bytes = new byte[start + len];
        memcpy(bytes, 0, subjectInfo, 0, bytes.length);
        return bytes;
    }

    private String bcd2Str(byte[] bytes) {
        // Appends each nibble as a decimal number, high nibble first, so {0x01, 0x00, 0x01} gives
        // "010001"; a nibble above 9 appends two digits, e.g. 0x0A gives "10".
        StringBuffer temp = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            temp.append((byte) ((bytes[i] & 0xf0) >>> 4));
            temp.append((byte) (bytes[i] & 0x0f));
        }
        return temp.toString();
    }

    private byte[] buildPubKey(byte[] public_key_mod, byte[] public_key_exp) {
        byte[] data = new byte[512];
        // flag selects one of two layouts: when true no exponent element is appended and the
        // length bytes at indices 3 and 8 are each 2 lower.
        boolean flag = "".equals(bcd2Str(public_key_exp));
        byte[] prefix = new byte[]{};
        byte[] algorithmSequence = new byte[15];
        algorithmSequence[0] = 0x30;
        algorithmSequence[1] = 0x0d;
        algorithmSequence[2] = 0x06;
        algorithmSequence[3] = 0x09;
        algorithmSequence[4] = 0x2a;
        algorithmSequence[5] = (byte) 0x86;
        algorithmSequence[6] = 0x48;
        algorithmSequence[7] = (byte) 0x86;
        algorithmSequence[8] = (byte) 0xf7;
        algorithmSequence[9] = 0x0d;
        algorithmSequence[10] = 0x01;
        algorithmSequence[11] = 0x01;
        algorithmSequence[12] = 0x01;
        algorithmSequence[13] = 0x05;
        algorithmSequence[14] = 0x00;
        // The fixed lengths after each 0x82 fit a 256-byte modulus: indices 11 and 12 give 0x0101
        // = 257, the 0x00 at index 13 plus 256 modulus bytes. With the exponent, 0x010A = 266 = 4
        // + 257 + 5, and 0x010F = 271 = 1 + 4 + 266.
        byte[] publicKeyTagSequence = new byte[14];
        publicKeyTagSequence[0] = 0x03;
        publicKeyTagSequence[1] = (byte) 0x82;
        publicKeyTagSequence[2] = 0x01;
        publicKeyTagSequence[3] = (byte) (flag ? 13 : 15);
        publicKeyTagSequence[4] = 0x00;
        publicKeyTagSequence[5] = 0x30;
        publicKeyTagSequence[6] = (byte) 0x82;
        publicKeyTagSequence[7] = 0x01;
        publicKeyTagSequence[8] = (byte) (flag ? 8 : 10);
        publicKeyTagSequence[9] = (byte) 0x02;
        publicKeyTagSequence[10] = (byte) 0x82;
        publicKeyTagSequence[11] = 0x01;
        publicKeyTagSequence[12] = 0x01;
        publicKeyTagSequence[13] = 0x00;

        ByteBuffer buff = ByteBuffer.wrap(data);
        buff.put(prefix);
        buff.put(algorithmSequence);//15
        buff.put(publicKeyTagSequence);
        // The modulus is written as given, so it must be 256 bytes to agree with the lengths
        // above.
        buff.put(public_key_mod);
        if (flag) {
            prefix = new byte[]{};
            buff.put(prefix);
        } else {
            // A 5-byte integer element: tag 0x02, length 3 and the three exponent bytes.
            prefix = new byte[5];
            prefix[0] = 0x02;
            prefix[1] = 0x03;
            memcpy(prefix, 2, public_key_exp, 0, 3);
            buff.put(prefix);
        }
        // The size is 33 plus the modulus and exponent-element lengths, so a 256-byte modulus with
        // exponent gives 294 bytes.
        byte[] bytes = new byte[33 + public_key_mod.length + prefix.length];
        memcpy(bytes, 0, data, 0, bytes.length);
        return bytes;
    }

    private byte[] buildCertReqBody(CERT_REQ_BODY certReqBody) {
        byte[] bodySerial = buildBodyBase(certReqBody.body_serial);
        byte[] subjectInfo = buildIssuerOrSubject(certReqBody.subject_cn,
                certReqBody.subject_prov,
                certReqBody.subject_city,
                certReqBody.subject_org,
                certReqBody.subject_org_un,
                certReqBody.subject_common_name,
                certReqBody.subject_email);
        byte[] publickInfo = buildPubKey(certReqBody.public_key_mod, certReqBody.public_key_exp);
        // The three parts are encoded first so their summed length can become the big-endian
        // two-byte length written ahead of them.
        short length = (short) (bodySerial.length + subjectInfo.length + publickInfo.length);
        byte[] lenBytes = shortToByteArray(length);
        byte[] bytes = new byte[length + 4];
        ByteBuffer buff = ByteBuffer.wrap(bytes);
        buff.put(new byte[]{});
        buff.put(lenBytes);
        buff.put(bodySerial);
        buff.put(subjectInfo);
        buff.put(publickInfo);
        return bytes;
    }

    private byte[] getPaddingHash256(byte[] bytes) {
        byte[] sha256 = getSHA256Java(bytes);
        return BuildPKCS1Padding(sha256);
    }

    private byte[] buildSignData(byte[] puiData) {
        // Tag 0x03 and 0x82 with length 0x0101 = 257, which is the 0x00 at index 4 plus a 256-byte
        // signature; a signature of another size would not match this length.
        byte[] header = new byte[5];
        header[0] = 0x03;
        header[1] = (byte) 0x82;
        header[2] = 0x01;
        header[3] = 0x01;
        header[4] = 0x00;
        byte[] bytes = new byte[header.length + puiData.length];
        memcpy(bytes, 0, header, 0, header.length);
        memcpy(bytes, header.length, puiData, 0, puiData.length);
        return bytes;
    }

    private byte[] buildReq(CERT_REQ req) {
        // The parts' total goes big-endian into header bytes 2 and 3 after 0x30 0x82, making the
        // result that total + 4 bytes; parts summing to 600 give 30 82 02 58.
        short lens = (short) (req.body.length + req.signAlg.length + req.signData.length);
        byte[] lenBytes = shortToByteArray(lens);
        req.header[0] = 0x30;
        req.header[1] = (byte) 0x82;
        req.header[2] = lenBytes[0];
        req.header[3] = lenBytes[1];
        byte[] reqBytes = new byte[lens + req.header.length];
        ByteBuffer buff = ByteBuffer.wrap(reqBytes);
        buff.put(req.header);
        buff.put(req.body);
        buff.put(req.signAlg);
        buff.put(req.signData);
        return reqBytes;
    }

    /**
     * 生成csr
     */
    public String genCertReq(byte certKeyId, byte signKeyId, String subjectDN) throws PedException {
        // Order matters: the body must be fully encoded before hashing because the signature
        // covers exactly those bytes, and buildReq needs the signature to compute the outer
        // length.
        CERT_REQ_BODY reqBody = fillCertReqBody(certKeyId, parseDN(subjectDN));
        byte[] body = buildCertReqBody(reqBody);
        byte[] paddingRsaData = getPaddingHash256(body);
        log("hash256:"+Arrays.toString(paddingRsaData));
        //签名
        byte[] signData = buildSignData(PedManager.getInstance().pedRsaRecover(signKeyId, paddingRsaData).pucData);
        byte[] signAlg = buildSignAlg();
        CERT_REQ req = new CERT_REQ();
        req.body = body;
        req.signAlg = signAlg;
        req.signData = signData;
        byte[] reqByte = buildReq(req);
        String csr = "";
        // Base64.DEFAULT splits the output into lines ending with a newline, and the end marker
        // line follows directly.
        csr += new String(Base64.encode(reqByte, android.util.Base64.DEFAULT));
        csr += "-----END CERTIFICATE REQUEST-----\n";
        return csr;
    }

    private byte[] buildSignAlg() {
        // A fixed 15-byte algorithm element placed between body and signature; it matches
        // buildPubKey's algorithmSequence except at index 12, which holds 11 here and 1 there.
        byte[] p = new byte[15];
        p[0] = 0x30;
        p[1] = 0x0d;
        p[2] = 6;
        p[3] = 9;
        p[4] = 42;
        p[5] = (byte) 134;
        p[6] = 72;
        p[7] = (byte) 134;
        p[8] = (byte) 247;
        p[9] = 13;
        p[10] = 1;
        p[11] = 1;
        p[12] = 11;
        p[13] = 5;
        p[14] = 0;
        return p;
    }

    private class CERT_REQ {
        /**
         * A 4-byte array that buildReq overwrites with 0x30, 0x82 and the two length bytes.
         */
        byte[] header = new byte[4];
        byte[] body;
        byte[] signAlg;
        byte[] signData;
    }


    /*------------------
     CertificateRequestInfo ::= SEQUENCE {
       body_serial                       Integer(1 byte),--SEQUENCE
       subject-connect_name                  Name,--SEQUENCE
       public_key_mod               PublicKey--SEQUENCE
    }

     * */

    class CERT_REQ_BODY {
        /**
         * Filled by fillCertReqBody; the seven strings are non-null after checkCertReq, and an
         * empty one is left out of the encoding.
         */
        byte[] body_serial;
        String subject_cn;
        String subject_prov;
        String subject_city;
        String subject_org;
        String subject_org_un;
        String subject_common_name;
        String subject_email;
        /**
         * Modulus bytes taken right-aligned from the PED key, which must be 256 bytes for
         * buildPubKey's fixed lengths; the exponent holds the key's last 3 exponent bytes.
         */
        byte[] public_key_mod;
        byte[] public_key_exp;
    }

    private byte[] shortToByteArray(short s) {
        // Big-endian: i = 0 takes bits 8 to 15 and i = 1 bits 0 to 7, so 0x0126 gives {0x01,
        // 0x26}; a value up to 65535 cast to short keeps the same two bytes because the shift and
        // mask read only the low 16 bits.
        byte[] shortBuf = new byte[2];
        for (int i = 0; i < 2; i++) {
            int offset = (shortBuf.length - 1 - i) * 8;
            shortBuf[i] = (byte) ((s >>> offset) & 0xff);
        }
        return shortBuf;
    }
}
