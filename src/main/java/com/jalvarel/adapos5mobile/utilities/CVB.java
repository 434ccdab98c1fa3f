/*
 * Holds the point-of-sale app's shared state as public static fields: session identity (company,
 * branch, shop, user, shift), service endpoints and payment settings, working lists for the cart
 * and sale, and flags that screens set and read to signal each other. The fields also hold
 * settings for temporary table names, printing, tracking customer points and message queues.
 * Because every field is static, a write from any screen is seen by every later reader until
 * something overwrites it. Three static helpers sit on top: getCurrentDatabase and
 * CREATExContentValueFromDBInit both go through oVB_AdaDB, so that field must be assigned first.
 * C_PRCxStartElapsed and C_PRCcEndElapsed form a pair that shares two private timestamps, so the
 * start call must come before the end call.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CmlDisChgRefund;
import com.jalvarel.adapos5mobile.model.CTPSTSalHD;
import com.jalvarel.adapos5mobile.model.CmlQuotaresult;
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock;
import com.jalvarel.adapos5mobile.model.Sale.cmlHDDisRefund;
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart;
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan;
import com.jalvarel.adapos5mobile.model.Sale.cmlTmpTotalList;
import com.jalvarel.adapos5mobile.model.cmlArrayCheckAPi;
import com.jalvarel.adapos5mobile.model.cmlChannel;
import com.jalvarel.adapos5mobile.model.cmlItemPdtStock;
import com.jalvarel.adapos5mobile.model.cmlLimitRole;
import com.jalvarel.adapos5mobile.model.cmlPreparePdtPremium;
import com.jalvarel.adapos5mobile.model.cmlRefSalHDDis;
import com.jalvarel.adapos5mobile.model.sobydoc.CmlSObyDoc;
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Only static members plus an empty constructor, so creating an instance gives no separate copy of
 * any value; all callers share the single class-level state.
 */
public class CVB {

    /**
     * Both decimal-point settings are kept as text, not numbers, and start at two, so any
     * arithmetic use needs a parse of the string first.
     */
    public static String tVB_ADecPntSave = "2";
    public static String tVB_ADecPntShow = "2";
    public static String tVB_BchCode = "";
    public static String tVB_BchName = "";
    public static String tVB_Card = "";
    public static String tVB_CmpCode = "";
    public static String tVB_CmpName = "";
    public static String tVB_CostType = "";
    /**
     * No initializer, so this stays null until assigned, unlike most String fields here which
     * start as an empty string; a call such as length() on it before assignment throws
     * NullPointerException.
     */
    public static String tVB_DocNo_Pos;
    public static String tVB_ETaxStatus = "";
    public static String tVB_RdhDocNo = "";
    public static String tVB_StaDelMQ = "";
    public static String tVB_StaETax = "";
    public static String tVB_Status = "";
    public static String tVB_StatusLoop = "";

    /**
     * Private millisecond timestamps used only by the elapsed-time pair at the end of the class;
     * because they are static, two overlapping measurements share one start value and the later
     * start overwrites the earlier.
     */
    private static long nStartTime ,nEndTime;
    public static int nVB_PrnSlipCopy, nVB_PrnSlipMaster, nVB_PrnRefundCopy, nVB_PrnRefundMaster , nVB_TimeClearLog;
    /**
     * A boxed Boolean given a value, so unboxing it in a condition is fine from the start; boxed
     * fields without an initializer, as on the next lines, behave differently.
     */
    public static Boolean bVB_FacPayment = false;
    /**
     * Primitive booleans with no initializer start false, so reading them never throws.
     */
    public static boolean bVB_DelData,bVB_PSysRnd,bVB_WriteLog,bVB_ResData;
    public static double cTimetoPay;
    /**
     * cVB_RteFac and cVB_VatRte have no initializer and are boxed, so they are null until set;
     * using either in arithmetic before then unboxes null and throws NullPointerException, while
     * the other four start at 0.0.
     */
    public static Double cVB_Amount = 0.0, cVB_RoundDiff = 0.0, cVB_RteFac, cVB_TotalCal = 0.0, cVB_TotalShw = 0.0, cVB_VatRte;
    public static int nVB_PassCode;
    public static boolean bVB_SignInType = false;
    public static boolean bVB_AlwPrnVoid = false;
    /**
     * Boxed Integer fields with no initializer, so null until assigned; comparing them with ==
     * against an int unboxes and throws while they are null.
     */
    public static Integer nVB_Refun, nVB_StaSumPrn, nVB_StaSumScan;

