/*
 * Calls four member endpoints over HTTP and gives each parsed JSON reply back to the caller
 * synchronously. Each public method builds a one-shot AsyncTask, runs it with the caller's
 * JSONObject and blocks on get() until the background step has finished. Every task first scans
 * CVB.aoVB_CheckAPI.aoMember for the entry carrying its own FTApiCode to find the endpoint URL. It
 * then sends a request with a bearer header built from the input's "kpc_token", using 30-second
 * connect, write and read timeouts. The shared CVB state must already hold that API list, and for
 * two of the calls the member ID, before any method here is used.
 */
package com.jalvarel.adapos5mobile.controller

import android.os.AsyncTask
import com.jalvarel.adapos5mobile.utilities.CVB
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own; each call creates a fresh task, so calls never share fields or
 * results.
 */
class CMemberKPC {
    /*Get Point KPC*/
    fun C_GetPointKPCs(ptToken: JSONObject): JSONObject {

        // execute() starts the task on AsyncTask's executor and get() waits for it, so the calling
        // thread stays held until the reply arrives or the timeouts run out. A task instance can
        // be executed only once, which is why each call builds a new one.
        return CGETPointKPC(
            this
        ).execute(
            ptToken
        ).get()
    }

    /**
     * Sends a GET to the URL of API entry "00027" with CVB.tVB_MemberID appended, and returns the
     * parsed reply.
     */
    class CGETPointKPC(private val activitys: CMemberKPC) : AsyncTask<JSONObject, Int, JSONObject>() {
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var oC_Request: Request? = null
        var ptResult: JSONObject? = null
        var oJsonError: JSONObject? = null
        /**
         * Filled from the matching API entry in doInBackground; stays empty when no entry matches.
         */
        var ptFTApiURLPT: String = ""
        var ptFTApiLoginUsrPT: String = ""
        var ptFTApiLoginPwdPT: String = ""
        var ptFTApiTokenPT: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg otData: JSONObject?): JSONObject? {
            try {

                // The loop does not stop at the first match, so if several entries share the code,
                // the last one's values are used.
                for ( oaApiData in CVB.aoVB_CheckAPI.aoMember){
                    if(oaApiData.FTApiCode == "00027"){
                        this.ptFTApiURLPT       = oaApiData.FTApiURL
                        this.ptFTApiLoginUsrPT  = oaApiData.FTApiLoginUsr
                        this.ptFTApiLoginPwdPT  = oaApiData.FTApiLoginUsr
                        this.ptFTApiTokenPT     = oaApiData.FTApiToken
                    }
                }
                val oC_BuilderObj = OkHttpClient.Builder()

                // With endpoint URL U and member ID M, the request goes to "U/M".
                val oC_Request = Request.Builder()
                    .url(this.ptFTApiURLPT+"/"+CVB.tVB_MemberID)
                    .method("GET", null)
                    .addHeader("Authorization", "Bearer " + otData[0]?.getString("kpc_token"))
                    .build()
                // Each phase may take up to 30 seconds, so a slow server can keep the caller of
                // get() waiting for that long per phase.
                val oC_Okhttp = oC_BuilderObj
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
                // The call runs on this background thread; an IOException from the network skips
                // the assignments below, leaving ptResult null, and null is what the task then
                // returns.
                val ptResponse = oC_Okhttp.newCall(oC_Request).execute()
                    // peekBody reads at most 2048 bytes without consuming the body. Both branches
                    // parse it the same way, so an error status still yields the server's JSON and
                    // callers must inspect its content.
                    if(ptResponse.isSuccessful){
                        this.ptResult = JSONObject(ptResponse.peekBody(2 * 1024).string()) ?: null
                    }else{
                        this.ptResult = JSONObject(ptResponse.peekBody(2 * 1024).string()) ?: null
                    }
            } catch (ex: IOException) {
            }
            return this.ptResult
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
        }

