/*
 * Gates app start-up: it asks for runtime permissions, creates the Documents/Jalvarel folder tree,
 * and makes sure the local databases exist, downloading and unzipping a template when they do not.
 * It then applies a pending SQL upgrade script, seeds license setting rows and routes the user to
 * license registration, activation or the main screen. onCreate and the permission callback both
 * reach C_CHKxPerM, which runs the folder, database, script, seeding and routing steps in that
 * order. State is shared through the global CVB object and the Jalvarel path fields. Nested
 * AsyncTask classes handle the template download and an online device check.
 */
package com.jalvarel.adapos5mobile.controller.startapp

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C01AppMain
import com.jalvarel.adapos5mobile.activity.C23LoginSetting
import com.jalvarel.adapos5mobile.activity.C32License
import com.jalvarel.adapos5mobile.activity.C33ActiveLicense
import com.jalvarel.adapos5mobile.controller.cstdisplay.CCustomerDisplay
import com.jalvarel.adapos5mobile.controller.database.CAdaAccD
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.database.CAdaAccU
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.CTemplate
import com.jalvarel.adapos5mobile.model.cmlActiveDevice
import com.jalvarel.adapos5mobile.model.cmlCheckLicense
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CUnzipper
import com.jalvarel.adapos5mobile.utilities.CVB
import com.squareup.otto.Subscribe

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.system.exitProcess

import org.json.JSONObject

/**
 * Activity that only shows the splash layout and uses the frame ofl01RegisContentContainer to host
 * the license fragments, C23LoginSetting or the template flow until C01AppMain is started.
 */
class C01SplashScreen : AppCompatActivity() {