    public static String tVB_PInvRst = "";
    public static int nVB_DisplayPtdColumn ,nVB_DisplayPtdRow,nVB_CartItem,nVB_ShfSeq, nVB_TotalPdt,nVB_DisPerPage,nVB_GdtPage;
    /**
     * Raw, untyped list with no initializer: null until assigned, and any element type can be
     * stored in it.
     */
    public static ArrayList anVB_DapSeq;
    /**
     * Null until assigned, unlike the lists further down that are created when the class loads.
     */
    public static ArrayList<cmlHDDisRefund> aoVB_HDDisRefun;
    /**
     * Boxed and uninitialized, so null until assigned.
     */
    public static Integer nVB_RetSeq;
    public static String tVB_DptCode = "";
    public static String tVB_OpenShiftHD = "";
    public static String tVB_OpenShiftDT = "";
    public static String tVB_PosCode = "";
    public static String tVB_PosStaShift = "";

    public static String tVB_QRChrSplit = "";

    public static Boolean bVB_ProviderCheck = false;
    public static String  tVB_SysCode = "";
    public static int nVB_SearchType = 0;
    public static String tVB_ProviderEven = "";
    public static Boolean bVB_PwdCheck = false;

    public static Boolean bVB_Check = false;
    public static Boolean bVB_FragmentPassing = false;
    public static String tVB_FromFragment = "";
    public static CmlCardInfo oVB_CrdInfo;
    /**
     * Created when the class loads, so callers can add role codes without a null check; because
     * the list is shared, clearing it removes the roles for every reader.
     */
    public static ArrayList<String> tVB_RolCode = new ArrayList<>();   //User RolCode.
    public static Boolean bVB_UsrRolSta = false;
    public static Boolean bVB_UsrCheckRolSta = false;

    public static String tVB_API2Wallet = "";
    public static String tVB_RteCode = "";
    public static String tVB_SaleDocNo  = "";

    public static String tVB_CpdBarCpn  = "";
    /**
     * One instance built when the class loads, not a list despite the prefix; callers that change
     * its contents change it for all screens.
     */
    public static cmlPreparePdtPremium aoVB_PreparePdtPremium = new cmlPreparePdtPremium();

    public static String tVB_ShpCode  = "";
    public static String tVB_SaleDate  = "";
    public static String tVB_ShfCode  = "";
    public static String tVB_ShpName  = "";
    public static String tVB_TaxNo  = "";
    public static String tVB_UsrCode  = "";
    public static String tVB_UsrName  = "";
    public static String tVB_VatCode  = "";
    public static String tVB_WahCode  = "";
    public static String tVB_RetInOrEx  = "";
    public static String tVB_PurgeData ="";
    public static String tVB_MerCode="";
    public static String tVB_DisCode="";
    public static String tVB_DisCodeRef="";
    public static String tVB_StaPrice="";
    /**
     * Both warehouse stock flags default to "1" rather than empty, so code that tests them before
     * the warehouse is loaded sees the "1" value.
     */
    public static String tVB_WahStaChkStk = "1";
    public static String tVB_WahStaPrcStk = "1";

    public static String tVB_AgnCode = "";
    public static String tVB_TbiHistory = "";
    public static String tVB_TbiHistoryDate = "";
    public static String tVB_MemberCode = "";

    public static String tVB_PosRegNo = "";

    public static String tVB_DateSynLast = "";
    /**
     * Shared database wrapper, null until assigned; getCurrentDatabase and
     * CREATExContentValueFromDBInit both read its oSqliteDB field directly, so either call throws
     * NullPointerException if made before this is set.
     */
    public static CAdaAccDB  oVB_AdaDB;

    public static String tVB_ApiLoginUsr = "";
    public static String tVB_ApiLoginPwd = "";
    public static String tVB_ApiURL = "";
    public static String tVB_TLKWah = "";
    public static String tVB_TLKBch = "";
    public static String tVB_BchRefID = "";
    public static String tVB_WahRefNo = "";
    public static String tVB_APIAuthorizeB64 = "";
    public static String tVB_RefDocNo = "";
    public static String tVB_ApiFmtCode = "";

    public static String tVB_CstRegToken = "";
    public static String tVB_CstRegCookie = "";
    public static String tVB_OldPassword = "";
    public static String tVB_KubotaID = "";
    public static String tVB_UsrLogin = "";
    public static String tVB_DocType = "";
    public static String tVB_MemberCardFromSearch = "";
    public static String tVB_RefDocNoShow = "";
    /**
     * Boxed Double given an initial value, so it is safe to unbox from the start.
     */
    public static Double cVB_AmtPayCredit = 0.00;
    public static String tVB_ApiBackoffice = "";

    public static String tVB_PosType = "" ; //Type of POS
    public static String tVB_SmgCode = "" ;

    public static String tVB_CheckTablet = "1";
    public static String tVB_NumberFormatOption = "1";

