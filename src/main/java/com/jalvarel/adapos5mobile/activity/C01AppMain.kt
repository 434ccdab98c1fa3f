/*
 * Hosts the main activity of the point-of-sale app. It chooses screen orientation and tablet mode,
 * shows the login fragment and builds the navigation drawer, then swaps fragments in the
 * ofl01Content container when drawer items are tapped or when string events are posted on the Otto
 * bus. While resumed it is registered on the bus, has NFC foreground dispatch enabled and scans
 * attached USB devices for a receipt printer; tapped MiFare cards arrive through onNewIntent and
 * are written into CVB fields. Message-queue notifications delivered to getNoti become
 * stock-transfer documents through an API call and local inserts. Most shared state lives in CVB
 * and in companion fields, so values such as tablet mode, printer address and card number outlive
 * this instance.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.usb.UsbManager
import android.net.Uri
import android.nfc.FormatException
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Menu
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Pwd
import com.jalvarel.adapos5mobile.activity.C01Login.C01Repassword
import com.jalvarel.adapos5mobile.activity.C01Login.C01Select_User
import com.jalvarel.adapos5mobile.activity.C03MainMenu.C03Menu
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftClose
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftCloseBnkNote
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftClosePayMent
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftCloseSummary
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Customer
import com.jalvarel.adapos5mobile.activity.C08Sale.C08RefCar
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.activity.C08Sale.C08SetQty
import com.jalvarel.adapos5mobile.activity.C08Sale.C08ShowCustomer
import com.jalvarel.adapos5mobile.activity.C08SaleTablet.C08Sale_Tablet
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Credit_Card
import com.jalvarel.adapos5mobile.activity.C09Payment.C09MoreCoupon
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Pay_Cn
import com.jalvarel.adapos5mobile.activity.C09Payment.C09SDCard
import com.jalvarel.adapos5mobile.activity.C22PdtStock.C22PdtStock
import com.jalvarel.adapos5mobile.activity.C36AddProduct.C36APSummaryPage
import com.jalvarel.adapos5mobile.activity.C37Dashboard.C37Dashboard
import com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt.C38MainCheckPrice
import com.jalvarel.adapos5mobile.activity.C39PdtTranfer.C39PdtTranfer
import com.jalvarel.adapos5mobile.activity.C40TranferHistory.C40TranferHistory
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48TaxInvoice
import com.jalvarel.adapos5mobile.controller.fixbill.CProcessFixUploadBill
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncReciever
import com.jalvarel.adapos5mobile.controller.mq.CMQGetObject
import com.jalvarel.adapos5mobile.controller.printer.CPrinterMini_USB
import com.jalvarel.adapos5mobile.controller.printer.CPrinterSunmi
import com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData
import com.jalvarel.adapos5mobile.controller.sync.CSyncBroadcastReceiver
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.MQ.CmlMQDJFromAPI
import com.jalvarel.adapos5mobile.model.MQ.CmlMQDJFromMQ
import com.jalvarel.adapos5mobile.model.MQ.CmlMQObjData
import com.jalvarel.adapos5mobile.model.cmlDrawerMenu_Query
import com.jalvarel.adapos5mobile.model.cmlMsgRemind_L
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.android.material.navigation.NavigationView
import com.maskaravivek.androidnfcexample.WritableTag
import com.squareup.otto.Subscribe

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CountDownLatch

import kotlin.system.exitProcess

import org.json.JSONObject

import ru.nikartm.support.ImageBadgeView

/**
 * Implements the queue listener, the C08Sale data callback and the drawer item listener, so queue
 * messages, sale callbacks and drawer taps all arrive at this activity.
 */
