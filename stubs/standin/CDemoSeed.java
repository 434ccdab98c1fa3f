// Stand-in back office's demo data: one small shop (branch 00001, POS 01) for a try of the stand-in servers.
package standin;

/**
 * Company 00001, branch 00001 "Demo branch", POS 01, warehouse 00001; user 00001 "Demo cashier"
 * (login 0001, PIN 246810); three products with barcodes and prices; VAT 7 %; cash, credit note,
 * store-debit and PromptPay payment types; customer C0001 (member, 120 points, credit note
 * CN0001 of 100); store-debit card CARD0001 (500, OTP 123456); e-wallet W0001 (1000); member
 * M0001 (250 points); coupon CPN-0001 (20 off, one use); a transfer-out document TBO0001 from
 * branch 00002. No licence rows: TRGSFuncDTLic stays empty, TSysConfig bPS_StaChkPosReg is "1".
 */
final class CDemoSeed {

    static final String tC_Bch = "00001";
    static final String tC_Pos = "01";
    static final String tC_Wah = "00001";

    private CDemoSeed() {
    }

    static void C_PRCxSeed() {
        if (BackOffice.base() == null) throw new IllegalStateException("start the BackOffice first");
        C_PRCxShop();
        C_PRCxUsers();
        C_PRCxProducts();
        C_PRCxPayments();
        C_PRCxCustomers();
        C_PRCxServices();
    }

    private static void C_PRCxShop() {
        BackOffice.seed("TCNMComp", "FTCmpCode", "00001", "FTVatCode", "00001", "FTRteCode", "THB", "FTCmpRetInOrEx", "1",
                "FTCmpTel", "020000000", "FTBchcode", tC_Bch);
        BackOffice.seed("TCNMComp_L", "FTCmpCode", "00001", "FNLngID", 1, "FTCmpName", "Demo Shop Co., Ltd.", "FTCmpShop", "Demo Shop");
        BackOffice.seed("TCNMComp_L", "FTCmpCode", "00001", "FNLngID", 2, "FTCmpName", "Demo Shop Co., Ltd.", "FTCmpShop", "Demo Shop");
        BackOffice.seed("TCNMBranch", "FTBchCode", tC_Bch, "FTWahCode", tC_Wah, "FTBchStaActive", "1", "FTBchStaHQ", "1",
                "FTBchType", "1", "FNBchDefLang", 1, "FDBchStart", "2020-01-01", "FDBchStop", "2099-12-31",
                "FDBchSaleStart", "2020-01-01", "FDBchSaleStop", "2099-12-31");
        BackOffice.seed("TCNMBranch", "FTBchCode", "00002", "FTWahCode", "00002", "FTBchStaActive", "1", "FTBchType", "1", "FNBchDefLang", 1);
        for (int nLng = 1; nLng <= 2; nLng++) {
            BackOffice.seed("TCNMBranch_L", "FTBchCode", tC_Bch, "FNLngID", nLng, "FTBchName", "Demo branch");
            BackOffice.seed("TCNMBranch_L", "FTBchCode", "00002", "FNLngID", nLng, "FTBchName", "Warehouse branch");
            BackOffice.seed("TCNMPos_L", "FTBchCode", tC_Bch, "FTPosCode", tC_Pos, "FNLngID", nLng, "FTPosName", "Counter 1");
            BackOffice.seed("TCNMWaHouse_L", "FTBchCode", tC_Bch, "FTWahCode", tC_Wah, "FNLngID", nLng, "FTWahName", "Shop floor");
        }
        BackOffice.seed("TCNMPos", "FTBchCode", tC_Bch, "FTPosCode", tC_Pos, "FTPosType", "1", "FTPosStaUse", "1",
                "FTPosStaShift", "1", "FNPosShwCol", 4, "FNPosShwRow", 4, "FTPosStaSumScan", "1", "FTPosStaSumPrn", "1");
        BackOffice.seed("TCNMWaHouse", "FTBchCode", tC_Bch, "FTWahCode", tC_Wah, "FTWahStaType", "1", "FTWahStaChkStk", "1",
                "FTWahStaPrcStk", "2");
        BackOffice.seed("TCNMVatRate", "FTVatCode", "00001", "FCVatRate", 7.0, "FDVatStart", "2000-01-01");
        BackOffice.seed("TFNMRate", "FTRteCode", "THB", "FCRteRate", 1.0, "FCRteFraction", 0.25, "FTRteStaLocal", "1",
                "FTRteStaUse", "1", "FTRteType", "1", "FTRteSign", "฿");
        BackOffice.seed("TSysConfig", "FTSysCode", "bPS_StaChkPosReg", "FTSysApp", "AdaPos", "FTSysKey", "POS", "FTSysSeq", "1",
                "FTSysStaDefValue", "1", "FTSysStaUsrValue", "1");
        // the server addresses the POS takes from its company (CSyncTCNMUrlObj: 4 master, 5 sale, 8 wallet, 12 document)
        Object[][] aoUrl = {{1, 4, BackOffice.MASTER}, {2, 5, BackOffice.SALE}, {3, 8, BackOffice.WALLET}, {4, 12, BackOffice.ARDOC}};
        for (Object[] aoRow : aoUrl) {
            BackOffice.seed("TCNTUrlObject", "FNUrlID", aoRow[0], "FNUrlSeq", 1, "FNUrlType", aoRow[1], "FTUrlTable", "TCNMComp",
                    "FTUrlRefID", "00001", "FTUrlAddress", BackOffice.url((String) aoRow[2]));
        }
        BackOffice.seed("TCNTUrlObject", "FNUrlID", 5, "FNUrlSeq", 1, "FNUrlType", 6, "FTUrlTable", "TCNMComp", "FTUrlRefID", "00001",
                "FTUrlKey", "CHKSTK", "FTUrlAddress", BackOffice.url(BackOffice.CHECKONLINE));
    }