        /**
         * No work is done here; callers receive the result through get() in C_GetPointKPCs.
         */
        override fun onPostExecute(result: JSONObject?) {
            super.onPostExecute(result)
        }
    }

    /*Update Verify Code*/
    fun C_GetVerifyOTP(ptToken: JSONObject): JSONObject {

        return CGETVerifyOTP(
            this
        ).execute(
            ptToken
        ).get()
    }

    /**
     * Sends a POST to the URL of entry "00030", with no member ID appended. The body is the string
     * stored under the input's "kpc_json".
     */
    class CGETVerifyOTP(private val activitys: CMemberKPC) : AsyncTask<JSONObject, Int, JSONObject>() {
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var oC_Request: Request? = null
        var ptResult: JSONObject? = null
        var ptFTApiURLVerifyOTP: String = ""
        var ptFTApiLoginUsrVerifyOTP: String = ""
        var ptFTApiLoginPwdVerifyOTP: String = ""
        var ptFTApiTokenVerifyOTP: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg otData: JSONObject?): JSONObject? {
            try {

                for ( oaApiData in CVB.aoVB_CheckAPI.aoMember){
                    if(oaApiData.FTApiCode == "00030"){
                        this.ptFTApiURLVerifyOTP       = oaApiData.FTApiURL
                        this.ptFTApiLoginUsrVerifyOTP  = oaApiData.FTApiLoginUsr
                        this.ptFTApiLoginPwdVerifyOTP  = oaApiData.FTApiLoginUsr
                        this.ptFTApiTokenVerifyOTP     = oaApiData.FTApiToken
                    }
                }
                val oC_BuilderObj = OkHttpClient.Builder()

                val ptMedia = "application/json".toMediaType()
                // getString throws when "kpc_json" is missing; the catch below then leaves the
                // result null.
                val oBody = RequestBody.create(ptMedia, otData[0]?.getString("kpc_json").toString())
                val oC_Request = Request.Builder()
                    .url(this.ptFTApiURLVerifyOTP)
                    .method("POST", oBody)
                    .addHeader("Authorization", "Bearer " + otData[0]?.getString("kpc_token"))
                    .addHeader("Content-Type", "application/json")
                    .build()

                // Uses the same 30-second limits as the other tasks.
                val oC_Okhttp = oC_BuilderObj
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
                val ptResponse = oC_Okhttp.newCall(oC_Request).execute()
                // The body is parsed before the status is checked, so a reply that is not JSON or
                // runs past 2048 bytes throws whatever its status, and the task returns null.
                val oJsonResult = JSONObject(ptResponse.peekBody(2 * 1024).string())

                // Every branch stores the same object, so neither the status nor the "message"
                // check changes what is returned.
                if(ptResponse.isSuccessful){
                    if(oJsonResult.has("message")){
                        this.ptResult = oJsonResult
                    }else{
                        this.ptResult = oJsonResult
                    }
                }else{
                    this.ptResult = oJsonResult
                }
            } catch (ex: Exception) {
            }
            // Null whenever any step above threw, because ptResult is only assigned after a
            // successful parse.
            return this.ptResult
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
        }

        /**
         * Adds nothing to the base behaviour; the value reaches C_GetVerifyOTP through get().
         */
        override fun onPostExecute(result: JSONObject?) {
            super.onPostExecute(result)
        }
    }

    /*Request OTP CODE*/
    fun C_GetRequestOtpKPC(ptToken: JSONObject): JSONObject {

        return CGETRequestOtpKPC(
            this
        ).execute(
            ptToken
        ).get()
    }

    /**
     * Follows the same GET shape as CGETPointKPC but uses entry "00028". Unlike that task it
     * catches every Exception, so a missing entry, a missing key or an unparsable body all end in
     * a null result.
     */
    class CGETRequestOtpKPC(private val activitys: CMemberKPC) : AsyncTask<JSONObject, Int, JSONObject>() {
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var oC_Request: Request? = null
        var ptResult: JSONObject? = null
        var ptFTApiURLRequestOTP: String = ""
        var ptFTApiLoginUsrRequestOTP: String = ""
        var ptFTApiLoginPwdRequestOTP: String = ""
        var ptFTApiTokenRequestOTP: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg otData: JSONObject?): JSONObject? {
            try {

                for ( oaApiData in CVB.aoVB_CheckAPI.aoMember){
                    if(oaApiData.FTApiCode == "00028"){
                        this.ptFTApiURLRequestOTP       = oaApiData.FTApiURL
                        this.ptFTApiLoginUsrRequestOTP  = oaApiData.FTApiLoginUsr
                        this.ptFTApiLoginPwdRequestOTP  = oaApiData.FTApiLoginUsr
                        this.ptFTApiTokenRequestOTP     = oaApiData.FTApiToken
                    }
                }

                val oC_BuilderObj = OkHttpClient.Builder()

                // With endpoint URL U and member ID M from CVB, the request again goes to "U/M".
                val oC_Request = Request.Builder()
                    .url(this.ptFTApiURLRequestOTP+"/"+CVB.tVB_MemberID)
                    .method("GET", null)
                    .addHeader("Authorization", "Bearer " + otData[0]?.getString("kpc_token"))
                    .build()

                val oC_Okhttp = oC_BuilderObj
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()

                val ptResponse = oC_Okhttp.newCall(oC_Request).execute()

                // Success and error replies are parsed alike; peeking leaves the body unread, so
                // the same bytes can be parsed more than once.
                if(ptResponse.isSuccessful){
                    JSONObject(ptResponse.peekBody(2 * 1024).string())
                    this.ptResult = JSONObject(ptResponse.peekBody(2 * 1024).string())
                }else{
                    this.ptResult = JSONObject(ptResponse.peekBody(2 * 1024).string()) ?: null
                }
            } catch (ex: Exception) {
            }
            // Stays null if the request or the parse threw.
            return this.ptResult
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
        }

        override fun onPostExecute(result: JSONObject?) {
            super.onPostExecute(result)
        }
    }

    /*Resend OTP CODE*/
    fun C_GetResendOtpKPC(ptToken: JSONObject): JSONObject {

        return CGETReSendOtpKPC(
            this
        ).execute(
            ptToken
        ).get()
    }

    /**
     * Sends a GET to the URL of entry "00029", taking its identifiers from the input rather than
     * from CVB.
     */
    class CGETReSendOtpKPC(private val activitys: CMemberKPC) : AsyncTask<JSONObject, Int, JSONObject>() {
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var oC_Request: Request? = null
        var ptResult: JSONObject? = null
        var ptFTApiURLReSendOTP: String = ""
        var ptFTApiLoginUsrReSendOTP: String = ""
        var ptFTApiLoginPwdReSendOTP: String = ""
        var ptFTApiTokenReSendOTP: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg otData: JSONObject?): JSONObject? {
            try {

                for ( oaApiData in CVB.aoVB_CheckAPI.aoMember){
                    if(oaApiData.FTApiCode == "00029"){
                        this.ptFTApiURLReSendOTP       = oaApiData.FTApiURL
                        this.ptFTApiLoginUsrReSendOTP  = oaApiData.FTApiLoginUsr
                        this.ptFTApiLoginPwdReSendOTP  = oaApiData.FTApiLoginUsr
                        this.ptFTApiTokenReSendOTP     = oaApiData.FTApiToken
                    }
                }

                val oC_BuilderObj = OkHttpClient.Builder()

                // The member ID comes from the input's "kpc_memberId", followed by
                // "kpc_referenceId". URL U, member M and reference R give "U/M/R", and a missing
                // key throws, leaving the result null.
                val oC_Request = Request.Builder()
                    .url(this.ptFTApiURLReSendOTP+"/"+otData[0]?.getString("kpc_memberId")+"/"+otData[0]?.getString("kpc_referenceId"))
                    .method("GET", null)
                    .addHeader("Authorization", "Bearer " + otData[0]?.getString("kpc_token"))
                    .build()

                val oC_Okhttp = oC_BuilderObj
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
                // Runs the call on this background thread, like the other tasks.
                val ptResponse = oC_Okhttp.newCall(oC_Request).execute()

                // As in the other GETs, both statuses are parsed from the first 2048 bytes.
                if(ptResponse.isSuccessful){
                    JSONObject(ptResponse.peekBody(2 * 1024).string())
                    this.ptResult = JSONObject(ptResponse.peekBody(2 * 1024).string())
                }else{
                    this.ptResult = JSONObject(ptResponse.peekBody(2 * 1024).string()) ?: null
                }

            } catch (ex: Exception) {
            }
            // Null when any step above threw; otherwise holds the parsed reply for
            // C_GetResendOtpKPC.
            return this.ptResult
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
        }

        /**
         * Adds nothing to the base behaviour; the caller's get() already holds the result.
         */
        override fun onPostExecute(result: JSONObject?) {
            super.onPostExecute(result)
        }
    }

}
