/*
 * Prints a list of bitmaps on a USB printer. It scans the attached USB devices for a known vendor
 * and product id pair, asks the user for USB permission when needed, opens a connection slot in
 * DeviceConnFactoryManager, and sends the images as one ESC command buffer. The permission request
 * is asynchronous, so without permission the method returns at once and a one-shot broadcast
 * receiver either reruns the whole job or ends it. The slot id, activity, context and listener are
 * kept as fields so the later send and finish steps reach the same slot and caller.
 */
package com.jalvarel.adapos5mobile.controller.printer

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import android.widget.Toast

import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.utilities.CVB
import com.printer.command.CpclCommand
import com.printer.command.EscCommand

import java.util.ArrayList

class CPrinterMini_USB {

    /**
     * Stored on each print call and told when the job ends by refusal, by a missing connection, or
     * after sending.
     */
    private var listener: CMiniWifiListener? = null
    private var oAct: Activity? = null
    private var oCon: Context? = null
    /**
     * Always 0 here, so every job shares the same connection slot.
     */
    private var id = 0

    fun C_PrinterWifi(aoBitmap: ArrayList<CmlPrinterObj>, poCon: Context, poAct:Activity, poListener : CMiniWifiListener) {
        this.oAct = poAct
        this.oCon= poCon
        this.listener = poListener

        val mUsbManager = poCon.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = mUsbManager.deviceList
        val deviceIterator: Iterator<UsbDevice> = deviceList.values.iterator()
        var device: UsbDevice
        val count = deviceList.size
        Log.d("test", "count $count")
        var printName = ""
        if (count > 0) {
            while (deviceIterator.hasNext()) {
                device = deviceIterator.next()
                val n = device.deviceName
                val usbId = device.deviceId
                // When several devices match, the last one seen wins, and its name is also stored
                // in CVB.tVB_PrinterAddress.
                if (checkUsbDevicePidVid(device)) {
                    CVB.tVB_PrinterAddress = n
                    printName = n
                }
            }
        }else {
            Toast.makeText(poCon, "no usb", Toast.LENGTH_SHORT).show()
            Log.d("test", "noDevices no usb")
        }
        try {
            // Looked up by device name in the manager's device map, so the result is null when no
            // device carries that name.
            val usbDevice = getUsbDeviceFromName(poCon, printName)
            // Without permission this sends the request and the print waits for the user's answer,
            // which comes back as the request's broadcast: allowed, the print starts again and now
            // opens the port; refused, the job ends unprinted and the listener is told.
            if (mUsbManager.hasPermission(usbDevice) ) {
                val usbConnMethod: DeviceConnFactoryManager.CONN_METHOD
                usbConnMethod = DeviceConnFactoryManager.CONN_METHOD.USB
                DeviceConnFactoryManager.Build()
                    .setConnMethod(usbConnMethod)
                    .setUsbDevice(usbDevice)
                    .setId(id)
                    .setContext(poCon)
                    .build()
                // The connection is fetched back by the same id given to setId.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort()

            }else{
                poCon.registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // Unregistering first limits the receiver to one broadcast; a rerun that
                        // still lacks permission registers a new one.
                        poCon.unregisterReceiver(this)
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            // Reruns the whole search with the same arguments, so the device is
                            // looked up again rather than reused.
                            C_PrinterWifi(aoBitmap, poCon, poAct, poListener)
                        } else {
                            listener?.let { listener!!.onFinish() }
                        }
                    }
                }, IntentFilter("com.android.example.USB_PERMISSION"))
                // The broadcast action must match the receiver's IntentFilter, or the user's
                // answer never reaches it.
                mUsbManager.requestPermission(usbDevice,
                    PendingIntent.getBroadcast(poCon, 0, Intent("com.android.example.USB_PERMISSION"),0))
                return
            }
            // Reached only when permission was already held, right after the port is opened.
            C_RUNxCallPrinter(aoBitmap)

        } catch (e: Exception) {
            Log.d("testF", "C_PrinterWifi: $e")
        }

    }

    /**
     * Each call asks the system for a fresh device map keyed by device name.
     */
    fun getUsbDeviceFromName(context: Context, usbName: String): UsbDevice? {
        val mUsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        return mUsbManager.deviceList!![usbName]
    }

    /**
     * Matches a device only by exact vendor and product id pairs; vendor 26728 is accepted with
     * products 256, 512, 768, 1024, 1280 and 1536.
     */
    fun checkUsbDevicePidVid(dev: UsbDevice): Boolean {
        val pid = dev.productId
        val vid = dev.vendorId
        return (vid == 34918 && pid == 256) || (vid == 1137 && pid == 85) || (vid == 6790 && pid == 30084) || (vid == 26728 && pid == 256) || (vid == 26728 && pid == 512) || (vid == 26728 && pid == 256) || (vid == 26728 && pid == 768) || (vid == 26728 && pid == 1024) || (vid == 26728 && pid == 1280) || (vid == 26728 && pid == 1536)
    }


    fun C_RUNxCallPrinter( paoBitmap: ArrayList<CmlPrinterObj>) {
        // Nothing is sent when there is no open connection; the listener is still told, so a
        // caller waiting on onFinish goes on.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            Log.d("test", "C_RUNxCallPrinter: connect")
            // Selects ESC mode before reading it back; any other mode ends the job without
            // printing.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].setCurrentPrinterCommand(PrinterCommand.ESC)
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() === PrinterCommand.ESC) {
                C_PRCxSetPrint(paoBitmap)
                Log.d("test", "C_RUNxCallPrinter: done")
            } else {
                Log.d("test", "C_RUNxCallPrinter: error")
                listener?.let { listener!!.onFinish() }
            }
        }else{
            Log.d("test", "C_RUNxCallPrinter: disconnect")
            listener?.let { listener!!.onFinish() }
        }
    }

    /**
     * All images go into a single buffer sent in one call, and the listener is told right after
     * the send returns.
     */
    fun C_PRCxSetPrint(paoBitmap: ArrayList<CmlPrinterObj>){
        //Centered justification and plain font A
        val esc = EscCommand()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF
        )
        esc.addUserCommand(byteArrayOf(27,116,70))
        for (oBitmap in paoBitmap)
            // Each image is rasterized at width 380.
            esc.addOriginRastBitImage(oBitmap.oBitmap,380, 0)
        // Three lines are fed after the last image.
        esc.addPrintAndFeedLines(3.toByte())
        val datas = esc.command
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas)
        listener?.let { listener!!.onFinish() }
    }

    /**
     * Builds the same job in CPCL form: each image is placed at position 0,0 with width 380, then
     * the buffer is sent and the listener told.
     */
    fun C_PRCxSetPrintCpclCommand(paoBitmap: ArrayList<CmlPrinterObj>){
        val cpclCommand = CpclCommand()
        for (oBitmap in paoBitmap)
            cpclCommand.addCGraphics(0,0,380, oBitmap.oBitmap)
        val datas = cpclCommand.command
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas)
        listener?.let { listener!!.onFinish() }
    }

    /**
     * Signals the end of a print job to the caller.
     */
    interface CMiniWifiListener{
        fun onFinish()
    }
}