    private static void C_PRCxUsers() {
        BackOffice.seed("TCNMUser", "FTUsrCode", "00001", "FTUsrTel", "0800000001");
        BackOffice.seed("TCNMUser_L", "FTUsrCode", "00001", "FNLngID", 1, "FTUsrName", "Demo cashier");
        BackOffice.seed("TCNMUser_L", "FTUsrCode", "00001", "FNLngID", 2, "FTUsrName", "Demo cashier");
        BackOffice.seed("TCNMUsrLogin", "FTUsrCode", "00001", "FTUsrLogin", "0001", "FTUsrLoginPwd", C_GETtPassword("246810"),
                "FTUsrLogType", "2", "FTUsrStaActive", "1", "FDUsrPwdStart", "2020-01-01", "FDUsrPwdExpired", "2099-12-31");
        BackOffice.seed("TCNTUsrGroup", "FTUsrCode", "00001", "FTBchCode", tC_Bch);
        BackOffice.seed("TCNMUsrRole", "FTRolCode", "00001", "FNRolLevel", 1);
        BackOffice.seed("TCNMUsrActRole", "FTUsrCode", "00001", "FTRolCode", "00001");
        BackOffice.seed("TCNMAppModule", "FTAppCode", "PS", "FTAppModule", "POS", "FNAppSeqNo", 1, "FTAppSignType", "1");
    }

    // the app keeps login passwords encrypted with its own CEncrypt("2"); the back office stores them the same way
    static String C_GETtPassword(String ptPlain) {
        try {
            Class<?> oEncrypt = Class.forName("com.jalvarel.adapos5mobile.utilities.CEncrypt");
            Object oKey = oEncrypt.getConstructor(String.class).newInstance("2");
            return String.valueOf(oEncrypt.getMethod("C_PWDtASE128Encrypt", String.class).invoke(oKey, ptPlain));
        } catch (Throwable oEx) {
            return ptPlain;
        }
    }

    private static void C_PRCxProducts() {
        BackOffice.seed("TCNMPdtUnit", "FTPunCode", "00001");
        BackOffice.seed("TCNMPdtUnit_L", "FTPunCode", "00001", "FNLngID", 1, "FTPunName", "Piece");
        BackOffice.seed("TCNMPdtUnit_L", "FTPunCode", "00001", "FNLngID", 2, "FTPunName", "Piece");
        Object[][] aoPdt = {{"P0001", "8850000000011", "Drinking water 600 ml", 10.0},
                {"P0002", "8850000000028", "Instant noodles", 7.0},
                {"P0003", "8850000000035", "Canned coffee", 15.0}};
        for (Object[] aoRow : aoPdt) {
            String tPdt = (String) aoRow[0];
            BackOffice.seed("TCNMPdt", "FTPdtCode", tPdt, "FTPdtForSystem", "1", "FTPdtStaActive", "1", "FTPdtSaleType", "1",
                    "FTPdtStaAlwDis", "1", "FTPdtStaVat", "1", "FTPdtStkControl", "1", "FTPdtPoint", "1", "FTPdtSetOrSN", "1",
                    "FTPdtType", "1", "FTVatCode", "00001", "FTPdtStaAlwReturn", "1");
            for (int nLng = 1; nLng <= 2; nLng++) {
                BackOffice.seed("TCNMPdt_L", "FTPdtCode", tPdt, "FNLngID", nLng, "FTPdtName", aoRow[2], "FTPdtNameABB", aoRow[2]);
            }
            BackOffice.seed("TCNMPdtPackSize", "FTPdtCode", tPdt, "FTPunCode", "00001", "FCPdtUnitFact", 1.0, "FTPdtStaAlwSale", "1",
                    "FTPdtStaAlwRet", "1", "FCPdtPriceRET", aoRow[3]);
            BackOffice.seed("TCNMPdtBar", "FTPdtCode", tPdt, "FTBarCode", aoRow[1], "FTPunCode", "00001", "FTBarStaUse", "1",
                    "FTBarStaAlwSale", "1", "FNBarRefSeq", 1);
            BackOffice.seed("TCNTPdtPrice4PDT", "FTPdtCode", tPdt, "FTPunCode", "00001", "FTPplCode", "", "FTPghDocNo", "PG0001",
                    "FTPghDocType", "1", "FDPghDStart", "2000-01-01", "FDPghDStop", "2099-12-31", "FTPghTStart", "00:00:00",
                    "FTPghTStop", "23:59:59", "FCPgdPriceRet", aoRow[3], "FTPghStaAdj", "1");
            BackOffice.seed("TCNTPdtStkBal", "FTBchCode", tC_Bch, "FTWahCode", tC_Wah, "FTPdtCode", tPdt, "FCStkQty", 100.0);
        }
    }