    /**
     * The three weight-related values start at 1.0, not zero, so multiplying by them before they
     * are set leaves a total unchanged.
     */
    public static Double cVB_Weight = 1.0;
    public static Double cVB_ContainerQTY = 1.0;
    public static Double cVB_WeightTotel = 1.0;

    /**
     * A second set of user, department, shop and merchant codes, separate from the main session
     * fields above; both sets start empty.
     */
    public static String tVB_UsrLoginTemp = "";
    public static String tVB_UsrCodeTemp = "";
    public static String tVB_UsrNameTemp = "";
    public static String tVB_DptCodeTemp = "";
    public static String tVB_ShpCodeTemp = "";
    public static String tVB_MerCodeTemp = "";
    public static String tVB_AppTheme = "";

    public static String tVB_LastBillA ="";
    public static String tVB_LastBillR ="";
    public static String tVB_LastBillS ="";
    /**
     * Unlike the other last-bill fields, this one starts with a fixed date string rather than
     * empty, so readers never see an empty value here.
     */
    public static String tVB_LastSaleD = "2022-12-30";

    public static String tVB_SgnRPosSrv ="";
    public static String tVB_SplashScreen = "";
    public static String tVB_API2PSSale = "" ;
    public static String tVB_API2PSSaleV2 = "" ;
    public static String tVB_API2Master = "" ;
    /**
     * This endpoint and a few others below start with a fixed address instead of empty, so they
     * apply until configuration overwrites them.
     */
    public static String tVB_API2FNWallet="http://203.0.113.10/Pos5StoreBackOfficeDev/API2Wallet/V5";
    public static String tVB_API2FNWalletHQ="";

    public static String tVB_API2Member = "" ;
    public static String tVB_Api2CNFile = "" ;
    public static String tVB_API2CNArgento="https://dev.pos-vendor.example:44340/Argento/API2CNArgento";
    public static String tVB_XKeyMember = "" ;

    //PromptPay
    public static String tVB_PPromptPayTimeQuery = "" ;
    /**
     * Payment time settings are held as strings, empty by default; a numeric parse of an empty
     * string throws NumberFormatException, so a value must be loaded before it is parsed.
     */
    public static String tVB_PPromptPayTimeOut = "" ;
    public static String tVB_PPromptPayMerchantID = "<PROMPTPAY_MERCHANT_ID>" ;
    public static String tVB_PPromptPayPrefix = "" ;
    public static String tVB_PPromptPayMerchantRef = "000002" ;
    public static String tVB_PPromptPayURL = "" ;
    public static String tVB_PPromptPayKey = "" ;
    public static String tVB_PPromptPayID = "<PROMPTPAY_ID>" ;
    public static String tVB_PPromptPayRetry = "" ;
    public static String tVB_PPromptPayGenQR = "" ;

    //AliPay
    public static String tVB_AlipayCurrency = "" ;
    public static String tVB_AlipayTimeQuery = "" ;
    public static String tVB_AlipayTimeOut = "" ;
    public static String tVB_AlipayMerchantID = "" ;
    public static String tVB_AlipayURL = "" ;
    public static String tVB_AlipayServiceVender = "" ;
    public static String tVB_AlipayXKey = "" ;
    public static String tVB_AlipayPaymentType = "" ;
    public static String tVB_AlipayNumberOfReverse = "" ;

    //mPay
    public static String tVB_mPayTimeQuery = "" ;
    public static String tVB_mPayTimeOut = "" ;
    public static String tVB_mPayMerchantID = "" ;
    public static String tVB_mPayPrefix = "" ;
    public static String tVB_mPayMerchantRef = "" ;
    public static String tVB_mPayURL = "" ;
    public static String tVB_mPayKey = "" ;
    public static String tVB_mPayBillerID = "" ;
    public static String tVB_mPayBranchID = "" ;
    public static String tVB_mPayStoreID = "" ;
    public static String tVB_mPayTerminalID = "" ;
    public static String tVB_mPayServiceID = "" ;

    //Registor Face
    public static String tVB_RecogApp = "" ;
    public static String tVB_RecogComp = "" ;
    public static String tVB_RecogBch = "" ;
    public static String tVB_RecogTid = "" ;
    public static String tVB_RecogAgnCode = "" ;
    public static String tVB_RecogStaRetImg = "" ;
    public static String tVB_RecogFacTable = "" ;
    public static String tVB_RecogCstSearchXKey = "" ;
    public static String tVB_RecogFaceToken = "" ;
    public static String tVB_RecogAuthorizeUser = "" ;
    public static String tVB_RecogAuthorizePass = "" ;
    public static String tVB_RDFaceUrl = "" ;
    public static String tVB_RDFaceRegisterUrl = "" ;