class C01AppMain : AppCompatActivity(), 
    View.OnClickListener,
    CMQAsyncReciever.MQListener , 
    C08Sale.cmlGetDatas, 
    NavigationView.OnNavigationItemSelectedListener
{

    // Members here belong to the class, not to an instance, so they survive activity recreation
    // for the life of the process.
    companion object {

        /**
         * Loaded once, when the class is first used. C_SETxDrawerMenu inserts into this same list
         * on every onCreate, which is why it removes duplicates by FTSysCode before filling the
         * menu.
         */
        var aoDrawer_List: ArrayList<cmlDrawerMenu_Query>?= CPrepareData().C_GETaDrawerMenu()

        /**
         * Set by C_SETxBroadCastRegister on its first run; once it is non-null, later calls from
         * new instances return early.
         */
        private var oSyncReceiver: CSyncBroadcastReceiver? = null

    }


    // Null until initNfcAdapter runs in onCreate. It stays null when the device reports no NFC
    // adapter, and every use goes through a safe call, so the NFC steps are skipped then.
    private var adapter: NfcAdapter? = null
    // Wrapper for the most recently tapped tag, replaced on each onNewIntent whose tag WritableTag
    // accepts.
    var tag: WritableTag? = null
    // Id of the last tag read. It is set only when onNewIntent gets past MifareClassic.get and
    // connect without an exception.
    var tagId: String? = null



    // landscape screens report ROTATION_90, portrait screens ROTATION_180
    val orientation:Int
        get(){
            val mConfiguration = resources.displayMetrics // Get display features
            val mHeightPixels = mConfiguration.heightPixels
            val mWidthPixels = mConfiguration.widthPixels
            var ROT_0 = 0
            // Decides from raw pixel dimensions, not from the current configuration. A square
            // display, where width equals height, falls to ROTATION_180. For example, 1920x1080
            // gives ROTATION_90 and 720x1280 gives ROTATION_180.
            if (mWidthPixels > mHeightPixels) {
                ROT_0 = Surface.ROTATION_90
            } else {
                ROT_0 = Surface.ROTATION_180
            }

            return ROT_0
        }


    // DATA OTHER //
    val oFragmentManager = supportFragmentManager
    // Created in the LOGIN case and placed into ofl01Content by onCreate, so login is the first
    // screen. The "Switch" event builds a separate instance in the SWITCH case.
    val oC01Login_Menu = C01Login_Menu(C01Login_Menu.CLoginCase.LOGIN)
    // Shared helper used for the tablet check and for the loggers returned by C_WRIoLog4J in
    // onNewIntent.
    var oC_CSP = CSP()
    // A single instance serves both the hold-bill check in the "ShiftClose" event and the
    // C_CHKbHoldBill(1) call in the dialog's accept button.
    var oC_ProcloseShift = CProcessCloseShift()
 // END OTHER


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.w01app_main)
        CCS()

        ///// initNfcAdapter
        initNfcAdapter()

        // Only a wide screen is checked for tablet size. Only a wide tablet gets landscape and
        // sets CVB.bVB_TabletMode, which later decides between phone and tablet fragments for
        // "Sale" and "OpenShift". A wide screen that is not a tablet is forced to portrait.
        // Nothing here sets the flag back to false.
        when (orientation) {
            Surface.ROTATION_90 -> {
                // landscape
                val newConfiguration = Configuration(resources.configuration)
                CLog.C_WRIxLog(this::class.java,1,"tablet width ${newConfiguration.screenWidthDp} : height ${newConfiguration.screenHeightDp}")



                val bIsTabletCheck = oC_CSP.C_CALbCheckScreenTablet(applicationContext)
                if (bIsTabletCheck == true ){

                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    resources.updateConfiguration(newConfiguration, resources.displayMetrics)
                    CVB.bVB_TabletMode = true
                }
                else
                {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    resources.updateConfiguration(newConfiguration, resources.displayMetrics)
                }

            }

            Surface.ROTATION_180 -> {
                // portrait
                val configuration = Configuration(resources.configuration)
                // Portrait is requested without a tablet check, so a tablet held tall at start
                // runs in phone mode.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }


        // The login fragment replaces the container without a back stack entry, so pressing back
        // on it does not return to an empty container.
        val oTran = oFragmentManager.beginTransaction()
        oTran.replace(R.id.ofl01Content,oC01Login_Menu)
        oTran.commit()

        // Adds the menu entries and locks the drawer closed, so the drawer opens only through the
        // toolbar home button or the "Drawer" bus event.
        C_SETxDrawerMenu()
        C_SETxUnLock()

        findViewById<NavigationView>(R.id.onv01NavView).setNavigationItemSelectedListener(this)
        findViewById<Toolbar>(R.id.ocn_toolbar).visibility = View.GONE

        // Registers the sync receiver at most once per process, guarded by the companion field.
        C_SETxBroadCastRegister()
        CLog.C_WRIxLog(this::class.java,1,"tablet mode :${CVB.bVB_TabletMode}")

    }


    // Routes tags to this activity through a PendingIntent aimed at its own class. Exceptions
    // other than IllegalStateException reach the caller, and onResume discards them.
    private fun enableNfcForegroundDispatch() {
        try {
            // With SINGLE_TOP, a tag tap on the running activity arrives in onNewIntent instead of
            // starting a new copy.
            val intent = Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The PendingIntent must be mutable so the system can add the tag extras; Android 12
            // and later require the mutability flag to be given explicitly.
            val nfcPendingIntent = PendingIntent.getActivity(this, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
            // Null filters and tech lists make every discovered tag go to this activity while it
            // is in the foreground. The call throws IllegalStateException if the activity is not
            // in the foreground, and that is only logged here.
            adapter?.enableForegroundDispatch(this, nfcPendingIntent, null, null)
        } catch (ex: IllegalStateException) {
            Log.e("test", "Error enabling NFC foreground dispatch", ex)
        }
    }

    // Stops delivering tags to this activity; with no adapter the call does nothing.
    private fun disableNfcForegroundDispatch() {
        try {
            adapter?.disableForegroundDispatch(this)
        } catch (ex: IllegalStateException) {

            Log.e("test", "Error disabling NFC foreground dispatch", ex)
        }
    }


    // Each resume enables NFC dispatch again, registers on the bus again and rescans USB devices.
    // Failures in any of these are discarded without a message.
    override fun onResume() {
        super.onResume()
        ///// NFC
        try{enableNfcForegroundDispatch()}catch (_:Exception){}
        ///// END NFC

        ///// Register Bus Evavt //
        try{
            // Bus registration and the USB scan share one try block, so an exception during
            // registration also skips the printer scan below.
            CBusProvider.getInstance().register(this)
            
            /// AutoUSB
            val usbManager = baseContext.getSystemService(Context.USB_SERVICE) as UsbManager
            val oGetUSBDevice = CPrinterMini_USB()
            val deviceList = usbManager.deviceList
            val deviceIterator = deviceList.values.iterator()
            val countDevice = deviceList.size
            Log.d("test","count ${countDevice}")

            // Every matching device overwrites the printer address, so when several devices match,
            // the last one in the device map's iteration order wins.
            if(countDevice >0) {
                while (deviceIterator.hasNext()) {
                    val usbDevice = deviceIterator.next()
                    val usbDeviceName = usbDevice.deviceName
                    val usbDeviceId = usbDevice.deviceId

                    val bUsbMatch = CPrinterMini_USB().checkUsbDevicePidVid(usbDevice)
                    if(bUsbMatch){

                        // The USB device name becomes the printer address, and
                        // getUsbDeviceFromName looks the device up by that name after the loop.
                        CVB.tVB_PrinterAddress = usbDeviceName
                    }


                }

            }
            else
            {
                Log.d("test","noDevices no usb")
            }

            // The device is looked up from the printer address after the loop may have replaced
            // it, so the permission request below targets the current device.
            val device = oGetUSBDevice.getUsbDeviceFromName(baseContext, CVB.tVB_PrinterAddress)



            // Permission is requested only for the USB printer model and only when an address is
            // set. Null, empty and "-" all count as no address.
            if (CVB.tVB_PrinterModel == "MINIUSB")
            {
                if (CVB.tVB_PrinterAddress.isNullOrEmpty() == false
                    && CVB.tVB_PrinterAddress != "-"
                )
                {
                    // Asks about the device resolved from the stored address. When permission is
                    // missing, the system prompt is shown and its answer is sent as the broadcast
                    // in permissionIntent.
                    val oHaspermssion = usbManager.hasPermission(device)

                    if (!oHaspermssion) {
                        // The broadcast PendingIntent is mutable so the system can add the result
                        // extras; Android 12 and later require the flag to be given explicitly.
                        val permissionIntent = PendingIntent.getBroadcast(baseContext, 0,
                            Intent("com.android.example.USB_PERMISSION").setPackage(baseContext.packageName),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
                        usbManager.requestPermission(device, permissionIntent)
                    }
                }

            }

        }catch (e:Exception){}

           /// END AUTOUSB
        ///// End Register Bus Evavt //


    }

    // Pairs with the bus registration in onResume; NFC dispatch is not changed here.
    override fun onStop() {
        super.onStop()
        ///// UnRegister Bus Event //
        try{
            // Bus
            CBusProvider.getInstance().unregister(this)
        }catch (e:Exception){}
        ///// END UnRegister Bus Event //

    }

    // Receives the NFC intents from foreground dispatch. It wraps the tag, authenticates sector 0
    // with key B set to the library's default key and, on success, loops over that sector's
    // blocks. Each pass reads and logs block 1, and the pass where i equals 1 stores the status
    // and card number in CVB. Any exception after wrapping is only logged, so a failed read leaves
    // the previous CVB.tVB_Card in place.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)


        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)

        try {
            // A tag that WritableTag rejects with FormatException ends processing before any
            // MiFare access.
            this.tag = WritableTag(tag!!)
        } catch (ex: FormatException) {
            Log.e("test", "Unsupported tag tapped", ex)
            return
        }


        try {
            // MifareClassic.get returns null for tags without MIFARE Classic support. The call to
            // connect on that null then throws, and the outer catch logs it.
            val oTagID = MifareClassic.get(tag)
            oTagID.connect()
            val numSectors = oTagID.sectorCount
                // Blocks in sector 0 can be read only after authentication succeeds. When it
                // fails, the loop is skipped but tagId is still recorded below.
                val isAuthenticated = oTagID.authenticateSectorWithKeyB(0, MifareClassic.KEY_DEFAULT)
                if (isAuthenticated) {
                    val blockCount = oTagID.getBlockCountInSector(0)
                    // Sector 0 of a MIFARE Classic card has 4 blocks, so the loop runs four times.
                    // Each pass reads the same block 1, and only the pass where i equals 1 uses
                    // the data.
                    for (i in 0 until blockCount)
                    {
                        try {
                            val secondBlock = oTagID.sectorToBlock(0)
                            val data = oTagID.readBlock(1)
                            val oLogs = oC_CSP.C_WRIoLog4J(C09SDCard::class.java,0).info("LogMiFare :" + ByteArrToHex(data))
                            if (i==1)
                            {
                                val oLogs = oC_CSP.C_WRIoLog4J(C09SDCard::class.java,0).info("LogMiFare :" + ByteArrToHex(data))
                                val oStrHEX = ByteArrToHex(data)
                                // A block holds 16 bytes, which give 32 hex digits once the spaces
                                // are removed. The length test therefore passes and the first 10
                                // digits, five bytes, are kept. For example, a block starting 0A
                                // 1B 2C 3D 4E 5F gives "0A1B2C3D4E".
                                if (oStrHEX.replace(" ","").trim().length > 9)
                                {
                                    try {
                                        // Status "1" is set together with the card number. If
                                        // substring throws, neither field is reported as changed
                                        // beyond what was already assigned, and the error is
                                        // logged.
                                        CVB.tVB_Status  = "1"
                                        CVB.tVB_Card = ByteArrToHex(data).replace(" ","").trim().substring(0,10)
                                    }catch (e:Exception)
                                    {
                                        val oLog = oC_CSP.C_WRIoLog4J(C09SDCard::class.java,0).info("LogMiFare :" + e)
                                    }
                                }

                            }

                        }
                        catch (e:Exception)
                        {
                            val oLog = oC_CSP.C_WRIoLog4J(C09SDCard::class.java,0).info("LogMiFare :" + e)
                        }

                    }
                }
            // Recorded after the read attempt, whether or not authentication succeeded.
            tagId = this.tag!!.tagId

            oTagID.close()
        } catch (e: Exception) {
            val oLog = oC_CSP.C_WRIoLog4J(C09SDCard::class.java,0).info("LogMiFare :" + e)
        }

    }

    override fun onPause() {
        super.onPause()
    }

    // Each byte becomes two uppercase hex digits followed by a space, so [0x0A, 0xFF] gives "0A FF
    // " with a trailing space; onNewIntent removes the spaces before using the digits. An empty
    // array gives an empty string.
    fun ByteArrToHex(paramArrayOfByte: ByteArray): String {
        val sb = StringBuilder()
        for (b in paramArrayOfByte)
            sb.append(Byte2Hex(b)).append(" ")

        return sb.toString()
    }
    // Applied to a Byte, %02x formats negative values as unsigned, so -1 gives "ff" and then "FF".
    // The fixed locale keeps uppercasing independent of the device language.
    fun Byte2Hex(paramByte: Byte): String {
        return String.format("%02x", paramByte).uppercase(Locale.CHINA)
    }


    // No view ids are handled, so clicks routed here do nothing.
    override fun onClick(poView: View) {
        when (poView.id){

        }

    }


    // Matches on the visible item title, in either of two languages, so a title must equal one of
    // these literals exactly for its action to run. The titles come from FTGdtName in the list
    // built by C_SETxDrawerMenu. Returning false leaves the item unselected in the navigation
    // view.
    override fun onNavigationItemSelected(poItem: MenuItem): Boolean {
        CLog.C_WRIxLog(this::class.java,1,"onNavigationItemSelected select ${poItem.title}")
        when (poItem.title){
            "ออกจากระบบ","Exit program"
            ->{
                // Accepting this confirmation ends the whole process, not just this activity.
                C_ALTxMSG(getString(R.string.wcnexit),getString(R.string.wcnwaning))
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

            }
            "หน้าหลัก","Home","แสดงหน้าที่ของปุ่มคีย์บอร์ด","Show function keyboard"
            ,"แดชบอร์ด","Dashboard"
            ,"เครื่องคิดเลข","Calculator"
            ,"ล็อค","Lock","คีบอร์ด","Keyboard"
            ->{
                // these items have no action in the drawer
            }

            "เกี่ยวกับ","About"
            ->{
                    // Each screen action here replaces the content with a back stack entry, so
                    // back returns to the previous screen, and then closes the drawer.
                    val oTrn = oFragmentManager.beginTransaction()
                    oTrn.replace(R.id.ofl01Content,C25About())
                    oTrn.addToBackStack(null)
                    oTrn.commit()
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

            }
            "ตั้งค่า","Setting"
            ->{
                val oTrn = oFragmentManager.beginTransaction()
                oTrn.replace(R.id.ofl01Content,C23LoginSetting().newInstance("1"))
                oTrn.addToBackStack(null)
                oTrn.commit()
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

            }

            "ข้อมูลการลงทะเบียน","License info"
            ->{
                val oTrn = oFragmentManager.beginTransaction()
                oTrn.replace(R.id.ofl01Content,C35CstAllinfo())
                oTrn.addToBackStack(null)
                oTrn.commit()
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

            }
            "เพิ่มสินค้า","Add product"
            ->{
                val oTrn = oFragmentManager.beginTransaction()
                oTrn.replace(R.id.ofl01Content, C36APSummaryPage())
                oTrn.addToBackStack(null)
                oTrn.commit()
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

            }
            "แดชบอร์ด การขาย" ,"Dashboard sales"
            ->{
                val oTrn = oFragmentManager.beginTransaction()
                oTrn.replace(R.id.ofl01Content, C37Dashboard())
                oTrn.addToBackStack(null)
                oTrn.commit()
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

            }
       }

        return false

    }

    // The home button can open the drawer even though it is locked closed, because that lock mode
    // blocks only user gestures, not programmatic opening.
    override fun onOptionsItemSelected(poItem: MenuItem): Boolean {
        when (poItem.itemId) {
            android.R.id.home -> {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
            }
        }
        return super.onOptionsItemSelected(poItem)
    }

    ///// MQPos5 LISTENING
    override fun getNoti(ptValue: String) {
        // MQListener callback. The same message text goes first through stock-transfer processing
        // and then to CProcessFixUploadBill. C_PRCxStartMQLicening and C_SETxMQFixBill both pass
        // this activity as the listener.
        C_SETxMobileMQProcess(ptValue)
        val oC_FixBill = CProcessFixUploadBill()
        oC_FixBill.C_INSxResultDoc2TmpLogChg(ptValue)

    }
    ///// END MQPos5 LISTENING

    interface GET_MiFare {
        fun GET_MiFare(name: String)
    }

    // Empty implementation of the C08Sale callback. This activity records card reads in CVB fields
    // in onNewIntent, not through this method.
    override fun C_GETtMiFare(tGetData: String) {}

    // Its method has an empty default body, so implementers need not override it.
    interface cmlGetDatas{
        fun C_GETtMiFare(tGetData: String) {}
    }

    ///// Bus Event /////

    @Subscribe
    fun C_EVNxEventClickItem(ptMenu:String?) {
        // Otto delivers each posted String here while the activity is registered, from onResume to
        // onStop. Most known keys replace ofl01Content with a new fragment and add a back stack
        // entry. "MainMenu" replaces without an entry, "CheckPrice" and "PdtTranfer" start
        // activities, "Drawer" and "CashDrawer" act in place, and "OpenShift" in tablet mode and
        // "ShiftClose" with held bills show something over the screen. Unknown keys and null do
        // nothing, and any exception is logged and dropped.
        try {
            CLog.C_WRIxLog(this::class.java, 1, "C_EVNxEventClickItem parameter $ptMenu")
            ptMenu?.let {
                when (ptMenu) {
                    "SCBnkNote"
                    ->{
                        val oFragment = C07ShiftCloseBnkNote()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "Summary"
                    ->{
                        val oFragment = C07ShiftCloseSummary()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }

                    "Reprint"
                    ->{
                        val oFragment = C26RePrint()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "SelectUser"
                    ->{
                        val oFragment = C01Select_User()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "RePassWord"
                    ->{
                        val oFragment = C01Repassword()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "ShowCustomer"
                    ->{
                        // Passes the customer set held in C08Customer's shared field at the moment
                        // the event arrives.
                        val oFragment = C08ShowCustomer().newInstance(C08Customer.aoC_CustomerSet)
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "RefCar"
                    ->{
                        val oFragment = C08RefCar()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "CashDrawer"
                    ->{
                        try{
                            // The cash drawer opens only for the one printer model compared here.
                            // Other models ignore the event, and errors only print a stack trace.
                            if (CVB.tVB_PrinterModel == "SUNMI")
                            {
                                CPrinterSunmi(this).C_OPNxDrawe()
                            }

                        }catch (e:Exception)
                        {
                            e.printStackTrace()
                        }
                    }
                    "OpenShift"
                    ->{
                        // On phones the open-shift screen joins the back stack. In tablet mode the
                        // same class is shown over the current screen with show() instead.
                        if (!CVB.bVB_TabletMode) {
                            val oFragment = C06OpenShift()
                            val trn = oFragmentManager.beginTransaction()
                            trn.replace(R.id.ofl01Content, oFragment)
                            trn.addToBackStack(null)
                            trn.commit()
                        }
                        else
                        {
                            val oFragment = C06OpenShift()
                            oFragment.show(supportFragmentManager,"")
                        }

                    }
                    "MainMenu"
                    ->{
                        // Replaces the content without addToBackStack, so back does not undo this
                        // change itself.
                        val oFragment = C03Menu()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.commit()

                    }
                    "Withdea"
                    ->{
                        val oFragment = C11Withdraw()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "Deposit"
                    ->{
                        val oFragment = C10Deposit()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "Drawer"
                    ->{
                        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)


                    }
                    "PayMent"
                    ->{
                        val oFragment = C07ShiftClosePayMent()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "Transfer"
                    ->{
                        val oFragment = C24Transfer()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "CheckPrice"
                    ->{
                        val intent = Intent(this, C38MainCheckPrice::class.java)
                        startActivity(intent)

                    }
                    "PdtTranfer"
                    ->{
                        val intent = Intent(this, C39PdtTranfer::class.java)
                        startActivity(intent)


                    }
                    "HisTranfer"
                    ->{
                        val oFragment = C40TranferHistory()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment)
                        trn.addToBackStack(null)
                        trn.commit()

                    }
                    "Sale"
                    ->{
                        CLog.C_WRIxLog(this::class.java,1,"tablet mode :${CVB.bVB_TabletMode}")
                        var oFragment : Fragment? = null
                        // Tablet mode picks C08Sale_Tablet instead of C08Sale. The document type
                        // is reset to "1" unless CVB.bVB_FromReturn is set, so a return flow keeps
                        // the type it already chose. A sync run starts right after the commit is
                        // queued.
                        if (CVB.bVB_TabletMode == false)
                        {
                             oFragment = C08Sale()
                        }
                        else
                        {
                             oFragment = C08Sale_Tablet()
                        }
                        if (CVB.bVB_FromReturn == false)
                        {
                            CVB.tVB_DocType = "1"
                        }

                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content,oFragment as Fragment)
                        trn.addToBackStack(null)
                        trn.commit()
                        CSyncData().C_CALxPrcSynService(this)


                    }
                    "ShiftClose"
                    ->{
                        // When C_CHKbHoldBill(2) returns true, the user must confirm in
                        // C_ALTxMSGClearHold before shift close opens; when it returns false,
                        // shift close opens directly.
                        val oChkHoldBill = oC_ProcloseShift.C_CHKbHoldBill(2)
                        if (oChkHoldBill ==false)
                        {
                            val oFragment = C07ShiftClose()
                            val trn = oFragmentManager.beginTransaction()
                            trn.replace(R.id.ofl01Content, oFragment)
                            trn.addToBackStack(null)
                            trn.commit()
                        }
                        else
                        {
                            C_ALTxMSGClearHold()
                        }


                    }
                    "PdtStock"
                    ->{
                        val oFragment = C22PdtStock()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "CreditNote"
                    -> {
                        val oFragment = C09Pay_Cn()
                        val trn = oFragmentManager.beginTransaction()

                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "TaxInvoice"
                    -> {
                        val oFragment = C48TaxInvoice()
                        val trn = oFragmentManager.beginTransaction()

                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "Backoffice"
                    -> {
                        val oFragment = C38BackOffice()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "Download"
                    -> {
                        val oFragment = C05Download_2()

                        val oBundle = Bundle()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "MoreCoupon"
                    -> {
                        val oFragment = C09MoreCoupon()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "CreditCardPay"
                    -> {
                        val oFragment = C09Credit_Card()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "SetQTY"
                    -> {
                        val oFragment = C08SetQty()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "Switch"
                    -> {
                        // A new login menu in the SWITCH case, separate from the LOGIN instance
                        // shown at start.
                        val oFragment = C01Login_Menu(C01Login_Menu.CLoginCase.SWITCH)
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content, oFragment)
                        trn.addToBackStack(null)
                        trn.commit()
                    }
                    "LoginPwd"
                    -> {
                        val oFragment = C01Login_Pwd()
                        val trn = oFragmentManager.beginTransaction()
                        trn.replace(R.id.ofl01Content, oFragment).addToBackStack(null)
                            .commit()
                    }
                }

            }
        } catch (e: Exception) {
            Log.d("MJ", " ${e.message}")
        }

    }



    ///// END Bus Event /////
    ///// Drawer Do
    fun C_SETxDrawerMenu(){
        // Builds the drawer from the shared aoDrawer_List plus three fixed entries, then adds a
        // menu item for each entry whose FTSysCode is in the allowed set. The fixed entries are
        // inserted into the shared list itself, so the list grows on every call. distinctBy keeps
        // only the first entry per code, which stops repeated calls from duplicating menu items.
        val ol = cmlDrawerMenu_Query()
        val olInventory = cmlDrawerMenu_Query()
        val olDashboard = cmlDrawerMenu_Query()
        ///// LOCK DRAWER LAYOUT Open MENU /////
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        val menu  = findViewById<NavigationView>(R.id.onv01NavView).menu
        // An empty list is only logged; the fixed entries are still added after it.
        if (aoDrawer_List.isNullOrEmpty()) {
            CLog.C_WRIxLog(this::class.java, 0, "C_SETxDrawerMenu Get Menu IFNULL")
            Log.e("Pos5", "Get Menu IFNULL")
        }


        ol.FNLngID = CVB.nVB_Language
        ol.FTSysCode ="License Info"
        ol.FTGdtName = getString(R.string.t35licenseinfo)

        /// Dashboard > Add Product  case speacial
        olDashboard.FNLngID = CVB.nVB_Language
        olDashboard.FTSysCode ="Dash Board"
        olDashboard.FTGdtName = getString(R.string.t37header)
        aoDrawer_List!!.add(0,olDashboard)

        olInventory.FNLngID = CVB.nVB_Language
        olInventory.FTSysCode ="Add Product"
        olInventory.FTGdtName = getString(R.string.t33addproduct)
        // Dash Board was inserted at 0 before Add Product was also inserted at 0, so the list now
        // starts with Add Product, then Dash Board, then the loaded items.
        aoDrawer_List!!.add(0,olInventory)
        /// END Dashboard > Add Product  case speacial

        if (aoDrawer_List!!.size >= 4)
        {
            // With four or more entries, License Info goes third, right after the two fixed ones.
            // A loaded list of 3 grows to 5 and becomes Add Product, Dash Board, License Info,
            // then the 3. With fewer entries it goes first, so an empty loaded list ends as
            // License Info, Add Product, Dash Board.
            aoDrawer_List!!.add(2,ol)
        }
        else
        {
            aoDrawer_List!!.add(0,ol)
        }

        // distinctBy keeps the first item seen for each FTSysCode. The entries just inserted sit
        // at the front, so they win over copies left by earlier calls.
        val aoDrawer_ListTmp = aoDrawer_List!!.distinctBy { it.FTSysCode }
        val aoDrawer_ListFinal = arrayListOf<cmlDrawerMenu_Query>()


        aoDrawer_ListTmp.forEach({
            aoDrawer_ListFinal.add(it)
        })

        aoDrawer_ListFinal.forEach({
            val ptGdtName = it.FTGdtName
            val tSysCode = it.FTSysCode
            // Only these seven codes produce menu items, in list order. Each item's title is
            // FTGdtName, which onNavigationItemSelected must then recognise by its text.
            when (tSysCode){
                "KB003","KB011","KB047","KB057","License Info","Add Product","Dash Board"
                ->{
                    menu.add(ptGdtName)
                }

            }

        })

    }
    ///// END Drawer Do

    ///// MQPos5 LISTENING
    fun C_PRCxStartMQLicening(){
        // Listens on a per-terminal queue named by the prefix followed by branch code and POS
        // code; for example, branch "001" and POS "02" give "CN_QNotiMsg00102". The connection
        // settings come from the first set of RabbitMQ values in CVB.
        val oCRMQ = CRabbitMQConnection()
        oCRMQ.tQueue =  "CN_QNotiMsg${CVB.tVB_BchCode}${CVB.tVB_PosCode}"
        oCRMQ.tUser = CVB.tVB_1RabbitMQUsr
        oCRMQ.tPass = CVB.tVB_1RabbitMQPwd
        oCRMQ.tHostIP = CVB.tVB_1RabbitMQSrv
        oCRMQ.tVirtualHost = CVB.tVB_1RabbitMQVHost
        // Starts the receiver with this activity as its listener, so each message reaches getNoti.
        val oMQ = CMQAsyncReciever(oCRMQ,this).execute()

    }

    fun C_PRCxStopMQLicening(){
    }
    ///// End MQPOS5 LISTENING

    ///// MQPos5 LISTENING FIXED BILL

    fun C_SETxMQFixBill() {
        // Same pattern as C_PRCxStartMQLicening, but on the fixed-document queue and with the
        // second set of connection values.
        val oCRMQ = CRabbitMQConnection()
        oCRMQ.tQueue = "PS_QFixDoc${CVB.tVB_BchCode}${CVB.tVB_PosCode}"

        oCRMQ.tUser = CVB.tVB_2RabbitMQUsr
        oCRMQ.tPass = CVB.tVB_2RabbitMQPwd
        oCRMQ.tHostIP = CVB.tVB_2RabbitMQSrv
        oCRMQ.tVirtualHost = CVB.tVB_2RabbitMQVHost
        val oMQ = CMQAsyncReciever(oCRMQ, this).execute()

    }

    ///// END MQPos5 LISTENING FIXED BILL

    ///// Mobile MQ PROCESS
    private fun C_SETxMobileMQProcess (tMsg: String)
    {
        // Decodes the message in two steps: first the outer object from the raw text, then its
        // ptData string into the inner object that carries the document number. Each later step
        // runs only if the one before it succeeded, and a failure logs the step that stopped. Any
        // exception, including a null from either decode reaching !!, is logged and ends the
        // method.
        try {
            val oConvert = CMQGetObject()
            val oGetDJC = oConvert.C_GEToGetObject(
                    tMsg, CmlMQDJFromMQ::class.java)

            val oGetObj = oConvert.C_GEToGetObject(oGetDJC!!.ptData, CmlMQObjData::class.java)

            Log.d("test", "Ack2 ${tMsg} : ${oGetObj!!.ptMsgDocNo}")
                val ptDocNoMQ = oGetObj?.ptMsgDocNo

                val aoCallAPI = arrayListOf<CmlMQDJFromAPI?>()
                if (ptDocNoMQ != null) {
                    CMQGetObject()
                    // The API is called only when C_GETbChkNullHD accepts the document number;
                    // otherwise the number is logged as not found or already used.
                    if (oConvert.C_GETbChkNullHD(ptDocNoMQ)) {
                        val ptRemovedJSONHeadTail = ptDocNoMQ.trim()
                        val oCallApi = oConvert.C_GETxCallApi(
                                        ptRemovedJSONHeadTail, CmlMQDJFromAPI::class.java
                                )

                        aoCallAPI.add(oCallApi)
                        CLog.C_WRIxLog(this::class.java, 3, "C_SETxMobileMQProcess Response ${oCallApi?.rtCode ?:"null"}")
                        if (oCallApi != null) {
                            // Both countDown calls run on this thread before await, so await
                            // returns as soon as C_PRCxPreparePdt has finished.
                            var latch = CountDownLatch(2)
                            // "001" is the only response code treated as success; any other code
                            // is logged as document not found on the API.
                            if (oCallApi!!.rtCode == "001") {

                                // Header rows are inserted before detail rows, and the stock
                                // comparison runs only after both inserts report success. An empty
                                // header or detail list stops the chain.
                                if (oCallApi!!.roItem.aoPdtTwxHD.size > 0) {
                                    if (oConvert.C_INSxInsertPdtTHD(
                                                    oCallApi.roItem.aoPdtTwxHD
                                            )
                                    ) {

                                        if (oCallApi!!.roItem.aoPdtTwxDT.size > 0) {
                                            if (oConvert.C_INSxInsertPdtTDT(
                                                            oCallApi.roItem.aoPdtTwxDT
                                                    )
                                            ) {
                                                if (oConvert.C_PRCxCompareStock(ptDocNoMQ)) {
                                                    // The reminder carries text in both languages and is
                                                    // saved with type "1" under the key "StkPdtMove".
                                                    val oMsg = cmlMsgRemind_L()
                                                    oMsg.ptRmkTH = "รายการเลขที่ $ptDocNoMQ"
                                                    oMsg.ptNameTH = """
                                                    มีรายการโอนใหม่ เลขที่ $ptDocNoMQ
                                                    อ้างอิง ${oGetObj!!.ptMsgRef}
                                                    """.trimIndent()
                                                    oMsg.ptRmkEN = "Document $ptDocNoMQ"
                                                    oMsg.ptNameEN = "Action document $ptDocNoMQ"
                                                    oConvert.C_INSxInsertMsg("1", "StkPdtMove", oMsg)
                                                    // The badge view may be missing from the current
                                                    // layout, so it is updated only when found. Its
                                                    // value is the stored message count read from
                                                    // CPrepareData.
                                                    if (findViewById<ImageBadgeView>(R.id.oibCNNoti) != null) {
                                                        CLog.C_WRIxLog(this::class.java, 1, "C_SETxMobileMQProcess badge count ${CPrepareData().C_GETnCountMsg()}")
                                                        findViewById<ImageBadgeView>(R.id.oibCNNoti)?.setBadgeValue(CPrepareData().C_GETnCountMsg())
                                                    }

                                                    Log.d("test", "C_SETxMobileMQProcess: Done")
                                                } else {
                                                    Log.d("test", "run: MQ: C_PRCxCompareStock ")
                                                }

                                            } else {
                                                Log.d("test", "run: MQ: C_INSxInsertPdtTDT ")
                                            }

                                        } else {
                                            Log.d("test", "run: MQ: aoPdtTwxDT ")
                                        }

                                    } else {
                                        Log.d("test", "run: MQ: C_INSxInsertPdtTHD ")
                                    }

                                } else {
                                    Log.d("test", "run: MQ: aoPdtTwxHD ")
                                }

                            } else {
                                Log.d(
                                        "test",
                                        "run : DocNo API: " + ptDocNoMQ + " : Document number not fount on API!!"
                                )
                            }

                            latch.countDown()
                            // Product data is prepared again for every non-null API response,
                            // whatever the response code or the insert results.
                            CPrepareData().C_PRCxPreparePdt()
                            latch.countDown()
                            latch.await()

                        }
                    } else {
                        CLog.C_WRIxLog(
                                this::class.java,
                                3,
                                "C_SETxMobileMQProcess DocNo : " + ptDocNoMQ + " : Document number not fount or already used!!"
                        )
                        Log.d(
                                "test",
                                "run : DocNo : " + ptDocNoMQ + " : Document number not fount or already used!!"
                        )
                    }
                }


        }catch (e:Exception){
            CLog.C_WRIxLog(this::class.java, 3, "C_SETxMobileMQProcess error ${e}")
            Log.d("test","C_SETxMobileMQProcess: $e")
        }

    }

    ///// BROADCAST
    private fun C_SETxBroadCastRegister(){
        if (oSyncReceiver != null) return
        val oBroadCastReceiver = CSyncBroadcastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.jalvarel.adapos5mobile.android.intent.action.SYNC")
        // The receiver is registered once on the application context and lives for the whole
        // process.
        getApplicationContext().registerReceiver(oBroadCastReceiver, intentFilter);
        oSyncReceiver = oBroadCastReceiver
    }
    ///// END BROADCAST

    ////// Utilities

    private fun C_SETxUnLock(){
        var window: Window =  window
        // Keeps the screen on while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    ///// ALERT DIALOG
    private fun C_ALTxMSG(ptMsg:String,ptTitle:String){

        // Used for the exit confirmation. Accept ends the process with exit code 0, while cancel
        // or back only dismisses the dialog.
        val oBuiler= AlertDialog.Builder(this)
        val view: View =  LayoutInflater.from(this).inflate(R.layout.wcn_custom_title, null)
        (view.findViewById(R.id.ctvMessage) as TextView).text = ptTitle
        oBuiler.setCustomTitle(view)

        oBuiler.setMessage(ptMsg)
        CLog.C_WRIxLog(this::class.java,0,"C_ALTxMSG $ptTitle $ptMsg")

        oBuiler.setCancelable(true)
        oBuiler.setPositiveButton("" + getString(R.string.wcnAccept), DialogInterface.OnClickListener {dialog,which ->
            exitProcess(0)
        })
        oBuiler.setNegativeButton(""+ getString(R.string.wcncancel)){dialog,which ->
            dialog.cancel()
        }

        oBuiler.create().show()

    }


    // Used for the update prompt. ptType 0 and 1 open one of two store pages, and any other value
    // exits. The exitProcess after the when runs in every case, so the process ends right after
    // the store page is requested.
    fun C_ALTxMSG(ptMsg:String, ptTitle:String, poContext: Context,ptType:Int){
        val oBuiler= AlertDialog.Builder( this)
        val view: View =  LayoutInflater.from(this).inflate(R.layout.wcn_custom_title, null)
        (view.findViewById(R.id.ctvMessage) as TextView).text = ptTitle
        oBuiler.setCustomTitle(view)
        oBuiler.setMessage(ptMsg)
        CLog.C_WRIxLog(this::class.java,1,"C_ALTxMSG $ptTitle $ptMsg")
        oBuiler.setCancelable(true)
        oBuiler.setPositiveButton(""+ getString(R.string.wcnOk)){dialog,which ->
            when (ptType) {
            // Chosen by C_SetVersion from the device brand.
            0 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://appgallery.cloud.huawei.com/ag/n/app/YOUR_APP_ID?locale=th_TH&source=appshare&subsource=YOUR_APP_ID"
                    )
                )
                startActivity(intent)
            }
            1 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.jalvarel.adapos5mobile"
                    )
                )
                startActivity(intent)

            }
            else -> {
                exitProcess(0)
            }
        }
            exitProcess(0)

        }
        oBuiler.setNegativeButton(""+ getString(R.string.wcncancel)){dialog,which ->
            dialog.cancel()
        }

        oBuiler.create().show()
    }

    // Accepting calls C_CHKbHoldBill(1), then opens shift close with a back stack entry, as the
    // direct path in the "ShiftClose" event does.
    private fun C_ALTxMSGClearHold() {
        val oBuiler = AlertDialog.Builder(this)
        val view: View = LayoutInflater.from(this).inflate(R.layout.wcn_custom_title, null)
        (view.findViewById(R.id.ctvMessage) as TextView).text = getString(R.string.wcnalertmsg)
        oBuiler.setCustomTitle(view)
        oBuiler.setMessage(getString(R.string.t07ChkHoldBill))
        oBuiler.setCancelable(true)
        oBuiler.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            oC_ProcloseShift.C_CHKbHoldBill(1)
            val oFragment = C07ShiftClose()
            val trn = oFragmentManager.beginTransaction()
            trn.replace(R.id.ofl01Content, oFragment)
            trn.addToBackStack(null)
            trn.commit()
        }
        oBuiler.setNegativeButton(getString(R.string.wcncancel)) { dialog, which ->
            dialog.cancel()
        }
        oBuiler.create().show()
    }

    ///// END Alert Dialog
    ///// INIT NFC ADapter
    private fun initNfcAdapter() {
        val nfcManager = getSystemService(Context.NFC_SERVICE) as NfcManager
        // defaultAdapter is null on devices without NFC, and the safe calls in the dispatch
        // helpers depend on that.
        adapter = nfcManager.defaultAdapter

    }

    ///// END NFC Adapter

    ///// Check Version API
    fun C_SetVersion():Boolean{
        // Returns false only after a newer version was found and the update prompt was shown. It
        // returns true when the versions are equal or this build is newer, and also on any error,
        // such as a body that does not parse or a missing roItem.rtVersion.
        try {
            val aoReqHD = arrayListOf<CReqHeader>()
            val oHD = CReqHeader()
            val oAuthenApi = CHttpConnection()
            try {
                oHD.tField = "X-Api-Key"
                oHD.tValue = "YOUR_API_KEY"
                aoReqHD.add(oHD)
                var ptbody: String? = oAuthenApi.C_CALtPostJsonFromUrlHttps(
                    "${CVB.tVB_API2Master}/CheckApp/Version",
                    """
                {
                "ptAppCode": "VS"
                }
                """.trimIndent()

                )

                val poGetJson = JSONObject(ptbody)
                val tVersion = poGetJson.getJSONObject("roItem").getString("rtVersion")
                // Versions are compared as numbers after the dots are removed. An API value of
                // "5.21005.4.133203" becomes 5210054133203, one more than this build's
                // 5210054133202, so the prompt shows. A value containing letters fails toLong and
                // is handled as an error.
                val nGetLongVersionApi = tVersion.replace(".","").toLong()
                // version of this build
                val oGetVersionApp = "5.21005.4.133202".replace(".","").toLong()

                if (oGetVersionApp < nGetLongVersionApi )
                {
                    // The device brand decides which store page the prompt offers: type 0 for the
                    // brand compared here, type 1 for all others.
                    val tStrBranCheck = Build.BRAND
                    val bisHuawei = tStrBranCheck.uppercase() == "HUAWEI"
                    try {
                        if (bisHuawei)
                        {
                            C_ALTxMSG(getString(R.string.set_version),getString(R.string.wcnwaning)
                                ,baseContext
                                ,0)
                        }
                        else
                        {
                            C_ALTxMSG(getString(R.string.set_version),getString(R.string.wcnwaning)
                                ,baseContext
                                ,1)
                        }

                    }catch (e:Exception){
                        Log.d("DataApi","Error : ${e.message}")
                        // If showing the prompt throws, the method returns true, the same result
                        // as when no update is needed.
                        return true
                    }

                    return false
                }

            }catch (e:Exception){
                Log.d("DataApi","Error : ${e.message}")
                return true
            }


        }catch (e:Exception){
            Log.d("DataApi","Error : ${e.message}")
            return true
        }

        return true
    }
    ///// END Check Version APi

}