    private static void C_PRCxPayments() {
        // FTFmtCode: 001 cash, 006 credit note, 011 store-debit card, 013 PromptPay
        Object[][] aoRcv = {{"001", "001", "Cash"}, {"006", "006", "Credit note"}, {"011", "011", "Store-debit card"},
                {"013", "013", "PromptPay"}};
        for (Object[] aoRow : aoRcv) {
            BackOffice.seed("TFNMRcv", "FTRcvCode", aoRow[0], "FTFmtCode", aoRow[1], "FTRcvName", aoRow[2], "FTRcvStaUse", "1",
                    "FTRcvStaShwSum", "1", "FTRcvStaAlwDrawer", aoRow[0].equals("001") ? "1" : "2", "FNRcvQtySlip", 1);
            for (int nLng = 1; nLng <= 2; nLng++) {
                BackOffice.seed("TFNMRcv_L", "FTRcvCode", aoRow[0], "FNLngID", nLng, "FTRcvName", aoRow[2]);
            }
            BackOffice.seed("TSysRcvFmt", "FTFmtCode", aoRow[1], "FTFmtStaUsed", "1");
        }
        Object[][] aoCfg = {{"URL", BackOffice.url(BackOffice.PROMPTPAY)}, {"URLGenQR", BackOffice.url(BackOffice.PROMPTPAY)},
                {"Provider", "ADA"}, {"Prefix", "DEMO"}, {"X-Key", "demo-key"}};
        int nSeq = 0;
        for (Object[] aoRow : aoCfg) {
            BackOffice.seed("TFNMRcvSpcConfig", "FTRcvCode", "013", "FNRcvSeq", 1, "FNSysSeq", ++nSeq, "FTSysKey", aoRow[0],
                    "FTSysStaUsrValue", aoRow[1]);
        }
    }

    private static void C_PRCxCustomers() {
        BackOffice.seed("TCNMCstLev", "FTClvCode", "00001", "FTClvName", "Member", "FTLevStaAlwPnt", "1", "FCLevRtePntAmt", 25.0,
                "FCLevRtePntQty", 1.0);
        BackOffice.seed("TCNMCst", "FTCstCode", "C0001", "FTCstTel", "0812345678", "FTCstCardID", "1100000000001",
                "FTCstStaActive", "1", "FTClvCode", "00001", "FTCgpCode", "00001", "FCMemPoint", 120.0);
        for (int nLng = 1; nLng <= 2; nLng++) BackOffice.seed("TCNMCst_L", "FTCstCode", "C0001", "FNLngID", nLng, "FTCstName", "Demo member");
        BackOffice.seed("TCNMCstCard", "FTCstCode", "C0001", "FTCstCrdNo", "MEM0001", "FDCstCrdExpire", "2099-12-31");
        BackOffice.seed("TPSTCreditNote", "FTBchCode", tC_Bch, "FTDocNo", "CN0001", "FTCstCode", "C0001", "FCAmount", 100.0);
        BackOffice.seed("TFNMCardType", "FTCtyCode", "001", "FTCtyStaPay", "1", "FTCtyStaAlwRet", "1", "FCCtyDeposit", 0.0,
                "FNCtyExpirePeriod", 0, "FNCtyExpiredType", 0);
        BackOffice.seed("TFNMCardType_L", "FTCtyCode", "001", "FNLngID", 1, "FTCtyName", "Store-debit");
        BackOffice.seed("TFNMCardType_L", "FTCtyCode", "001", "FNLngID", 2, "FTCtyName", "Store-debit");
        BackOffice.seed("TFNMCard", "FTCrdCode", "CARD0001", "FTCrdName", "Demo card", "FTCrdHolderID", "C0001", "FTCtyCode", "001",
                "FCCrdValue", 500.0, "FDCrdStartDate", "2020-01-01", "FDCrdExpireDate", "2099-12-31", "FTCrdStaActive", "1",
                "FTCrdOTP", "123456");
        BackOffice.seed("TFNMCouponType", "FTCptCode", "001", "FTCptType", "1", "FTCptStaUse", "1");
        BackOffice.seed("TFNMCouponType_L", "FTCptCode", "001", "FNLngID", 1, "FTCptName", "Discount coupon");
        BackOffice.seed("TFNTCouponHD", "FTBchCode", tC_Bch, "FTCphDocNo", "CPN0001", "FTCptCode", "001", "FTCphDisType", "1",
                "FCCphDisValue", 20.0, "FDCphDateStart", "2020-01-01", "FDCphDateStop", "2099-12-31", "FTCphTimeStart", "00:00:00",
                "FTCphTimeStop", "23:59:59", "FTCphStaApv", "1", "FTCphStaDoc", "1",
                "FTCphStaPrcDoc", "1", "FTCphStaClosed", "1");
        BackOffice.seed("TFNTCouponHD_L", "FTBchCode", tC_Bch, "FTCphDocNo", "CPN0001", "FNLngID", 1, "FTCpnName", "20 off");
        BackOffice.seed("TFNTCouponDT", "FTBchCode", tC_Bch, "FTCphDocNo", "CPN0001", "FNCpdSeqNo", 1, "FTCpdBarCpn", "CPN-0001",
                "FNCpdAlwMaxUse", 1);
    }

