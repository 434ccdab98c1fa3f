/*
 * Collects shared helpers for a point-of-sale app: null and number normalising, fixed-decimal
 * rounding, date strings, generating running document numbers, checking whether a bill counter
 * should reset, file logging, Glide image loading, Base64 image conversion, role-permission
 * lookups, and spelling amounts in Thai and English words. Most methods read or write static
 * session state in CVB, such as decimal settings, branch, POS and shop codes, last-bill counters
 * and the shared database handle CVB.oVB_AdaDB. C_GETtAutoFmtCode stores the document prefix and
 * running-digit length in instance fields that C_PRCxCheckResetSaleDoc later reads, so the two
 * must run in that order on the same instance. Every numeric formatter call rebuilds one shared
 * NumberFormat field.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccU;
import com.jalvarel.adapos5mobile.controller.sale.CRound;
import com.jalvarel.adapos5mobile.controller.startapp.CApplication;
import com.jalvarel.adapos5mobile.model.CTCNTAuto_Query;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class CSP {

    /**
     * Mode codes for the ptModeLog argument of C_WRIxLogToFile: "1" selects the per-day info file
     * and "2" the per-day file in the Error subfolder.
     */
    public static String tC_LogInfo = "1";
    public static String tC_LogError = "2";

    /**
     * Rebuilt at the start of every rounding or formatting call; the catch blocks format zero with
     * whatever formatter the failing call last assigned here.
     */
    private NumberFormat oC_NumFormat;
    private NumberFormat oC_NumFormatSave;
    private NumberFormat oC_NumFormatNoDP;
    /**
     * Prefix of the last generated document number, everything before the running digits.
     * C_GETtAutoFmtCode sets it and C_PRCxCheckResetSaleDoc copies it, so it stays null until a
     * number has been generated on this instance.
     */
    private String tC_DocFmtLeft;
    /**
     * Count of running digits, taken from the length of the FTSatDefNum template. For example,
     * template "00001" gives 5.
     */
    private int nC_DocRuningLength;
    /**
     * The FTSatDefNum template itself, with a null template stored as the empty string.
     */
    private String tC_DocFmtNum;
    /**
     * Working copies taken at the start of C_PRCxCheckResetSaleDoc, so its query text uses the
     * prefix and length from the latest C_GETtAutoFmtCode call.
     */
    private String tC_DocFmtLeftSal;
    private int nC_DocSalLength;

    /**
     * Turns null into the empty string and returns any other value unchanged, so callers can
     * concatenate the result or call length() without a null check.
     */
    public String C_CHKtCheckNull(String ptString) {
        if (ptString == null) {
            ptString = "";
        }
        return ptString;
    }
    /**
     * Returns null for null, two single quotes (an empty SQL string literal) for an empty string,
     * and the input otherwise. Any exception is logged and gives null.
     */
    public String C_CHKtCheckNullandEmpty(String ptString){
        try {
            if(ptString == null){
                return null;
            }else if(ptString.isEmpty()){
                return "''";
            }
        }catch (Exception e){
            Log.e("PLP","C_CHKtCheckNull : "+e.getMessage());
            return null;
        }
        return ptString;
    }
    /**
     * Returns null for null; any other value comes back unchanged, because Integer.toString always
     * yields at least one digit.
     */
    public Integer C_CHKnCheckNullandEmpty(Integer pnInteger){
        try {
            if(pnInteger == null){
                return null;
            }else if(pnInteger.toString().isEmpty()){
                return 0;
            }
        }catch (Exception e){
            Log.e("PLP","C_CHKtCheckNull : "+e.getMessage());
            return null;
        }
        return pnInteger;
    }
    /**
     * Returns null for null; every other value goes through C_SETcNumberFormatSaveByOption on both
     * branches. For example, 12.3456 with a save setting of two decimals comes back as 12.35.
     */
    public Double C_CHKcCheckNullandEmpty(Double pcDouble){
        try {
            if(pcDouble == null){
                return null;
            }else if(pcDouble.toString().isEmpty()){
                return C_SETcNumberFormatSaveByOption(pcDouble);
            }else{
                return C_SETcNumberFormatSaveByOption(pcDouble);
            }
        }catch (Exception e){
            Log.e("PLP","C_CHKtCheckNull : "+e.getMessage());
            return null;
        }
    }

    // null gives 0
    public int C_CHKnCheckInt(Integer pnValue){
        return pnValue == null ? 0 : pnValue;
    }

    /**
     * Parses ptValues only when it is made of digits, optionally followed by one decimal part;
     * anything else returns pnDefault, including blanks and negatives such as "-3". A decimal such
     * as "12.5" passes the regex, but Integer.parseInt rejects it, so it also returns pnDefault. A
     * digit string beyond int range does the same.
     */
    public int C_CHKnConvertStringToInt(String ptValues , int pnDefault){
        int nReturn = pnDefault;
        if (ptValues != null && !ptValues.trim().isEmpty() && ptValues.matches("\\d+(?:\\.\\d+)?")) { // Check isNumeric
            try {
                nReturn = Integer.parseInt(ptValues);
            } catch (Exception oEx) {
                oEx.printStackTrace();
                nReturn = pnDefault;
            } finally {
                // Returning from finally makes both the parsed and the default path leave here
                // with nReturn, and it discards any throwable raised inside the try.
                return nReturn;
            }
        }
        return nReturn;
    }

    /**
     * Formats the current device time with the given SimpleDateFormat pattern in the default
     * locale. An invalid pattern is logged and yields the empty string.
     */
    public String C_GETtDateNowToString(String ptDateFormat) {
        String tReturn = "";
        try {
            SimpleDateFormat DateFor = new SimpleDateFormat(ptDateFormat);
            Date oDate = new Date();
            tReturn = DateFor.format(oDate);
        } catch (Exception oEx) {
            Log.e("MJ", "C_GETtDateNowToString : " + oEx.getMessage());
        }
        return tReturn;
    }

    /**
     * Moves the current date and time back by pnMinusDay calendar days (a negative count moves
     * forward) and formats the result. The time of day is kept; only the pattern decides whether
     * it shows, so "yyyy-MM-dd" with 1 gives yesterday's date. Errors are logged and give the
     * empty string.
     */
    public String C_GETtDateNowMinusDay(String ptDateFormat,int pnMinusDay) {
        String tReturn = "";
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            calendar.add(Calendar.DAY_OF_YEAR, - pnMinusDay);
            Date dateWithoutTime = calendar.getTime();
            SimpleDateFormat DateFor = new SimpleDateFormat(ptDateFormat);
            tReturn = DateFor.format(dateWithoutTime);
        } catch (Exception oEx) {
            Log.e("MJ", "C_GETtDateNowToString : " + oEx.getMessage());
        }
        return tReturn;
    }

    /**
     * Current device time as 24-hour hours, minutes and seconds.
     */
    public String C_GETtTimeNowToString() {
        String tReturn = "";
        try {
            SimpleDateFormat DateFor = new SimpleDateFormat("HH:mm:ss");
            Date oDate = new Date();
            tReturn = DateFor.format(oDate);
        } catch (Exception oEx) {
            Log.e("PLP", "C_GETtTimeNowToString : " + oEx.getMessage());
        }
        return tReturn;
    }

    /**
     * Rounds any object whose toString is a US-style number to CVB.tVB_ADecPntShow decimals, using
     * HALF_UP. It parses the text, formats it with a fixed count of decimals, then parses that
     * text back to a double. For example, 12.3456 with a setting of 2 becomes "12.35" and returns
     * 12.35. Unparseable text or a non-numeric setting falls into the catch.
     */
    public double C_SETcNumberFormat(Object ptDouble) {
        double nReturnFormat = 0;
        try {
            oC_NumFormat = NumberFormat.getInstance(Locale.US);
            oC_NumFormat.setMinimumFractionDigits(Integer.parseInt(CVB.tVB_ADecPntShow));
            oC_NumFormat.setMaximumFractionDigits(Integer.parseInt(CVB.tVB_ADecPntShow));
            oC_NumFormat.setRoundingMode(RoundingMode.HALF_UP);
            // Formatting inserts grouping commas, so 1234.5 becomes "1,234.50". NumberFormat.parse
            // on the next line accepts the commas, where Double.parseDouble would not.
            String tResowt = oC_NumFormat.format(oC_NumFormat.parse(ptDouble.toString()));
            nReturnFormat = oC_NumFormat.parse(tResowt).doubleValue();
        } catch (Exception oEx) {
            Log.e("PLP", "C_SETcNumberFormat : " + oEx.getMessage());
            // The fallback formats zero, for example as "0.00", which Double.parseDouble reads
            // back as 0.0. A null argument also ends up here, because toString throws.
            nReturnFormat = Double.parseDouble(oC_NumFormat.format(0));
        } finally {
            return nReturnFormat;
        }
    }
    /**
     * Same round trip as C_SETcNumberFormat, but the decimal count is passed as text. For example,
     * (3.14159, "3") returns 3.142, and a non-numeric count falls back to 0.
     */
    public double C_SETcNumberFormatbyValue(Object ptDouble , String pnDecimalPoint) {
        double nReturnFormat = 0;
        try {
            oC_NumFormat = NumberFormat.getInstance(Locale.US);
            oC_NumFormat.setMinimumFractionDigits(Integer.parseInt(pnDecimalPoint));
            oC_NumFormat.setMaximumFractionDigits(Integer.parseInt(pnDecimalPoint));
            oC_NumFormat.setRoundingMode(RoundingMode.HALF_UP);
            String tResowt = oC_NumFormat.format(oC_NumFormat.parse(ptDouble.toString()));
            nReturnFormat = oC_NumFormat.parse(tResowt).doubleValue();
        } catch (Exception oEx) {
            Log.e("PLP", "C_SETcNumberFormat : " + oEx.getMessage());
            nReturnFormat = Double.parseDouble(oC_NumFormat.format(0));
        } finally {
            return nReturnFormat;
        }
    }

    /**
     * Same round trip with exactly two decimals, whatever the settings say. C_CALxTotalShow uses
     * it for the displayed total. Failures return 0.0 without logging.
     */
    public double C_SETcNumberFormatGnd(Object ptDouble) {
        double nReturnFormat = 0;
        try {
            oC_NumFormat        = NumberFormat.getInstance(Locale.US);
            oC_NumFormat.setMinimumFractionDigits(2);
            oC_NumFormat.setMaximumFractionDigits(2);
            oC_NumFormat.setRoundingMode(RoundingMode.HALF_UP);
            String tResowt          = oC_NumFormat.format(oC_NumFormat.parse((ptDouble.toString())));
            nReturnFormat = oC_NumFormat.parse(tResowt).doubleValue();
        } catch (Exception oEx) {
            nReturnFormat = Double.parseDouble(oC_NumFormat.format(0));
        } finally {
            return nReturnFormat;
        }
    }

    /**
     * Same round trip using CVB.tVB_ADecPntSave, a decimal setting separate from the display one.
     * C_CHKcCheckNullandEmpty routes every non-null value through here.
     */
    public double C_SETcNumberFormatSaveByOption(Object ptDouble) {
        double nReturnFormat = 0;
        try {
            oC_NumFormat = NumberFormat.getInstance(Locale.US);
            oC_NumFormat.setMinimumFractionDigits(Integer.parseInt(CVB.tVB_ADecPntSave));
            oC_NumFormat.setMaximumFractionDigits(Integer.parseInt(CVB.tVB_ADecPntSave));
            oC_NumFormat.setRoundingMode(RoundingMode.HALF_UP);
            String tResowt = oC_NumFormat.format(oC_NumFormat.parse(ptDouble.toString()));
            nReturnFormat = oC_NumFormat.parse(tResowt).doubleValue();
        } catch (Exception oEx) {
            Log.e("PLP", "C_SETcNumberFormat : " + oEx.getMessage());
            nReturnFormat = Double.parseDouble(oC_NumFormat.format(0));
        } finally {
            return nReturnFormat;
        }
    }

    /**
     * Returns display text with grouping and exactly CVB.tVB_ADecPntShow decimals; for example,
     * 1234.5 with a setting of 2 gives "1,234.50". Errors give zero in the same format. The Thai
     * and English amount spellers start from this text and strip its commas.
     */
    public String C_SETtNumberFormat(Object ptDouble) {
        String tReturnFormat = "";
        try {
            oC_NumFormat = NumberFormat.getInstance(Locale.US);
            oC_NumFormat.setMinimumFractionDigits(Integer.parseInt(CVB.tVB_ADecPntShow));
            oC_NumFormat.setMaximumFractionDigits(Integer.parseInt(CVB.tVB_ADecPntShow));
            oC_NumFormat.setRoundingMode(RoundingMode.HALF_UP);
            String tResowt = oC_NumFormat.format(oC_NumFormat.parse(ptDouble.toString()));
            tReturnFormat = tResowt;
        } catch (Exception oEx) {
            Log.e("PLP", "C_SETtNumberFormat : " + oEx.getMessage());
            tReturnFormat = oC_NumFormat.format(0);
        } finally {
            return tReturnFormat;
        }
    }

    /**
     * Left-pads ptInputValue with the ptFrmat character up to pnMaxLen characters. It formats an
     * empty string to width nMaxPad and replaces the resulting spaces with the pad character. For
     * example, ("7", 5, '0') gives "00007". Input already at or over the limit gets no padding and
     * is not cut. A null input throws, and the empty string is returned.
     */
    public String C_SETtPadLeft(String ptInputValue, Integer pnMaxLen, char ptFrmat) {
        String tOutputValue = "";
        try {
            int nMaxPad     = pnMaxLen - ptInputValue.length();
            tOutputValue    = String.format("%" + (nMaxPad < 1 ? "" : nMaxPad) + "s", "").replace(" ", String.valueOf(ptFrmat)) + ptInputValue;
        } catch (Exception oEx) {
            Log.e("PLP", "C_SETtPadLeft : " + oEx.getMessage());
        } finally {
            return tOutputValue;
        }
    }

    /**
     * Reformats a date string from tInputFrm to tOutputFrm; passing "MM" as the output, for
     * instance, pulls out the two-digit month. A null input gives the empty string. Input that
     * does not parse leaves oDate null, and the format call then throws to the caller.
     */
    public static String C_GETtStringToDateString(String ptInputValue , String tInputFrm , String tOutputFrm){
        if(ptInputValue == null){
            return "";
        }
        ParsePosition pos = new ParsePosition(0);
        Date oDate = new SimpleDateFormat(tInputFrm).parse(ptInputValue, pos);
        return new SimpleDateFormat(tOutputFrm).format(oDate);
    }

    /**
     * Builds the next document number for table ptTableRef. ptDocType is used as the
     * document-number column name in the SQL and also matches FTSatFedCode. The number is a prefix
     * (fixed characters, two-digit year, month and day, branch code, POS or shop code, optional
     * dash) followed by the highest existing running number for that prefix plus one, zero-padded
     * to the template length. Any exception is logged and returns the empty string.
     */
    @SuppressLint("Range")
    public String C_GETtAutoFmtCode(String ptDocType, String ptTableRef , String ptDocType_New){
        // Written to shared state before anything can fail, so CVB keeps the new type even when
        // generation returns empty.
        CVB.tVB_DocType = ptDocType_New;
        String tReturn = "";
        try {
            CAdaAccDB     oAdaDb    = CVB.oVB_AdaDB;
            CCS         oCCS = new CCS();
            // Each CASE takes the default column when FTSatStaDefUsage is null or '0', and the
            // user column otherwise. The type filter matches the exact type, the '0' wildcard, or
            // ptDocType_New as the first, a middle or the last item of a comma list; for example,
            // a stored '5,9' matches type 9 through '%,9'.
            StringBuilder oSql      = new StringBuilder()
                    .append(String.format(
                            " " + "\n" +
                                    "\tSELECT\t" + "\n" +
                                    "\tFTSatTblName,\t" + "\n" +
                                    "\tFTSatDocTypeName,\t" + "\n" +
                                    "\tFTSatStaReset,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefChar ELSE FTSatUsrChar\t" + "\n" +
                                    "\tEND AS FTSatChar,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefBch ELSE FTSatUsrBch\t" + "\n" +
                                    "\tEND AS FTSatBch,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefPosShp ELSE FTSatUsrPosShp\t" + "\n" +
                                    "\tEND AS FTSatPosShp,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefYear ELSE FTSatUsrYear\t" + "\n" +
                                    "\tEND AS FTSatYear,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefMonth ELSE FTSatUsrMonth\t" + "\n" +
                                    "\tEND AS FTSatMonth,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefDay ELSE FTSatUsrDay\t" + "\n" +
                                    "\tEND AS FTSatDay,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefSep ELSE FTSatUsrSep\t" + "\n" +
                                    "\tEND AS FTSatSep,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefNum ELSE FTSatUsrNum\t" + "\n" +
                                    "\tEND AS FTSatNum,\t" + "\n" +
                                    "\tCASE WHEN IFNULL(FTSatStaDefUsage, '0') = '0'\t" + "\n" +
                                    "\tTHEN FTSatDefFmtAll ELSE FTSatUsrFmtAll\t" + "\n" +
                                    "\tEND AS FTSatFmtAll\t" + "\n" +
                                    "\tFROM TCNTAuto\t" + "\n" +
                                    "  WHERE UPPER(FTSatTblName) = UPPER('%s')" + "\n" +
                                    "  AND UPPER(FTSatFedCode) = UPPER('%s')" + "\n" +
                                    "  AND " + "\n" +
                                    "\t(\t" + "\n" +
                                    "  FTSatStaDocType = '%s' OR FTSatStaDocType = '0'" + "\n" +
                                    "\tOR FTSatStaDocType LIKE ('%s')" + "\n" +
                                    "\tOR FTSatStaDocType LIKE ('%s')" + "\n" +
                                    "\tOR FTSatStaDocType LIKE ('%s')" + "\n" +
                                    "\t)\t" + "\n", ptTableRef, ptDocType, ptDocType_New,ptDocType_New+",%","%,"+ptDocType_New+",%","%,"+ptDocType_New));
            List aoList     = new ArrayList<>();
            aoList                  = oAdaDb.getAll(CTCNTAuto_Query.class, oSql.toString());
            CTCNTAuto_Query  oData = new CTCNTAuto_Query();
            // Only the first matching format row is used. An empty result makes get(0) throw, and
            // the catch turns that into an empty return.
            oData                   = (CTCNTAuto_Query) aoList.get(0);
            if(oData == null){ return tReturn; }

            //Branch
            String tBch = "";
            // The branch code joins the prefix only when this flag is "1".
            if(oData.FTSatDefBch.equals("1")){ tBch = CVB.tVB_BchCode; }

            //Shop OR POS
            String tPosShp = "";
            // "1" adds the POS code and "2" adds the shop code; any other value adds neither.
            switch (oData.FTSatDefPosShp) {
                case "1":
                    tPosShp = CVB.tVB_PosCode;
                    break;
                case "2":
                    tPosShp = CVB.tVB_ShpCode;
                    break;
            }
            //Date
            String tDate    = C_GETtDateNowToString(oCCS.tCS_FDate);
            // The current date is formatted with oCCS.tCS_FDate and then reparsed to pull out
            // two-digit year, month and day. Each part is included only when its own flag is "1".
            String tYear    = oData.FTSatDefYear.equals("1") ? C_GETtStringToDateString(tDate , oCCS.tCS_FDate , "yy") : "";
            String tMonth   = oData.FTSatDefMonth.equals("1") ? C_GETtStringToDateString(tDate , oCCS.tCS_FDate , "MM") : "";
            String tDay     = oData.FTSatDefDay.equals("1") ? C_GETtStringToDateString(tDate , oCCS.tCS_FDate , "dd") : "";
            String tSream   = oData.FTSatDefSep.equals("1") ? "-" : "";

            //FTXshDocNo prefix (without the running number)
            String tDocNo = C_CHKtCheckNull(oData.FTSatDefChar) + tYear + tMonth + tDay + tBch + tPosShp + tSream;
            // Expected full length of a number: the prefix plus as many characters as the
            // template. For example, prefix "SX1-" (4) with template "00001" (5) gives 9. The
            // queries below keep only values of exactly this length.
            Integer nDocNoCount = (tDocNo + C_CHKtCheckNull(oData.FTSatDefNum)).length();
            Integer nDocRunGCount = C_CHKtCheckNull(oData.FTSatDefNum).length();
            // Text that a stored number must start with to count as the same series. The base is
            // month, branch and POS or shop. Reset mode "1" puts the fixed characters and year in
            // front, "2" adds the month as well, and "3" adds month and day. Any other mode keeps
            // the base alone.
            String  tStaReset = tMonth + tBch + tPosShp;
            switch (oData.FTSatStaReset){
                case "1" : tStaReset = C_CHKtCheckNull(oData.FTSatDefChar) + tYear + tStaReset; break;
                case "2" : tStaReset = C_CHKtCheckNull(oData.FTSatDefChar) + tYear + tMonth + tStaReset; break;
                case "3" : tStaReset = C_CHKtCheckNull(oData.FTSatDefChar) + tYear + tMonth + tDay + tStaReset; break;
            }

            Integer nStaResetCount = tStaReset.length();
            // Saved on the instance for C_PRCxCheckResetSaleDoc, which searches for stored numbers
            // that begin with this prefix.
            tC_DocFmtLeft   = tDocNo;
            tC_DocFmtNum    = C_CHKtCheckNull(oData.FTSatDefNum);
            nC_DocRuningLength = tC_DocFmtNum.length();

            // Check Save at Temp ?
            boolean bMaxBill = true;
            // Only TPSTSalHD takes the second path, which also consults the temporary sale header
            // and the last-bill counters in CVB.
            switch(ptTableRef){
                case "TPSTSalHD" :
                    bMaxBill = false;
                    break;
            }

            if(bMaxBill){
                // Finds the largest value of the number column with exactly the full length, the
                // reset text at its start, and a digit somewhere in its last nDocRunGCount
                // characters (GLOB '*[0-9]*'). MAX compares text, which for equal-length
                // zero-padded numbers gives the highest running number.
                oSql      = new StringBuilder()
                        .append("SELECT MAX(%s) AS MaxValue").append("\n")
                        .append("FROM %s").append("\n")
                        .append("WHERE LENGTH(%s) = %s").append("\n")
                        .append("AND SUBSTR(%s,1,%s) = '%s'").append("\n")
                        .append("AND (SUBSTR(%s,LENGTH(%s) - (%s - 1),%s) GLOB '*[0-9]*') = 1").append("\n");
                if(ptDocType_New != "0"){
                    oSql.append("AND FNXshDocType = "+ptDocType_New).append("\n");
                }
                // Arguments fill the placeholders in order: column, table, column and full length,
                // column, reset length and reset text, then column twice and running length twice
                // for the GLOB test.
                Cursor oCursor = oAdaDb.get(String.format(oSql.toString() , ptDocType, ptTableRef , ptDocType , nDocNoCount , ptDocType , nStaResetCount , tStaReset , ptDocType , ptDocType , nDocRunGCount , nDocRunGCount));
                oCursor.moveToFirst();
                String tMax = oCursor.getString(oCursor.getColumnIndex("MaxValue"));
                // A null maximum means no earlier number in this series exists, so the else branch
                // returns the prefix followed by the template itself as the first number.
                if(tMax != null && oCursor.getCount() > 0 && tMax != "0"){
                    Integer nCount  = oData.FTSatDefNum.length();
                    String tMaxN    = "";
                    while (nCount > 0) {
                        tMaxN = tMaxN + "9";
                        nCount--;
                    }
                    // Takes the running digits from the right end of the maximum. A maximum no
                    // longer than those digits equals its own tail, and the result is then empty.
                    String tFomart = tMax.substring(tMax.length() - nDocRunGCount, tMax.length());
                    if(tMax.equals(tFomart)){
                        tReturn = "";
                    }else{
                        Integer nDoc = 0;
                        Integer nNewNu = 0;
                        nCount      = oData.FTSatDefNum.length();
                        tFomart     = tFomart.equals("") ? "0" : tFomart;
                        // Integer.parseInt accepts leading zeros. For example, maximum "SX1-00041"
                        // with a five-digit template gives 41, then 42, which is padded to "00042"
                        // and appended to the current prefix.
                        nDoc        = Integer.parseInt(tFomart) ;
                        nNewNu      = nDoc + 1;
                        tReturn     = tDocNo + C_SETtPadLeft(String.valueOf(nNewNu), nCount, '0');
                    }
                }else{
                    tReturn = tDocNo + oData.FTSatDefNum;
                }
            }else{
                // Same maximum search, run first against the temporary sale header table named in
                // CVB.tVB_TmpSalHD.
                oSql      = new StringBuilder()
                        .append("SELECT MAX(%s) AS MaxValue").append("\n")
                        .append("FROM %s").append("\n")
                        .append("WHERE LENGTH(%s) = %s").append("\n")
                        .append("AND SUBSTR(%s,1,%s) = '%s'").append("\n")
                        .append("AND (SUBSTR(%s,LENGTH(%s) - (%s - 1),%s) GLOB '*[0-9]*') = 1").append("\n");
                if(ptDocType_New != "0"){
                    oSql.append("AND FNXshDocType = "+ptDocType_New).append("\n");
                }
                Cursor oCredsrTemp = oAdaDb.get(String.format(oSql.toString() ,
                        ptDocType,
                        CVB.tVB_TmpSalHD  ,
                        ptDocType ,
                        nDocNoCount,
                        ptDocType ,
                        nStaResetCount,
                        tStaReset,
                        ptDocType  ,
                        ptDocType ,
                        nDocRunGCount,
                        nDocRunGCount));
                oCredsrTemp.moveToFirst();
                String tTempLastBill  = oCredsrTemp.getString(oCredsrTemp.getColumnIndex("MaxValue"));

                // Same search against ptTableRef, always filtered by FNXshDocType. IFNULL makes an
                // empty result come back as '0' instead of null.
                Cursor oCursor = oAdaDb.get(
                        String.format("SELECT IFNULL(MAX(%s), '0') AS MaxValue\n" +
                                "FROM %s\n" +
                                "WHERE LENGTH(%s) = %s\n" +
                                "AND SUBSTR(%s,1,%s) = '%s'\n" +
                                "AND (SUBSTR(%s,LENGTH(%s) - (%s - 1),%s) GLOB '*[0-9]*') = 1\n"+
                                "AND FNXshDocType = "+ptDocType_New+"\n",
                                ptDocType,
                                ptTableRef,
                                ptDocType,
                                nDocNoCount,
                                ptDocType,
                                nStaResetCount,
                                tStaReset,
                                ptDocType,
                                ptDocType,
                                nDocRunGCount,
                                nDocRunGCount));
                oCursor.moveToFirst();
                String tMax = oCursor.getString(oCursor.getColumnIndex("MaxValue"));
                String tMaxNew = "";
                // Only a 20-character maximum is read as a full number. Anything else, including
                // the '0' default, is replaced by the current prefix plus seven zeros, so the
                // running part reads as zero when the template has at most seven digits.
                if(tMax != null && tMax.length() == 20){
                    tMaxNew = tMax.substring(tMax.length() - nDocRunGCount, tMax.length());
                }else{
                    tMax = tDocNo + "0000000";
                    tMaxNew = tMax.substring(tMax.length() - nDocRunGCount, tMax.length());
                }
                String tTempLastBill2 = "";
                if(tTempLastBill != null && tTempLastBill.length() == 20){
                    tTempLastBill2 = tTempLastBill.substring(tTempLastBill.length() - nDocRunGCount, tTempLastBill.length());
                }else{
                    tTempLastBill = tDocNo + "0000000";
                    tTempLastBill2 = tTempLastBill.substring(tTempLastBill.length() - nDocRunGCount, tTempLastBill.length());
                }

                // Both tails become ints so that the two tables can be compared numerically; a
                // non-digit tail throws into the catch.
                int nMaxNew = Integer.valueOf(tMaxNew);
                int nTempLastBill2 = Integer.valueOf(tTempLastBill2);

                // ถ้าเป็นบิลขาย
                int nGetLastBillS = 0
                        ,nGetLastBillR = 0
                        ,nOrderNumDB    = 0;
                if(ptDocType_New != "9"){
                    // Old Bill Format ?
                    if(CVB.tVB_LastBillS == "" || CVB.tVB_LastBillS.length() != 20){
                        // A counter that is not 20 characters long is read as a plain number, with
                        // empty read as 0; for example, "41" gives 41. The counter is then
                        // rewritten in full form by putting the current prefix in front. A
                        // 20-character counter instead has its trailing running digits parsed.
                        nGetLastBillS = CVB.tVB_LastBillS.isEmpty() ? 0 : Integer.valueOf(CVB.tVB_LastBillS);
                        CVB.tVB_LastBillS = tDocNo + CVB.tVB_LastBillS;
                    }else{
                        String fd = CVB.tVB_LastBillS.substring(CVB.tVB_LastBillS.length() - nDocRunGCount, CVB.tVB_LastBillS.length());
                        nGetLastBillS = Integer.valueOf(fd);
                    }
                }else {
                    // Old Bill Format ?
                    if(CVB.tVB_LastBillR == "" || CVB.tVB_LastBillR.length() != 20){
                        // Same handling for the CVB.tVB_LastBillR counter.
                        nGetLastBillR = CVB.tVB_LastBillR.isEmpty() ? 0 : Integer.valueOf(CVB.tVB_LastBillR);
                        CVB.tVB_LastBillR = tDocNo + CVB.tVB_LastBillR;
                    }else{
                        String fd = CVB.tVB_LastBillR.substring(CVB.tVB_LastBillR.length() - nDocRunGCount, CVB.tVB_LastBillR.length());
                        nGetLastBillR = Integer.parseInt(fd);
                    }
                }

                String tMax_New;
                // Keeps whichever of the main table and the temporary table has the higher running
                // number; on a tie the temporary value is kept.
                if(nMaxNew > nTempLastBill2){
                    tMax_New = tMax;
                    nOrderNumDB = nMaxNew;
                }else{
                    tMax_New = tTempLastBill;
                    nOrderNumDB = nTempLastBill2;
                }

                // อันนี้เอาไว้ ดูว่าบิลใหนมากสุด
                if(ptDocType_New != "9") {
                    // A stored counter above both tables wins. Otherwise the counter is
                    // overwritten with the table maximum, so CVB keeps the highest number seen.
                    // For example, counter 45 with tables at 41 and 43 picks 45, and the next
                    // number ends in 46.
                    if(nGetLastBillS > nOrderNumDB){
                        tMax_New = CVB.tVB_LastBillS;
                    }else{
                        CVB.tVB_LastBillS = tMax_New;
                    }
                }else{
                    if(nGetLastBillR > nOrderNumDB){
                        tMax_New = CVB.tVB_LastBillR;
                    }else{
                        CVB.tVB_LastBillR = tMax_New;
                    }
                }

                Integer nCount  = oData.FTSatDefNum.length();
                String tMaxN    = "";
                while (nCount > 0) {
                    tMaxN = tMaxN + "9";
                    nCount--;
                }
                // Same increment as the first path: the trailing digits of the chosen maximum plus
                // one, padded to the template length and appended to the current prefix.
                String tFomart = tMax_New.substring(tMax_New.length() - nDocRunGCount, tMax_New.length());
                if(tMax_New.equals(tFomart)){
                    tReturn = "";
                }else{
                    Integer nDoc = 0;
                    Integer nNewNu = 0;
                    nCount      = oData.FTSatDefNum.length();
                    tFomart     = tFomart.equals("") ? "0" : tFomart;
                    nDoc        = Integer.parseInt(tFomart) ;
                    nNewNu      = nDoc + 1;
                    tReturn     = tDocNo + C_SETtPadLeft(String.valueOf(nNewNu), nCount, '0');
                }
            }
        } catch (Exception oEx) {
            // The failure path calls C_WRIoLog4J to point log4j at the day's error file, and the
            // caller receives the empty string.
            Log.d("Failed","C_GETtAutoFmtCode: "+oEx);
            C_WRIoLog4J(this.getClass(), 1);
            tReturn = "";
        }
        return tReturn;
    }

    /**
     * Decides whether a bill counter goes back to zero. It reads the reset mode, then finds the
     * highest running number and the latest FDXshDocDate for the stored prefix in the main table
     * and, if one is set, the temporary table. It resets at once when no last sale date is stored.
     * Otherwise it resets when the latest of those dates and CVB.tVB_LastSaleD falls in a
     * different year from CVB.tVB_SaleDate. Errors are logged and ignored.
     */
    public void C_PRCxCheckResetSaleDoc(int ptDocType){
        CAdaAccDB oDatabase = CVB.oVB_AdaDB;
        CAdaAccU    oAdaDbU   = new CAdaAccU();
        try{
            String pDocNoField = "",pDocTypeField = "", pDocDateField = "",pTableName = "";
            // Maps the document type to table and column names. Types 1 and 9 share the sale
            // header; 2 and 3 use TRTTSalHD with an empty status column. Any other type leaves
            // every name empty.
            switch (ptDocType) {
                case 1: // เอกสารขาย
                    pTableName      = "TPSTSalHD";
                    pDocTypeField   = "FNXshDocType";
                    pDocDateField   = "FTXshStaDoc";
                    pDocNoField     = "FTXshDocNo";
                    break;
                case 9: // รับฝากเงิน
                    pTableName    = "TPSTSalHD";
                    pDocTypeField = "FNXshDocType";
                    pDocDateField = "FTXshStaDoc";
                    pDocNoField   = "FTXshDocNo";
                    break;
                case 2: // เอกสารเบิก
                case 3: // เอกสารคืน
                    pTableName      = "TRTTSalHD";
                    pDocTypeField   = "FNXshDocType";
                    pDocDateField   = "";
                    pDocNoField     = "FTXshDocNo";
                    break;
            }
            // Copies what C_GETtAutoFmtCode stored. On an instance where it never ran,
            // tC_DocFmtLeft is null, building tQuery3 throws, and the catch ends the check.
            tC_DocFmtLeftSal = tC_DocFmtLeft;
            nC_DocSalLength = nC_DocRuningLength;
            String tWHERE = "WHERE  FTSatTblName = '" + pTableName + "' ";
            tWHERE += "\n" + "   AND  FTSatFedCode = '" + pDocNoField + "' ";
            tWHERE += "\n" + "   AND  FTSatStaDocType = '" + ptDocType + "' ";
            // C_GEToDataQuery returns the cursor already on its first row, or null when nothing
            // matched, in which case tStaReset stays empty.
            Cursor oResult = C_GEToDataQuery(oDatabase, "SELECT FTSatStaReset " +
                    "\nFROM TCNTAuto\n"+tWHERE+"\n");
            String tStaReset = "";
            if (oResult != null) {
                tStaReset = oResult.getString(oResult.getColumnIndex("FTSatStaReset"));
            }
            // The prefix is matched starting at the second character of the number, and results
            // are limited to the current branch in CVB.tVB_BchCode and to the exact length of
            // prefix plus running digits.
            String  tQuery1 = "SELECT SUBSTR(IFNULL(MAX(" + pDocNoField + "),0),LENGTH(" + pDocNoField + ")," + ("-" + nC_DocRuningLength) + ") AS FTMax",
                    tQuery2 =   "FROM "+pTableName,
                    tQuery3 = "WHERE SUBSTR("+ pDocNoField +",2,"+ tC_DocFmtLeftSal.length() +") = '"+tC_DocFmtLeftSal+"' AND FTBchCode = '"+CVB.tVB_BchCode+"' ",
                    tQuery4 = "AND LENGTH(" + pDocNoField + ") = " + (tC_DocFmtLeftSal.length() + nC_DocRuningLength),
                    tQuery5 = "AND " + pDocTypeField + " = " + (ptDocType),
                    tQuery6 = "AND " + pDocDateField + " = '1'",
                    tQuerySelect_1 = tQuery1+"\n"+
                            tQuery2+"\n"+
                            tQuery3+"\n"+
                            tQuery4+"\n"+
                            tQuery5+"\n"+
                            tQuery6+"\n";
            // getInt reads the extracted text as an integer. A null cursor means no matching bill,
            // and the number stays 0.
            Cursor oCursor = C_GEToDataQuery(oDatabase, tQuerySelect_1);
            int nOrderNumDB = 0;
            if (oCursor != null) {
                nOrderNumDB = oCursor.getInt(oCursor.getColumnIndex("FTMax"));
            }
            // Same filters again, this time for the latest document date in the main table.
            String  tQuery1_T = "SELECT MAX(FDXshDocDate) AS FDXshDocDate",
                    tQuerySelect_1_T = tQuery1_T+"\n"+
                            tQuery2+"\n"+
                            tQuery3+"\n"+
                            tQuery4+"\n"+
                            tQuery5+"\n"+
                            tQuery6+"\n";
            Cursor oCursor_T = C_GEToDataQuery(oDatabase, tQuerySelect_1_T);
            String tLastDate_1 = "";
            if(oCursor_T != null){
                tLastDate_1 = oCursor_T.getString(oCursor_T.getColumnIndex("FDXshDocDate"));
            }

            // Load From Temp
            int nOrderNumTemp = 0;
            String tLastDateTemp = "";
            // The temporary header is used only when its table name is set; the same two queries
            // then run against it.
            if (!CVB.tVB_TmpSalHD.isEmpty() ) {
                tQuery1 = "   SELECT SUBSTR(IFNULL(MAX(" + pDocNoField + "),0),LENGTH(" + pDocNoField + ")," + ("-" + nC_DocRuningLength) + ") AS FTMax";
                tQuery2 = "   FROM "+CVB.tVB_TmpSalHD;
                tQuery3 = "   WHERE SUBSTR("+ pDocNoField +",2,"+ tC_DocFmtLeftSal.length() +") = '"+tC_DocFmtLeftSal+"' AND FTBchCode = '"+CVB.tVB_BchCode+"' ";
                tQuery4 = "   AND LENGTH(" + pDocNoField + ") = " + (tC_DocFmtLeftSal.length() + nC_DocRuningLength);
                tQuery5 = "   AND " + pDocTypeField + " = " + (ptDocType);
                tQuery6 = "   AND " + pDocDateField + " = '1'";
                tQuerySelect_1 = tQuery1+"\n"+
                        tQuery2+"\n"+
                        tQuery3+"\n"+
                        tQuery4+"\n"+
                        tQuery5+"\n"+
                        tQuery6+"\n";
                Cursor ooRCursor = C_GEToDataQuery(oDatabase,tQuerySelect_1);
                if (ooRCursor != null) {
                    nOrderNumTemp = ooRCursor.getInt(ooRCursor.getColumnIndex("FTMax"));
                }

                String  tQuery1_D1 = "   SELECT MAX(FDXshDocDate) AS FDXshDocDate",
                        tQuerySelect_2 = tQuery1_D1+"\n"+
                                tQuery2+"\n"+
                                tQuery3+"\n"+
                                tQuery4+"\n"+
                                tQuery5+"\n"+
                                tQuery6+"\n";
                Cursor oCursor_D = C_GEToDataQuery(oDatabase, tQuerySelect_2);
                if(oCursor_D != null){
                    tLastDateTemp = oCursor_D.getString(oCursor_D.getColumnIndex("FDXshDocDate"));
                }
            }

            // For these types the main-table number is raised to at least a fixed floor of 118.
            // For type 9 it is raised to the stored counter CVB.tVB_LastBillR, which is parsed as
            // an int.
            switch (ptDocType){
                case 1 :
                case 3 :
                case 4 :
                case 5 :
                case 11 :
                    nOrderNumDB = Math.max(nOrderNumDB, 118);
                    break;
                case 9 :
                    nOrderNumDB = Math.max(nOrderNumDB, Integer.parseInt(CVB.tVB_LastBillR));
                    break;
            }
            //Compare Temp & DB
            nOrderNumDB = Math.max(nOrderNumDB, nOrderNumTemp);

            switch (tStaReset){
                case "1" :
            }

            // Missing dates fall back to the stored last sale date, so the parses below receive a
            // value whenever that date is set.
            if(tLastDate_1 == null){
                tLastDate_1 = CVB.tVB_LastSaleD;
            }
            if(tLastDateTemp == null){
                tLastDateTemp = CVB.tVB_LastSaleD;
            }
            // With no stored last sale date there is nothing to compare against, so the counter is
            // reset straight away.
            if(CVB.tVB_LastSaleD.isEmpty()){
                C_PRCbResetSaleDoc(ptDocType);
            }else{
                // All four dates are parsed as yyyy-MM-dd. tDate1 ends as the latest of the stored
                // last sale date, the main-table date and the temporary-table date. Only a change
                // of year against the sale date resets the counter: a bill in December followed by
                // a sale in January resets it, while a month change alone does not.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                Date tDate1 = sdf1.parse(CVB.tVB_LastSaleD);
                Date tDate2 = sdf1.parse(CVB.tVB_SaleDate);
                Date tDate3 = sdf1.parse(tLastDate_1);
                Date tDate4 = sdf1.parse(tLastDateTemp);
                if(tDate4.after(tDate3)){
                    tDate3 = tDate4;
                }
                if(tDate3.after(tDate1)){
                    tDate1 = tDate3;
                }
                if(tDate1.getYear() != tDate2.getYear()){
                    C_PRCbResetSaleDoc(ptDocType);
                }
            }
        }catch (Exception e) {
            Log.d("Reset Bill",e.getMessage());
        }
    }

    /**
     * Sets the TsysSetting user value of tPS_LastBillS (type 1) or tPS_LastBillR (type 9) to '0'.
     * Other types change nothing and return false. Returns true only when the UPDATE ran without
     * an SQLException.
     */
    private boolean C_PRCbResetSaleDoc(int ptDocType){
        boolean tReturn = false;
        CAdaAccDB oDatabase = CVB.oVB_AdaDB;
        String tQuery = "";
        try{
            StringBuilder oSql = new StringBuilder();
            oSql.append("UPDATE TsysSetting ").append("\n");
            oSql.append("SET FTSysStaUsrValue = '0' ").append("\n");
            switch (ptDocType){
                case 9 :
                    oSql.append("WHERE FTSysCode = 'tPS_LastBillR' ").append("\n");
                    break;
                case 1 :
                    oSql.append("WHERE FTSysCode = 'tPS_LastBillS' ").append("\n");
                    break;
                default :
                    tReturn = false;
                    return tReturn;
            }
            tQuery = oSql.toString();
            try {
                oDatabase.oSqliteDB.execSQL(tQuery);
                // The in-memory counter changes only after the UPDATE succeeds, so CVB and the
                // settings table move together.
                switch (ptDocType){
                    case 1 : CVB.tVB_LastBillS = "0";
                        break;
                    case 9 : CVB.tVB_LastBillR = "0";
                        break;
                }
                tReturn = true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }catch (Exception e) {
        }
        return tReturn;
    }

    /**
     * Runs the query and returns the cursor positioned on its first row, or null when there are no
     * rows. Callers read columns straight away without moving the cursor.
     */
    private Cursor C_GEToDataQuery(CAdaAccDB oDatabase, String pStrQuery) {
        Cursor oCursor = oDatabase.get(pStrQuery);
        oCursor.moveToFirst();
        if (oCursor.getCount() > 0) {
            return oCursor;
        }
        return null;
    }
    /**
     * Same helper for a CAdaAccU connection.
     */
    private Cursor C_GEToDataQuery(CAdaAccU oDatabase, String pStrQuery) {
        Cursor oCursor = oDatabase.get(pStrQuery);
        oCursor.moveToFirst();
        if (oCursor.getCount() > 0) {
            return oCursor;
        }
        return null;
    }

    /**
     * Shows a short toast centred on screen; any exception is logged and ignored.
     */
    public void C_SHWxShowToast(Context oContext , String ptMsg){
        try {
            Toast oToast =Toast.makeText(oContext,ptMsg,Toast.LENGTH_SHORT);
            oToast.setGravity(Gravity.CENTER, 0, 0);
            oToast.show();
        }catch (Exception ex){
            Log.d("MJ","C_SHWxShowToast: " + ex.getMessage());
        }
    }

    /**
     * Appends one line, stamped with date and time, to a per-day LogInfoSale file in the Log
     * folder under public Documents. createNewFile does not create missing folders; if the folder
     * is absent, opening the writer throws, and the IOException is only printed.
     */
    public void C_WRIxLogToFile(String ptMsg){
        try {
            // A separate instance is used only for the date helpers, which touch no instance
            // fields.
            CSP oFormat = new CSP();
            String tDateNow = oFormat.C_GETtDateNowToString("yyyy-MM-dd");
            String tTimeNow = oFormat.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss");

            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/Jalvarel/Log/LogInfoSale "+tDateNow+".txt");
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(tTimeNow+" :"+ptMsg);
            writer.newLine();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as C_WRIxLogToFile, but the per-day LogTime file sits one folder above Log.
     */
    public void C_WRIxLogToFileTime(String ptMsg){
        try {
            CSP oFormat = new CSP();
            String tDateNow = oFormat.C_GETtDateNowToString("yyyy-MM-dd");
            String tTimeNow = oFormat.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss");

            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/Jalvarel/LogTime "+tDateNow+".txt");
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(tTimeNow+" :"+ptMsg);
            writer.newLine();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the file by mode: "1" writes the per-day info file and "2" the per-day file in the
     * Error subfolder. Any other mode leaves filePath empty, so the target is the Log folder
     * itself; opening a folder as a file fails, and the IOException is printed.
     */
    public void C_WRIxLogToFile(String ptMsg , String ptModeLog){
        try {
            CSP oFormat = new CSP();
            String tDateNow = oFormat.C_GETtDateNowToString("yyyy-MM-dd");
            String tTimeNow = oFormat.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss");

            String filePath = "";
            File file = null;
            switch (ptModeLog){
                case "1" :
                    filePath = tDateNow+".txt";
                    break;
                case "2" :
                    filePath = "Error/Error_"+tDateNow+".txt";
                    break;
            }

            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/Jalvarel/Log/"+filePath);
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(tTimeNow+" :"+ptMsg);
            writer.newLine();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a multi-line block to the per-day Info file: a millisecond timestamp, the message,
     * the function name, RAM and RAM percentage cut to whole numbers, the current bill number
     * CVB.tVB_SaleDocNo, and a row of asterisks. pcRam and pcRamPercent must be non-null; intValue
     * on null throws an unchecked exception that this catch does not take.
     */
    public void C_WRIxLogToFileInfo(String ptMsg , String ptFunc , Double pcRam,Double pcRamPercent){
        try {
            CSP oFormat = new CSP();
            String tDateNow = oFormat.C_GETtDateNowToString("yyyy-MM-dd");
            String tTimeNow = oFormat.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss.SSS");

            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/Jalvarel/Log/Info_"+tDateNow+".txt");
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Integer nRam = pcRam.intValue();
            Integer nRamPer = pcRamPercent.intValue();
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(tTimeNow+" : "+ptMsg+"\n |"+ptFunc+"\n |  Ram:"+nRam+"\n | Ram(%):"+nRamPer+"\n | Bill:"+CVB.tVB_SaleDocNo+"\n*********");
            writer.newLine();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes Base64 text into a Bitmap. Malformed Base64 is logged and gives null, and bytes that
     * are not an image also give null. The finally block asks for garbage collection and
     * finalization after every call.
     */
    public Bitmap C_CONoBase64toImage(String ptBase64String){
        Bitmap oReturn = null;
        try {
            byte[] vtDecodedString = Base64.decode(ptBase64String, Base64.DEFAULT);
            oReturn = BitmapFactory.decodeByteArray(vtDecodedString, 0, vtDecodedString.length);
        }catch(Exception ex){
            Log.d("ZPD","Convert Base64: "+ex.getMessage());
        }finally {
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().gc();
            Runtime.getRuntime().runFinalization();
        }
        return oReturn;
    }
    /**
     * Reads an image file, re-encodes it as JPEG at quality 100, and returns the bytes as Base64
     * text with line breaks, per Base64.DEFAULT. A missing or unreadable file makes decodeFile
     * return null; compress then throws, and null is returned.
     */
    public String C_CONoImageToBase64(String ptFilePath){
        String tReturn = null;
        try {
            ByteArrayOutputStream oStream   = new ByteArrayOutputStream();
            Bitmap oBitmap                  = BitmapFactory.decodeFile(ptFilePath);
            oBitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
            tReturn                         = Base64.encodeToString(oStream.toByteArray(), Base64.DEFAULT);
        }catch(Exception ex){
            Log.d("ZPD","Convert Base64: "+ex.getMessage());
        }finally {
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().gc();
            Runtime.getRuntime().runFinalization();
        }
        return tReturn;
    }
    /**
     * Writes the bitmap as PNG to ptPath + ptFileNm + ".png", deleting any existing file first.
     * The parts are joined directly, so ptPath needs a trailing separator. Errors are caught and
     * printed inside, so callers do not receive an IOException from this body.
     */
    public void C_CALxSaveImageToFile(String ptPath, String ptFileNm, Bitmap poBmp) throws IOException {
        try {
            File oFile = new File(ptPath + ptFileNm + ".png");
            if (oFile.exists ()) {
                oFile.delete ();
            }
            FileOutputStream  out = new FileOutputStream(oFile);
            poBmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads a file from the Background folder under public Documents with Glide and sets it as the
     * view's background once ready. The cache signature joins the path and lastModified, so
     * replacing the file on disk gives a new key and a fresh decode instead of the cached copy.
     */
    public void C_SETxBackgroup(Context poContext , View poView , String ptImg){
        String tPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/Jalvarel/AdaImage/Background/"+ptImg;
        File oFile = new File(tPath);
        Glide.with(poContext)
                .load(new File(tPath))
                .signature(new ObjectKey(tPath+oFile.lastModified()))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        poView.setBackground(resource);
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }
    /**
     * Same loading for the fixed bg_slide_down.jpg into an ImageView. A cleared load empties the
     * view, and a failed load shows shape_rect_normal_white.
     */
    public void C_SETxImageBackground(Context poContext ,ImageView poView){
        String tPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/Jalvarel/AdaImage/Background/bg_slide_down.jpg";
        File oFile = new File(tPath);
        Glide.with(poContext)
                .load(new File(tPath))
                .signature(new ObjectKey(tPath+oFile.lastModified()))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        poView.setImageDrawable(resource);
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        poView.setImageDrawable(null);
                    }
                    @Override
                    public void onLoadFailed(Drawable placeholder) {
                        poView.setImageDrawable(ContextCompat.getDrawable(poContext, R.drawable.shape_rect_normal_white));
                    }
                });
    }
    /**
     * ptImg is appended straight onto the public Documents path, so it must begin with a
     * separator. A failed load shows the same white shape.
     */
    public void C_SETxImage2Button(Context poContext ,ImageButton poView , String ptImg){
        String tPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ptImg;
        File oFile = new File(tPath);
        Glide.with(poContext)
                .load(new File(tPath))
                .signature(new ObjectKey(tPath+oFile.lastModified()))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        poView.setImageDrawable(resource);
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        poView.setImageDrawable(null);
                    }
                    @Override
                    public void onLoadFailed(Drawable placeholder) {
                        poView.setImageDrawable(ContextCompat.getDrawable(poContext, R.drawable.shape_rect_normal_white));
                    }
                });
    }
    /**
     * Loads a user picture the same way, falling back to the userdefualt drawable when loading
     * fails. Exceptions thrown while starting the request are swallowed.
     */
    public void C_SETxUserImage(Context poContext ,CircleImageView poView , String ptImg){
        try{
            String tPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ptImg;
            File oFile = new File(tPath);
            Glide.with(poContext)
                    .load(new File(tPath))
                    .signature(new ObjectKey(tPath+oFile.lastModified()))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            poView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            poView.setImageDrawable(null);
                        }

                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            poView.setImageDrawable(ContextCompat.getDrawable(poContext, R.drawable.userdefualt));
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Configures log4j through LogConfigurator to write to a per-day file in the Log folder: the
     * date plus "_error.log" when pnName is 1, and the date plus ".log" for any other value.
     * Returns the logger named after poActivity.
     */
    public Logger C_WRIoLog4J(Class poActivity, int pnName){
        Logger oLoger;
        String tDynamicFile;
        String tDate;
        tDate = C_GETtDateNowToString("yyyy-MM-dd");
        switch (pnName) {
            case 1:
                tDynamicFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/Jalvarel/Log/"+tDate+"_error.log";
                oLoger = C_SEToLogConfig(poActivity, tDynamicFile);
                break;
            default:
                tDynamicFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/Jalvarel/Log/"+tDate+".log";
                oLoger = C_SEToLogConfig(poActivity,tDynamicFile);
                break;
        }
        return oLoger;
    }
    /**
     * Logs every level with the pattern date, padded level, last two parts of the category, line
     * number and message. The file rolls at 5 MB (1024*1024*5 bytes) and every entry is flushed at
     * once.
     */
    private Logger C_SEToLogConfig(Class poActivity, final String ptFile) {
        final LogConfigurator oConfig = new LogConfigurator();
        oConfig.setFileName(ptFile);
        oConfig.setRootLevel(org.apache.log4j.Level.ALL);
        oConfig.setLevel("org.apache", org.apache.log4j.Level.ALL);
        oConfig.setUseFileAppender(true);
        oConfig.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
        oConfig.setMaxFileSize(1024 * 1024 * 5);
        oConfig.setImmediateFlush(true);
        oConfig.configure();
        final Logger oLoger = Logger.getLogger(poActivity);
        return oLoger;
    }

    /**
     * True only when a row links role ptRole to function ptFucCode through a VS function group on
     * the HOME screen and that row's FTUfrStaAlw is "1". No row, or any other value, gives false.
     * Only the first row is read, and IN (?) binds a single role code.
     */
    @SuppressLint("Range")
    public Boolean C_CHKbUserRole(String ptFucCode , String ptRole){
        Boolean bReturn = false;
        CAdaAccDB oDatabase = CVB.oVB_AdaDB;
        String tQuerySelect = "SELECT IFNULL(UFR.FTUfrStaAlw, '') AS FTUfrStaAlw" + "\n" +
                "FROM TCNTUsrFuncRpt UFR" + "\n" +
                "        INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FTUfrGrpRef" + "\n" +
                "AND FHD.FTGhdApp = 'VS'" + "\n" +
                "AND FHD.FTKbdScreen = 'HOME'" + "\n" +
                "INNER JOIN TPSMFuncDT FDT ON FDT.FTGhdCode = FHD.FTGhdCode" + "\n" +
                "AND FDT.FTSysCode = UFR.FTUfrRef" + "\n" +
                "WHERE UFR.FTRolCode IN (?)" + "\n" +
                "AND UFR.FTUfrType = '1'" + "\n" +
                "AND FDT.FTSysCode = ?";
        // Both values are passed as bound parameters, in the order the placeholders appear.
        Cursor oCursor = oDatabase.oSqliteDB.rawQuery(tQuerySelect, new String[]{ptRole, ptFucCode});
        oCursor.moveToFirst();
        String tStaAlwProduct = oCursor.getCount() > 0 ? oCursor.getString(oCursor.getColumnIndex("FTUfrStaAlw")) : "";
        if("1".equals(tStaAlwProduct)){
            bReturn = true;
        }else{
            bReturn = false;
        }
        return bReturn;
    }

    /**
     * Like C_CHKbUserRole, but without the HOME screen filter and with FTUfrStaAlw = '1' inside
     * the SQL, so any matching row means allowed.
     */
    @SuppressLint("Range")
    public Boolean C_CHKbUserRoleFunc(String ptFucCode , String ptRole){
        Boolean bReturn = false;
        CAdaAccDB oDatabase = CVB.oVB_AdaDB;
        String tQuerySelect = "SELECT IFNULL(UFR.FTUfrStaAlw, '') AS FTUfrStaAlw" + "\n" +
                "FROM TCNTUsrFuncRpt UFR" + "\n" +
                "        INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FTUfrGrpRef" + "\n" +
                "AND FHD.FTGhdApp = 'VS'" + "\n" +
                "INNER JOIN TPSMFuncDT FDT ON FDT.FTGhdCode = FHD.FTGhdCode" + "\n" +
                "AND FDT.FTSysCode = UFR.FTUfrRef" + "\n" +
                "WHERE UFR.FTRolCode IN (?)" + "\n" +
                "AND UFR.FTUfrType = '1'" + "\n" +
                "AND UFR.FTUfrStaAlw = '1'" + "\n" +
                "AND FDT.FTSysCode = ?";
        Cursor oCursor = oDatabase.oSqliteDB.rawQuery(tQuerySelect, new String[]{ptRole, ptFucCode});
        oCursor.moveToFirst();
        if (oCursor.getCount() > 0) {
            bReturn = true;
        }else{
            bReturn = false;
        }
        return bReturn;
    }

    /**
     * Checks several role codes at once. One placeholder is written per role, so three roles give
     * IN (?,?,?), followed by one placeholder for ptFucCode. The screen code ptFrmCode is placed
     * in the SQL text rather than bound. Any row that matches means allowed.
     */
    @SuppressLint("Range")
    public Boolean C_GETbUserRoleFunc(String ptFucCode , String ptFrmCode , ArrayList ptRole){
        Boolean bReturn = false;
        CAdaAccDB oDatabase = CVB.oVB_AdaDB;
        StringBuilder oSql = new StringBuilder();
        oSql.append("SELECT IFNULL(UFR.FTUfrStaAlw, '') AS FTUfrStaAlw").append("\n");
        oSql.append("FROM TCNTUsrFuncRpt UFR").append("\n");
        oSql.append("        INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FTUfrGrpRef").append("\n");
        oSql.append("AND FHD.FTGhdApp = 'VS'").append("\n");
        oSql.append("INNER JOIN TPSMFuncDT FDT ON FDT.FTGhdCode = FHD.FTGhdCode").append("\n");
        oSql.append("AND FDT.FTSysCode = UFR.FTUfrRef").append("\n");
        if (ptRole.size() == 1){
            oSql.append("WHERE UFR.FTRolCode IN (?)").append("\n");
        }else {
            oSql.append("WHERE UFR.FTRolCode IN (");
            int i = 0;
            for (i = 0; i < ptRole.size() - 1; i++) {
                oSql.append("?,");
            }
            oSql.append("?)").append("\n");
        }
        oSql.append("AND UFR.FTUfrType = '1'").append("\n");
        oSql.append("AND UFR.FTUfrStaAlw = '1'").append("\n");
        oSql.append("AND FDT.FTSysCode = ? ").append("AND FHD.FTKbdScreen = '" + ptFrmCode + "'");
        // Role values are bound in list order ahead of ptFucCode, matching the placeholder order.
        // Elements must be Strings, because they are copied into a String array.
        ArrayList<String> aoArg = new ArrayList<String>(ptRole);
        aoArg.add(ptFucCode);

        Cursor oCursor = oDatabase.oSqliteDB.rawQuery(oSql.toString(), aoArg.toArray(new String[0]));
        oCursor.moveToFirst();
        if (oCursor.getCount() > 0) {
            bReturn = true;
        }else{
            bReturn = false;
        }
        return bReturn;
    }
    /**
     * Same check, with the application code ptApp in place of the fixed 'VS' group filter.
     */
    public Boolean C_GETbUserRoleFunc(String ptFucCode , String ptFrmCode , ArrayList ptRole,String ptApp){
        Boolean bReturn = false;
        CAdaAccDB oDatabase = CVB.oVB_AdaDB;
        StringBuilder oSql = new StringBuilder();
        oSql.append("SELECT IFNULL(UFR.FTUfrStaAlw, '') AS FTUfrStaAlw").append("\n");
        oSql.append("FROM TCNTUsrFuncRpt UFR").append("\n");
        oSql.append("        INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FTUfrGrpRef").append("\n");
        oSql.append("AND FHD.FTGhdApp = '"+ptApp+"'").append("\n");
        oSql.append("INNER JOIN TPSMFuncDT FDT ON FDT.FTGhdCode = FHD.FTGhdCode").append("\n");
        oSql.append("AND FDT.FTSysCode = UFR.FTUfrRef").append("\n");
        if (ptRole.size() == 1){
            oSql.append("WHERE UFR.FTRolCode IN (?)").append("\n");
        }else {
            oSql.append("WHERE UFR.FTRolCode IN (");
            int i = 0;
            for (i = 0; i < ptRole.size() - 1; i++) {
                oSql.append("?,");
            }
            oSql.append("?)").append("\n");
        }
        oSql.append("AND UFR.FTUfrType = '1'").append("\n");
        oSql.append("AND UFR.FTUfrStaAlw = '1'").append("\n");
        oSql.append("AND FDT.FTSysCode = ? ").append("AND FHD.FTKbdScreen = '" + ptFrmCode + "'");
        ArrayList<String> aoArg = new ArrayList<String>(ptRole);
        aoArg.add(ptFucCode);

        Cursor oCursor = oDatabase.oSqliteDB.rawQuery(oSql.toString(), aoArg.toArray(new String[0]));
        oCursor.moveToFirst();
        if (oCursor.getCount() > 0) {
            bReturn = true;
        }else{
            bReturn = false;
        }
        return bReturn;
    }

    /**
     * Returns the locale from a copy of the application context's current configuration, which is
     * the language the app's resources are resolved in.
     */
    public Locale C_GETnLanguage(){
        Configuration config = new Configuration(CApplication.oC_Context.getResources().getConfiguration());
        return config.locale;
    }

    /**
     * Spells an amount in Thai baht and satang words. The value is formatted with the display
     * decimals, its commas are removed, and the digits are read from right to left. nPos counts
     * places from 1, goes back to 0 at the decimal point, and picks the place word from oAryStr.
     * Words collected before the point become the satang part. Zero digits add nothing, and an
     * empty baht part is spelled with the zero word.
     */
    public String C_SETtNumToMnyTha(double pcDouble){
        String tReturn = "";
        try {
            // Keys are place positions counted from the right, with 1 as units (no word). The
            // place words repeat every six positions, and the millions word sits at 7, 13 and 19.
            HashMap<Integer, String> oAryStr = new HashMap<Integer, String>();
                                     oAryStr.put(1, "");
                                     oAryStr.put(2, "สิบ"); // Tens
                                     oAryStr.put(3, "ร้อย"); // Hunred
                                     oAryStr.put(4, "พัน"); // Thounsand
                                     oAryStr.put(5, "หมื่น"); // Tens Thounsand
                                     oAryStr.put(6, "แสน"); // Hundred thousand
                                     oAryStr.put(7, "ล้าน"); // Million
                                     oAryStr.put(8, "สิบ");
                                     oAryStr.put(9, "ร้อย");
                                     oAryStr.put(10, "พัน");
                                     oAryStr.put(11, "หมื่น");
                                     oAryStr.put(12, "แสน");
                                     oAryStr.put(13, "ล้าน");
                                     oAryStr.put(14, "สิบ");
                                     oAryStr.put(15, "ร้อย");
                                     oAryStr.put(16, "พัน");
                                     oAryStr.put(17, "หมื่น");
                                     oAryStr.put(18, "แสน");
                                     oAryStr.put(19, "ล้าน");
            String tNum = C_SETtNumberFormat(pcDouble);
            tNum = tNum.replace(",","");
            String tRetNum = "";
            String tBaht = "";
            String tSatang = "";
            String tNumDigi = "";
            int nCount = tNum.length();
            int nPos = 0;
            // Reads the digits from right to left
            while(nCount >= 1){
                tNumDigi = tNum.substring(nCount - 1, nCount);
                nPos++;
                // เช็ค ทศนิยม หาก เจอ . ให้ต่อ ใบ คำว่าสตางค์
                if (tNumDigi.equalsIgnoreCase(".")) {
                    // At the decimal point the words gathered so far become the satang text, and
                    // counting restarts for the baht digits. With two or more decimals this always
                    // sets tSatang, even when every decimal digit is zero.
                    tSatang = tBaht + "สตางค์";
                    tRetNum = "";
                    tBaht = "";
                    nPos = 0;
                } else {
                    tRetNum = "";
                    // จัดรูปแบบ ตัวอักษร หน่วยยิบ+ร้อย+สิพ
                    switch (Integer.parseInt(tNumDigi)) {
                        case 1:
                            tRetNum = "หนึ่ง";
                            // A 1 at position 1, 7 or 13 takes the เอ็ด form; at a tens position
                            // (2, 8, 14) its digit word is dropped, so only the tens word is
                            // written. For example, 11 reads สิบเอ็ด and 10 reads สิบ.
                            if (nPos == 1 || nPos == 7 || nPos == 13 || (nPos == 19 && tNum.substring(2, 3) != "." && tNum.length() > 1)) {
                                if (tNum.substring(nCount - 1, nCount) != "0") {
                                    tRetNum = "เอ็ด";
                                } else if (nPos == 8) {
                                    tRetNum = "";
                                }
                            } else if (nPos == 8) {
                                tRetNum = "";
                            }
                            if (nPos == 2 || nPos == 8 || nPos == 14) {
                                tRetNum = "";
                            }
                            break;
                        case 2:
                            tRetNum = "สอง";
                            // A 2 in a tens position takes the ยี่ form, so 20 reads ยี่สิบ.
                            if (nPos == 2 || nPos == 8 || nPos == 14) {
                                tRetNum = "ยี่";
                            }
                            break;
                        case 3:
                            tRetNum = "สาม";
                            break;
                        case 4:
                            tRetNum = "สี่";
                            break;
                        case 5:
                            tRetNum = "ห้า";
                            break;
                        case 6:
                            tRetNum = "หก";
                            break;
                        case 7:
                            tRetNum = "เจ็ด";
                            break;
                        case 8:
                            tRetNum = "แปด";
                            break;
                        case 9:
                            tRetNum = "เก้า";
                            break;
                    }
                }
                // แล้วนำ 1,2,3 ที่ได้สะสมไว้ มาต่อกับ หลัก สิบ ร้อย พัน
                if (!tNumDigi.equalsIgnoreCase("0") && !tNumDigi.equalsIgnoreCase(".")) {
                    // Each word is put in front of what is already collected, so the final text
                    // reads from the highest place down.
                    tBaht = tRetNum + oAryStr.get(nPos) + tBaht;
                }
                nCount--;
            }
            if(tBaht.equalsIgnoreCase("")){
                tBaht = "ศูนย์";
            }
            // A satang text with no digit words means the decimals were all zero, and the result
            // ends with บาทถ้วน. For example, 25.50 gives ยี่สิบห้าบาทห้าสิบสตางค์. With zero
            // display decimals there is no point, tSatang stays empty, and the text ends with บาท
            // alone.
            if (tSatang.equalsIgnoreCase("สตางค์")) {
                tReturn = tBaht + "บาทถ้วน";
            } else {
                tReturn = tBaht + "บาท" + tSatang;
            }
        }catch (Exception e){ }
        // Any failure returns the empty string; a negative amount is one case, because its minus
        // sign fails Integer.parseInt.
        return tReturn;
    }

    /**
     * Spells an amount in English baht and satang. Commas are removed from the display-formatted
     * value, and the first two decimals become words through C_SETtConvertGetTens. The integer
     * part is consumed three digits at a time from the right: C_SETtConvertGetHundreds spells each
     * group, and groups 2 to 5 are followed by thousand, million, billion or trillion. An all-zero
     * group adds nothing.
     */
    public String C_SETtNumToMnyEng(double pcDouble){
        HashMap<Integer, String> oAryStr = new HashMap<Integer, String>();
                                 oAryStr.put(2,  " thousand ");
                                 oAryStr.put(3,  " million ");
                                 oAryStr.put(4,  " billion ");
                                 oAryStr.put(5,  " trillion ");
        String tStrNumber           = C_SETtNumberFormat(pcDouble);
        String tStrPost             = "",
              tStrNumPrefix        = "",
              tStrHundreds         = "";
        tStrNumber = tStrNumber.replace(",", "");
        int     nIndexOf = tStrNumber.indexOf(".");
        if (nIndexOf > 0) {
            tStrPost = tStrNumber.substring(nIndexOf + 1, tStrNumber.length());
            // Padding with "00" and keeping two characters turns a single decimal "5" into "50",
            // so it reads fifty rather than five.
            tStrPost = tStrPost + "00";
            tStrPost = tStrPost.substring(0, 2);
            tStrPost = C_SETtConvertGetTens(tStrPost);
            tStrNumber = tStrNumber.substring(0, nIndexOf);
        }

        int     nPosition = 1;
        String  tNumberString = "";
        while (!tStrNumber.isEmpty()) {
            if (tStrNumber.length() >= 3) {
                tStrHundreds = C_SETtConvertGetHundreds(tStrNumber.substring(tStrNumber.length() - 3, tStrNumber.length()));
            } else {
                tStrHundreds = C_SETtConvertGetHundreds(tStrNumber);
            }

            if (!tStrHundreds.isEmpty()) {
                if (oAryStr.get(nPosition) != null) {
                    tNumberString = tStrHundreds + oAryStr.get(nPosition) + tNumberString;
                } else {
                    tNumberString = tStrHundreds + tNumberString;
                }
            }
            if (tStrNumber.length() > 3) {
                tStrNumber = tStrNumber.substring(0, tStrNumber.length() - 3);
            } else {
                tStrNumber = "";
            }
            nPosition++;
        }
        // The integer part reads "zero" when empty, "one baht" when exactly one, and otherwise
        // gets " bahts". For example, 1234.50 gives "one thousand two hundred thirty four bahts
        // and fifty satang". All-zero decimals leave the satang part empty.
        tStrNumPrefix = tNumberString.isEmpty() ? "zero" : tNumberString.equalsIgnoreCase("one") ? "one baht" : tNumberString + " bahts";
        tStrPost = tStrPost.isEmpty() ? "" : tStrPost.equalsIgnoreCase("one") || tStrPost.equalsIgnoreCase("01") ? "and " + tStrPost + "satang" : ((tStrPost.length() > 0) ? "and " + tStrPost :"and ") +" satang";
        return tStrNumPrefix + " " + tStrPost;
    }

    /**
     * Spells up to three digits after left-padding with zeros; longer input keeps only its last
     * three. For example, "7" becomes "007" and reads seven, "105" reads one hundred five, "310"
     * reads three hundred ten, and "000" gives the empty string.
     */
    public static String C_SETtConvertGetHundreds(String ptDigit){
        ptDigit = "000" + ptDigit;
        ptDigit = ptDigit.substring(ptDigit.length() - 3, ptDigit.length());

        String tText = "";
        if (Integer.parseInt(ptDigit.substring(0, 1)) != 0) {
            tText = C_SETtConvertGetDigit(ptDigit.substring(0, 1)) + " hundred";
        }

        if (Integer.parseInt(ptDigit.substring(1, 2)) != 0) {
            if (tText.length() > 0) {
                String tSub = C_SETtConvertGetTens(ptDigit.substring(ptDigit.length() - 2, ptDigit.length()));
                if(tSub.length() > 0){
                    tText += " "+tSub;
                }
            } else {
                tText += C_SETtConvertGetTens(ptDigit.substring(ptDigit.length() - 2, ptDigit.length()));
            }
        } else {
            if (tText.length() > 0){
                String tSub = C_SETtConvertGetDigit(ptDigit.substring(ptDigit.length() - 1, ptDigit.length()));
                if(tSub.length() > 0){
                    tText += " "+tSub;
                }
            }else{
                tText += C_SETtConvertGetDigit(ptDigit.substring(ptDigit.length() - 1, ptDigit.length()));
            }
        }
        return tText;
    }

    /**
     * Spells two digits. A leading 1 maps the pair to ten through nineteen. Otherwise the first
     * digit picks the tens word and the second adds a unit word, so "42" gives forty two and "07"
     * gives seven.
     */
    public static String C_SETtConvertGetTens(String ptDigit) {
        String tText = "";
        if (ptDigit.startsWith("1")) {
            switch (Integer.parseInt(ptDigit)) {
                case 10:
                    tText = "ten";
                    break;
                case 11:
                    tText = "eleven";
                    break;
                case 12:
                    tText = "twelve";
                    break;
                case 13:
                    tText = "thirteen";
                    break;
                case 14:
                    tText = "fourteen";
                    break;
                case 15:
                    tText = "fifteen";
                    break;
                case 16:
                    tText = "sixteen";
                    break;
                case 17:
                    tText = "seventeen";
                    break;
                case 18:
                    tText = "eighteen";
                    break;
                case 19:
                    tText = "nineteen";
                    break;
            }
        } else {
            switch (Integer.parseInt(ptDigit.substring(0, 1))) {
                case 2:
                    tText = "twenty";
                    break;
                case 3:
                    tText = "thirty";
                    break;
                case 4:
                    tText = "forty";
                    break;
                case 5:
                    tText = "fifty";
                    break;
                case 6:
                    tText = "sixty";
                    break;
                case 7:
                    tText = "seventy";
                    break;
                case 8:
                    tText = "eighty";
                    break;
                case 9:
                    tText = "ninety";
                    break;
            }

            if (tText.length() > 0) {
                String tSub = C_SETtConvertGetDigit(ptDigit.substring(ptDigit.length() - 1, ptDigit.length()));
                if(tSub.length() > 0){
                    tText += " "+tSub;
                }
            } else {
                tText += C_SETtConvertGetDigit(ptDigit.substring(ptDigit.length() - 1, ptDigit.length()));
            }
        }
        return tText;
    }

    /**
     * Only the first character is read. "0" gives the empty string, which the callers use to skip
     * zero places, and a non-digit throws NumberFormatException.
     */
    public static String C_SETtConvertGetDigit(String ptDigit) {
        String tText = "";
        switch (Integer.parseInt(ptDigit.substring(0, 1))) {
            case 1:
                tText = "one";
                break;
            case 2:
                tText = "two";
                break;
            case 3:
                tText = "three";
                break;
            case 4:
                tText = "four";
                break;
            case 5:
                tText = "five";
                break;
            case 6:
                tText = "six";
                break;
            case 7:
                tText = "seven";
                break;
            case 8:
                tText = "eight";
                break;
            case 9:
                tText = "nine";
                break;
        }
        return tText;
    }

    /**
     * Asks CRound for the rounding difference on CVB.cVB_TotalCal first, because the shown total
     * is the calculated total plus that difference, rounded to two decimals.
     */
    public void C_CALxTotalShow(){
        CRound oRound = new CRound();
        CVB.cVB_RoundDiff    = oRound.C_CALcRoundDiff(CVB.cVB_TotalCal);
        CVB.cVB_TotalShw     = C_SETcNumberFormatGnd(CVB.cVB_TotalCal+CVB.cVB_RoundDiff);
    }

    public static String C_GETtResources(int pnID , Context poContext){
        return poContext.getResources().getString(pnID);
    }

    /**
     * Reads the stream in 4 KB chunks into an MD5 digest and returns 32 lowercase hex characters.
     * Adding 0x100 before converting to base 16 and dropping the first character keeps leading
     * zeros; for example, 0x0a gives "10a", then "0a". Any exception returns the empty string. The
     * caller keeps ownership of the stream and closes it.
     */
    public static String C_GETtMD5(InputStream poInputStream) throws IOException
    {
        String tResult = "";
        byte[] buffer = new byte[4096];
        int read = 0;
        try {
            MessageDigest oDigest = MessageDigest.getInstance("MD5");
            while( (read = poInputStream.read(buffer)) != -1){
                oDigest.update(buffer,0,read);
            }
            byte[] tMd5Bytes = oDigest.digest();
            for (int i = 0; i < tMd5Bytes.length; i++) {
                tResult += Integer.toString( ( tMd5Bytes[i] & 0xff ) + 0x100, 16).substring( 1 );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tResult;
    }

    // สำหรับโหลดภาพธรรมดา
    public void C_DWNxMediaFile(String ptURL,String ptPath , String ptFileNm){
        // Hands the URL, folder and file name unchanged to
        // CHttpConnection.C_CALbGETIMGFromUrlHttps; nothing is returned to the caller.
        CHttpConnection oHttpDown   = new CHttpConnection();
        oHttpDown.C_CALbGETIMGFromUrlHttps(ptURL,ptPath,ptFileNm);
    }

    /**
     * Estimates the screen diagonal in inches from the pixel width and height divided by
     * densityDpi, rounds it up, and reports a tablet at 7 or more. For example, 1200x1920 pixels
     * at 240 dpi is 5 by 8 inches, about 9.43, rounded to 10, so true. Because of the rounding up,
     * a 6.1-inch diagonal also counts. Errors return false.
     */
    public Boolean C_CALbCheckScreenTablet(Context poContext){
        Boolean bReturn = false;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) poContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            int nWidthPixels    = metrics.widthPixels;
            int nHeightPixels   = metrics.heightPixels;
            double age = Math.ceil(Math.sqrt(Math.pow(nWidthPixels/ (double) metrics.densityDpi, 2) +
                    Math.pow(nHeightPixels/ (double) metrics.densityDpi, 2)));
            if(((int) age) >= 7) {
                bReturn = true;
            }
        } catch (Exception e) {

        }
        return bReturn;
    }

    /**
     * Masks a card number as twelve asterisks followed by everything from the 13th character on,
     * so a 16-digit number shows only its last four digits. A string shorter than 12 characters
     * makes substring throw and is replaced entirely by asterisks of the same length.
     */
    public static String C_PRCtCensorCrdNo(String ptStr){
        try {
            String tLast4Str = ptStr.substring(12);
            return "************"+tLast4Str;
        } catch(Exception e){
            StringBuilder builder = new StringBuilder();
            for(int i = 0;i<ptStr.length();i++){
                builder.append("*");
            }
            return builder.toString();
        }
    }

    /**
     * Builds a mask from ptStrFormat: each position holding '0' copies the character at the same
     * index of ptStrNo, and every other position writes an asterisk, so the result has the
     * format's length. For example, "0000********0000" over a 16-digit number keeps the first and
     * last four digits. A number shorter than 12 characters, or shorter than a '0' position, falls
     * back to all asterisks.
     */
    public static String C_PRCtCensorCrdNoNew(String ptStrNo , String ptStrFormat){
        try {
            String tLast4Str = "";
            tLast4Str = ptStrNo.substring(12);
            tLast4Str = "";
            for(int i = 0;i<ptStrFormat.length();i++) {
                if(ptStrFormat.substring(i).indexOf("0") == 0) {
                    if(i == 0){
                        tLast4Str += ptStrNo.substring(0,0+1);
                    }else{
                        tLast4Str += ptStrNo.substring(i+1-1,i+1);
                    }
                }else{
                    tLast4Str += "*";
                }
            }
            return tLast4Str;
        } catch(Exception e){
            StringBuilder builder = new StringBuilder();
            for(int i = 0;i<ptStrNo.length();i++){
                builder.append("*");
            }
            return builder.toString();
        }
    }

    /**
     * Shortens a count with a power-of-1000 suffix. Values below 1000 come back as plain digits.
     * Otherwise the exponent is the floor of log base 1000 and one decimal is shown, so 1536000
     * gives exponent 2 and "1.5 M". String.format uses the default locale, so the decimal mark can
     * differ by device.
     */
    public String C_SETtNumberFormatMoney(long pnNumber){
        String tReturn = "";
        try {
            long nLength = pnNumber;
            if(nLength < 1000){
                return ""+nLength;
            }

            int nExp = (int) (Math.log(nLength) / Math.log(1000));
            tReturn = String.format("%.1f %c",
                    nLength / Math.pow(1000, nExp),
                    "kMGTPE".charAt(nExp-1));
        }catch (Exception e){}
        return tReturn;
    }

    // Checks whether the URL is an HTTPS URL
    public boolean C_CHKxCheckURL(String ptURL){
        boolean bReturn = false;
        try {
            if (URLUtil.isHttpsUrl(ptURL)) {
                // For HTTPs URL.
                bReturn = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bReturn;
    }
}
