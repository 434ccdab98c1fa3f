/*
 * A fragment that lists the attached USB devices whose vendor and product id pair is in a fixed
 * set. onViewCreated sets up the shared header controls, then calls getUsbDeviceList once. That
 * method reads UsbManager, filters each device through checkUsbDevicePidVid and hands a flat
 * string list to CUsbSearchAdapter. The list is built only when the view is created, so a device
 * plugged in later does not appear until the fragment is recreated.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

class C30UsbSearch : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w30_usb_search, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the left button and the check button pop the back stack, so leaving this screen
        // passes no selection back.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager!!.popBackStack()
        }
        // The shared header layout also holds a search field and a center button, which this
        // screen hides.
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).text = resources.getString(R.string.t30usbhead)

        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            fragmentManager!!.popBackStack()
        }

        requireView().findViewById<RecyclerView>(R.id.orv30uselist).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.orv30uselist).setHasFixedSize(true)
        // The list is flat, with four strings per accepted device, or the single entry "no usb".
        var tCA_PutList:ArrayList<String> = getUsbDeviceList()
        requireView().findViewById<RecyclerView>(R.id.orv30uselist).adapter = CUsbSearchAdapter(requireContext(),tCA_PutList,object:CUsbSearchAdapter.UsbSearchInterface{
            override fun onClickItem(tStr: String) {

            }
        })
    }

    // Accepts only devices whose vendor/product id pair is in the supported set
    fun checkUsbDevicePidVid(dev: UsbDevice): Boolean {
        // Each branch tests vendorId and productId together, so a match on only one of them is
        // rejected. For example, vid 26728 with pid 512 returns true, while vid 26728 with pid
        // 2048 reaches no branch and returns false.
        val pid = dev.productId
        val vid = dev.vendorId
        var rtn = false
        if (vid == 34918 && pid == 256) {
            rtn = true

        } else if (vid == 1137 && pid == 85) {
            rtn = true


        } else if (vid == 6790 && pid == 30084) {
            rtn = true


        } else if (vid == 26728 && pid == 256) {
            rtn = true


        } else if (vid == 26728 && pid == 512) {
            rtn = true


        } else if (vid == 26728 && pid == 256) {
            rtn = true


        } else if (vid == 26728 && pid == 768) {
            rtn = true


        } else if (vid == 26728 && pid == 1024) {
            rtn = true


        } else if (vid == 26728 && pid == 1280) {
            rtn = true


        } else if (vid == 26728 && pid == 1536) {
            rtn = true
        }

        return rtn
    }

    fun getUsbDeviceList(): ArrayList<String> {
        val usbManager = requireContext().getSystemService(Context.USB_SERVICE) as UsbManager
        // UsbManager keys this map by device name, and HashMap value order is not defined, so the
        // order of devices in the result can vary between calls.
        val deviceList: HashMap<String, UsbDevice> = usbManager.deviceList
        val deviceIterator = deviceList.values.iterator()
        var deviceName: String
        var deviceProductId = 0
        var deviceVendorId = 0
        var deviceId = 0
        // count includes every attached device before filtering. If devices are attached but none
        // match, the result is an empty list rather than "no usb".
        val count = deviceList.size
        Log.d("test", "count $count")
        Toast.makeText(requireContext(),"count $count",Toast.LENGTH_SHORT).show()
        val tCA_Usb: ArrayList<String> = ArrayList<String>()
        if (count > 0) {
            while (deviceIterator.hasNext()) {
                val device = deviceIterator.next()
                deviceName = device.deviceName
                deviceId = device.deviceId
                deviceProductId = device.productId
                deviceVendorId = device.vendorId
                // Entries are added in a fixed order of name, deviceId, productId and vendorId, so
                // a consumer must read the list in groups of four.
                if (checkUsbDevicePidVid(device)) {
                    tCA_Usb.add(deviceName)
                    tCA_Usb.add(deviceId.toString())
                    tCA_Usb.add(deviceProductId.toString())
                    tCA_Usb.add(deviceVendorId.toString())
                }
            }
        } else {

            Toast.makeText(requireContext(),"no usb",Toast.LENGTH_SHORT).show()

            Log.d("test", "noDevices no usb")
            tCA_Usb.add("no usb")
        }
        return tCA_Usb
    }
}