    private static void C_PRCxServices() {
        String tTxn = BackOffice.url(BackOffice.TXNAPI);
        String[] atAws = {"00001", "00002", "00003", "00004"};
        for (String tCode : atAws) {
            BackOffice.seed("TCNMTxnAPI", "FTApiCode", tCode, "FTApiURL", tTxn + "/AWS/" + tCode, "FTApiFmtCode", "AWS",
                    "FTApiToken", "demo-token", "FTApiTxnType", "3", "FNApiGrpSeq", 1);
        }
        BackOffice.seed("TCNMTxnAPI", "FTApiCode", "00027", "FTApiURL", tTxn + "/KPC/00027", "FTApiFmtCode", "KPC",
                "FTApiToken", "demo-token", "FTApiTxnType", "3", "FNApiGrpSeq", 1);
        BackOffice.seed("TxnWallet", "FTCustomerId", "W0001", "FCBalance", 1000.0);
        BackOffice.seed("KPCMember", "FTMemberId", "M0001", "FCPoint", 250.0);
        BackOffice.seed("TCNTPdtTboHD", "FTBchCode", "00002", "FTXthDocNo", "TBO0001", "FDXthDocDate", CStore.C_GETtNow(),
                "FTXthBchFrm", "00002", "FTXthBchTo", tC_Bch, "FTXthWhFrm", "00002", "FTXthWhTo", tC_Wah, "FCXthTotal", 170.0,
                "FTXthStaDoc", "1", "FTXthStaApv", "1", "FNXthStaRef", 0, "FNXthStaDocAct", 1, "FNXthDocPrint", 0);
        BackOffice.seed("TCNTPdtTboDT", "FTBchCode", "00002", "FTXthDocNo", "TBO0001", "FNXtdSeqNo", 1, "FTPdtCode", "P0001",
                "FTXtdPdtName", "Drinking water 600 ml", "FTPunCode", "00001", "FTPunName", "Piece", "FTXtdBarCode", "8850000000011",
                "FCXtdFactor", 1.0, "FCXtdQty", 10.0, "FCXtdQtyAll", 10.0, "FCXtdSetPrice", 10.0, "FCXtdNet", 100.0,
                "FNXtdPdtLevel", 0);
        BackOffice.seed("TCNTPdtTboDT", "FTBchCode", "00002", "FTXthDocNo", "TBO0001", "FNXtdSeqNo", 2, "FTPdtCode", "P0002",
                "FTXtdPdtName", "Instant noodles", "FTPunCode", "00001", "FTPunName", "Piece", "FTXtdBarCode", "8850000000028",
                "FCXtdFactor", 1.0, "FCXtdQty", 10.0, "FCXtdQtyAll", 10.0, "FCXtdSetPrice", 7.0, "FCXtdNet", 70.0,
                "FNXtdPdtLevel", 0);
        BackOffice.seed("LicBusiness", "FTBusCode", "00001", "FTBusName", "Retail shop", "FTBusStaType", "1");
        BackOffice.seed("LicPackage", "FTPackCode", "0002", "FTPackName", "Standard");
    }
}
