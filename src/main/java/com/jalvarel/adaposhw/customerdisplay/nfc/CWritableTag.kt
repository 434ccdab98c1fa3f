package com.jalvarel.adaposhw.customerdisplay.nfc

import android.nfc.Tag
import com.maskaravivek.androidnfcexample.WritableTag

/** The customer display's NFC tag: the same as WritableTag, which the app screens use. */
class CWritableTag(tag: Tag) : WritableTag(tag)