    //WeChat
    public static String tVB_WeChatMerchantID = "" ;
    public static String tVB_WeChatURL = "" ;
    public static String tVB_WeChatXKey = "" ;
    public static String tVB_WeChatPrefix = "" ;
    public static String tVB_WeChatTimeQuery = "" ;
    public static String tVB_WeChatTimeOut = "" ;
    //QrCredit
    public static String tVB_QrCreditTimeQuery = "" ;
    public static String tVB_QrCreditTimeOut = "" ;
    public static String tVB_QrCreditMerchantID = "" ;
    public static String tVB_QrCreditPrefix = "" ;
    public static String tVB_QrCreditMerchantRef = "" ;
    public static String tVB_QrCreditURL = "" ;
    public static String tVB_QrCreditKey = "" ;
    public static String tVB_QrCreditID = "" ;
    public static String tVB_QrCreditRetry = "" ;
    public static String tVB_QrCreditGenQR = "" ;
    //language Character 
    public static String tVB_LanguageCha = "" ;
    //Credit Card
    public static String tVB_CrdCode = "";
    /**
     * Language selection as integers: nVB_Language defaults to 2 and nVB_LanguageID to 0, so the
     * two start out different.
     */
    public static int nVB_Language  = 2;
    public static int nVB_LanguageID = 0;
    public static int nVB_FlagChangeLanguage = 0;
    //Tempt Value
    public static boolean bVB_CheckMemberShip  = false;
    public static boolean bVB_CheckKubotaID  = false;
    public static boolean bVB_CheckRedeem  = false;
    public static boolean bVB_PrnShiftRCVRef  = true;
    public static boolean bVB_CheckOpenShift  = false;
    public static boolean bVB_CheckChangeBch  = false;
    public static boolean bVB_CusScanQR  = false;
    //Time out OF ads
    public static int nVB_ScrollTime = 5;
    public static int nVB_BreakScroll = 15;
    public static int nVB_LTimeBack = 90 ;
    public static int nVB_MTimeBack = 45 ;
    public static int nVB_STimeBack = 15 ;
    public static int nVB_AdsSwipe = 15 ;
    public static String tVB_MemberTab = "000" ;
    public static int nVB_LimitDropItem = 1 ;
    public static int nVB_TimeDropItem = 5 ;
    /**
     * Both cart display limits default to ten items.
     */
    public static int nVB_LimitCartItem = 10;
    public static int nVB_LimitToShowItem = 10;

    //1 RabbitMQ
    public static String tVB_1RabbitMQSrv ="" ;
    public static String tVB_1RabbitMQUsr = "" ;
    public static String tVB_1RabbitMQPwd = "" ;
    public static String tVB_1RabbitMQVHost = "" ;
    /**
     * Another endpoint that starts with a fixed address rather than empty.
     */
    public static String tVB_Api2ARDoc = "https://pos-test.dealer.example/STD/API2ARDoc/V4";
    //2 RabbitMQ
    public static String tVB_2RabbitMQSrv ="" ;
    public static String tVB_2RabbitMQUsr = "" ;
    public static String tVB_2RabbitMQPwd = "" ;
    public static String tVB_2RabbitMQVHost = "" ;

    //Member POS RabbitMQ
    public static String tVB_MemberMQSrv ="203.0.113.11" ;
    public static String tVB_MemberMQUsr = "Admin" ;
    public static String tVB_MemberMQPwd = "<MEMBER_MQ_PASSWORD>" ;
    public static String tVB_MemberMQHost = "AdaPos5.0Member" ;
    public static String tVB_MemberMQVirtual = "" ;

    //Master RabbitMQ
    public static String tVB_MasterRabbitMQSrv ="" ;
    public static String tVB_MasterRabbitMQUsr = "" ;
    public static String tVB_MasterRabbitMQPwd = "" ;
    public static String tVB_MasterRabbitMQVHost = "" ;

    //QR Code
    public static int nVB_QrExp = 24 ;

    /**
     * Product sort option kept as text, defaulting to "1".
     */
    public static String tVB_PdtSort = "1" ;

    //TC
    public static String tVB_TcgCode = "" ;
    public static String tVB_ShowPrice = "" ;
    //price level
    public static String tVB_PplCode = "" ;

    /**
     * Starts at 0 and is only an int, so no null case exists.
     */
    public static int nVB_LastApproveState = 0 ;

    //ER Swap
    public static int nVB_ERSwapLongTime = 1 ;
    public static int nVB_ERSwapTimes = 5 ; //5 times
    public static int nVB_StatDoseLayout = 3 ;
    public static String tVB_TARTSoHDURL = "" ;
    public static String tVB_XKeyTARTSoHD = "" ;
    public static String tVB_ERSwapHexColor = "#800000" ;
    /**
     * tVB_HNSeparates and tVB_HNFormat have no initializer and stay null until assigned.
     */
    public static String tVB_HNSeparates;
    public static String tVB_HNFormat;

