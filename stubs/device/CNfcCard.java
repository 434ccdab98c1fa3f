// Stand-in for a MIFARE Classic 1K card held to the device's NFC reader (the reader's tag service; device stand-in).
package device;

import android.nfc.INfcTag;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;

import java.lang.reflect.Proxy;

/**
 * A MIFARE Classic 1K card (NFC-A, SAK 0x08, NDEF-formatable) as Android hands it to the app in
 * the NfcAdapter.EXTRA_TAG of an NFC intent. The reader answers the card's commands: an
 * authentication (0x60/0x61) with the factory key is accepted, a READ (0x30 n) returns block n.
 */
public final class CNfcCard {
    private CNfcCard() {
    }

    /** The tag of a card with the given id and 16-byte blocks. */
    public static Tag tag(byte[] id, byte[][] blocks) {
        Bundle oNfcA = new Bundle();
        oNfcA.putShort("sak", (short) 0x08);
        oNfcA.putByteArray("atqa", new byte[] {0x04, 0x00});
        INfcTag oReader = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[] {INfcTag.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "transceive":
                            byte[] abCmd = (byte[]) args[1];
                            // Any command but READ succeeds with no data, so authentication passes
                            // with any key and writes are not kept, unlike a real card.
                            byte[] abData = abCmd[0] == 0x30 ? blocks[abCmd[1]].clone() : new byte[0];
                            return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, abData);
                        case "isTagUpToDate":
                        case "isPresent":
                            return true;
                        case "getMaxTransceiveLength":
                            return 253;
                        default:
                            Class<?> oType = method.getReturnType();
                            return oType == int.class ? (Object) 0 : oType == boolean.class ? (Object) false : null;
                    }
                });
        // technologies 1 NFC-A, 8 MIFARE Classic, 7 NDEF-formatable
        Tag oTag = new Tag(id, new int[] {1, 8, 7}, new Bundle[] {oNfcA, new Bundle(), new Bundle()}, 1, 0L, oReader);
        // the host's MifareClassic.connect() only marks the link; what the reader's connect records
        oTag.setConnectedTechnology(8);
        return oTag;
    }
}
