// Stand-in for com.maskaravivek.androidnfcexample.WritableTag (a class from an NFC sample app, not a library).
package com.maskaravivek.androidnfcexample;

import android.nfc.FormatException;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;

import java.util.Arrays;
import java.util.List;

/** An NFC tag that supports NDEF; its id is given as upper-case hex. */
public class WritableTag {
    private final Tag oC_Tag;

    public WritableTag(Tag tag) throws FormatException {
        List<String> atTech = Arrays.asList(tag.getTechList());
        if (!atTech.contains(Ndef.class.getName()) && !atTech.contains(NdefFormatable.class.getName())) {
            throw new FormatException("Tag doesn't support ndef");
        }
        oC_Tag = tag;
    }

    public String getTagId() {
        byte[] abId = oC_Tag.getId();
        if (abId == null) return null;
        StringBuilder oHex = new StringBuilder();
        for (byte b : abId) oHex.append(String.format("%02X", b));
        return oHex.toString();
    }
}