    //Table name Temporary
    public static String tVB_TmpSalHD = "";
    public static String tVB_TmpSalDT = "";
    public static String tVB_TmpSalDTSN = "";
    public static String tVB_TmpSalRC = "";
    public static String tVB_TmpSalHDPsl = "";
    public static String tVB_TmpSalHDPrd = "";
    public static String tVB_TmpSalPD = "";
    public static String tVB_TmpSalRD = "";
    public static String tVB_TmpSalDTDis = "";
    public static String tVB_TmpSalDTPmt = "";
    public static String tVB_TmpSalHDDis = "";
    public static String tVB_TmpSalHDCst = "";
    public static String tVB_TmpSalRefund = "";
    public static String tVB_TmpSalRCSpc = "";

    //CrmMember
    public static int nVB_CstPoint = 0;
    public static int nVB_CstTotalPoint = 0;
    public static String tVB_tPS_Password = "";
    public static String tVB_CstName = "";
    public static String tVB_CstTel = "";
    public static String tVB_CstCode = "";
    public static String tVB_CstStaAlwPosCalSo = "";
    public static String tVB_PriceGroup = "";
    public static String tVB_PriceGroupBch = "";
    public static String tVB_PriceGroupAD = "";
    public static String tVB_PriceGroupCst = "";
    public static String tVB_CstCardID = "";
    public static String tVB_MemberCard = "";
    public static String tVB_ExpiredDate = "";
    public static String tVB_rtCstDiscRet = "";

    //Qty History
    public static Double cVB_PriceAfEditQty = 0.00;
    public static Double cVB_UsePoint = 0.00;
    public static Double cVB_PointDiscout = 0.00;
    //Point
    public static Double cVB_BalancePoint = 0.00;

    public static String tVB_KbdCallByName = "";
    public static String tVB_DisChgRsnCode = "";

    //Automatic Payment
    public static Double cVB_AmtTotalPay = 0.00;
    public static Double cVB_AmtPay = 0.00;
    public static Double cVB_AmtSmallBill = 0.00;
    public static Double cVB_AmtAfSmall = 0.00;

    public static int nVB_DecShow = 2;

    public static int nVB_CstPntB4Use = 0;
    public static int nVB_RefundRed = 0 ;
    public static Double cVB_B4DisChg = 0.00 ;
    public static Double cVB_B4DisChgNV = 0.00 ;
    public static Double cVB_B4DisChgV = 0.00 ;
    public static String tVB_AlwPmtDisAvg = "1" ;

    public static Double cVB_MaxChg = 0.00;
    public static Double cVB_CashAmount = 0.00;

    /**
     * Starts true, so the first sale after loading is treated as a new bill until a screen clears
     * it.
     */
    public static Boolean bVB_NewBill = true;

    /**
     * Shared list created at load; every screen that adds codes appends to the same list.
     */
    public static ArrayList<String> aoVB_PdtCode = new ArrayList<String>();

    public static String tVB_RetrieveDoc = "";
    public static String tVB_DateExpire = "";
    public static String tVB_FmtCode = "";
    public static Double cVB_PdtPrice = 0.00 ;
    public static Double cVB_SetPrice = 0.00 ;
    public static Double cVB_PdtQty = 0.00 ;

    /**
     * Print and display options stored as ints with fixed defaults.
     */
    public static int nVB_PrnPdtNameBy = 2 ;
    public static int nVB_ChkShowBarQR = 0 ;

    public static String tVB_PrinterModel = "";
    public static String tVB_PrinterAddress = "";
    public static String tVB_MiFareModel = "";
    public static String tVB_PosHWDisplay = "";
    public static String tVB_AppVersion = "";

    /**
     * Created at load so callers can use it without a null check; its state lasts until something
     * replaces or clears it.
     */
    public static cmlArrayCheckAPi aoVB_CheckAPI = new cmlArrayCheckAPi();
    public static ArrayList<CmlQuotaresult> aoVB_Quota = new ArrayList<>();

