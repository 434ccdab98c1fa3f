/*
 * Parses an incoming notification JSON, writes approval rows to SQLite, and fetches the matching
 * sale-order data over HTTP. C_SVPxCallGetNotiTARTSoHDService first runs the approval step, unless
 * the caller skips it. That step writes one TARTDocApvTxn row per entry of CVB.anVB_DapSeq. The
 * service then posts branch, shop and document number with an X-Api-Key header and parses the
 * reply into cmlNotiTARTSoAPI. oC_AdAccDB must be assigned by the caller before any insert, since
 * nothing in this class sets it.
 */
package com.jalvarel.adapos5mobile.controller.mq;

import android.database.SQLException;
import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CReqHeader;
import com.jalvarel.adapos5mobile.model.cmlARQNotiMsg;
import com.jalvarel.adapos5mobile.model.cmlARQNotiMsgptData;
import com.jalvarel.adapos5mobile.model.cmlNotiTARTSoAPI;
import com.jalvarel.adapos5mobile.model.cmlTARTSoHDGetSender;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CMQServiceNotiQuery
{
    /**
     * A reply body equal to this marker is treated as a timeout and yields a null result.
     */
    public static final String TIME_OUT_ERROR_DES = "timeout";
    private cmlARQNotiMsgptData oC_ARQNotiMsg = null;
    private Gson oC_Gson = new Gson();
    CAdaAccDB oC_AdAccDB;

    /**
     * On bad or empty JSON the exception is printed and oC_ARQNotiMsg stays null, which makes the
     * approval step return false.
     */
    CMQServiceNotiQuery(String ptJsonData)
    {
        try
        {
            oC_Gson = new Gson();
            oC_ARQNotiMsg = oC_Gson.fromJson(ptJsonData, cmlARQNotiMsg.class).getARQNotiMsgptData();
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    protected static ArrayList<CReqHeader> C_SVPxCreateHeader()
    {
        ArrayList<CReqHeader> oaReqHeader = new ArrayList<>();
        CReqHeader oCReqHeader = new CReqHeader();
        oCReqHeader.tField = "X-Api-Key"; oCReqHeader.tValue = CVB.tVB_XKeyTARTSoHD; oaReqHeader.add(oCReqHeader);

        return oaReqHeader;
    }

    /**
     * Writes one row per sequence, and the first nStaDoc sequences are marked approved. Example:
     * with three sequences and status "2", sequences 1 and 2 are approved and sequence 3 is not.
     * Returns false on a missing or non-numeric status (or "-1"), an empty document number, no
     * sequences, or the first failed insert. Rows written before a failure remain.
     */
    private boolean C_GETbCanInsertTARTDocApvTxn()
    {
        if(oC_ARQNotiMsg ==null)
            return false;

        String  ptXshDocNo    = oC_ARQNotiMsg.getPtFTXshDocNo();
        String  ptStaDoc      = oC_ARQNotiMsg.getPtFTStaDoc();

        int nStaDoc  = -1;
        try{
            nStaDoc      = Integer.parseInt(this.oC_ARQNotiMsg.getPtFTStaDoc());
        }catch (Exception ex)
        {
            ex.printStackTrace();
            nStaDoc = -1;
        }

        if(ptXshDocNo == null || ptStaDoc == null || ptXshDocNo.isEmpty() || ptStaDoc.isEmpty() || nStaDoc == -1 || CVB.anVB_DapSeq == null || CVB.anVB_DapSeq.size() == 0)
            return false;

        try{
            for(int i=1; i<=CVB.anVB_DapSeq.size(); i++)
            {
                int  nApv = 0;
                long nRowsAffected = -1;
                if(i <= nStaDoc)
                    nApv = 1;
                else
                    nApv = 0;

                nRowsAffected = C_SEToInsertTARTDocApvTxn(ptXshDocNo, "" + CVB.anVB_DapSeq.get(i-1), nApv == 1 ? true : false );

                if(nRowsAffected == -1)
                {
                    return false;
                }
            }
            return true;

        }catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * Passing true skips the approval step. The result is null when the approval step fails, the
     * reply is empty or a timeout, or an exception is thrown before parsing.
     */
    public cmlNotiTARTSoAPI C_SVPxCallGetNotiTARTSoHDService(boolean bWithoutCanInsertTARTDocApvTxn)
    {
        cmlNotiTARTSoAPI oCNotiTARTSoAPI = null;
        if(!bWithoutCanInsertTARTDocApvTxn && !C_GETbCanInsertTARTDocApvTxn())
            return oCNotiTARTSoAPI;

        try
        {
            CHttpConnection oC_ConnectSQLite = new CHttpConnection();
            String tJsonData = "";

            String tDourNo = "";
            cmlTARTSoHDGetSender oCTARTSoHDGetSender = new cmlTARTSoHDGetSender();

            if(oC_ARQNotiMsg != null)
            {
                tDourNo = oC_ARQNotiMsg.getPtFTXshDocNo();
            }

            oCTARTSoHDGetSender.setPtFTBchCode(CVB.tVB_BchCode);
            oCTARTSoHDGetSender.setPtFTShpCode(CVB.tVB_ShpCode);
            oCTARTSoHDGetSender.setPtFTXshDocNo(tDourNo);
            oCTARTSoHDGetSender.setPtFTXshDocType("2");

            tJsonData = oC_ConnectSQLite.C_CALtPostJsonFromUrl(CVB.tVB_TARTSoHDURL, oC_Gson.toJson(oCTARTSoHDGetSender),C_SVPxCreateHeader());

            Log.e("C_JsonFromUrlSender",oC_Gson.toJson(oCTARTSoHDGetSender));
            Log.e("C_JsonFromUrlHttps", tJsonData);

            // A null reply is treated like an empty one, so the checks below never see null.
            tJsonData = tJsonData == null ? "" : tJsonData;

            if (!tJsonData.isEmpty() && !tJsonData.equals(TIME_OUT_ERROR_DES))
            {

                oCNotiTARTSoAPI = new Gson().fromJson(tJsonData,cmlNotiTARTSoAPI.class);
                // If the reply lacks these nested parts, this line throws after oCNotiTARTSoAPI
                // was assigned; the exception is caught and the parsed object is still returned.
                Log.e("cmlDTARTSoHD",""+ oCNotiTARTSoAPI.getRoItem().getPtData().getPaHD().size());
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return oCNotiTARTSoAPI;
    }

    /**
     * INSERT OR REPLACE overwrites a conflicting row. Approved rows get the local time as
     * FDDatDateApv, and others get an empty string. Only tDatUsrApv is concatenated, and it is one
     * of two fixed literals; branch, document and sequence are bound as parameters. Returns 1
     * after execSQL succeeds and -1 on SQLException, since execSQL reports no row count.
     */
    public long C_SEToInsertTARTDocApvTxn(String ptDocNo, String ptSeqNo, boolean pbIsApproved)
    {
        String  ptSQL        = "";
        long nRowsAffected = -1;
        String tDatUsrApv = pbIsApproved ? "datetime('now', 'localtime')" : "''";

        ptSQL =            "INSERT OR REPLACE INTO \"TARTDocApvTxn\" ";
        ptSQL +=           "(   \"FTBchCode\", \"FTDatRefCode\", \"FTDatRefType\",   ";
        ptSQL +=           "\"FNDatApvSeq\", \"FTDatUsrApv\", \"FDDatDateApv\",   ";
        ptSQL +=           "\"FTDatStaPrc\", \"FTDatRmk\", \"FDLastUpdOn\",   ";
        ptSQL +=           "\"FTLastUpdBy\", \"FDCreateOn\", \"FTCreateBy\" ) VALUES   ";
        ptSQL +=           "(     ?,     ?,     '2',     ?,     '',     "+tDatUsrApv+",     '',     '',     datetime('now', 'localtime'),     datetime('now', 'localtime'),     datetime('now', 'localtime'),     'Dev'   );";

        Log.e("strSQL", ""+ptSQL);
        try{
            oC_AdAccDB.oSqliteDB.execSQL(ptSQL, new Object[]{CVB.tVB_BchCode, ptDocNo, ptSeqNo});
            nRowsAffected = 1;
        } catch(SQLException e1){
            nRowsAffected = -1;
            e1.printStackTrace();
        }

        return nRowsAffected;
    }

}
