/*
 * Resolves the login user, password and base URL for an API code from the local tables, decrypts
 * the stored password, and builds a Base64 token from "user:password", the form HTTP Basic
 * authentication uses. C_APItCheckType looks the code up as transaction type 4 and then as type 3.
 * When the row found has neither user nor password, it reads them from TCNMTxnSpcAPI instead.
 * C_APIaCheckAPIData does the same work for a row the caller already holds. Both write user,
 * password, URL and token into the shared CVB fields and return the token and URL through the list
 * field. C_GETxApiFormatCode separately stores a type-4 row's format code in CVB.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.database.Cursor;
import android.util.Base64;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.cmlCheckApiType;
import com.jalvarel.adapos5mobile.model.cmlCheckSpcApi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

@SuppressWarnings("All")
public class CCheckAPI {
    /**
     * Read from the shared CVB field when the instance is built, so CVB.oVB_AdaDB must be set
     * before construction.
     */
    CAdaAccDB oC_AdaDB = CVB.oVB_AdaDB;

    /**
     * Starts empty and is only replaced when encoding succeeds, so a failed encoding adds the
     * previous value, which is empty on a fresh instance.
     */
    String tC_Authorization = "";
    /**
     * Kept on the instance, so each successful lookup appends its token and URL after whatever
     * earlier calls on the same object added.
     */
    ArrayList<String> atC_APIDetail = new ArrayList<>();

    // Return tC_Authorization For Get Login && APIURL
    public ArrayList<String> C_APItCheckType(String ptAPICode) {

        String tC_Sql;
        String tLoginPwd = null;
        // Any argument other than "1" selects CEncrypt's second key and IV pair, which every
        // decryption in this class uses.
        CEncrypt oDecrypt = new CEncrypt("2");

        // Type 4 rows are tried first, and LIMIT 1 keeps a single match.
        tC_Sql = "SELECT " +
                " FTApiCode, IFNULL(FTApiURL,'') AS FTApiURL , IFNULL(FTApiLoginUsr,'') AS FTApiLoginUsr, IFNULL(FTApiLoginPwd,'') AS FTApiLoginPwd " +
                " FROM TCNMTxnAPI " +
                " WHERE FTApiTxnType = 4 " +
                " AND FTApiCode = '" + C_SQLtEscape(ptAPICode) + "' LIMIT 1";

        ArrayList<cmlCheckApiType> oDataQueryCheckAPIType;
        oDataQueryCheckAPIType = oC_AdaDB.getAll(cmlCheckApiType.class, tC_Sql);

        // No row leads to the type-3 query below. A row whose login fields are both empty (IFNULL
        // has turned NULL into '') sends the lookup to the special-API table instead.
        if (oDataQueryCheckAPIType.size() > 0) {
            if (oDataQueryCheckAPIType.get(0).FTApiLoginUsr.isEmpty() && oDataQueryCheckAPIType.get(0).FTApiLoginPwd.isEmpty()) {
                // Each scope column matches when blank or equal to a value: company blank or
                // 00001, agency and branch blank or the current CVB codes, and merchant, shop and
                // POS only blank, since those are compared with ''. There is no ORDER BY or LIMIT,
                // so of several matches the first row returned is used.
                tC_Sql = "SELECT IFNULL(FTApiURL,'') AS FTApiURL , IFNULL(FTSpaUsrCode,'') AS FTSpaUsrCode, IFNULL(FTSpaUsrPwd,'') AS FTSpaUsrPwd FROM TCNMTxnSpcAPI " +
                        "WHERE IFNULL(FTApiCode, '') = '" + C_SQLtEscape(ptAPICode) + "' " +
                        "AND(IFNULL(FTCmpCode, '') = '' OR IFNULL(FTCmpCode, '') = '00001') " +
                        "AND(IFNULL(FTAgnCode, '') = '' OR IFNULL(FTAgnCode, '') = '" + C_SQLtEscape(CVB.tVB_AgnCode) + "') " +
                        "AND(IFNULL(FTBchCode, '') = '' OR IFNULL(FTBchCode, '') = '" + C_SQLtEscape(CVB.tVB_BchCode) + "') " +
                        "AND(IFNULL(FTMerCode, '') = '' OR IFNULL(FTMerCode, '') = '') " +
                        "AND(IFNULL(FTShpCode, '') = '' OR IFNULL(FTShpCode, '') = '') " +
                        "AND(IFNULL(FTPosCode, '') = '' OR IFNULL(FTPosCode, '') = '')";
                ArrayList<cmlCheckSpcApi> oDataQuerySpcAPI = oC_AdaDB.getAll(cmlCheckSpcApi.class, tC_Sql);
                // No scope row means nothing is added and the CVB credentials keep their earlier
                // values.
                if (oDataQuerySpcAPI.isEmpty()) return atC_APIDetail;

                CVB.tVB_ApiLoginUsr = oDataQuerySpcAPI.get(0).FTSpaUsrCode;
                try {
                    // If decryption throws, the exception is only printed and tLoginPwd stays
                    // null, so the token below encodes the user followed by ":null".
                    tLoginPwd = oDecrypt.C_PWDtASE128Decrypt(oDataQuerySpcAPI.get(0).FTSpaUsrPwd);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                CVB.tVB_ApiLoginPwd = tLoginPwd;
                CVB.tVB_ApiURL = oDataQuerySpcAPI.get(0).FTApiURL;
                try {
                    // Example: user "ab" and password "cd" join to "ab:cd", which encodes as
                    // "YWI6Y2Q=".
                    tC_Authorization = C_APItAuthorization(CVB.tVB_ApiLoginUsr + ":" + CVB.tVB_ApiLoginPwd);
                    CVB.tVB_APIAuthorizeB64 = tC_Authorization;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Every branch adds the token before the URL, so each appended pair is ordered
                // token, then URL.
                atC_APIDetail.add(tC_Authorization);
                atC_APIDetail.add(CVB.tVB_ApiURL);
            } else {
                try {
                    // Here the login comes from the TCNMTxnAPI row itself. The same decrypt,
                    // publish and encode steps follow as in the special-API branch.
                    tLoginPwd = oDecrypt.C_PWDtASE128Decrypt(oDataQueryCheckAPIType.get(0).FTApiLoginPwd);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                CVB.tVB_ApiLoginUsr = oDataQueryCheckAPIType.get(0).FTApiLoginUsr;
                CVB.tVB_ApiLoginPwd = tLoginPwd;
                CVB.tVB_ApiURL = oDataQueryCheckAPIType.get(0).FTApiURL;
                try {
                    tC_Authorization = C_APItAuthorization(CVB.tVB_ApiLoginUsr + ":" + CVB.tVB_ApiLoginPwd);
                    CVB.tVB_APIAuthorizeB64 = tC_Authorization;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                atC_APIDetail.add(tC_Authorization);
                atC_APIDetail.add(CVB.tVB_ApiURL);
            }
        } else {
            // Fallback to transaction type 3 with the same lookup. If this also finds nothing, the
            // list is returned unchanged.
            tC_Sql = "SELECT " +
                    " FTApiCode, IFNULL(FTApiURL,'') AS FTApiURL , IFNULL(FTApiLoginUsr,'') AS FTApiLoginUsr, IFNULL(FTApiLoginPwd,'') AS FTApiLoginPwd " +
                    " FROM TCNMTxnAPI " +
                    " WHERE FTApiTxnType = 3 " +
                    " AND FTApiCode = '" + C_SQLtEscape(ptAPICode) + "' LIMIT 1";

            oDataQueryCheckAPIType = oC_AdaDB.getAll(cmlCheckApiType.class, tC_Sql);

            if (oDataQueryCheckAPIType.size() > 0) {
                if (oDataQueryCheckAPIType.get(0).FTApiLoginUsr.isEmpty() && oDataQueryCheckAPIType.get(0).FTApiLoginPwd.isEmpty()) {
                    tC_Sql = "SELECT IFNULL(FTApiURL,'') AS FTApiURL , IFNULL(FTSpaUsrCode,'') AS FTSpaUsrCode, IFNULL(FTSpaUsrPwd,'') AS FTSpaUsrPwd FROM TCNMTxnSpcAPI " +
                            "WHERE IFNULL(FTApiCode, '') = '" + C_SQLtEscape(ptAPICode) + "' " +
                            "AND(IFNULL(FTCmpCode, '') = '' OR IFNULL(FTCmpCode, '') = '00001') " +
                            "AND(IFNULL(FTAgnCode, '') = '' OR IFNULL(FTAgnCode, '') = '" + C_SQLtEscape(CVB.tVB_AgnCode) + "') " +
                            "AND(IFNULL(FTBchCode, '') = '' OR IFNULL(FTBchCode, '') = '" + C_SQLtEscape(CVB.tVB_BchCode) + "') " +
                            "AND(IFNULL(FTMerCode, '') = '' OR IFNULL(FTMerCode, '') = '') " +
                            "AND(IFNULL(FTShpCode, '') = '' OR IFNULL(FTShpCode, '') = '') " +
                            "AND(IFNULL(FTPosCode, '') = '' OR IFNULL(FTPosCode, '') = '')";
                    ArrayList<cmlCheckSpcApi> oDataQuerySpcAPI = oC_AdaDB.getAll(cmlCheckSpcApi.class, tC_Sql);
                    if (oDataQuerySpcAPI.isEmpty()) return atC_APIDetail;

                    CVB.tVB_ApiLoginUsr = oDataQuerySpcAPI.get(0).FTSpaUsrCode;
                    try {
                        tLoginPwd = oDecrypt.C_PWDtASE128Decrypt(oDataQuerySpcAPI.get(0).FTSpaUsrPwd);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    CVB.tVB_ApiLoginPwd = tLoginPwd;
                    CVB.tVB_ApiURL = oDataQuerySpcAPI.get(0).FTApiURL;
                    try {
                        tC_Authorization = C_APItAuthorization(CVB.tVB_ApiLoginUsr + ":" + CVB.tVB_ApiLoginPwd);
                        CVB.tVB_APIAuthorizeB64 = tC_Authorization;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    atC_APIDetail.add(tC_Authorization);
                    atC_APIDetail.add(CVB.tVB_ApiURL);
                } else {
                    try {
                        tLoginPwd = oDecrypt.C_PWDtASE128Decrypt(oDataQueryCheckAPIType.get(0).FTApiLoginPwd);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    CVB.tVB_ApiLoginUsr = oDataQueryCheckAPIType.get(0).FTApiLoginUsr;
                    CVB.tVB_ApiLoginPwd = tLoginPwd;
                    CVB.tVB_ApiURL = oDataQueryCheckAPIType.get(0).FTApiURL;
                    try {
                        tC_Authorization = C_APItAuthorization(CVB.tVB_ApiLoginUsr + ":" + CVB.tVB_ApiLoginPwd);
                        CVB.tVB_APIAuthorizeB64 = tC_Authorization;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    atC_APIDetail.add(tC_Authorization);
                    atC_APIDetail.add(CVB.tVB_ApiURL);
                }
            }
        }

        return atC_APIDetail;
    }

    // Return tC_Authorization For Get Login && APIURL
    public ArrayList<String> C_APIaCheckAPIData(cmlCheckApiType ptCheckAPI) {
        // Skips all database lookups and uses the caller's row as given. A failed decryption sets
        // the password to null, with the same null-in-token result as above.
        CEncrypt oDecrypt = new CEncrypt("2");
        String tLoginPwd;
        try {
            tLoginPwd = oDecrypt.C_PWDtASE128Decrypt(ptCheckAPI.FTApiLoginPwd);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            tLoginPwd = null;
        } catch (IOException e) {
            e.printStackTrace();
            tLoginPwd = null;
        }
        // The shared CVB credentials are overwritten even when decryption failed.
        CVB.tVB_ApiLoginUsr = ptCheckAPI.FTApiLoginUsr;
        CVB.tVB_ApiLoginPwd = tLoginPwd;
        CVB.tVB_ApiURL = ptCheckAPI.FTApiURL;
        try {
            tC_Authorization = C_APItAuthorization(CVB.tVB_ApiLoginUsr + ":" + CVB.tVB_ApiLoginPwd);
            CVB.tVB_APIAuthorizeB64 = tC_Authorization;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        atC_APIDetail.add(tC_Authorization);
        atC_APIDetail.add(CVB.tVB_ApiURL);
        return atC_APIDetail;
    }

    // Return รูปแบบการ Save Order
    public void C_GETxApiFormatCode(String ptAPICode) {
        // Unlike the queries above, the type is compared with the text '4' and no LIMIT is used.
        // Only the first row is read.
        String LocWhere = "WHERE  FTApiCode ='" + C_SQLtEscape(ptAPICode) + "'";
        String LocFrom = "TCNMTxnAPI";
        String LocSelct = "FTApiFmtCode";
        String LocAnd = "AND FTApiTxnType = '4'";

        String LocCommand = "SELECT " + LocSelct + " FROM " + LocFrom + "\n" +
                LocWhere + "\n" +
                LocAnd + "\n";
        Cursor oQuery = oC_AdaDB.get(LocCommand);
        // When no row matches, CVB.tVB_ApiFmtCode keeps its previous value.
        if (oQuery.getCount() > 0) {
            oQuery.moveToFirst();
            CVB.tVB_ApiFmtCode = oQuery.getString(oQuery.getColumnIndex("FTApiFmtCode"));
        }
    }

    /**
     * NO_WRAP keeps the Base64 output on one line with no line breaks. Java always supports UTF-8,
     * so the declared exception should not occur.
     */
    public String C_APItAuthorization(String ptItem) throws UnsupportedEncodingException {
        byte[] data = ptItem.getBytes("UTF-8");
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    // Doubles single quotes so a value cannot break out of an SQL string literal
    private static String C_SQLtEscape(String ptValue) {
        // Null passes through as null, which the callers' string concatenation then embeds as the
        // text null.
        return ptValue == null ? null : ptValue.replace("'", "''");
    }

}