    /**
     * These values sit in the companion so that nested classes without an outer instance, such as
     * CDownloadFileFromURL, can read tPathRoot and tPathDB.
     */
    companion object {
        /**
         * Declared lateinit, so reading it before something assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var oC_CstDisplay: CCustomerDisplay

        /**
         * Both paths are built once, when the companion is first loaded, from the public Documents
         * directory.
         */
        var tPathRoot = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
                + "/Jalvarel/")
        /**
         * The trailing slash matters, because the download target and the zip path are made by
         * plain concatenation, as in tPathDB + CDownloadTemplate.tFileName.
         */
        var tPathDB = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
                + "/Jalvarel/AdaDB/")
    }
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; it
     * covers the whole permission set, not only storage.
     */
    val nC_Storage_PM_code = 1
    /**
     * C_CHKxPerM sets this to 1 whenever it runs; onResume repeats the check only when the value
     * is 2.
     */
    var nC_Status = 1

    override fun onResume() {
        super.onResume()
        try {
            // With nC_Status at 1, an ordinary resume does not restart the start-up chain that
            // onCreate already ran.
            if (nC_Status == 2){
                C_CHKxPerM()
            }
            // Registering here and unregistering in onStop means C_EVNxEventClickItem only
            // receives posts between resume and stop; any exception from the bus is caught and
            // ignored.
            CBusProvider.getInstance().register(this)
        } catch (e: Exception){}
    }

    override fun onStop() {
        super.onStop()
        try {
            CBusProvider.getInstance().unregister(this)
        } catch (e: Exception){}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.w01splashscreen)
        // The accessor must be in CVB before C_CHKxPerM runs, because C_CALbCheckFileData,
        // C_SETxCreateValues and C_PRCxCheckDBVersion all read CVB.oVB_AdaDB.
        CVB.oVB_AdaDB = CAdaAccDB()
        // Uppercased ANDROID_ID; C_PRCbCheckExpire compares the decrypted license with the same
        // uppercased value, and CAsyncCHKActiveDevice sends this one as ptUUID.
        CVB.tVB_UUID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).uppercase(Locale.getDefault())
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // When every permission already passes, the whole chain up to routing runs synchronously
        // here on the main thread; otherwise it resumes from onRequestPermissionsResult.
        C_CHKxPerM()
        // Added with this activity as lifecycle owner, so the callback receives back presses only
        // while the activity is at least started.
        val callback: OnBackPressedCallback = C01SplashScreenBackBlocker()
        var csp = CSP()
        onBackPressedDispatcher.addCallback(this, callback)
        // The screen shape picks the lock. A portrait-shaped screen (2) is locked to portrait. A
        // landscape-shaped one (1) is locked to landscape and sets CVB.bVB_TabletMode only when
        // CSP reports a tablet; otherwise it is forced to portrait. Example: a 1920x1080 tablet
        // held sideways gives 1 and stays landscape, while a phone held the same way gives 1 but
        // turns portrait.
        when (orientation) {
            2 -> {
                val configuration = Configuration(resources.configuration)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            1 -> {
                val configuration = Configuration(resources.configuration)
                if(csp.C_CALbCheckScreenTablet(this.applicationContext)){
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                    CVB.bVB_TabletMode = true
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }

            }
            else -> {}
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when(requestCode) {
            nC_Storage_PM_code -> {
                // Only the first result is checked, which is READ_EXTERNAL_STORAGE given the array
                // order in C_CHKxPerM; an empty array, as Android returns for an interrupted
                // request, counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A fresh accessor replaces the one from onCreate before the check repeats;
                    // C_CHKxPerM then either asks again or runs the start-up steps.
                    CVB.oVB_AdaDB = CAdaAccDB()
                    C_CHKxPerM()
                } else {
                    val tErrorPM = getString(R.string.wcnnotpermissionrequest)
                    // C_ALTxMSG calls exitProcess when its only button is pressed, so a denial
                    // ends the app.
                    C_ALTxMSG(tErrorPM,this@C01SplashScreen)
                }
                return
            }
            else -> {

            }
        }
    }

    /**
     * Otto subscriber for String posts. The six ChangeMode names fall through to open
     * C23LoginSetting with that name, Restart wipes the database folder and relaunches, and any
     * other string, including null, returns without effect.
     */
    @Subscribe
    fun C_EVNxEventClickItem(ptMenu: String?) {
        try {
            CLog.C_WRIxLog(javaClass, 1, "C_EVNxEventClickItem parameter $ptMenu")
            when (ptMenu) {
                "ChangeModeDev" -> {
                }
                "ChangeModeLead" -> {
                }
                "ChangeModeProd." -> {
                }
                "ChangeModeDev2" -> {
                }
                "ChangeModeLead2" -> {
                }
                "ChangeModeProd2." -> {
                }
                "Restart" -> {

                    // Only direct entries of AdaDB are deleted. File.delete returns false for a
                    // subfolder that still has content, and the result is not checked.
                    val sdir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+"/Jalvarel/AdaDB")
                    if (sdir.isDirectory) {
                        val children = sdir.list()
                        for (i in children.indices) {
                            File(sdir, children[i]).delete()
                        }
                    }
                    // The launch intent with CLEAR_TOP starts the app's entry activity again, so
                    // start-up runs from the top over the emptied folder.
                    val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)
                    mStartActivity!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(mStartActivity)
                    return
                }
                else -> return
            }
            // The fragment is added rather than replaced and pushed on the back stack, so it sits
            // over whatever the container already shows.
            val frgtransaction = supportFragmentManager.beginTransaction()
            val frgC23Setting = C23LoginSetting().newInstance(ptMenu)
            frgtransaction.add(R.id.ofl01RegisContentContainer, frgC23Setting)
            frgtransaction.addToBackStack(null)
            frgtransaction.commit()
        } catch (oEx: Exception) {
            Log.d("MJ", " "+ oEx.message)
        }
    }

    // 1 = จอกว้างกว่าความสูง, 2 = กรณีอื่น
    val orientation: Int
        get() = when {
            // Equal sides give 2, so a square screen is treated like portrait.
            resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels -> 1
            else -> 2
        }


    /**
     * Functionality ของ loading page
     */
    fun C_SPSxSplashScreen(){
        // These loaders fill CVB, and C_CHKbLicense must run before the routing below because it
        // sets tVB_CstKey and tVB_LicensePos. One try covers all five calls, so an exception skips
        // the remaining loaders and routing sees whatever was already set.
        try {
            CSetting().C_GETxSetting()
            CCompany().C_PRCxGetComp()
            CConfig().C_PRCxGetConfig()
            C_CHKbLicense()
            CCompany().C_GETxAgency()
        }catch (e:java.lang.Exception){
            Log.d("Failed", "Loading Config: " + e.message)
        }
        try {
            // Three-way routing: without a customer key the app goes to C32License and then
            // C33ActiveLicense; with a key but no license it goes to C33ActiveLicense; with both
            // it goes to the expiry check.
            if(!CVB.tVB_CstKey.isNullOrEmpty()){
                if(!CVB.tVB_LicensePos.isNullOrEmpty()){
                    // For a valid license the container is hidden and C01AppMain starts after 2000
                    // ms; finishAffinity then removes this activity and those below it with the
                    // same affinity, so back does not return here.
                    if(C_PRCbCheckExpire()){
                        findViewById<FrameLayout>(R.id.ofl01RegisContentContainer).visibility =
                            View.GONE
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // here, so the delayed launch runs on the UI thread.
                        Handler().postDelayed({
                            startActivity(Intent(this,C01AppMain::class.java))
                            finishAffinity()
                        }, 2000)
                    } else {
                        // Expired or not yet valid: this message only dismisses, then the
                        // activation fragment takes the container, and its onFinish leads to the
                        // same delayed launch of C01AppMain.
                        val tMSG = getString(R.string.tcnlicenseexpired)
                        C_CALxShowMsgAlertShow(tMSG,this)
                        findViewById<FrameLayout>(R.id.ofl01RegisContentContainer).visibility =
                            View.VISIBLE
                        supportFragmentManager.beginTransaction().replace(R.id.ofl01RegisContentContainer, C33ActiveLicense(
                            object : C33ActiveLicense.C33Listener {
                            override fun onFinish() {
                                findViewById<FrameLayout>(R.id.ofl01RegisContentContainer).visibility = View.GONE
                                Handler().postDelayed({
                                    startActivity(Intent(this@C01SplashScreen,C01AppMain::class.java))
                                    finishAffinity()
                                }, 2000)
                            }
                        })).addToBackStack(null).commit()
                    }
                }else{
                    // A customer key exists but the license value is empty, so activation is shown
                    // directly, with the same delayed launch on finish.
                    findViewById<FrameLayout>(R.id.ofl01RegisContentContainer).visibility =
                        View.VISIBLE
                    supportFragmentManager.beginTransaction().replace(
                        R.id.ofl01RegisContentContainer,
                        C33ActiveLicense(object : C33ActiveLicense.C33Listener {
                            override fun onFinish() {
                                findViewById<FrameLayout>(R.id.ofl01RegisContentContainer).visibility =
                                    View.GONE
                                Handler().postDelayed({
                                    startActivity(
                                        Intent(
                                            this@C01SplashScreen,
                                            C01AppMain::class.java
                                        )
                                    )
                                    finishAffinity()
                                }, 2000)
                            }
                        })
                    )
                        .addToBackStack(null).commit()
                }
            } else{
                // No customer key: registration comes first, on the back stack.
                findViewById<FrameLayout>(R.id.ofl01RegisContentContainer).visibility =
                    View.VISIBLE
                supportFragmentManager.beginTransaction().replace(R.id.ofl01RegisContentContainer,
                    C32License(object : C32License.C32LicenseLitener {


                    // Activation replaces registration whatever pbSuccess is; its listener is the
                    // closure class bound to this activity.
                    override fun onFinish(pbSuccess: Boolean) {
                        supportFragmentManager.beginTransaction().replace(
                            R.id.ofl01RegisContentContainer,
                            C33ActiveLicense(C01SplashScreenCSPSxSplashScreenOnFinishClosure4x1(this@C01SplashScreen))
                        ).addToBackStack(null)
                            .commit()
                    }
                })).addToBackStack(null).commit()
            }
        } catch (e:java.lang.Exception){
            Log.d("MJ", "C01SplashScreen: " + e.message)
        }
    }

    /**
     * ตรวจสอบ และนำเอา LicensePos,LicExpire,CstKey,AgnCode,RegUrl ออกมาใส่ในตัวแปร
     */
    private fun C_CHKbLicense(): Boolean {
        // A single query reads the five license settings, and each value is copied to its CVB
        // field by FTSysCode. A code that is missing leaves its CVB field unchanged, and duplicate
        // rows overwrite in result order.
        val tSQL = "SELECT FTSysStaUsrValue,FTSysCode FROM TSysSetting WHERE FTSysCode IN ('tCN_LicensePos','tCN_CstKey','tCN_RegUrl','tCN_LicExpire','tCN_AgnCode')"
        var roResult = CAdaAccDB().getAll(cmlCheckLicense::class.java,tSQL) as ArrayList<cmlCheckLicense>
        roResult.forEach{ oCheckLicense ->
            when(oCheckLicense.FTSysCode){
                "tCN_LicensePos" -> CVB.tVB_LicensePos = oCheckLicense.FTSysStaUsrValue
                "tCN_LicExpire" -> CVB.tVB_LicExpire = oCheckLicense.FTSysStaUsrValue
                "tCN_CstKey" -> CVB.tVB_CstKey = oCheckLicense.FTSysStaUsrValue
                "tCN_AgnCode" -> CVB.tVB_AgnCode = oCheckLicense.FTSysStaUsrValue
                "tCN_RegUrl" -> CVB.tVB_API2CNAda = oCheckLicense.FTSysStaUsrValue
            }
        }
        return false
    }

    /**
     * ตรวจสอบอายุ License
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun C_PRCbCheckExpire(): Boolean {
        var csp = CSP()

        // Always cleared here; nothing in this method sets it back to true.
        CVB.bVB_UpdatedExpire = false
        var tUUIDCrypt = ""
        var bResult = false
        // When either license value is null or empty, the method returns false without decrypting
        // anything.
        if(!CVB.tVB_LicensePos.isNullOrEmpty()){
            if(!CVB.tVB_LicExpire.isNullOrEmpty()){
                try {
                    // The stored license is decrypted with the uppercased ANDROID_ID as the second
                    // argument; the result must equal that same id for the expiry to be read.
                    tUUIDCrypt = CEncrypt("1")
                        .C_PWDtASE128Decrypt(CVB.tVB_LicensePos.toString(),
                            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                                .uppercase(Locale.getDefault())
                        )
                } catch (oEx: Exception){
                    // If decryption fails, the license, customer key and expiry rows are blanked
                    // and the app relaunched; the next start reads an empty tVB_CstKey and routes
                    // to C32License. Execution still continues here, tUUIDCrypt stays empty, the
                    // comparison fails and false is returned.
                    CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue ='' WHERE FTSysCode IN ('tCN_LicensePos','tCN_CstKey','tCN_LicExpire')")
                    val tMSG = getString(R.string.tcnuuidnotmath)
                    Toast.makeText(this, tMSG, Toast.LENGTH_SHORT).apply {
                        show()
                        duration = (Toast.LENGTH_LONG)
                    }
                    val mStartActivity =this.packageManager.getLaunchIntentForPackage(this.packageName)
                    mStartActivity!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this.startActivity(mStartActivity)
                }
                if(tUUIDCrypt == Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).uppercase(Locale.getDefault())){
                    // The decrypted expiry holds a start and an end date separated by ';'.
                    val tLicExpire  = CEncrypt("1").C_PWDtASE128Decrypt(CVB.tVB_LicExpire.toString())
                    val taDateSplit = tLicExpire.split(";")
                    // Comparing strings gives chronological order because both sides are
                    // zero-padded yyyy-MM-dd, so the license is valid when start <= today <= end,
                    // with both days included.
                    if(taDateSplit[0].compareTo(csp.C_GETtDateNowToString("yyyy-MM-dd"))<=0 && taDateSplit[1].compareTo(csp.C_GETtDateNowToString("yyyy-MM-dd"))>=0) bResult = true
                }
            }
        }
        return bResult
    }

    /**
     * On SDK 30 and above BLUETOOTH_CONNECT is checked as well; apart from that, the two branches
     * are the same.
     */
    fun C_CHKxPerM(){
        if(Build.VERSION.SDK_INT >= 30){ //Android Version 11
            val nStaRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val nStaWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val nStaCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            val nStaLocationBackground = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            val nStaLocationCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            val nStaLocationFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            val nStaBluetooth = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            // The status codes are combined with bitwise and, and a nonzero result sends one
            // request for the whole set, whose answer arrives in onRequestPermissionsResult.
            if ((nStaRead and nStaWrite and nStaCamera and nStaLocationBackground and nStaLocationCoarse
                        and nStaLocationFine and nStaBluetooth) != 0
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT
                ), nC_Storage_PM_code
                )
            } else {
                // This order is needed. The folders must exist before any file is read or
                // downloaded, and C_CALbCheckFileData must report the databases ready before the
                // upgrade script runs. Seeding must come before C_SPSxSplashScreen, whose license
                // read relies on those rows.
                nC_Status = 1
                C_SETxCreateDirApp()

                // False means a template download or the picker dialog has started, so the
                // remaining steps are skipped on this pass.
                if(C_CALbCheckFileData()){
                    C_PRCxCheckDBVersion()
                    C_SETxCreateValues()
                    C_SPSxSplashScreen()
                }
            }
        } else {
            nC_Status = 1
            val nStaRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val nStaWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val nStaCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            val nStaLocationBackground = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            val nStaLocationCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            val nStaLocationFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            if ((nStaRead and nStaWrite and nStaCamera and nStaLocationBackground and nStaLocationCoarse and nStaLocationFine) != 0
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), nC_Storage_PM_code
                )
            } else {
                nC_Status = 1
                C_SETxCreateDirApp()
                if(C_CALbCheckFileData()){
                    C_PRCxCheckDBVersion()
                    C_SETxCreateValues()
                    C_SPSxSplashScreen()
                }
            }
        }
    }

    /**
     * Built for each instance when the activity is created; C_SETxCreateDirApp creates these
     * together with the two companion paths.
     */
    var tPathLog = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/Log/")
    var tPathLogError = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/Log/Error")
    var tPathLogo = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/AdaImage/Logo")
    var tPathImg = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/AdaImage/")
    var tPathImgCus = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/AdaImage/User/")
    var tPathImgBank = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/AdaImage/Others/BankNote/")
    var tPathImgPdt = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/AdaImage/Product/")
    var tPathImgHotSale = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/AdaImage/Product/TouchGroup")
    var tPathReport = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/AdaReport/")
    var tPathReportProduct = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/AdaReport/Product/")
    var tScript = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
            + "/Jalvarel/Script/")

    fun C_SETxCreateDirApp() {
        val tfilesPath = arrayOf(
            tPathRoot,
            tPathDB,
            tPathImg,
            tPathImgCus,
            tPathLog,
            tPathLogError,
            tPathImgBank,
            tPathImgHotSale,
            tPathImgPdt,
            tPathLogo,
            tPathReport,
            tPathReportProduct,
            tScript,
        )
        // A single try surrounds the loop, so an exception on one folder stops the rest from being
        // created. mkdirs also creates missing parents, so list order does not matter.
        try {
            for (tfilePath in tfilesPath) {
                val file = File(tfilePath)
                if (!file.exists()) {
                    file.mkdirs()
                }
            }
        } catch (oEx: Exception) {
            Log.d("Failed", "C_SETxCreateDirApp: $oEx")
        }
    }


    fun C_SETxCreateValues() {
        var oDB = CVB.oVB_AdaDB
        try {
            // Each INSERT ... SELECT ... WHERE NOT EXISTS adds a default row with an empty user
            // value only when that FTSysCode is absent, so later starts leave stored license
            // values untouched.
            var tSQLQuery = ("INSERT INTO [TSysSetting] ([FTSysCode], [FTSysApp], [FTSysKey], [FTSysSeq], [FTGmnCode], [FTSysStaAlwEdit], [FTSysStaDataType], [FNSysMaxLength], [FTSysStaDefValue], [FTSysStaDefRef], [FTSysStaUsrValue], [FTSysStaUsrRef], [FDLastUpdOn], [FTLastUpdBy], [FDCreateOn], [FTCreateBy]) \n" +
                    "SELECT 'tCN_CstKey', 'AdaPos', 'System', '1', 'MPOS', '1', '0', '20', '', '', '', '', DATE(), 'System', DATE(), 'System'\n" +
                    "WHERE NOT EXISTS (SELECT FTSysCode FROM TSysSetting  WHERE FTSysCode = 'tCN_CstKey');" +
                    "\n\n" +
                    "INSERT INTO [TSysSetting] ([FTSysCode], [FTSysApp], [FTSysKey], [FTSysSeq], [FTGmnCode], [FTSysStaAlwEdit], [FTSysStaDataType], [FNSysMaxLength], [FTSysStaDefValue], [FTSysStaDefRef], [FTSysStaUsrValue], [FTSysStaUsrRef], [FDLastUpdOn], [FTLastUpdBy], [FDCreateOn], [FTCreateBy]) \n" +
                    "SELECT  'tCN_LicensePos', 'AdaPos', 'System', '1', 'MPOS', '1', '0', '20', '', '', '', '',DATE(), 'System', DATE(), 'System'\n" +
                    "WHERE NOT EXISTS (SELECT FTSysCode FROM TSysSetting   WHERE FTSysCode = 'tCN_LicensePos');" +
                    "\n\n" +
                    "INSERT INTO [TSysSetting] ([FTSysCode], [FTSysApp], [FTSysKey], [FTSysSeq], [FTGmnCode], [FTSysStaAlwEdit], [FTSysStaDataType], [FNSysMaxLength], [FTSysStaDefValue], [FTSysStaDefRef], [FTSysStaUsrValue], [FTSysStaUsrRef], [FDLastUpdOn], [FTLastUpdBy], [FDCreateOn], [FTCreateBy]) \n" +
                    "SELECT  'tCN_LicExpire', 'AdaPos', 'System', '1', 'MPOS', '1', '0', '20', '', '', '', '', DATE(), 'System',DATE(), 'System'\n" +
                    "WHERE NOT EXISTS(SELECT FTSysCode FROM TSysSetting  WHERE FTSysCode = 'tCN_LicExpire');")

            oDB.oSqliteDB.execSQL(tSQLQuery)
        } catch (oEx: java.lang.Exception) {
            Log.d("Failed", "C_SETxCreateValues: $oEx")
        }
    }

    fun C_CALbCheckFileData(): Boolean {
        var bStatus = false
        try {
            var oDB = CVB.oVB_AdaDB
            // A count of exactly 2 is the ready state; any other count, or an exception while
            // counting, falls through to the template path.
            var nCount = oDB.getDBCount()
            Log.d("DB Count", ""+nCount)
            if (nCount == 2){
                bStatus = true
            }
        } catch (oEx:java.lang.Exception){

        }
        if(bStatus) return true
        // Reached only when the databases are not ready; the available templates are fetched here.
        var oTemplate = CDownloadTemplate()
        val roResult = oTemplate.C_GETaTemplate() as ArrayList<CTemplate>
        // Marks in CVB that the following template flow began on the splash screen, then hides the
        // splash image while the download or picker is shown.
        CVB.bVB_FromSplashScreen = true
        findViewById<ImageView>(R.id.oiv01ss).visibility = View.GONE
        try {
            // Exactly one template starts downloading at once; zero or several open the picker
            // dialog through C_PRCxInitDB.
            if (roResult.size == 1) { //ถ้า template มีเพียง 1 รายการ
                //แสดง dialog เพื่อ download ไฟล์ template จาก url
                runOnUiThread(Runnable {
                    val tTemplateName = roResult[0].FTTemplate
                    CDownloadFileFromURL(this@C01SplashScreen, tTemplateName).execute(roResult[0].FTURL) //เรียก task
                })
            } else {
                C_PRCxInitDB(false)
            }
        } catch (e:java.lang.Exception){
            Log.d("test", "onFinish: fall fill error: " + e)
        }
        // Always false on this path, so C_CHKxPerM skips the upgrade, seeding and routing until
        // start-up runs again.
        return false
    }

    /**
     * Shows CDialogSplash with the template picker, wrapping the dialog and the flag in
     * AtomicReference for the picker; it returns its argument unchanged.
     */
    private fun C_PRCxInitDB(poDatabase: Boolean): Boolean {
        var oDialogLoad = CDialogSplash(this)
        oDialogLoad.setbHideWindow(true)
        oDialogLoad.show(C01SplashScreenTemplatePicker(AtomicReference(oDialogLoad),this,AtomicReference(poDatabase)))
        return poDatabase
    }

    /**
     * download file from url
     * 1.update progress
     * 2.unzip file
     */
    class CDownloadFileFromURL(poContext: Context, ptTemplateName: String) : AsyncTask<String?, String?, String?>() {
        /**
         * Downloads the template zip into tPathDB with a progress dialog, then unzips it. Being a
         * nested rather than inner class, it reaches the activity only through the Context it is
         * given.
         */
        var tName: String
        var oContext: Context
        var oC_DialogProgress: CDlgProgress? = null

        /**
         * Runs on the main thread before the download starts; the dialog is determinate from 0 to
         * 100 and cannot be cancelled, so the user waits for the task.
         */
        override fun onPreExecute() { //ก่อน run thread
            oC_DialogProgress = CDlgProgress(oContext)
            oC_DialogProgress!!.settTitle(oContext.getString(R.string.t19downloading))
            oC_DialogProgress!!.settMessage(tName)
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        override fun doInBackground(vararg params: String?): String? {
            try {
                // Removes StrictMode thread checks for this worker thread before the network and
                // file work.
                if (Build.VERSION.SDK_INT > 9) {
                    val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                    StrictMode.setThreadPolicy(policy)
                }
                // The length comes from this first connection, while the bytes are read through a
                // second stream that url.openStream opens.
                val url = URL(params[0])
                val connection = url.openConnection()
                connection.connect()
                val nLenghtOfFile = connection.contentLength
                // A length of zero returns before any file is written, and C_CALxUnZipFile then
                // shows the not-found alert unless an earlier download is still present.
                if(nLenghtOfFile == 0) return null
                val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                // FileOutputStream without append overwrites any earlier download at this path.
                val output = FileOutputStream(tPathDB + CDownloadTemplate.tFileName)
                val data = ByteArray(1024)
                var nCurrentSize: Long = 0
                var nCount: Int
                while (input.read(data).also { nCount = it } != -1) {
                    nCurrentSize += nCount.toLong()
                    // Percent is bytes so far times 100 over the total; for example, 2048 of 8192
                    // bytes gives 2048*100/8192 = 25. Long arithmetic keeps size*100 from
                    // overflowing Int for large files.
                    publishProgress(("" + (nCurrentSize * 100 / nLenghtOfFile).toInt()))
                    output.write(data, 0, nCount)
                }
                output.flush()
                output.close()
                input.close()
            } catch (e: Exception) {
                Log.d("Failed", "Download ZIP: $e")
            }
            // The result is always null, and onPostExecute does not use it.
            return null
        }

        /**
         * Runs on the main thread for each publishProgress call and parses the percent string back
         * to an Int.
         */
        override fun onProgressUpdate(vararg values: String?) { //ทำงานเมื่อเรียก publishProgress ใน doInBackground
            oC_DialogProgress!!.setnC_ProgressVal(Integer.valueOf(values[0]!!))
        }

        /**
         * Runs on the main thread after doInBackground returns, whether the download succeeded or
         * not.
         */
        override fun onPostExecute(file_url: String?) { //ทำงานหลัง doInBackground ทำงานเสร็จ
            oC_DialogProgress!!.dismiss()
            oC_DialogProgress = null
            C_CALxUnZipFile() //แตกไฟล์ zip
        }

        private fun C_CALxUnZipFile() {
            val target = File(tPathDB)
            val zipfile = File(tPathDB, CDownloadTemplate.tFileName)
            try {
                if (zipfile.exists()) {
                    var inputStream: InputStream = FileInputStream(tPathDB+CDownloadTemplate.tFileName)
                    // คำนวณ MD5 ของไฟล์ template
                    CSP.C_GETtMD5(inputStream)
                    inputStream.close()
                    val oDialog = CDialogSplash(oContext)
                    oDialog.settMessage(oContext.getString(R.string.tcngettemplatename))
                    oDialog.setbHideWindow(true)
                    // The completion listener is registered on CUnzipper before the dialog starts
                    // the unzip handler, so the finish event already has a receiver.
                    CUnzipper.setResultEventListener(C01SplashScreenUnzipDoneRelauncher(zipfile, this))
                    oDialog.show(C01SplashScreenUnzipHandler(zipfile,target))
                } else {
                    C_CALxShowMsgAlert("Template file not found, Please Contact Support Northwind.")
                }
            } catch (e: Exception) {
                e.message?.let { Log.e("debug", it) }
            }
        }

        /**
         * Error alert whose button only dismisses, used when no downloaded zip is found.
         */
        fun C_CALxShowMsgAlert(poMsg: String) {
            val alertDialog = AlertDialog.Builder(oContext)
            val inflater = LayoutInflater.from(oContext)
            val dialogView = inflater.inflate(R.layout.wcn_custom_title, null)
            val tvTitle = dialogView.findViewById(R.id.txtCustomTitle) as TextView
            tvTitle.text = oContext.getString(R.string.wcnError)
            alertDialog.setCustomTitle(dialogView)
            alertDialog.setMessage(poMsg)
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(oContext.getString(R.string.wcnAccept)) { dialog, which -> dialog.dismiss() }
            val alert = alertDialog.create()
            alert.show()
        }

        /**
         * Copies the constructor arguments into the two fields, so they are set before
         * onPreExecute reads them.
         */
        init {
            tName = ptTemplateName
            oContext = poContext
        }
    }

    /**
     * Asks the master API whether this customer key and device id are active, and reports the
     * answer through the listener.
     */
    class CAsyncCHKActiveDevice(
        var polistener: CAsyncCHKActiveDevice.C01CHKActiveDeviceListener,
        var poCon: Context
    ) : AsyncTask<Void, String, Void>() {
        var oContext: Context = poCon
        var oC_DialogProgress: CDlgProgress? = null
        var oRes: cmlActiveDevice? = null
        var tUrl: String = ""

        /**
         * Builds the URL on the main thread from the CVB base address by replacing the two
         * placeholders; the key and id are inserted as they are, without URL encoding.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            tUrl = CVB.tVB_API2Master + "V5/License/CheckActive?ptCstKey={ptCstKey}&ptUUID={ptUUID}"
            tUrl = tUrl.replace("{ptCstKey}", CVB.tVB_CstKey)
            tUrl = tUrl.replace("{ptUUID}", CVB.tVB_UUID)
        }

        override fun doInBackground(vararg params: Void?): Void? {
            // The GET runs on the worker thread, and an rtCode of "1" means active. The listener
            // is called from this background thread, so UI work in onFinish has to be posted to
            // the main thread.
            val tResponse = CHttpConnection().C_CALtGETJsonFromUrl(tUrl)
            val oJsonRes = JSONObject(tResponse)
            val tCode = oJsonRes.getString("rtCode")
            if (tCode == "1") {
                polistener.onFinish(true)
            } else {
                polistener.onFinish(false)
            }
            return null
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            oC_DialogProgress!!.setnC_ProgressVal(Integer.parseInt(values[0]!!))
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
        }

        /**
         * Receives the result of the check: true only when rtCode is "1".
         */
        interface C01CHKActiveDeviceListener {
            fun onFinish(pbActive: Boolean)
        }
    }

    interface C01UUIDCheck{
        fun C_PRCxCheckFinish()
    }

    /* Function แสดงข้อความ => กดปุ่มแล้วปิดแอป
     * Parameter  poMsg =>  ข้อความที่ต้องการแสดง
     */
    fun C_CALxShowMsgAlert(poMsg: String, poContext: Context){
        // Non-cancelable alert with the shared custom title layout; back and outside taps do
        // nothing, so its one button is the only exit.
        val alertDialog = AlertDialog.Builder(poContext)
        val inflater = LayoutInflater.from(poContext)
        val dialogView = inflater.inflate(R.layout.wcn_custom_title, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.txtCustomTitle)
        tvTitle.text = poContext.getString(R.string.wcnError)
        alertDialog.setCustomTitle(dialogView)
        alertDialog.setMessage(poMsg)
        alertDialog.setCancelable(false)
        // exitProcess(0) ends the whole process at once rather than finishing the activity.
        alertDialog.setPositiveButton(poContext.getString(R.string.wcnAccept)) { dialog, which ->
            exitProcess(0)
        }
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * Same layout as C_CALxShowMsgAlert, but the button only dismisses, so the caller's flow goes
     * on behind it; C_SPSxSplashScreen uses it for the expired-license notice.
     */
    fun C_CALxShowMsgAlertShow(poMsg: String, poContext: Context){
        val alertDialog = AlertDialog.Builder(poContext)
        val inflater = LayoutInflater.from(poContext)
        val dialogView = inflater.inflate(R.layout.wcn_custom_title, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.txtCustomTitle)
        tvTitle.text = poContext.getString(R.string.wcnError)
        alertDialog.setCustomTitle(dialogView)
        alertDialog.setMessage(poMsg)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(poContext.getString(R.string.wcnAccept)
        ) { dialog, which ->
            dialog.dismiss()
        }
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * alert เมื่อ UUIDไม่ตรงกับเครื่อง
     */
    fun C_CALxShowMsgUUID(poMsg: String, poContext: Context){
        // Non-cancelable alert whose button dismisses and then restarts the app through the given
        // context.
        val alertDialog = AlertDialog.Builder(poContext)
        val inflater = LayoutInflater.from(poContext)
        val dialogView = inflater.inflate(R.layout.wcn_custom_title, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.txtCustomTitle)
        tvTitle.text = poContext.getString(R.string.wcnError)
        alertDialog.setCustomTitle(dialogView)
        alertDialog.setMessage(poMsg)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(poContext.getString(R.string.wcnAccept)
        ) { dialog, which ->
            dialog.dismiss()
            // The launch intent of the context's own package is used with CLEAR_TOP, so start-up
            // runs again.
            val mStartActivity =poContext.packageManager.getLaunchIntentForPackage(poContext.packageName)
            mStartActivity!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            poContext.startActivity(mStartActivity)

        }
        val alert = alertDialog.create()
        alert.show()
    }
    /* Function แสดงข้อความ => กดปุ่มแล้วปิดแอป
     * Parameter  ptMsg =>  ข้อความที่ต้องการแสดง
     */
    fun C_ALTxMSG(ptMsg: String,poContext: Context) {
        // Behaves like C_CALxShowMsgAlert; onRequestPermissionsResult calls it when permission is
        // denied.
        val alertDialog = AlertDialog.Builder(poContext)
        val inflater = LayoutInflater.from(poContext)
        val dialogView = inflater.inflate(R.layout.wcn_custom_title, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.txtCustomTitle)
        tvTitle.text = poContext.getString(R.string.wcnError)
        alertDialog.setCustomTitle(dialogView)
        alertDialog.setMessage(ptMsg)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(poContext.getString(R.string.wcnAccept)
        ) { dialog, which -> exitProcess(0) }
        val alert = alertDialog.create()
        alert.show()
    }


    /**
     * เช็ค Version ของ database แล้ว execute sql file
     */
    fun C_PRCxCheckDBVersion() {
        var oDB = CVB.oVB_AdaDB
        var oDBU = CAdaAccU()
        var oDBD = CAdaAccD()
        var nVersionU = 0

        //อ่านค่า ปัจจุบัน
        val cursorU = oDB.get("PRAGMA main.schema_version")
        // An empty cursor leaves the stored version at 0, so any script with a positive version
        // will run.
        if(cursorU.count > 0){
            cursorU.moveToFirst()
            nVersionU = cursorU.getString(cursorU.getColumnIndex("schema_version")).toInt()
        }

        // Without the script file there is nothing to apply, and the method ends.
        val file = File("${tScript}script-text.txt")
        if (!file.exists()) {
        } else {
            val scriptText  = file.readText()
            // The text is split on any of the three delimiters at once. The fourth piece, index 3,
            // is read as the script version, and a piece equal to AdaAccU or AdaAccD switches the
            // target database for the pieces after it.
            var arrQuery  = scriptText.split(";","@@version:",">@@db:")

            var nVersionScript =0
            try {
                // A missing or non-numeric fourth piece logs and returns, leaving the file in
                // place.
                nVersionScript = arrQuery[3].toInt()
            }catch (e:Exception){
                Log.d("failed", "C_PRCxCheckDBVersion: $e");CLog.C_WRIxLog(javaClass,3,"C_PRCxCheckDBVersion: $e")
                return
            }

            //เช็ค Version
            if( nVersionScript > nVersionU && scriptText  !="" ){
                // Runs only when the script is newer: with 5 stored and a script at 7 it is
                // applied, while a script at 5 or lower leaves the file for the next start.
                try{
                    if(arrQuery.isNotEmpty()){
                        var tDBName = ""
                        // Pieces that come before any marker, or after AdaAccD, go to CAdaAccD;
                        // only pieces after AdaAccU go to CAdaAccU.
                        for (tQuery in arrQuery) {
                            try {
                                if(tQuery=="AdaAccU" || tQuery=="AdaAccD"){
                                    tDBName=tQuery
                                    continue
                                }
                                if(tDBName=="AdaAccU"){
                                    oDBU.oSqliteDB.execSQL(tQuery)
                                } else {
                                    oDBD.oSqliteDB.execSQL(tQuery)
                                }
                            }catch (e:Exception){
                                // A statement that fails is logged and skipped, so the later
                                // pieces still run.
                                Log.d("failed", "C_PRCxCheckDBVersion: $e,Query = $tQuery");CLog.C_WRIxLog(javaClass,3,"C_PRCxCheckDBVersion: $e,Query = $tQuery")
                            }
                        }
                    }
                    //บันทึก Version ใหม่
                    oDB.get(" PRAGMA main.schema_version = $nVersionScript")
                    // The new version is already written to schema_version, and the file is
                    // deleted even if some statements failed, so the script is not applied again.
                    file.delete()
                }catch (e:Exception){
                    Log.d("failed", "C_PRCxCheckDBVersion: $e");CLog.C_WRIxLog(javaClass,3,"C_PRCxCheckDBVersion: $e")
                }
            }
        }
    }

    /**
     * Returns the first column of the first row of the query as a string, or an empty string when
     * the cursor is empty or reading fails.
     */
    @Throws(InterruptedException::class)
    private fun C_GETxgGetSingleValue(ptQuery: String): String {
        var bResult = CVB.oVB_AdaDB.get(ptQuery)
        var tValue: String
        var oLatch = CountDownLatch(1)
        try {
            bResult.moveToFirst()
            tValue = bResult!!.getString(0)
        } catch (oEx: java.lang.Exception) {
            tValue = ""
            Log.d("test","C_GETxgGetSingleValue: ${oEx.toString()} ")
        }
        oLatch.countDown()
        oLatch.await()
        return tValue
    }

}