    /**
     * aoVB_Pdt and aoVB_Cart are separate lists of the same item type; both start empty and are
     * shared by all screens, so clearing one empties it everywhere.
     */
    public static ArrayList<cmlPdt_Cart> aoVB_Pdt = new ArrayList<>();
    public static ArrayList<cmlPdt_Cart> aoVB_Cart = new ArrayList<>();
    /**
     * Holds the total-list type, not cart items, despite the similar name.
     */
    public static ArrayList<cmlTmpTotalList> aoVB_Cart1 = new ArrayList<>();
    /**
     * A single item object, not a list, reused by whichever caller sets it.
     */
    public static cmlPdt_Cart aoVB_CartItem = new cmlPdt_Cart();
    public static ArrayList<cmlItemPdtStock> aoVB_ItemStcok = new ArrayList<>();
    /**
     * Scanned items kept apart from the cart lists above.
     */
    public static ArrayList<cmlPdt_Scan> aoVB_ItemRefer = new ArrayList<>();
    public static ArrayList<String> atVB_ListPrepare = new ArrayList<String>();
    /**
     * Both start null, so readers must check before use.
     */
    public static CmlSObyDoc oVB_SOItem = null;
    /**
     * A shared Android Context; it stays null until a caller assigns it.
     */
    public static android.content.Context oVB_Context = null;
    public static boolean bVB_PmtPriGrp = false;
    public static boolean bVB_PmtDis = false;
    public static boolean bVB_FromChangQTY = false;
    public static boolean bVB_PrnRowNum = false;
    public static boolean bVB_PrnCopy = false;
    /**
     * Uses a different prefix from its neighbours but is the same kind of shared flag, defaulting
     * to true.
     */
    public static boolean bPS_PrintHoldBill = true;
    public static boolean bB_WDActiveChk = false;
    public static boolean bVB_ShiftRCV = false ;
    public static boolean bVB_ShiftBNK = false ;
    /**
     * Of the four shift print flags only this one defaults to true.
     */
    public static boolean bVB_ShiftSUM = true ;
    public static boolean bVB_ShiftRed = false ;
    public static Integer nVB_BankAndProm = 0 ;
    public static Integer nVB_RedType = 0;
    public static Double cVB_Qty4SugPmt = 0.00;
    public static Boolean bVB_RefundFullBil = false;
    public static Boolean bVB_FromReturn = false;
    public static Boolean bVB_RefCode = false;
    /**
     * A long rather than an int, defaulting to 60.
     */
    public static long nVB_PPTimeOut = 60;
    public static int nVB_ChkShowPdtBarCode = 1;

    /**
     * Shared list for discount rows taken from a return, empty at load.
     */
    public static ArrayList<cmlRefSalHDDis> aoVB_ReturnSalHDDis = new ArrayList<>();
    public static Boolean bVB_AddCartFromReturn = false;
    public static Boolean bVB_CheckCusFromReturn = false;
    public static Boolean bVB_RefundDataFrom = false;
    public static Boolean bVB_InsWithNoClick = false;

    public static Double cVB_StkBalLocal = 0.00 ;

    public static String tVB_RefIDOTP = "";

    public static Double cVB_PntOptBuyAmt = 0.00 ;
    public static Double cVB_PntOptGetQty = 0.00 ;
    public static Double cVB_CstLevRtePntAmt = 0.00 ;
    public static Double cVB_CstLevRtePntQty = 0.00 ;

    /**
     * Boxed Integer with an initial value, so it can be unboxed safely from the start.
     */
    public static  Integer nVB_CoppyCount = 0 ;
    public static String tVB_MemCgpCode = "";
    public static String tVB_MemBchCode = "";
    public static String tVB_BillLoc = "";
    public static String tVB_MemberShift  = "";

    public static  String tVB_MemberID = "";

    public static  String tVB_StaAlwCancel = "1";

    public static int nVB_FmtShwPdt = 1 ;
    public static  Double cVB_AmountBnk = 0.00 ;
    public static int nVB_CstPiontB4Used = 0;

    public static int nVB_DownloadSuccess = 0;
    public static int nVB_DownloadFailed = 0;
    public static boolean bVB_DownloadFinishShow = false;
    public static int nVB_MaxStk = 0;
    public static Boolean bVB_StkControl = false;
    public static int nVB_ErrorFromRetrive = 0;
    /**
     * Instance created at load, so callers can read it before any stock check has run.
     */
    public static CResultCheckStock aoVB_OCheckStock = new CResultCheckStock();

    /**
     * Starts with a capital prefix unlike its neighbours; it is a boxed Boolean defaulting to
     * false.
     */
    public static Boolean CVB_FromReprint = false;
    public static Double cVB_Cstpnt = 0.00;
    public static boolean bVB_CheckCstpoint  = false;
    public static boolean bVB_RePrint  = false;

    public static boolean bVB_SpcPayType = false;
    public static boolean bVB_CheckMonitor = false;
    /**
     * API type and option selectors as ints with defaults 3 and 1.
     */
    public static int nVB_ApiType = 3;
    public static int nVB_Option = 1;
    public static boolean bVB_TabletMode = false;
    public static boolean bVB_FromVoid = false;

