/*
 * Spinner listener that uses the selected position to look up a packet code in the list held by
 * aCodePacket, then stores it in license.tC_PacketCode. When nothing is selected, it forces the
 * first entry.
 */
package com.jalvarel.adapos5mobile.activity

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.jalvarel.adapos5mobile.R

import java.util.concurrent.atomic.AtomicReference

// Listener เมื่อเลือกรายการ "แพ็คเกจ"
// ส่ง "รหัสแพ็คเกจ" ที่เลือกไปยัง C32License
class C32LicenseCSETxSetSpinPacketCGEToPacketClosure1x2(private val license: C32License,
                                private val aCodePacket : AtomicReference<ArrayList<String>?> ) : AdapterView.OnItemSelectedListener {


    override fun onNothingSelected(parent: AdapterView<*>?) {
        // กรณีไม่มีอะไรถูกเลือก ให้กลับไปเลือกรายการแรก
        license.requireView().findViewById<Spinner>(R.id.osn32packet).setSelection(0)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes the list directly, so the list order must match the spinner's
        // entries. For example, position 2 takes the third code.
        val code  =   aCodePacket.get()?.get(position)

        license.tC_PacketCode = code!!
    }
}
