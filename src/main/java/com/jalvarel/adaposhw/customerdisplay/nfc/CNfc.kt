/*
 * Reads NFC tags in an activity. initNfcAdapter fetches the default adapter, and each intent
 * arriving at onNewIntent is checked for a Tag extra. That tag is wrapped in CWritableTag and its
 * ID is stored in tTagId and passed to C_GETxNfcTag.
 */
package com.jalvarel.adaposhw.customerdisplay.nfc

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.FormatException
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag

import androidx.appcompat.app.AppCompatActivity

class CNfc constructor(poContext: Context? = null) : AppCompatActivity() {
    var oContext: Context
    var oTag: CWritableTag? = null
    private var adapter: NfcAdapter? = null
    var tTagId: String? = null

    /**
     * Must run before enableNfcForegroundDispatch, which skips registration while adapter is null.
     */
    fun initNfcAdapter() {
        val oManager = oContext.getSystemService(Context.NFC_SERVICE) as NfcManager
        adapter = oManager.defaultAdapter
    }

    private fun enableNfcForegroundDispatch() {
        try {
            // SINGLE_TOP lets a scan reuse the running activity, so the tag arrives through
            // onNewIntent.
            val intent = Intent(this, this.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val nfcPendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
            if (adapter != null) {
                adapter!!.enableForegroundDispatch(this, nfcPendingIntent, null, null)
            }
        } catch (ex: IllegalStateException) {

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        try {
            oTag = if (tag == null) null else CWritableTag(tag)
        } catch (oException: FormatException) {
            // A FormatException leaves oTag and tTagId holding the previous scan's values.
            return
        }
        val tId = oTag?.tagId
        tTagId = tId
        if (tId != null) C_GETxNfcTag(ptTag = tId)
    }


    init {
        // started by Android (manifest) it has no argument: the activity is its own context
        oContext = poContext ?: this
    }

    fun C_GETxNfcTag(ptTag: String): String{
        return ptTag
    }
}