    /**
     * Shared list for discount and charge refund rows, empty at load.
     */
    public static ArrayList<CmlDisChgRefund> aoVB_PdtDisChgRefund = new ArrayList<>();
    /**
     * Starts with a fixed placeholder word rather than empty.
     */
    public static String tVB_PathLogo = "path";

    /**
     * The two registration endpoints start with fixed addresses; tCN_URLCNMaster beside them
     * starts empty.
     */
    public static String tVB_API2CNAda = "http://203.0.113.10/AdaPos5StoreBackReg_Dev/API2CNAda";
    public static String tVB_API2CNAdaTmp = "https://license.vendor.example/AdaLicense/API2CNAda";
    public static String tCN_URLCNMaster = "";
    public static String tVB_LicensePos = "";
    /**
     * Registration mode starts as "Prod".
     */
    public static String tVB_RegisMode = "Prod";
    public static String tVB_CstKey = "";
    public static String tVB_LicExpire = "";
    public static Boolean bVB_UpdatedExpire = false;
    public static Boolean bVB_CheckTerms = false;
    public static Boolean bVB_CheckPolicy = false;
    public static Boolean bVB_FromSplashScreen = false;
    public static Boolean bVB_FromLicense = false;
    public static Boolean bVB_FromFixBill = false;
    /**
     * Defaults to true, unlike the other boxed flags in this block, which start false.
     */
    public static Boolean bVB_StaCpnChkAPI = true;
    public static Boolean bVB_FromNotFoundData = false;
    public static String tVB_UUID = "";
    public static String tVB_CoupName = "";

    /**
     * Grid and offset layout defaults, 5 and 10.
     */
    public static int nVB_Grid = 5;
    public static int nVB_Offset = 10;
    public static String tVB_PadaLine = "";
    public static String tVB_BussGroup = "";
    public static int nVB_GetChnDef = 0;
    public static int nVB_FmtRedeemPnt = 1;
    public static Boolean bVB_PplNotMatch = false;
    public static boolean bVB_SkipCheckCus = false;
    public static boolean bVB_SkipCheckCusOffline = false;
    public static boolean bVB_LoadConfig = false;
    public static boolean bVB_CheckRegis = false;
    public static Boolean bVB_CHChanged = false;
    /**
     * Channel object created at load so it can be read without a null check.
     */
    public static cmlChannel oVB_Channel = new cmlChannel();
    public static boolean bVB_UploadPointSale = false;
    public static boolean bVB_Redeem = false;
    /**
     * Limits for query window and product batch sizes, held as fixed defaults.
     */
    public static int nVB_BrwTopWin = 1000;
    public static int nVB_MaxToAddPdt = 40;
    public static int nVB_MaxToUpPdt = 20;
    public static String tVB_BchPriceGroup = "";
    public static double cVB_Multiple = 1.0;
    public static boolean bVB_Mode = false;
    /**
     * Starts null, not as an empty list like most other lists here, so iterating it before
     * assignment throws NullPointerException.
     */
    public static ArrayList<cmlLimitRole> aoVB_CashLimit = null;
    public static String tVB_CheckUnit = "0";
    public static Boolean bVB_AlwShwCstScreen = false;
    public static String tVB_CstLevCode = "";
    public static Double cVB_Withdrawal = 0.00;
    public static String tVB_ChannelFromReturn = "";
    public static String tVB_AppCodeFromReturn = "";
    public static String tVB_Channel = "";
    public static boolean bVB_CheckedCus = false;
    public static String tCN_API2CNCheckOnline = "";
    public static String tVB_WahStaType = "";
    /**
     * Row limit and promotion defaults held as plain ints, so none can be null.
     */
    public static int nVB_PdtRow = 100;
    public static boolean bVB_PreparePmt = true;
    public static int nVB_PmtCalFreeSeq = 1;
    public static int nVB_AlwSalePriZero = 2;
    public static int nVB_PmtTheBestDoc = 1 ;
    public static String tVB_CN_CstName = "";
    public static String tVB_CN_CstCode = "";
    public static int nVB_CheckRePrint = 0;
    /**
     * Print limits defaulting to 10000 and 1000.
     */
    public static int nVB_PrintEnd = 10000;
    public static int nVB_PrintPerLine = 1000;
    /**
     * Scratch product object created at load and shared by every caller.
     */
    public static cmlPdt_Scan oVB_TmpPdt = new cmlPdt_Scan();
    public static boolean bVB_PrintSlipNoRC = false;
    public static boolean bVB_ShowPrintSlipNoRC = false;
    public static boolean bVB_FromPreview = false;
    public static String tVB_PreviewName = "";
    public static String tVB_UsrRole = "";
    public static String tVB_PosName = "";
    /**
     * Uses no VB prefix but is the same kind of shared string, starting empty.
     */
    public static String tCstTel = "";
    public static String tVB_SaleByCodeName = "";
    public static boolean bVB_6AutoShowProductInfo = false;
    public static boolean bVB_BarCodeMode = false;
    public static boolean bVB_PppPaidVendor = false;
    public static boolean bVB_bScanBarcode = false;
    public static boolean isRunAtC08SaleTablet = false;
    /**
     * A sale header object, despite the c prefix used elsewhere for amounts; created at load.
     */
    public static CTPSTSalHD cVB_SaleHD = new CTPSTSalHD();
    /**
     * dVB_Qty starts at 0.0, while nVB_ScreenHeigth and tVB_DocNo below have no initializer and
     * stay null until set.
     */
    public static double dVB_Qty;
    public static Integer nVB_ScreenHeigth;
    public static String tVB_DocNo;
    public static String tVB_BchAll = "";
    public static String tVB_BtnOK = "";
    public static String tVB_FuncID = "";
    public static String tVB_GetScan = "";
    public static String tVB_MSGTitle = "";
    public static String tVB_StkAPI = "";
    public static String tVB_txtScanBarcode = "";

    /**
     * Does nothing; every member is static, so no instance is needed to use this class.
     */
    public CVB() {
    }

    /**
     * The open handle of the app-wide database (oVB_AdaDB).
     */
    public static SQLiteDatabase getCurrentDatabase() {
        // Returns the wrapper's database field with no checks, so the result is whatever handle
        // oVB_AdaDB currently holds, and the call throws if oVB_AdaDB is still null.
        return oVB_AdaDB.oSqliteDB;
    }

    /**
     * Values of the public fields of poData whose names are columns of ptTable; with pbSkipNull
     * the fields that are null are left out.
     */
    public static ContentValues CREATExContentValueFromDBInit(String ptTable, Object poData, boolean pbSkipNull) {
        // Builds the result in two passes: first it reads the table's column names from SQLite,
        // then it walks the object's public fields and keeps the ones whose names match.
        ContentValues oValues = new ContentValues();
        ArrayList<String> atColumn = new ArrayList<>();
        Cursor oCursor = oVB_AdaDB.oSqliteDB.rawQuery("PRAGMA table_info(" + ptTable + ")", null);
        while (oCursor.moveToNext()) {
            atColumn.add(oCursor.getString(oCursor.getColumnIndex("name")));
        }
        // The cursor is closed before the reflection pass, since only the collected names are
        // needed from here on.
        oCursor.close();
        // getFields returns only public fields, inherited ones included; private or protected
        // fields are never copied even when a column has the same name, and public static fields
        // are read as well if their names match.
        for (Field oField : poData.getClass().getFields()) {
            // The match uses String equality, so case must agree: a field named FTBchCode does not
            // match a column reported as ftbchcode, even though SQLite treats column names without
            // regard to case.
            if (!atColumn.contains(oField.getName())) continue;
            try {
                // An IllegalAccessException here is swallowed by the catch below, and the field is
                // simply left out.
                Object oValue = oField.get(poData);
                if (oValue == null) {
                    // With pbSkipNull false a null field becomes an explicit NULL, so an update
                    // with these values clears that column. With pbSkipNull true the key is
                    // omitted, so an update leaves the stored value alone.
                    if (!pbSkipNull) oValues.putNull(oField.getName());
                } else {
                    // Every value is stored as its toString text: a Double 12.5 becomes "12.5" and
                    // a Boolean true becomes "true". SQLite column affinity then decides the
                    // stored type, so "12.5" in a REAL column is kept as a number, while "true"
                    // stays as text.
                    oValues.put(oField.getName(), oValue.toString());
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        // May be empty, and never contains a column the table lacks.
        return oValues;
    }

    /**
     * Must be called before C_PRCcEndElapsed; calling it again restarts the shared measurement for
     * every caller.
     */
    public static void C_PRCxStartElapsed(){
        nStartTime = System.currentTimeMillis();
    }

    /**
     * Returns seconds, with a fraction, since the last start call. If start was never called,
     * nStartTime is still 0, so the result is the seconds elapsed since the epoch.
     */
    public static Double C_PRCcEndElapsed(){

        // The end time is kept in a static field, so the last value stays available after the
        // call.
        nEndTime = System.currentTimeMillis();
        // Calculate total time in seconds
        long nCalculate = nEndTime - nStartTime;
        // The cast to double comes before the division so the fraction is kept: 1500 ms gives 1.5,
        // whereas long division would give 1.
        return  (double) nCalculate / 1000;
    }

}
