-- AdaAccU.db: the main database of the app (CSQLiteProvider.DATABASE_AdaAccU).
-- Tables and columns the code reads and writes; FT text, FN integer, FC real, FD text (date).
-- Run-time tables (per-POS sale copies, TPSMPdt, TTmp*, *Tmp clones) are created by the app itself.

CREATE TABLE CTCNMSpnGroup (
    FDSpnStart TEXT,
    FDSpnStop TEXT,
    FTBchCode TEXT,
    FTShpCode TEXT,
    FTSpnCode TEXT,
    FTSpnStaShop TEXT
);

CREATE TABLE TARTRedeemCD (
    FCRdcMinTotBill REAL,
    FCRdcUseMny REAL,
    FCRdcUsePoint REAL,
    FNRdcSeq INTEGER,
    FTBchCode TEXT,
    FTRdcRefCode TEXT,
    FTRddGrpName TEXT,
    FTRdhDocNo TEXT
);

CREATE TABLE TARTRedeemDT (
    FNRddSeq INTEGER,
    FTBchCode TEXT,
    FTPdtCode TEXT,
    FTPunCode TEXT,
    FTRddBarCode TEXT,
    FTRddGrpName TEXT,
    FTRddStaType TEXT,
    FTRdhDocNo TEXT
);

CREATE TABLE TARTRedeemHD (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDRdhDStart TEXT,
    FDRdhDStop TEXT,
    FDRdhDocDate TEXT,
    FDRdhTStart TEXT,
    FDRdhTStop TEXT,
    FNRdhLimitQty INTEGER,
    FNRdhStaDocAct INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTRdhCalType TEXT,
    FTRdhDocNo TEXT,
    FTRdhDocType TEXT,
    FTRdhStaApv TEXT,
    FTRdhStaClosed TEXT,
    FTRdhStaDoc TEXT,
    FTRdhStaOnTopPmt TEXT,
    FTRdhStaPrcDoc TEXT,
    FTRdhUsrApv TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TARTRedeemHD_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTRdhDocNo TEXT,
    FTRdhName TEXT,
    FTRdhNameSlip TEXT,
    FTRdhRmk TEXT
);

CREATE TABLE TARTRedeemHDBch (
    FTBchCode TEXT,
    FTRdhAgnTo TEXT,
    FTRdhBchTo TEXT,
    FTRdhDocNo TEXT,
    FTRdhMerTo TEXT,
    FTRdhShpTo TEXT,
    FTRdhStaType TEXT
);

CREATE TABLE TARTRedeemHDCstLev (
    FTBchCode TEXT,
    FTClvCode TEXT,
    FTRdhDocNo TEXT,
    FTRdhStaType TEXT
);

CREATE TABLE TARTRedeemHDCstPri (
    FTBchCode TEXT,
    FTPplCode TEXT,
    FTRdhDocNo TEXT,
    FTRdhStaType TEXT
);

CREATE TABLE TCNMAddress_L (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNAddSeqNo INTEGER,
    FNLngID INTEGER,
    FTAddCountry TEXT,
    FTAddGrpType TEXT,
    FTAddLatitude TEXT,
    FTAddLongitude TEXT,
    FTAddName TEXT,
    FTAddRefCode TEXT,
    FTAddRefNo TEXT,
    FTAddRmk TEXT,
    FTAddTaxNo TEXT,
    FTAddV1DstCode TEXT,
    FTAddV1No TEXT,
    FTAddV1PostCode TEXT,
    FTAddV1PvnCode TEXT,
    FTAddV1Road TEXT,
    FTAddV1Soi TEXT,
    FTAddV1SubDist TEXT,
    FTAddV1Village TEXT,
    FTAddV2Desc1 TEXT,
    FTAddV2Desc2 TEXT,
    FTAddVersion TEXT,
    FTAddWebsite TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMAdMsg (
    FDAdvStart TEXT,
    FDAdvStop TEXT,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNAdvSeqNo INTEGER,
    FTAdvCode TEXT,
    FTAdvStaUse TEXT,
    FTAdvType TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMAdMsg_L (
    FNLngID INTEGER,
    FTAdvCode TEXT,
    FTAdvMsg TEXT,
    FTAdvName TEXT,
    FTAdvRmk TEXT
);

CREATE TABLE TCNMAgency (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAggCode TEXT,
    FTAgnCode TEXT,
    FTAgnEmail TEXT,
    FTAgnFax TEXT,
    FTAgnKeyAPI TEXT,
    FTAgnMo TEXT,
    FTAgnPwd TEXT,
    FTAgnRefCode TEXT,
    FTAgnStaActive TEXT,
    FTAgnStaApv TEXT,
    FTAgnTel TEXT,
    FTAtyCode TEXT,
    FTBchCode TEXT,
    FTChnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPplCode TEXT
);

CREATE TABLE TCNMAgency_L (
    FNLngID INTEGER,
    FTAgnCode TEXT,
    FTAgnName TEXT,
    FTAgnRmk TEXT
);

CREATE TABLE TCNMAgencyGrp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAggCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMAgencyGrp_L (
    FNLngID INTEGER,
    FTAggCode TEXT,
    FTAggName TEXT
);

CREATE TABLE TCNMAgencySpc (
    FTAgnCode TEXT,
    FTCmpVatInOrEx TEXT,
    FTRteCode TEXT,
    FTVatCode TEXT
);

CREATE TABLE TCNMAgencyType (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAtyCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMAgencyType_L (
    FNLngID INTEGER,
    FTAtyCode TEXT,
    FTAtyName TEXT
);

CREATE TABLE TCNMAppModule (
    FNAppSeqNo INTEGER,
    FTAppCode TEXT,
    FTAppModule TEXT,
    FTAppSignType TEXT
);

CREATE TABLE TCNMArea (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAreCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMArea_L (
    FNLngID INTEGER,
    FTAreCode TEXT,
    FTAreName TEXT
);

CREATE TABLE TCNMBranch (
    FDBchSaleStart TEXT,
    FDBchSaleStop TEXT,
    FDBchStart TEXT,
    FDBchStop TEXT,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNBchDefLang INTEGER,
    FTAgnCode TEXT,
    FTBchCode TEXT,
    FTBchPriority TEXT,
    FTBchRefID TEXT,
    FTBchRegNo TEXT,
    FTBchStaActive TEXT,
    FTBchStaHQ TEXT,
    FTBchType TEXT,
    FTBchUriSrvMQ TEXT,
    FTBchUriSrvSG TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMerCode TEXT,
    FTPplCode TEXT,
    FTWahCode TEXT
);

CREATE TABLE TCNMBranch_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTBchName TEXT,
    FTBchRmk TEXT
);

CREATE TABLE TCNMChannel (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNChnSeq INTEGER,
    FTAppCode TEXT,
    FTChnAppDef TEXT,
    FTChnCode TEXT,
    FTChnGroup TEXT,
    FTChnRefCode TEXT,
    FTChnStaUse TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPplCode TEXT,
    FTWahCode TEXT
);

CREATE TABLE TCNMChannel_L (
    FNLngID INTEGER,
    FTChnCode TEXT,
    FTChnName TEXT,
    FTChnRmk TEXT
);

CREATE TABLE TCNMChannelSpc (
    FNChnSeq INTEGER,
    FTAgnCode TEXT,
    FTAppCode TEXT,
    FTBchCode TEXT,
    FTChnCode TEXT,
    FTMerCode TEXT,
    FTPosCode TEXT,
    FTShpCode TEXT
);

CREATE TABLE TCNMComp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTAgnName TEXT,
    FTBchcode TEXT,
    FTCmpCode TEXT,
    FTCmpEmail TEXT,
    FTCmpFax TEXT,
    FTCmpRetInOrEx TEXT,
    FTCmpTel TEXT,
    FTCmpWhsInOrEx TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTRteCode TEXT,
    FTVatCode TEXT
);

CREATE TABLE TCNMComp_L (
    FNLngID INTEGER,
    FTCmpCode TEXT,
    FTCmpDirector TEXT,
    FTCmpName TEXT,
    FTCmpShop TEXT
);

CREATE TABLE TCNMCst (
    FDCreateOn TEXT,
    FDCstDob TEXT,
    FDLastUpdOn TEXT,
    FTCgpCode TEXT,
    FTClvCode TEXT,
    FTCreateBy TEXT,
    FTCstBchCode TEXT,
    FTCstBchHQ TEXT,
    FTCstBusiness TEXT,
    FTCstCardID TEXT,
    FTCstCode TEXT,
    FTCstDiscRet TEXT,
    FTCstDiscWhs TEXT,
    FTCstEmail TEXT,
    FTCstFax TEXT,
    FTCstSex TEXT,
    FTCstStaActive TEXT,
    FTCstStaAlwPosCalSo TEXT,
    FTCstTaxNo TEXT,
    FTCstTel TEXT,
    FTCtyCode TEXT,
    FTLastUpdBy TEXT,
    FTOcpCode TEXT,
    FTPmgCode TEXT,
    FTPplCodeRet TEXT,
    FTPplCodeWhs TEXT,
    FTPplCodenNet TEXT,
    FTSpnCode TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TCNMCst_L (
    FNLngID INTEGER,
    FTCstCode TEXT,
    FTCstName TEXT,
    FTCstNameOth TEXT,
    FTCstRmk TEXT
);

CREATE TABLE TCNMCstAddress_L (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNAddSeqNo INTEGER,
    FNLngID INTEGER,
    FTAddCountry TEXT,
    FTAddGrpType TEXT,
    FTAddLatitude TEXT,
    FTAddLongitude TEXT,
    FTAddName TEXT,
    FTAddRefNo TEXT,
    FTAddRmk TEXT,
    FTAddV1DstCode TEXT,
    FTAddV1No TEXT,
    FTAddV1PostCode TEXT,
    FTAddV1PvnCode TEXT,
    FTAddV1Road TEXT,
    FTAddV1Soi TEXT,
    FTAddV1SubDist TEXT,
    FTAddV1Village TEXT,
    FTAddV2Desc1 TEXT,
    FTAddV2Desc2 TEXT,
    FTAddVersion TEXT,
    FTAddWebsite TEXT,
    FTAreCode TEXT,
    FTCreateBy TEXT,
    FTCstCode TEXT,
    FTLastUpdBy TEXT,
    FTZneCode TEXT
);

CREATE TABLE TCNMCstCard (
    FDCstApply TEXT,
    FDCstCrdExpire TEXT,
    FDCstCrdIssue TEXT,
    FTBchCode TEXT,
    FTCstCode TEXT,
    FTCstCrdNo TEXT,
    FTCstStaAge TEXT
);

CREATE TABLE TCNMCstContact_L (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCtrSeq INTEGER,
    FNLngID INTEGER,
    FTCreateBy TEXT,
    FTCstCode TEXT,
    FTCtrEmail TEXT,
    FTCtrFax TEXT,
    FTCtrName TEXT,
    FTCtrRmk TEXT,
    FTCtrTel TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMCstCredit (
    FCCstCrLimit REAL,
    FDCstLastCta TEXT,
    FDCstLastPay TEXT,
    FNCstCrTerm INTEGER,
    FNCstViaTime INTEGER,
    FTCstCode TEXT,
    FTCstPayRmk TEXT,
    FTCstStaAlwOrdFri TEXT,
    FTCstStaAlwOrdMon TEXT,
    FTCstStaAlwOrdSat TEXT,
    FTCstStaAlwOrdSun TEXT,
    FTCstStaAlwOrdThu TEXT,
    FTCstStaAlwOrdTue TEXT,
    FTCstStaAlwOrdWed TEXT,
    FTCstStaAlwPosCalSo TEXT,
    FTCstStaApv TEXT,
    FTCstTspPaid TEXT,
    FTCstViaRmk TEXT,
    FTViaCode TEXT
);

CREATE TABLE TCNMCstGrp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCgpCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMCstGrp_L (
    FNLngID INTEGER,
    FTCgpCode TEXT,
    FTCgpName TEXT,
    FTCgpRmk TEXT
);

CREATE TABLE TCNMCstLev (
    FCClvCalAmt REAL,
    FCClvCalPnt REAL,
    FCLevRtePntAge REAL,
    FCLevRtePntAmt REAL,
    FCLevRtePntQty REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTClvCode TEXT,
    FTClvName TEXT,
    FTClvStaAlwPnt TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTLevStaAlwPnt TEXT,
    FTPplCode TEXT
);

CREATE TABLE TCNMCstLev_L (
    FNLngID INTEGER,
    FTClvCode TEXT,
    FTClvName TEXT,
    FTClvRmk TEXT
);

CREATE TABLE TCNMCstOpc (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTOcpCode TEXT
);

CREATE TABLE TCNMCstOpc_L (
    FNLngID INTEGER,
    FTOcpCode TEXT,
    FTOcpName TEXT,
    FTOcpRmk TEXT
);

CREATE TABLE TCNMCstRFID_L (
    FNLngID INTEGER,
    FTCrfName TEXT,
    FTCstCode TEXT,
    FTCstID TEXT
);

CREATE TABLE TCNMCstType (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTCtyCode TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMCstType_L (
    FNLngID INTEGER,
    FTCtyCode TEXT,
    FTCtyName TEXT,
    FTCtyRmk TEXT
);

CREATE TABLE TCNMDistrict (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTDstCode TEXT,
    FTDstLatitude TEXT,
    FTDstLongitude TEXT,
    FTDstPost TEXT,
    FTLastUpdBy TEXT,
    FTPvnCode TEXT
);

CREATE TABLE TCNMDistrict_L (
    FNLngID INTEGER,
    FTDstCode TEXT,
    FTDstName TEXT
);

CREATE TABLE TCNMDocApvRole (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNDarApvSeq INTEGER,
    FNDarID INTEGER,
    FTCreateBy TEXT,
    FTDarRefType TEXT,
    FTDarTable TEXT,
    FTDarUsrRole TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMEventDT (
    FDEvdDFinish TEXT,
    FDEvdDStart TEXT,
    FDLastUpdOn TEXT,
    FNEvdSeqNo INTEGER,
    FTEvdStaUse TEXT,
    FTEvdTFinish TEXT,
    FTEvdTStart TEXT,
    FTEvdType TEXT,
    FTEvhCode TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMEventDT_L (
    FNEvdSeqNo INTEGER,
    FNLngID INTEGER,
    FTEvdName TEXT,
    FTEvhCode TEXT
);

CREATE TABLE TCNMEventHD (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTEvhCode TEXT,
    FTEvhStaActive TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMEventHD_L (
    FNLngID INTEGER,
    FTEvhCode TEXT,
    FTEvhName TEXT,
    FTEvhRmk TEXT
);

CREATE TABLE TCNMImgObj (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNImgID INTEGER,
    FNImgSeq INTEGER,
    FTCreateBy TEXT,
    FTImgKey TEXT,
    FTImgObj TEXT,
    FTImgRefID TEXT,
    FTImgTable TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMImgPdt (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNImgID INTEGER,
    FNImgSeq INTEGER,
    FTCreateBy TEXT,
    FTImgKey TEXT,
    FTImgObj TEXT,
    FTImgRefID TEXT,
    FTImgTable TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMImgPerson (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNImgID INTEGER,
    FNImgSeq INTEGER,
    FTCreateBy TEXT,
    FTImgKey TEXT,
    FTImgObj TEXT,
    FTImgRefID TEXT,
    FTImgTable TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMLimitRole (
    FCLimMax REAL,
    FCLimMin REAL,
    FTLhdCode TEXT,
    FTLimMsgSpc TEXT,
    FTLimStaWarn TEXT,
    FTRolCode TEXT
);

CREATE TABLE TCNMMediaObj (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNMedID INTEGER,
    FNMedSeq INTEGER,
    FNMedType INTEGER,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMedFileType TEXT,
    FTMedKey TEXT,
    FTMedPath TEXT,
    FTMedRefID TEXT,
    FTMedTable TEXT
);

CREATE TABLE TCNMMerchant (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMerCode TEXT,
    FTMerEmail TEXT,
    FTMerFax TEXT,
    FTMerMo TEXT,
    FTMerRefCode TEXT,
    FTMerStaActive TEXT,
    FTMerTel TEXT,
    FTPplCode TEXT
);

CREATE TABLE TCNMMerchant_L (
    FNLngID INTEGER,
    FTMerCode TEXT,
    FTMerName TEXT,
    FTMerRmk TEXT
);

CREATE TABLE TCNMMerPdtGrp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMerCode TEXT,
    FTMgpCode TEXT
);

CREATE TABLE TCNMMerPdtGrp_L (
    FNLngID INTEGER,
    FTMgpCode TEXT,
    FTMgpName TEXT
);

CREATE TABLE TCNMPdt (
    FCPdtCostDef REAL,
    FCPdtCostOth REAL,
    FCPdtCostStd REAL,
    FCPdtMax REAL,
    FCPdtMin REAL,
    FCPdtPointTime REAL,
    FCPdtQtyOrdBuy REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDPdtSaleStart TEXT,
    FDPdtSaleStop TEXT,
    FNImgID INTEGER,
    FNPdtID INTEGER,
    FTCreateBy TEXT,
    FTEvhCode TEXT,
    FTLastUpdBy TEXT,
    FTPbnCode TEXT,
    FTPdgCtrlRole TEXT,
    FTPdtCode TEXT,
    FTPdtCtrlRole TEXT,
    FTPdtForSystem TEXT,
    FTPdtGrpControl TEXT,
    FTPdtPoint TEXT,
    FTPdtSaleType TEXT,
    FTPdtSetOrSN TEXT,
    FTPdtStaActive TEXT,
    FTPdtStaAlwDis TEXT,
    FTPdtStaAlwReCalOpt TEXT,
    FTPdtStaAlwReturn TEXT,
    FTPdtStaCsm TEXT,
    FTPdtStaSetPrcStk TEXT,
    FTPdtStaSetPri TEXT,
    FTPdtStaSetShwDT TEXT,
    FTPdtStaUpd TEXT,
    FTPdtStaVat TEXT,
    FTPdtStaVatBuy TEXT,
    FTPdtStkControl TEXT,
    FTPdtType TEXT,
    FTPgpChain TEXT,
    FTPmoCode TEXT,
    FTPtyCode TEXT,
    FTTcgCode TEXT,
    FTVatCode TEXT
);

CREATE TABLE TCNMPdt_L (
    FNLngID INTEGER,
    FTPdtCode TEXT,
    FTPdtName TEXT,
    FTPdtNameABB TEXT,
    FTPdtNameOth TEXT,
    FTPdtRmk TEXT
);

CREATE TABLE TCNMPdtAge (
    FCPdtAge REAL,
    FCPdtCookHeat REAL,
    FCPdtCookTime REAL,
    FCPdtMaxDegree REAL,
    FCPdtMinDegree REAL,
    FCPdtPerCalories REAL,
    FDPdtExp TEXT,
    FDPdtMfg TEXT,
    FTPdtCode TEXT,
    FTPdtHowToUse TEXT,
    FTPdtIngredients TEXT,
    FTPdtPerVolumn TEXT,
    FTPdtWarning TEXT
);

CREATE TABLE TCNMPdtBar (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNBarRefSeq INTEGER,
    FNPldSeq INTEGER,
    FTBarCode TEXT,
    FTBarStaAlwSale TEXT,
    FTBarStaByGen TEXT,
    FTBarStaUse TEXT,
    FTCreateBy TEXT,
    FTFhnRefCode TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPlcCode TEXT,
    FTPunCode TEXT
);

CREATE TABLE TCNMPdtBrand (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPbnCode TEXT
);

CREATE TABLE TCNMPdtBrand_L (
    FNLngID INTEGER,
    FTPbnCode TEXT,
    FTPbnName TEXT,
    FTPbnRmk TEXT
);

CREATE TABLE TCNMPdtColor (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTClrCode TEXT,
    FTClrRefValue TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMPdtColor_L (
    FNLngID INTEGER,
    FTClrCode TEXT,
    FTClrName TEXT,
    FTClrRmk TEXT
);

CREATE TABLE TCNMPdtCostAvg (
    FCPdtCostAmt REAL,
    FCPdtCostEx REAL,
    FCPdtCostIn REAL,
    FCPdtCostLast REAL,
    FCPdtQtyBal REAL,
    FDLastUpdOn TEXT,
    FTPdtCode TEXT
);

CREATE TABLE TCNMPdtCostFIFO (
    FCPdtCostAmt REAL,
    FCPdtCostEx REAL,
    FCPdtCostIn REAL,
    FCPdtCostLast REAL,
    FCPdtDocQtyAll REAL,
    FCPdtQtyAllUse REAL,
    FDLastUpdOn TEXT,
    FDPdtAffect TEXT,
    FTPdtCode TEXT,
    FTPdtDocRef TEXT
);

CREATE TABLE TCNMPdtDrug (
    FCPdgAge REAL,
    FCPdgDoseSchedule REAL,
    FCPdgMaxIntake REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDPdgCreate TEXT,
    FDPdgExpired TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdgActIngredient TEXT,
    FTPdgBrandName TEXT,
    FTPdgCategory TEXT,
    FTPdgCtd TEXT,
    FTPdgCtrlRole TEXT,
    FTPdgForm TEXT,
    FTPdgGenericName TEXT,
    FTPdgHowtoUse TEXT,
    FTPdgManufacturer TEXT,
    FTPdgProperties TEXT,
    FTPdgRegNo TEXT,
    FTPdgStopUse TEXT,
    FTPdgStorage TEXT,
    FTPdgType TEXT,
    FTPdgWarn TEXT,
    FTPdtCode TEXT,
    FTPunCode TEXT
);

CREATE TABLE TCNMPdtGrp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNPgpLevel INTEGER,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPgpChain TEXT,
    FTPgpCode TEXT,
    FTPgpParent TEXT
);

CREATE TABLE TCNMPdtGrp_L (
    FNLngID INTEGER,
    FTPgpChain TEXT,
    FTPgpChainName TEXT,
    FTPgpName TEXT,
    FTPgpRmk TEXT
);

CREATE TABLE TCNMPdtModel (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPmoCode TEXT
);

CREATE TABLE TCNMPdtModel_L (
    FNLngID INTEGER,
    FTPmoCode TEXT,
    FTPmoName TEXT,
    FTPmoRmk TEXT
);

CREATE TABLE TCNMPdtPackSize (
    FCPdtPriceNET REAL,
    FCPdtPriceRET REAL,
    FCPdtPriceWHS REAL,
    FCPdtUnitFact REAL,
    FCPdtWeight REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTClrCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPdtGrade TEXT,
    FTPdtPkgDim TEXT,
    FTPdtStaAlwBuy TEXT,
    FTPdtStaAlwPick TEXT,
    FTPdtStaAlwPoHQ TEXT,
    FTPdtStaAlwRet TEXT,
    FTPdtStaAlwSale TEXT,
    FTPdtUnitDim TEXT,
    FTPszCode TEXT,
    FTPszStaUpd TEXT,
    FTPunCode TEXT
);

CREATE TABLE TCNMPdtPmtGrp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPmgCode TEXT
);

CREATE TABLE TCNMPdtPmtGrp_L (
    FNLngID INTEGER,
    FTPmgCode TEXT,
    FTPmgName TEXT,
    FTPmgRmk TEXT
);

CREATE TABLE TCNMPdtPriList (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPplCode TEXT
);

CREATE TABLE TCNMPdtPriList_L (
    FNLngID INTEGER,
    FTPplCode TEXT,
    FTPplName TEXT,
    FTPplRmk TEXT
);

CREATE TABLE TCNMPdtScale (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNPdsLenBar INTEGER,
    FNPdsLenPdt INTEGER,
    FNPdsLenPri INTEGER,
    FNPdsLenWeight INTEGER,
    FNPdsPdtStart INTEGER,
    FNPdsPriDec INTEGER,
    FNPdsPriStart INTEGER,
    FNPdsWeightDec INTEGER,
    FNPdsWeightStart INTEGER,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdsCode TEXT,
    FTPdsMatchStr TEXT,
    FTPdsStaChkDigit TEXT,
    FTPdsStaUse TEXT
);

CREATE TABLE TCNMPdtSize (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPszCode TEXT
);

CREATE TABLE TCNMPdtSize_L (
    FNLngID INTEGER,
    FTPszCode TEXT,
    FTPszName TEXT,
    FTPszRmk TEXT
);

CREATE TABLE TCNMPdtSpcBch (
    FCPdtMin REAL,
    FTAgnCode TEXT,
    FTBchCode TEXT,
    FTMerCode TEXT,
    FTMgpCode TEXT,
    FTPdtCode TEXT,
    FTPdtRmk TEXT,
    FTShpCode TEXT
);

CREATE TABLE TCNMPdtSpcWah (
    FCSpwQtyMax REAL,
    FCSpwQtyMin REAL,
    FTBchCode TEXT,
    FTPdtCode TEXT,
    FTSpwRmk TEXT,
    FTWahCode TEXT
);

CREATE TABLE TCNMPdtSpl (
    FCPdtLeadTime REAL,
    FCSplLastPrice REAL,
    FDPdtAlwOrdStart TEXT,
    FDPdtAlwOrdStop TEXT,
    FDSplLastDate TEXT,
    FTBarCode TEXT,
    FTPdtCode TEXT,
    FTPdtOrdDay TEXT,
    FTPdtStaAlwOrdFri TEXT,
    FTPdtStaAlwOrdMon TEXT,
    FTPdtStaAlwOrdSat TEXT,
    FTPdtStaAlwOrdSun TEXT,
    FTPdtStaAlwOrdThu TEXT,
    FTPdtStaAlwOrdTue TEXT,
    FTPdtStaAlwOrdWed TEXT,
    FTSplCode TEXT,
    FTSplStaAlwPO TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TCNMPdtTouchGrp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTTcgCode TEXT,
    FTTcgName TEXT,
    FTTcgStaUse TEXT
);

CREATE TABLE TCNMPdtTouchGrp_L (
    FNLngID INTEGER,
    FTTcgCode TEXT,
    FTTcgName TEXT,
    FTTcgRmk TEXT
);

CREATE TABLE TCNMPdtType (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPtyCode TEXT
);

CREATE TABLE TCNMPdtType_L (
    FNLngID INTEGER,
    FTPtyCode TEXT,
    FTPtyName TEXT,
    FTPtyRmk TEXT
);

CREATE TABLE TCNMPdtUnit (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPunCode TEXT
);

CREATE TABLE TCNMPdtUnit_L (
    FNLngID INTEGER,
    FTPunChar TEXT,
    FTPunCode TEXT,
    FTPunName TEXT,
    FTPunRmk TEXT
);

CREATE TABLE TCNMPos (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNPosShwCol INTEGER,
    FNPosShwRow INTEGER,
    FTBchCode TEXT,
    FTChnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPosCode TEXT,
    FTPosRegNo TEXT,
    FTPosStaDate TEXT,
    FTPosStaPrnEJ TEXT,
    FTPosStaRorW TEXT,
    FTPosStaShift TEXT,
    FTPosStaSumPrn TEXT,
    FTPosStaSumScan TEXT,
    FTPosStaUse TEXT,
    FTPosStaVatSend TEXT,
    FTPosType TEXT,
    FTPrgRegToken TEXT,
    FTSmgCode TEXT
);

CREATE TABLE TCNMPos_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTPosCode TEXT,
    FTPosName TEXT,
    FTPosNameOth TEXT,
    FTPosRmk TEXT
);

CREATE TABLE TCNMPosAds (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDPsdStart TEXT,
    FDPsdStop TEXT,
    FNPsdHigh INTEGER,
    FNPsdSeq INTEGER,
    FNPsdWide INTEGER,
    FTAdvCode TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPosCode TEXT,
    FTPsdPosition TEXT,
    FTShpCode TEXT
);

CREATE TABLE TCNMPosHW (
    FNPhwSeq INTEGER,
    FNPhwTimeOut INTEGER,
    FTBchCode TEXT,
    FTPhwCode TEXT,
    FTPhwCodeRef TEXT,
    FTPhwConnRef TEXT,
    FTPhwConnType TEXT,
    FTPhwCustom TEXT,
    FTPhwName TEXT,
    FTPosCode TEXT,
    FTShwCode TEXT
);

CREATE TABLE TCNMPosSpcCat (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCatSeq INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPbnCode TEXT,
    FTPdtCat1 TEXT,
    FTPdtCat2 TEXT,
    FTPdtCat3 TEXT,
    FTPdtCat4 TEXT,
    FTPdtCat5 TEXT,
    FTPgpChain TEXT,
    FTPmoCode TEXT,
    FTPosCode TEXT,
    FTPtyCode TEXT,
    FTShpCode TEXT,
    FTTcgCode TEXT
);

CREATE TABLE TCNMPrinter (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPrnCode TEXT,
    FTPrnDriver TEXT,
    FTPrnSrcType TEXT,
    FTPrnType TEXT,
    FTSppCode TEXT
);

CREATE TABLE TCNMProvince (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPvnCode TEXT,
    FTPvnLatitude TEXT,
    FTPvnLongitude TEXT,
    FTZneCode TEXT
);

CREATE TABLE TCNMProvince_L (
    FNLngID INTEGER,
    FTPvnCode TEXT,
    FTPvnName TEXT
);

CREATE TABLE TCNMRsn (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTRsgCode TEXT,
    FTRsnCode TEXT
);

CREATE TABLE TCNMRsn_L (
    FNLngID INTEGER,
    FTRsnCode TEXT,
    FTRsnName TEXT,
    FTRsnRmk TEXT
);

CREATE TABLE TCNMShipVia (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTViaCode TEXT
);

CREATE TABLE TCNMShipVia_L (
    FNLngID INTEGER,
    FTViaCode TEXT,
    FTViaName TEXT
);

CREATE TABLE TCNMShop (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDShpSaleStart TEXT,
    FDShpSaleStop TEXT,
    FDShpStart TEXT,
    FDShpStop TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMerCode TEXT,
    FTPplCode TEXT,
    FTShpCode TEXT,
    FTShpRefID TEXT,
    FTShpRegNo TEXT,
    FTShpStaActive TEXT,
    FTShpStaClose TEXT,
    FTShpStaShwPrice TEXT,
    FTShpType TEXT,
    FTWahCode TEXT
);

CREATE TABLE TCNMShop_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTShpCode TEXT,
    FTShpName TEXT,
    FTShpRmk TEXT
);

CREATE TABLE TCNMShpWah (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTShpCode TEXT,
    FTWahCode TEXT
);

CREATE TABLE TCNMSlipMsgDT_L (
    FNLngID INTEGER,
    FNSmgSeq INTEGER,
    FTSmgCode TEXT,
    FTSmgName TEXT,
    FTSmgType TEXT
);

CREATE TABLE TCNMSlipMsgHD_L (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNLngID INTEGER,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSmgCode TEXT,
    FTSmgTitle TEXT
);

CREATE TABLE TCNMSpl (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDSplDob TEXT,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSgpCode TEXT,
    FTSlvCode TEXT,
    FTSplBchCode TEXT,
    FTSplBusiness TEXT,
    FTSplCode TEXT,
    FTSplDiscBillNet TEXT,
    FTSplDiscBillRet TEXT,
    FTSplDiscBillWhs TEXT,
    FTSplEmail TEXT,
    FTSplFax TEXT,
    FTSplSex TEXT,
    FTSplStaActive TEXT,
    FTSplStaBchOrHQ TEXT,
    FTSplStaVATInOrEx TEXT,
    FTSplTel TEXT,
    FTStyCode TEXT,
    FTUsrCode TEXT,
    FTVatCode TEXT
);

CREATE TABLE TCNMSpl_L (
    FNLngID INTEGER,
    FTSplBillRmk TEXT,
    FTSplCode TEXT,
    FTSplName TEXT,
    FTSplNameOth TEXT,
    FTSplPayRmk TEXT,
    FTSplRmk TEXT
);

CREATE TABLE TCNMSplAddress_L (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNAddSeqNo INTEGER,
    FNLngID INTEGER,
    FTAddCountry TEXT,
    FTAddGrpType TEXT,
    FTAddLatitude TEXT,
    FTAddLongitude TEXT,
    FTAddName TEXT,
    FTAddRefNo TEXT,
    FTAddRmk TEXT,
    FTAddTaxNo TEXT,
    FTAddV1DstCode TEXT,
    FTAddV1No TEXT,
    FTAddV1PostCode TEXT,
    FTAddV1PvnCode TEXT,
    FTAddV1Road TEXT,
    FTAddV1Soi TEXT,
    FTAddV1SubDist TEXT,
    FTAddV1Village TEXT,
    FTAddV2Desc1 TEXT,
    FTAddV2Desc2 TEXT,
    FTAddVersion TEXT,
    FTAddWebsite TEXT,
    FTAreCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSplCode TEXT,
    FTZneCode TEXT
);

CREATE TABLE TCNMSplCard (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDSplApply TEXT,
    FDSplCrdExpire TEXT,
    FDSplCrdIssue TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSplCode TEXT,
    FTSplRefExCrdNo TEXT
);

CREATE TABLE TCNMSplContact_L (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCtrSeq INTEGER,
    FNLngID INTEGER,
    FTCreateBy TEXT,
    FTCtrEmail TEXT,
    FTCtrFax TEXT,
    FTCtrName TEXT,
    FTCtrRmk TEXT,
    FTCtrTel TEXT,
    FTLastUpdBy TEXT,
    FTSplCode TEXT
);

CREATE TABLE TCNMSplCredit (
    FCSplCrLimit REAL,
    FCSplLeadTime REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDSplLastCta TEXT,
    FDSplLastPay TEXT,
    FNSplCrTerm INTEGER,
    FNSplLimitRow INTEGER,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSplCode TEXT,
    FTSplDayCta TEXT,
    FTSplTspPaid TEXT,
    FTSplViaRmk TEXT,
    FTViaCode TEXT
);

CREATE TABLE TCNMSplGrp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSgpCode TEXT
);

CREATE TABLE TCNMSplGrp_L (
    FNLngID INTEGER,
    FTSgpCode TEXT,
    FTSgpRmk TEXT
);

CREATE TABLE TCNMSplLev (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSlvCode TEXT
);

CREATE TABLE TCNMSplLev_L (
    FNLngID INTEGER,
    FTSlvCode TEXT,
    FTSlvName TEXT,
    FTSlvRmk TEXT
);

CREATE TABLE TCNMSplType (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTStyCode TEXT
);

CREATE TABLE TCNMSplType_L (
    FNLngID INTEGER,
    FTStyCode TEXT,
    FTStyName TEXT,
    FTStyRmk TEXT
);

CREATE TABLE TCNMSpn (
    FCSpnSleAmt REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSpnCode TEXT,
    FTSpnEmail TEXT,
    FTSpnTel TEXT
);

CREATE TABLE TCNMSpn_L (
    FNLngID INTEGER,
    FTSpnCode TEXT,
    FTSpnName TEXT,
    FTSpnRmk TEXT
);

CREATE TABLE TCNMSpnGroup (
    FTBchCode TEXT,
    FTSpnCode TEXT,
    FTSpnStaShop TEXT
);

CREATE TABLE TCNMSubDistrict (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTDstCode TEXT,
    FTLastUpdBy TEXT,
    FTSudCode TEXT,
    FTSudLatitude TEXT,
    FTSudLongitude TEXT
);

CREATE TABLE TCNMSubDistrict_L (
    FNLngID INTEGER,
    FTSudCode TEXT,
    FTSudName TEXT
);

CREATE TABLE TCNMTaxAddress_L (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNAddSeqNo INTEGER,
    FNLngID INTEGER,
    FTAddCountry TEXT,
    FTAddFax TEXT,
    FTAddLatitude TEXT,
    FTAddLongitude TEXT,
    FTAddName TEXT,
    FTAddRefNo TEXT,
    FTAddRmk TEXT,
    FTAddStaBchCode TEXT,
    FTAddStaBusiness TEXT,
    FTAddStaHQ TEXT,
    FTAddTaxNo TEXT,
    FTAddTel TEXT,
    FTAddV1DstCode TEXT,
    FTAddV1No TEXT,
    FTAddV1PostCode TEXT,
    FTAddV1PvnCode TEXT,
    FTAddV1Road TEXT,
    FTAddV1Soi TEXT,
    FTAddV1SubDist TEXT,
    FTAddV1Village TEXT,
    FTAddV2Desc1 TEXT,
    FTAddV2Desc2 TEXT,
    FTAddVersion TEXT,
    FTAddWebsite TEXT,
    FTAreCode TEXT,
    FTCreateBy TEXT,
    FTCstCode TEXT,
    FTLastUpdBy TEXT,
    FTZneCode TEXT
);

CREATE TABLE TCNMTxnAPI (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNApiGrpSeq INTEGER,
    FTApiCode TEXT,
    FTApiFmtCode TEXT,
    FTApiGrpPrc TEXT,
    FTApiLoginPwd TEXT,
    FTApiLoginUsr TEXT,
    FTApiPrcType TEXT,
    FTApiToken TEXT,
    FTApiTxnType TEXT,
    FTApiURL TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMTxnAPI_L (
    FNLngID INTEGER,
    FTApiCode TEXT,
    FTApiName TEXT,
    FTApiRmk TEXT
);

CREATE TABLE TCNMTxnSpcAPI (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTApiCode TEXT,
    FTApiFmtCode TEXT,
    FTApiURL TEXT,
    FTBchCode TEXT,
    FTCmpCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMerCode TEXT,
    FTPosCode TEXT,
    FTShpCode TEXT,
    FTSpaApiKey TEXT,
    FTSpaRmk TEXT,
    FTSpaUsrCode TEXT,
    FTSpaUsrPwd TEXT
);

CREATE TABLE TCNMUser (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTDptCode TEXT,
    FTLastUpdBy TEXT,
    FTUsrCode TEXT,
    FTUsrEmail TEXT,
    FTUsrTel TEXT
);

CREATE TABLE TCNMUser_L (
    FNLngID INTEGER,
    FTUsrCode TEXT,
    FTUsrName TEXT,
    FTUsrRmk TEXT
);

CREATE TABLE TCNMUsrActRole (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTRolCode TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TCNMUsrDepart (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTDptCode TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TCNMUsrDepart_L (
    FNLngID INTEGER,
    FTDptCode TEXT,
    FTDptName TEXT,
    FTDptRmk TEXT
);

CREATE TABLE TCNMUsrLogin (
    FDUsrPwdExpired TEXT,
    FDUsrPwdStart TEXT,
    FTUsrCode TEXT,
    FTUsrLogType TEXT,
    FTUsrLogin TEXT,
    FTUsrLoginPwd TEXT,
    FTUsrRmk TEXT,
    FTUsrStaActive TEXT
);

CREATE TABLE TCNMUsrPwd (
    FTPwdBinValue TEXT,
    FTPwdType TEXT,
    FTPwdValue TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TCNMUsrRole (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNRolLevel INTEGER,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTRolCode TEXT
);

CREATE TABLE TCNMUsrRole_L (
    FNLngID INTEGER,
    FTRolCode TEXT,
    FTRolName TEXT,
    FTRolRmk TEXT
);

CREATE TABLE TCNMVatModel (
    FDVmdActStart TEXT,
    FDVmdActStop TEXT,
    FTVmoSwEditForV5Web TEXT
);

CREATE TABLE TCNMVatRate (
    FCVatRate REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDVatStart TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTVatCode TEXT
);

CREATE TABLE TCNMWaHouse (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTWahCode TEXT,
    FTWahRefCode TEXT,
    FTWahStaAlwCntStk TEXT,
    FTWahStaAlwCostAmt TEXT,
    FTWahStaChkStk TEXT,
    FTWahStaPrcStk TEXT,
    FTWahStaType TEXT
);

CREATE TABLE TCNMWaHouse_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTWahCode TEXT,
    FTWahName TEXT,
    FTWahRmk TEXT
);

CREATE TABLE TCNMZone (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNZneLevel INTEGER,
    FTAreCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTZneChain TEXT,
    FTZneCode TEXT,
    FTZneParent TEXT
);

CREATE TABLE TCNMZone_L (
    FNLngID INTEGER,
    FTZneChain TEXT,
    FTZneChainName TEXT,
    FTZneCode TEXT,
    FTZneName TEXT,
    FTZneRmk TEXT
);

CREATE TABLE TCNSLimitDT (
    FNLdtSign INTEGER,
    FTLdtRefCode TEXT,
    FTLhdCode TEXT,
    FTLhdStaUse TEXT
);

CREATE TABLE TCNSLimitHD (
    FTLhdCode TEXT,
    FTLhdCondType TEXT,
    FTLhdStaMinMax TEXT,
    FTLhdStaUse TEXT
);

CREATE TABLE TCNTAuto (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNSatFedSize INTEGER,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSatBch TEXT,
    FTSatChar TEXT,
    FTSatDay TEXT,
    FTSatDefBch TEXT,
    FTSatDefChar TEXT,
    FTSatDefDay TEXT,
    FTSatDefFmtAll TEXT,
    FTSatDefMonth TEXT,
    FTSatDefNum TEXT,
    FTSatDefPosShp TEXT,
    FTSatDefSep TEXT,
    FTSatDefYear TEXT,
    FTSatDocTypeName TEXT,
    FTSatFedCode TEXT,
    FTSatFmtAll TEXT,
    FTSatGroup TEXT,
    FTSatMonth TEXT,
    FTSatNum TEXT,
    FTSatPosShp TEXT,
    FTSatSep TEXT,
    FTSatStaDefUsage TEXT,
    FTSatStaDocType TEXT,
    FTSatStaReset TEXT,
    FTSatStaResetBill TEXT,
    FTSatTblName TEXT,
    FTSatUsrBch TEXT,
    FTSatUsrChar TEXT,
    FTSatUsrDay TEXT,
    FTSatUsrFmtAll TEXT,
    FTSatUsrFmtChar TEXT,
    FTSatUsrFmtDay TEXT,
    FTSatUsrFmtMonth TEXT,
    FTSatUsrFmtNum TEXT,
    FTSatUsrFmtYear TEXT,
    FTSatUsrMonth TEXT,
    FTSatUsrNum TEXT,
    FTSatUsrPosShp TEXT,
    FTSatUsrSep TEXT,
    FTSatUsrStaBch TEXT,
    FTSatUsrStaPos TEXT,
    FTSatUsrYear TEXT,
    FTSatYear TEXT
);

CREATE TABLE TCNTCstPoint (
    FCPntBillAmt REAL,
    FCPntOptBuyAmt REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDPntDate TEXT,
    FDPntSplExpired TEXT,
    FDPntSplStart TEXT,
    FNPntB4Bill INTEGER,
    FNPntBillQty INTEGER,
    FTBchCode TEXT,
    FTCptJDate TEXT,
    FTCptTime TEXT,
    FTCreateBy TEXT,
    FTCstCode TEXT,
    FTLastUpdBy TEXT,
    FTPntCardType TEXT,
    FTPntExpired TEXT,
    FTPntRefDoc TEXT,
    FTPntStaExpired TEXT,
    FTPntStaPrcDoc TEXT,
    FTSplCode TEXT
);

CREATE TABLE TCNTMemTxnRedeem (
    FCRedPntB4Bill REAL,
    FCRedPntBillQty REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDRedPntExpired TEXT,
    FDRedPntStart TEXT,
    FDRedRefDate TEXT,
    FTCgpCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMemCode TEXT,
    FTRedPntDocType TEXT,
    FTRedPntStaClosed TEXT,
    FTRedRefDoc TEXT,
    FTRedRefInt TEXT,
    FTRedRefSpl TEXT,
    FTRedStaSend TEXT
);

CREATE TABLE TCNTMemTxnSale (
    FCTxnPntB4Bill REAL,
    FCTxnPntBillQty REAL,
    FCTxnPntExpired REAL,
    FCTxnPntOptBuyAmt REAL,
    FCTxnPntOptGetQty REAL,
    FCTxnPntUsed REAL,
    FCTxnRefGrand REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDTxnPntExpired TEXT,
    FDTxnPntStart TEXT,
    FDTxnRefDate TEXT,
    FTCgpCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMemCode TEXT,
    FTTxnPntDocType TEXT,
    FTTxnPntStaClosed TEXT,
    FTTxnRefDoc TEXT,
    FTTxnRefInt TEXT,
    FTTxnRefSpl TEXT,
    FTTxnStaSend TEXT
);

CREATE TABLE TCNTMsgRemind (
    FDCreateOn TEXT,
    FNMsgID INTEGER,
    FNMsgSeq INTEGER,
    FNMsgType INTEGER,
    FTCreateBy TEXT,
    FTMsgDocRef TEXT,
    FTMsgGroup TEXT,
    FTMsgStaRead TEXT
);

CREATE TABLE TCNTMsgRemind_L (
    FNLngID INTEGER,
    FNMsgID INTEGER,
    FTMsgData TEXT,
    FTMsgRmk TEXT
);

CREATE TABLE TCNTPdtPmtCB (
    FCPbyMaxValue REAL,
    FCPbyMinSetPri REAL,
    FCPbyMinValue REAL,
    FCPbyPerAvgDis REAL,
    FNPbySeq INTEGER,
    FTBchCode TEXT,
    FTPbyMaxTime TEXT,
    FTPbyMinTime TEXT,
    FTPbyStaBuyCond TEXT,
    FTPbyStaCalSum TEXT,
    FTPbyStaPdtDT TEXT,
    FTPmdGrpName TEXT,
    FTPmhDocNo TEXT
);

CREATE TABLE TCNTPdtPmtCG (
    FCPgtGetQty REAL,
    FCPgtGetvalue REAL,
    FCPgtPerAvgDis REAL,
    FDPgtPntExpired TEXT,
    FDPgtPntStart TEXT,
    FNPgtPntBuy INTEGER,
    FNPgtPntGet INTEGER,
    FNPgtSeq INTEGER,
    FTBchCode TEXT,
    FTCphDocNo TEXT,
    FTPgtCpnText TEXT,
    FTPgtStaCoupon TEXT,
    FTPgtStaGetEffect TEXT,
    FTPgtStaGetPdt TEXT,
    FTPgtStaGetType TEXT,
    FTPgtStaPdtDT TEXT,
    FTPgtStaPntCalType TEXT,
    FTPgtStaPoint TEXT,
    FTPmdGrpName TEXT,
    FTPmhDocNo TEXT,
    FTPplCode TEXT,
    FTRolCode TEXT,
    FTSplCode TEXT
);

CREATE TABLE TCNTPdtPmtDT (
    FNPmdSeq INTEGER,
    FTBchCode TEXT,
    FTPmdBarCode TEXT,
    FTPmdGrpName TEXT,
    FTPmdRefCode TEXT,
    FTPmdStaType TEXT,
    FTPmdSubRef TEXT,
    FTPmhDocNo TEXT
);

CREATE TABLE TCNTPdtPmtHD (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDPmhDStart TEXT,
    FDPmhDStop TEXT,
    FDPmhTStart TEXT,
    FDPmhTStop TEXT,
    FNPmhLimitQty INTEGER,
    FNPmhStaDocAct INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPmhDocNo TEXT,
    FTPmhRefAccCode TEXT,
    FTPmhStaAlwCalPntStd TEXT,
    FTPmhStaApv TEXT,
    FTPmhStaChkCst TEXT,
    FTPmhStaChkLimit TEXT,
    FTPmhStaChkQuota TEXT,
    FTPmhStaClosed TEXT,
    FTPmhStaDoc TEXT,
    FTPmhStaGetPdt TEXT,
    FTPmhStaGetPri TEXT,
    FTPmhStaGrpPriority TEXT,
    FTPmhStaLimitCst TEXT,
    FTPmhStaLimitGet TEXT,
    FTPmhStaLimitTime TEXT,
    FTPmhStaOnTopDis TEXT,
    FTPmhStaOnTopPmt TEXT,
    FTPmhStaPdtExc TEXT,
    FTPmhStaPrcDoc TEXT,
    FTPmhStaRcvFree TEXT,
    FTPmhStaSpcGrpDis TEXT,
    FTPmhUsrApv TEXT,
    FTRolCode TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TCNTPdtPmtHD_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTPmhDocNo TEXT,
    FTPmhName TEXT,
    FTPmhNameSlip TEXT,
    FTPmhRmk TEXT
);

CREATE TABLE TCNTPdtPmtHDBch (
    FTBchCode TEXT,
    FTPmhAgnTo TEXT,
    FTPmhBchTo TEXT,
    FTPmhDocNo TEXT,
    FTPmhMerTo TEXT,
    FTPmhShpTo TEXT,
    FTPmhStaType TEXT
);

CREATE TABLE TCNTPdtPmtHDChn (
    FTBchCode TEXT,
    FTChnCode TEXT,
    FTPmhDocNo TEXT,
    FTPmhStaType TEXT
);

CREATE TABLE TCNTPdtPmtHDCst (
    FNPmhCstDobNext INTEGER,
    FNPmhCstDobPrev INTEGER,
    FNSpmMemAgeLT INTEGER,
    FTBchCode TEXT,
    FTPmhDocNo TEXT,
    FTSpmStaChkCstDOB TEXT,
    FTSpmStaLimitCst TEXT
);

CREATE TABLE TCNTPdtPmtHDCstLev (
    FTBchCode TEXT,
    FTClvCode TEXT,
    FTPmhDocNo TEXT,
    FTPmhStaType TEXT
);

CREATE TABLE TCNTPdtPmtHDCstPri (
    FTBchCode TEXT,
    FTPmhDocNo TEXT,
    FTPmhStaType TEXT,
    FTPplCode TEXT
);

CREATE TABLE TCNTPdtPrice4PDT (
    FCPgdPriceNet REAL,
    FCPgdPriceRet REAL,
    FCPgdPriceWhs REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDPghDStart TEXT,
    FDPghDStop TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPghDocNo TEXT,
    FTPghDocType TEXT,
    FTPghStaAdj TEXT,
    FTPghTStart TEXT,
    FTPghTStop TEXT,
    FTPplCode TEXT,
    FTPunCode TEXT
);

CREATE TABLE TCNTPdtTwxDT (
    FCXtdAmt REAL,
    FCXtdCostEx REAL,
    FCXtdCostIn REAL,
    FCXtdFactor REAL,
    FCXtdNet REAL,
    FCXtdQty REAL,
    FCXtdQtyAll REAL,
    FCXtdQtySet REAL,
    FCXtdSetPrice REAL,
    FCXtdVat REAL,
    FCXtdVatRate REAL,
    FCXtdVatable REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNXtdPdtLevel INTEGER,
    FNXtdSeqNo INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPunCode TEXT,
    FTPunName TEXT,
    FTVatCode TEXT,
    FTXtdBarCode TEXT,
    FTXtdPdtName TEXT,
    FTXtdPdtParent TEXT,
    FTXtdPdtStaSet TEXT,
    FTXtdRmk TEXT,
    FTXtdStaPrcStk TEXT,
    FTXtdVatType TEXT,
    FTXthDocNo TEXT
);

CREATE TABLE TCNTPdtTwxHD (
    FCXthTotal REAL,
    FCXthVat REAL,
    FCXthVatable REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDXthDocDate TEXT,
    FDXthRefExtDate TEXT,
    FDXthRefIntDate TEXT,
    FNXthDocPrint INTEGER,
    FNXthStaDocAct INTEGER,
    FNXthStaRef INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTDptCode TEXT,
    FTLastUpdBy TEXT,
    FTRsnCode TEXT,
    FTSpnCode TEXT,
    FTUsrCode TEXT,
    FTXthApvCode TEXT,
    FTXthDocNo TEXT,
    FTXthMerCode TEXT,
    FTXthPosFrm TEXT,
    FTXthPosTo TEXT,
    FTXthRefExt TEXT,
    FTXthRefInt TEXT,
    FTXthRmk TEXT,
    FTXthShopFrm TEXT,
    FTXthShopTo TEXT,
    FTXthStaApv TEXT,
    FTXthStaDelMQ TEXT,
    FTXthStaDoc TEXT,
    FTXthStaPrcStk TEXT,
    FTXthVATInOrEx TEXT,
    FTXthWhFrm TEXT,
    FTXthWhTo TEXT
);

CREATE TABLE TCNTTmpLogChg (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNLogType INTEGER,
    FTLogCode TEXT,
    FTLogDocNo TEXT,
    FTLogStaPrc TEXT,
    FTWahCode TEXT
);

CREATE TABLE TCNTUrlObject (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNUrlID INTEGER,
    FNUrlSeq INTEGER,
    FNUrlType INTEGER,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTUrlAddress TEXT,
    FTUrlKey TEXT,
    FTUrlLogo TEXT,
    FTUrlPort TEXT,
    FTUrlRefID TEXT,
    FTUrlTable TEXT
);

CREATE TABLE TCNTUrlObjectLogin (
    FTUolKey TEXT,
    FTUolPassword TEXT,
    FTUolStaActive TEXT,
    FTUolUser TEXT,
    FTUolVhost TEXT,
    FTUolgRmk TEXT,
    FTUrlAddress TEXT,
    FTUrlRefID TEXT
);

CREATE TABLE TCNTUsrFuncRpt (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTGhdApp TEXT,
    FTLastUpdBy TEXT,
    FTRolCode TEXT,
    FTUfrGrpRef TEXT,
    FTUfrRef TEXT,
    FTUfrStaAlw TEXT,
    FTUfrStaFavorite TEXT,
    FTUfrType TEXT
);

CREATE TABLE TCNTUsrGroup (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMerCode TEXT,
    FTShpCode TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TFNMBank (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTBnkCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TFNMBank_L (
    FNLngID INTEGER,
    FTBnkCode TEXT,
    FTBnkName TEXT,
    FTBnkRmk TEXT
);

CREATE TABLE TFNMBankNote (
    FCBntRateAmt REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTBntCode TEXT,
    FTBntStaShw TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTRteCode TEXT
);

CREATE TABLE TFNMBankNote_L (
    FNLngID INTEGER,
    FTBntCode TEXT,
    FTBntName TEXT,
    FTBntRmk TEXT,
    FTRteCode TEXT
);

CREATE TABLE TFNMCard (
    FCCrdDeposit REAL,
    FCCrdDepositPdt REAL,
    FCCrdValue REAL,
    FDCrdExpireDate TEXT,
    FDCrdLastTopup TEXT,
    FDCrdResetDate TEXT,
    FDCrdStartDate TEXT,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCrdTxnOffline INTEGER,
    FNCrdTxnPrcAdj INTEGER,
    FTCrdCode TEXT,
    FTCrdHolderID TEXT,
    FTCrdRefID TEXT,
    FTCrdStaActive TEXT,
    FTCrdStaLocate TEXT,
    FTCrdStaShift TEXT,
    FTCrdStaType TEXT,
    FTCreateBy TEXT,
    FTCtyCode TEXT,
    FTDptCode TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TFNMCard_L (
    FNLngID INTEGER,
    FTCrdCode TEXT,
    FTCrdName TEXT,
    FTCrdRmk TEXT
);

CREATE TABLE TFNMCardType (
    FCCtyCreditLimit REAL,
    FCCtyDeposit REAL,
    FCCtyTopupAuto REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCtyExpirePeriod INTEGER,
    FNCtyExpiredType INTEGER,
    FTCreateBy TEXT,
    FTCtyCode TEXT,
    FTCtyStaAlwRet TEXT,
    FTCtyStaPay TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TFNMCardType_L (
    FNLngID INTEGER,
    FTCtyCode TEXT,
    FTCtyName TEXT,
    FTCtyRmk TEXT
);

CREATE TABLE TFNMCouponType (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCptCode TEXT,
    FTCptStaChk TEXT,
    FTCptStaChkHQ TEXT,
    FTCptStaUse TEXT,
    FTCptType TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TFNMCouponType_L (
    FNLngID INTEGER,
    FTCptCode TEXT,
    FTCptName TEXT,
    FTCptRemark TEXT
);

CREATE TABLE TFNMCrdCpnList (
    FCCclAmt REAL,
    FDCclEndDate TEXT,
    FDCclStartDate TEXT,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCclCode TEXT,
    FTCclStaUse TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TFNMCrdCpnList_L (
    FNLngID INTEGER,
    FTCclCode TEXT,
    FTCclName TEXT,
    FTCclPrnCond TEXT
);

CREATE TABLE TFNMCreditCard (
    FCCrdChgPer REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTBnkCode TEXT,
    FTCrdCode TEXT,
    FTCrdCrdFmt TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TFNMCreditCard_L (
    FNLngID INTEGER,
    FTCrdCode TEXT,
    FTCrdName TEXT,
    FTCrdRmk TEXT
);

CREATE TABLE TFNMCreditCardBIN (
    FTCrdBinCode TEXT,
    FTCrdBrand TEXT,
    FTCrdCategory TEXT,
    FTCrdCode TEXT,
    FTCrdRef TEXT,
    FTCrdType TEXT
);

CREATE TABLE TFNMEdc (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTBnkCode TEXT,
    FTCreateBy TEXT,
    FTEdcCode TEXT,
    FTEdcOther TEXT,
    FTEdcShwBkg TEXT,
    FTEdcShwFont TEXT,
    FTLastUpdBy TEXT,
    FTSedCode TEXT,
    FTSedFmt TEXT
);

CREATE TABLE TFNMInstallment (
    FCStmLimit REAL,
    FCStmRate REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNStmQty INTEGER,
    FTAgnCode TEXT,
    FTBnkCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTStmCode TEXT,
    FTStmStaUnit TEXT
);

CREATE TABLE TFNMInstallment_L (
    FNLngID INTEGER,
    FTAgnCode TEXT,
    FTStmCode TEXT,
    FTStmName TEXT,
    FTStmRmk TEXT
);

CREATE TABLE TFNMInstallmentSub (
    FTAgnCode TEXT,
    FTBnkCode TEXT,
    FTCrdCode TEXT,
    FTStmCode TEXT
);

CREATE TABLE TFNMRate (
    FCRteFraction REAL,
    FCRteRate REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTRteCode TEXT,
    FTRteSign TEXT,
    FTRteStaLocal TEXT,
    FTRteStaUse TEXT,
    FTRteType TEXT,
    FTRteTypeChg TEXT
);

CREATE TABLE TFNMRate_L (
    FNLngID INTEGER,
    FTRteCode TEXT,
    FTRteDecText TEXT,
    FTRteName TEXT,
    FTRteNameText TEXT,
    FTRteShtName TEXT
);

CREATE TABLE TFNMRateUnit (
    FCRtuFac REAL,
    FNRtuSeq INTEGER,
    FTRteCode TEXT
);

CREATE TABLE TFNMRcvSpcConfig (
    FNRcvSeq INTEGER,
    FNSysSeq INTEGER,
    FTRcvCode TEXT,
    FTSysKey TEXT,
    FTSysStaUsrRef TEXT,
    FTSysStaUsrValue TEXT
);

CREATE TABLE TFNMVoucher (
    FCVocBalance REAL,
    FCVocSalePri REAL,
    FCVocValue REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDVocExpired TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTVocBarCode TEXT,
    FTVocCode TEXT,
    FTVocComBook TEXT,
    FTVocStaBook TEXT,
    FTVocStaSale TEXT,
    FTVocStaUse TEXT,
    FTVotCode TEXT
);

CREATE TABLE TFNMVoucher_L (
    FNLngID INTEGER,
    FTVocCode TEXT,
    FTVocName TEXT,
    FTVocRemark TEXT
);

CREATE TABLE TFNMVoucherType (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTVotCode TEXT,
    FTVotStaUse TEXT
);

CREATE TABLE TFNMVoucherType_L (
    FNLngID INTEGER,
    FTVotCode TEXT,
    FTVotName TEXT,
    FTVotRemark TEXT
);

CREATE TABLE TFNTCouponDT (
    FNCpdAlwMaxUse INTEGER,
    FNCpdSeqNo INTEGER,
    FTBchCode TEXT,
    FTCpdBarCpn TEXT,
    FTCphDocNo TEXT
);

CREATE TABLE TFNTCouponDTHis (
    FDCpbFrmStart TEXT,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCpbSeqID INTEGER,
    FTBchCode TEXT,
    FTCpbFrmBch TEXT,
    FTCpbFrmPos TEXT,
    FTCpbFrmSalRef TEXT,
    FTCpbStaBook TEXT,
    FTCpdBarCpn TEXT,
    FTCphDocNo TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TFNTCouponHD (
    FCCphDisValue REAL,
    FCCphMinValue REAL,
    FDCphDateStart TEXT,
    FDCphDateStop TEXT,
    FDCphDocDate TEXT,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCphFmtLen INTEGER,
    FNCphLimitUsePerBill INTEGER,
    FTBchCode TEXT,
    FTCphDisType TEXT,
    FTCphDocNo TEXT,
    FTCphFmtPrefix TEXT,
    FTCphRefAccCode TEXT,
    FTCphRefInt TEXT,
    FTCphStaApv TEXT,
    FTCphStaClosed TEXT,
    FTCphStaDelMQ TEXT,
    FTCphStaDoc TEXT,
    FTCphStaOnTopPmt TEXT,
    FTCphStaPrcDoc TEXT,
    FTCphTimeStart TEXT,
    FTCphTimeStop TEXT,
    FTCphUsrApv TEXT,
    FTCptCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPplCode TEXT,
    FTStaChkMember TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TFNTCouponHD_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTCphDocNo TEXT,
    FTCpnCond TEXT,
    FTCpnMsg1 TEXT,
    FTCpnMsg2 TEXT,
    FTCpnName TEXT
);

CREATE TABLE TFNTCouponHDBch (
    FTBchCode TEXT,
    FTCphAgnTo TEXT,
    FTCphBchTo TEXT,
    FTCphDocNo TEXT,
    FTCphMerTo TEXT,
    FTCphShpTo TEXT,
    FTCphStaType TEXT
);

CREATE TABLE TFNTCouponHDCstPri (
    FTBchCode TEXT,
    FTCphDocNo TEXT,
    FTCphStaType TEXT,
    FTPplCode TEXT
);

CREATE TABLE TFNTCouponHDPdt (
    FTBchCode TEXT,
    FTCphDocNo TEXT,
    FTCphStaType TEXT,
    FTPdtCode TEXT,
    FTPunCode TEXT
);

CREATE TABLE TLKMTxnAPI (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNApiGrpSeq INTEGER,
    FTApiCode TEXT,
    FTApiGrpPrc TEXT,
    FTApiLoginPwd TEXT,
    FTApiLoginUsr TEXT,
    FTApiPrcType TEXT,
    FTApiToken TEXT,
    FTApiTxnType TEXT,
    FTApiURL TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TLKMTxnAPI_L (
    FNLngID INTEGER,
    FTApiCode TEXT,
    FTApiName TEXT,
    FTApiRemark TEXT
);

CREATE TABLE TLKMWaHouse (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAgnCode TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTWahCode TEXT,
    FTWahRefNo TEXT,
    FTWahStaChannel TEXT
);

CREATE TABLE TMPMImgPdt (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNImgID INTEGER,
    FNImgSeq INTEGER,
    FNPdtID INTEGER,
    FTCreateBy TEXT,
    FTImgKey TEXT,
    FTImgObj TEXT,
    FTImgRefID TEXT,
    FTImgTable TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TMPMPdt (
    FCPdtCostDef REAL,
    FCPdtCostOth REAL,
    FCPdtCostStd REAL,
    FCPdtMax REAL,
    FCPdtMin REAL,
    FCPdtPointTime REAL,
    FCPdtQtyOrdBuy REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDPdtSaleStart TEXT,
    FDPdtSaleStop TEXT,
    FNPdtID INTEGER PRIMARY KEY AUTOINCREMENT,
    FTCreateBy TEXT,
    FTEvhCode TEXT,
    FTLastUpdBy TEXT,
    FTPbnCode TEXT,
    FTPdtCode TEXT,
    FTPdtCtrlRole TEXT,
    FTPdtForSystem TEXT,
    FTPdtGrpControl TEXT,
    FTPdtPoint TEXT,
    FTPdtSaleType TEXT,
    FTPdtSetOrSN TEXT,
    FTPdtStaActive TEXT,
    FTPdtStaAlwBuy TEXT,
    FTPdtStaAlwDis TEXT,
    FTPdtStaAlwPick TEXT,
    FTPdtStaAlwPoHQ TEXT,
    FTPdtStaAlwReCalOpt TEXT,
    FTPdtStaAlwReturn TEXT,
    FTPdtStaAlwSale TEXT,
    FTPdtStaCsm TEXT,
    FTPdtStaSetPrcStk TEXT,
    FTPdtStaSetPri TEXT,
    FTPdtStaSetPrice TEXT,
    FTPdtStaSetShwDT TEXT,
    FTPdtStaUpd TEXT,
    FTPdtStaVat TEXT,
    FTPdtStaVatBuy TEXT,
    FTPdtStkControl TEXT,
    FTPdtType TEXT,
    FTPgpChain TEXT,
    FTPmoCode TEXT,
    FTPtyCode TEXT,
    FTRsnCode TEXT,
    FTTcgCode TEXT,
    FTVatCode TEXT
);

CREATE TABLE TMPMPdt_L (
    FNLngID INTEGER,
    FNPdtID INTEGER,
    FTPdtCode TEXT,
    FTPdtName TEXT,
    FTPdtNameABB TEXT,
    FTPdtNameOth TEXT,
    FTPdtRmk TEXT
);

CREATE TABLE TMPMPdtBar (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNPdtID INTEGER,
    FNPldSeq INTEGER,
    FTBarCode TEXT,
    FTBarStaAlwSale TEXT,
    FTBarStaByGen TEXT,
    FTBarStaUpd TEXT,
    FTBarStaUse TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPlcCode TEXT,
    FTPunCode TEXT
);

CREATE TABLE TMPMPdtCostAvg (
    FCPdtCostAmt REAL,
    FCPdtCostEx REAL,
    FCPdtCostIn REAL,
    FCPdtCostLast REAL,
    FCPdtQtyBal REAL,
    FDLastUpdOn TEXT,
    FNPdtID INTEGER,
    FTPdtCode TEXT
);

CREATE TABLE TMPMPdtPackSize (
    FCPdtCostAmt REAL,
    FCPdtCostEx REAL,
    FCPdtCostIn REAL,
    FCPdtCostLast REAL,
    FCPdtPriceNET REAL,
    FCPdtPriceRET REAL,
    FCPdtPriceWHS REAL,
    FCPdtQtyBal REAL,
    FCPdtUnitFact REAL,
    FCPdtWeight REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNPdtID INTEGER,
    FTClrCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPdtGrade TEXT,
    FTPdtPkgDim TEXT,
    FTPdtStaAlwBuy TEXT,
    FTPdtStaAlwPick TEXT,
    FTPdtStaAlwPoHQ TEXT,
    FTPdtStaAlwSale TEXT,
    FTPdtUnitDim TEXT,
    FTPszCode TEXT,
    FTPszStaUpd TEXT,
    FTPunCode TEXT
);

CREATE TABLE TmpTFITranferDT (
    FCQty REAL,
    FCRefQty REAL,
    FNSeqNo INTEGER,
    FTMobileDocNo TEXT,
    FTPdtBar TEXT,
    FTPdtCode TEXT,
    FTPdtName TEXT,
    FTUnitName TEXT
);

CREATE TABLE TmpTFITranferHD (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTMobileDocNo TEXT,
    FTRefDocNo TEXT,
    FTStaDoc TEXT,
    FTXthBchFrm TEXT,
    FTXthBchTo TEXT,
    FTXthMerchantFrm TEXT,
    FTXthMerchantTo TEXT,
    FTXthShopFrm TEXT,
    FTXthShopTo TEXT,
    FTXthWahTo TEXT,
    FTXthWhFrm TEXT
);

CREATE TABLE TPMTPmt (
    FCPbyMaxValue REAL,
    FCPbyMinSetPri REAL,
    FCPbyMinValue REAL,
    FCPbyPerAvgDis REAL,
    FCPgtGetQty REAL,
    FCPgtGetvalue REAL,
    FCPgtPerAvgDis REAL,
    FDPgtPntExpired TEXT,
    FDPgtPntStart TEXT,
    FNPbySeq INTEGER,
    FNPgtPntBuy INTEGER,
    FNPgtPntGet INTEGER,
    FNPgtSeq INTEGER,
    FNPmdSeq INTEGER,
    FNPmhCstDobNext INTEGER,
    FNPmhCstDobPrev INTEGER,
    FNPmhLimitQty INTEGER,
    FNSpmMemAgeLT INTEGER,
    FTCphDocNo TEXT,
    FTPbyMaxTime TEXT,
    FTPbyMinTime TEXT,
    FTPbyStaBuyCond TEXT,
    FTPbyStaCalSum TEXT,
    FTPbyStaPdtDT TEXT,
    FTPgtCpnText TEXT,
    FTPgtStaCoupon TEXT,
    FTPgtStaGetEffect TEXT,
    FTPgtStaGetPdt TEXT,
    FTPgtStaGetType TEXT,
    FTPgtStaPdtDT TEXT,
    FTPgtStaPntCalType TEXT,
    FTPgtStaPoint TEXT,
    FTPmdBarCode TEXT,
    FTPmdGrpName TEXT,
    FTPmdRefCode TEXT,
    FTPmdStaType TEXT,
    FTPmdSubRef TEXT,
    FTPmhDocNo TEXT,
    FTPmhRolCode TEXT,
    FTPmhStaAlwCalPntStd TEXT,
    FTPmhStaChkCst TEXT,
    FTPmhStaChkLimit TEXT,
    FTPmhStaChkQuota TEXT,
    FTPmhStaGetPdt TEXT,
    FTPmhStaGetPri TEXT,
    FTPmhStaGrpPriority TEXT,
    FTPmhStaLimitCst TEXT,
    FTPmhStaLimitGet TEXT,
    FTPmhStaLimitTime TEXT,
    FTPmhStaOnTopDis TEXT,
    FTPmhStaOnTopPmt TEXT,
    FTPmhStaPdtExc TEXT,
    FTPmhStaRcvFree TEXT,
    FTPplCode TEXT,
    FTRolCode TEXT,
    FTSplCode TEXT,
    FTSpmStaChkCstDOB TEXT,
    FTSpmStaLimitCst TEXT
);

CREATE TABLE TPMTPmtExc (
    FTPmhCode TEXT,
    FTPmhDocNo TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPMTPmtHD_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTPmhDocNo TEXT,
    FTPmhName TEXT,
    FTPmhNameSlip TEXT,
    FTPmhRmk TEXT
);

CREATE TABLE TPMTPmtHDChn (
    FTChnCode TEXT,
    FTPmhDocNo TEXT,
    FTPmhStaType TEXT
);

CREATE TABLE TPMTPmtHDCstLev (
    FTBchCode TEXT,
    FTClvCode TEXT,
    FTPmhDocNo TEXT,
    FTPmhStaType TEXT
);

CREATE TABLE TPMTPmtHDCstPri (
    FTBchCode TEXT,
    FTPmhDocNo TEXT,
    FTPmhStaType TEXT,
    FTPplCode TEXT
);

CREATE TABLE TPMTPmtTmp (
    FTPmhDocNo TEXT,
    FCPbyMaxValue REAL,
    FCPbyMinSetPri REAL,
    FCPbyMinValue REAL,
    FCPbyPerAvgDis REAL,
    FCPgtGetQty REAL,
    FCPgtGetvalue REAL,
    FCPgtPerAvgDis REAL,
    FDPgtPntExpired TEXT,
    FDPgtPntStart TEXT,
    FNPbySeq INTEGER,
    FNPgtPntBuy INTEGER,
    FNPgtPntGet INTEGER,
    FNPgtSeq INTEGER,
    FNPmdSeq INTEGER,
    FNPmhCstDobNext INTEGER,
    FNPmhCstDobPrev INTEGER,
    FNPmhLimitQty INTEGER,
    FNQuotas INTEGER,
    FNSpmMemAgeLT INTEGER,
    FTCphDocNo TEXT,
    FTPbyMaxTime TEXT,
    FTPbyMinTime TEXT,
    FTPbyStaBuyCond TEXT,
    FTPbyStaCalSum TEXT,
    FTPbyStaPdtDT TEXT,
    FTPgtCpnText TEXT,
    FTPgtStaCoupon TEXT,
    FTPgtStaGetEffect TEXT,
    FTPgtStaGetPdt TEXT,
    FTPgtStaGetType TEXT,
    FTPgtStaPdtDT TEXT,
    FTPgtStaPntCalType TEXT,
    FTPgtStaPoint TEXT,
    FTPmdBarCode TEXT,
    FTPmdGrpName TEXT,
    FTPmdRefCode TEXT,
    FTPmdStaType TEXT,
    FTPmdSubRef TEXT,
    FTPmhRolCode TEXT,
    FTPmhStaAlwCalPntStd TEXT,
    FTPmhStaChkCst TEXT,
    FTPmhStaChkLimit TEXT,
    FTPmhStaChkQuota TEXT,
    FTPmhStaGetPdt TEXT,
    FTPmhStaGetPri TEXT,
    FTPmhStaGrpPriority TEXT,
    FTPmhStaLimitCst TEXT,
    FTPmhStaLimitGet TEXT,
    FTPmhStaLimitTime TEXT,
    FTPmhStaOnTopDis TEXT,
    FTPmhStaOnTopPmt TEXT,
    FTPmhStaPdtExc TEXT,
    FTPmhStaRcvFree TEXT,
    FTPplCode TEXT,
    FTRolCode TEXT,
    FTSplCode TEXT,
    FTSpmStaChkCstDOB TEXT,
    FTSpmStaLimitCst TEXT
);

CREATE TABLE TPMTSalDT (
    FCXsdAmtB4DisChg REAL,
    FCXsdChg REAL,
    FCXsdDis REAL,
    FCXsdFactor REAL,
    FCXsdNet REAL,
    FCXsdNetAfHD REAL,
    FCXsdQty REAL,
    FCXsdQtyAll REAL,
    FCXsdQtySet REAL,
    FCXsdSalePrice REAL,
    FCXsdSetPrice REAL,
    FNXsdPdtLevel INTEGER,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTPdtCode TEXT,
    FTPdtStaSet TEXT,
    FTPplCode TEXT,
    FTPunCode TEXT,
    FTPunName TEXT,
    FTSrnCode TEXT,
    FTXsdBarCode TEXT,
    FTXsdDisChgTxt TEXT,
    FTXsdPdtName TEXT,
    FTXsdPdtParent TEXT,
    FTXsdSaleType TEXT,
    FTXsdStaAlwDis TEXT,
    FTXsdStaPdt TEXT,
    FTXsdVatType TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPMTSalDTNotAlw (
    FNXsdSeqNo INTEGER,
    FTPdtCode TEXT,
    FTDisCode TEXT
);

CREATE TABLE TPSMFuncDT (
    FNGdtBtnSizeX INTEGER,
    FNGdtBtnSizeY INTEGER,
    FNGdtDefSeq INTEGER,
    FNGdtFuncLevel INTEGER,
    FNGdtPage INTEGER,
    FNGdtUsrSeq INTEGER,
    FTGdtCallByName TEXT,
    FTGdtStaUse TEXT,
    FTGdtSysUse TEXT,
    FTGhdCode TEXT,
    FTLicPdtCode TEXT,
    FTSysCode TEXT
);

CREATE TABLE TPSMFuncDT_L (
    FNLngID INTEGER,
    FTGdtName TEXT,
    FTGhdCode TEXT,
    FTSysCode TEXT
);

CREATE TABLE TPSMFuncHD (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNGhdMaxLayOutX INTEGER,
    FNGhdMaxLayOutY INTEGER,
    FNGhdMaxPerPage INTEGER,
    FTCreateBy TEXT,
    FTGhdApp TEXT,
    FTGhdCode TEXT,
    FTGhdLayOut TEXT,
    FTGhdStaAlwChg TEXT,
    FTKbdGrpName TEXT,
    FTKbdScreen TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TPSMUsrSlipDT (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNUsdLine INTEGER,
    FNUsdSeqNo INTEGER,
    FNUshSeq INTEGER,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTUsdStaShw TEXT,
    FTUsdSubCode TEXT
);

CREATE TABLE TPSMUsrSlipHD (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNUshSeq INTEGER,
    FTAgnCode TEXT,
    FTCreateBy TEXT,
    FTGshCode TEXT,
    FTGshName TEXT,
    FTLastUpdBy TEXT,
    FTUshStaShw TEXT
);

CREATE TABLE TPSSGrpSlipDT (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNGsdLine INTEGER,
    FNGsdSeqNo INTEGER,
    FTCreateBy TEXT,
    FTGsdName TEXT,
    FTGsdStaUse TEXT,
    FTGsdSubCode TEXT,
    FTGshCode TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TPSSGrpSlipHD (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTGshCode TEXT,
    FTGshName TEXT,
    FTGshStaUse TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TPSTCouponHDTmp (
    FTBchCode TEXT,
    FTCphDocNo TEXT,
    FTCptCode TEXT,
    FTCphDisType TEXT,
    FTPplCode TEXT,
    FTCpdBarCpn TEXT,
    FNCpdSeqNo INTEGER,
    FNCpdAlwMaxUse INTEGER,
    FTStaChkMember TEXT,
    FNCphLimitUsePerBill INTEGER,
    FCCphDisValue REAL,
    FCCphMinValue REAL,
    FTCphStaClosed TEXT,
    FTCphStaOnTopPmt TEXT,
    FTCphTimeStart TEXT,
    FTCphTimeStop TEXT
);

CREATE TABLE TPSTDiscPolicy (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTDpcDisCodeX TEXT,
    FTDpcDisCodeY TEXT,
    FTDpcStaAlw TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TPSTHoldDT (
    FCXsdAmtB4DisChg REAL,
    FCXsdChg REAL,
    FCXsdCostEx REAL,
    FCXsdCostIn REAL,
    FCXsdDis REAL,
    FCXsdFactor REAL,
    FCXsdNet REAL,
    FCXsdNetAfHD REAL,
    FCXsdQty REAL,
    FCXsdQtyAll REAL,
    FCXsdQtyLef REAL,
    FCXsdQtyRfn REAL,
    FCXsdQtySet REAL,
    FCXsdSalePrice REAL,
    FCXsdSetPrice REAL,
    FCXsdVat REAL,
    FCXsdVatRate REAL,
    FCXsdVatable REAL,
    FCXsdWhtAmt REAL,
    FCXsdWhtRate REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNHldNo INTEGER,
    FNXsdPdtLevel INTEGER,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPdtStaSet TEXT,
    FTPplCode TEXT,
    FTPunCode TEXT,
    FTPunName TEXT,
    FTSrnCode TEXT,
    FTVatCode TEXT,
    FTXsdBarCode TEXT,
    FTXsdDisChgTxt TEXT,
    FTXsdPdtName TEXT,
    FTXsdPdtParent TEXT,
    FTXsdRmk TEXT,
    FTXsdSaleType TEXT,
    FTXsdStaAlwDis TEXT,
    FTXsdStaPdt TEXT,
    FTXsdVatType TEXT,
    FTXsdWhtCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTHoldDTDis (
    FCXddNet REAL,
    FCXddValue REAL,
    FDXddDateIns TEXT,
    FNHldNo INTEGER,
    FNXddStaDis INTEGER,
    FNXidSeqNo INTEGER,
    FTBchCode TEXT,
    FTDisCode TEXT,
    FTRsnCode TEXT,
    FTXddDisChgTxt TEXT,
    FTXddDisChgType TEXT,
    FTXihDocNo TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTHoldDTSN (
    FNHldNo INTEGER,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTPdtBatchID TEXT,
    FTPdtSerial TEXT,
    FTXsdStaRet TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTHoldHD (
    FCXshAmtNV REAL,
    FCXshAmtV REAL,
    FCXshChg REAL,
    FCXshDis REAL,
    FCXshGrand REAL,
    FCXshLeft REAL,
    FCXshPaid REAL,
    FCXshRefAEAmt REAL,
    FCXshRnd REAL,
    FCXshRteFac REAL,
    FCXshTotal REAL,
    FCXshTotalAfDisChgNV REAL,
    FCXshTotalAfDisChgV REAL,
    FCXshTotalB4DisChgNV REAL,
    FCXshTotalB4DisChgV REAL,
    FCXshTotalNV REAL,
    FCXshTotalNoDis REAL,
    FCXshVat REAL,
    FCXshVatable REAL,
    FCXshWpTax REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDXshDocDate TEXT,
    FDXshRefExtDate TEXT,
    FDXshRefIntDate TEXT,
    FNHldNo INTEGER,
    FNSdtSeqNo INTEGER,
    FNXshDocPrint INTEGER,
    FNXshDocType INTEGER,
    FNXshStaDocAct INTEGER,
    FNXshStaRef INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTCstCode TEXT,
    FTDptCode TEXT,
    FTLastUpdBy TEXT,
    FTPosCode TEXT,
    FTRteCode TEXT,
    FTShfCode TEXT,
    FTShpCode TEXT,
    FTSpnCode TEXT,
    FTUsrCode TEXT,
    FTWahCode TEXT,
    FTXshApvCode TEXT,
    FTXshCshOrCrd TEXT,
    FTXshDisChgTxt TEXT,
    FTXshDocNo TEXT,
    FTXshDocVatFull TEXT,
    FTXshGndText TEXT,
    FTXshRefAE TEXT,
    FTXshRefExt TEXT,
    FTXshRefInt TEXT,
    FTXshRmk TEXT,
    FTXshStaApv TEXT,
    FTXshStaDoc TEXT,
    FTXshStaPaid TEXT,
    FTXshStaRefund TEXT,
    FTXshVATInOrEx TEXT,
    FTXshWpCode TEXT
);

CREATE TABLE TPSTHoldHDCst (
    FCXshCstPntOld REAL,
    FCXshCstPntUse REAL,
    FDXshBillDue TEXT,
    FDXshDueDate TEXT,
    FDXshTnfDate TEXT,
    FNHldNo INTEGER,
    FNXshAddrShip INTEGER,
    FNXshCrTerm INTEGER,
    FTBchCode TEXT,
    FTXshAddrTax TEXT,
    FTXshCardID TEXT,
    FTXshCardNo TEXT,
    FTXshCstName TEXT,
    FTXshCstTel TEXT,
    FTXshCtrName TEXT,
    FTXshDocNo TEXT,
    FTXshRefTnfID TEXT
);

CREATE TABLE TPSTPdtPrice (
    FCPdtPrice REAL,
    FTPdtCode TEXT,
    FTPplCode TEXT,
    FTPriStaAdj TEXT,
    FTPriTStart TEXT,
    FTPriTStop TEXT,
    FTPriType TEXT,
    FTPunCode TEXT
);

CREATE TABLE TPSTPdtStkBal (
    FCStkQty REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTWahCode TEXT
);

CREATE TABLE TPSTRedeemHDTmp (
    FCTmpMinTotBill REAL,
    FCTmpUseMny REAL,
    FCTmpUsePoint REAL,
    FDCreateOn TEXT,
    FDTmpDStart TEXT,
    FDTmpDStop TEXT,
    FDTmpTStart TEXT,
    FDTmpTStop TEXT,
    FNTmpLimitPerBill INTEGER,
    FTBchCode TEXT,
    FTRdhDocNo TEXT,
    FTTmpBchStaType TEXT,
    FTTmpBchTo TEXT,
    FTTmpCalType TEXT,
    FTTmpClvCode TEXT,
    FTTmpClvStaType TEXT,
    FTTmpDocType TEXT,
    FTTmpGrpName TEXT,
    FTTmpPdtCode TEXT,
    FTTmpPdtStaType TEXT,
    FTTmpPplCode TEXT,
    FTTmpPplStaType TEXT,
    FTTmpPunCode TEXT,
    FTTmpRedeemCode TEXT,
    FTTmpStaOnTopPmt TEXT
);

CREATE TABLE TPSTSalDT (
    FCXddNet REAL,
    FCXddValue REAL,
    FCXsdAmtB4DisChg REAL,
    FCXsdChg REAL,
    FCXsdCostEx REAL,
    FCXsdCostIn REAL,
    FCXsdDis REAL,
    FCXsdFactor REAL,
    FCXsdNet REAL,
    FCXsdNetAfHD REAL,
    FCXsdQty REAL,
    FCXsdQtyAll REAL,
    FCXsdQtyLef REAL,
    FCXsdQtyRfn REAL,
    FCXsdQtySet REAL,
    FCXsdSalePrice REAL,
    FCXsdSetPrice REAL,
    FCXsdVat REAL,
    FCXsdVatRate REAL,
    FCXsdVatable REAL,
    FCXsdWhtAmt REAL,
    FCXsdWhtRate REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDXddDateIns TEXT,
    FNXddStaDis INTEGER,
    FNXsdPdtLevel INTEGER,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTDisCode TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPdtStaSet TEXT,
    FTPplCode TEXT,
    FTPunCode TEXT,
    FTPunName TEXT,
    FTRsnCode TEXT,
    FTSrnCode TEXT,
    FTVatCode TEXT,
    FTXddDisChgTxt TEXT,
    FTXddDisChgType TEXT,
    FTXddRefCode TEXT,
    FTXsdBarCode TEXT,
    FTXsdDisChgTxt TEXT,
    FTXsdPdtName TEXT,
    FTXsdPdtParent TEXT,
    FTXsdRmk TEXT,
    FTXsdSaleType TEXT,
    FTXsdStaAlwDis TEXT,
    FTXsdStaPdt TEXT,
    FTXsdStaPrcStk TEXT,
    FTXsdVatType TEXT,
    FTXsdWhtCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalDTDis (
    FCXddNet REAL,
    FCXddValue REAL,
    FDXddDateIns TEXT,
    FNXddStaDis INTEGER,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTDisCode TEXT,
    FTRsnCode TEXT,
    FTXddDisChgTxt TEXT,
    FTXddDisChgType TEXT,
    FTXddRefCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalDTPmt (
    FCXdpDis REAL,
    FCXdpDisAvg REAL,
    FCXdpGetCond REAL,
    FCXdpGetQtyDiv REAL,
    FCXdpGetValue REAL,
    FCXdpNet REAL,
    FCXdpPoint REAL,
    FCXdpQtyAll REAL,
    FCXdpSetPrice REAL,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTPmhCode TEXT,
    FTXdpGrpName TEXT,
    FTXdpStaExceptPmt TEXT,
    FTXdpStaRcv TEXT,
    FTXsdBarCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalDTSN (
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTPdtBatchID TEXT,
    FTPdtSerial TEXT,
    FTXsdStaRet TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalHD (
    FCXshAmtNV REAL,
    FCXshAmtV REAL,
    FCXshChg REAL,
    FCXshDis REAL,
    FCXshGrand REAL,
    FCXshLeft REAL,
    FCXshPaid REAL,
    FCXshRefAEAmt REAL,
    FCXshRnd REAL,
    FCXshRteFac REAL,
    FCXshTotal REAL,
    FCXshTotalAfDisChgNV REAL,
    FCXshTotalAfDisChgV REAL,
    FCXshTotalB4DisChgNV REAL,
    FCXshTotalB4DisChgV REAL,
    FCXshTotalNV REAL,
    FCXshTotalNoDis REAL,
    FCXshVat REAL,
    FCXshVatable REAL,
    FCXshWpTax REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDXshDocDate TEXT,
    FDXshRefExtDate TEXT,
    FDXshRefIntDate TEXT,
    FNHldNo INTEGER,
    FNSdtSeqNo INTEGER,
    FNXshDocPrint INTEGER,
    FNXshDocType INTEGER,
    FNXshStaDocAct INTEGER,
    FNXshStaRef INTEGER,
    FTAppCode TEXT,
    FTBchCode TEXT,
    FTChnCode TEXT,
    FTCreateBy TEXT,
    FTCstCode TEXT,
    FTDptCode TEXT,
    FTLastUpdBy TEXT,
    FTPosCode TEXT,
    FTRsnCode TEXT,
    FTRteCode TEXT,
    FTShfCode TEXT,
    FTShpCode TEXT,
    FTSpnCode TEXT,
    FTUsrCode TEXT,
    FTWahCode TEXT,
    FTXshAppVer TEXT,
    FTXshApvCode TEXT,
    FTXshCshOrCrd TEXT,
    FTXshDisChgTxt TEXT,
    FTXshDocNo TEXT,
    FTXshDocVatFull TEXT,
    FTXshETaxStatus TEXT,
    FTXshGndText TEXT,
    FTXshRefAE TEXT,
    FTXshRefExt TEXT,
    FTXshRefInt TEXT,
    FTXshRefTax TEXT,
    FTXshRmk TEXT,
    FTXshStaApv TEXT,
    FTXshStaDelMQ TEXT,
    FTXshStaDoc TEXT,
    FTXshStaETax TEXT,
    FTXshStaPaid TEXT,
    FTXshStaPrcDoc TEXT,
    FTXshStaPrcStk TEXT,
    FTXshStaRefund TEXT,
    FTXshVATInOrEx TEXT,
    FTXshWpCode TEXT
);

CREATE TABLE TPSTSalHD_Tmp (
    FTBchCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalHDCst (
    FCXshCstPnt REAL,
    FCXshCstPntOld REAL,
    FCXshCstPntPmt REAL,
    FCXshCstPntUse REAL,
    FDXshBillDue TEXT,
    FDXshDueDate TEXT,
    FDXshTnfDate TEXT,
    FNXshAddrShip INTEGER,
    FNXshCrTerm INTEGER,
    FTBchCode TEXT,
    FTXshAddrTax TEXT,
    FTXshCardID TEXT,
    FTXshCardNo TEXT,
    FTXshCourier TEXT,
    FTXshCourseID TEXT,
    FTXshCstEmail TEXT,
    FTXshCstName TEXT,
    FTXshCstRef TEXT,
    FTXshCstTel TEXT,
    FTXshCtrName TEXT,
    FTXshDocNo TEXT,
    FTXshRefTnfID TEXT
);

CREATE TABLE TPSTSalHDDis (
    FCXhdAmt REAL,
    FCXhdDisChg REAL,
    FCXhdTotalAfDisChg REAL,
    FDXhdDateIns TEXT,
    FTBchCode TEXT,
    FTDisCode TEXT,
    FTRsnCode TEXT,
    FTXhdDisChgTxt TEXT,
    FTXhdDisChgType TEXT,
    FTXhdRefCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalPD (
    FCXpdDis REAL,
    FCXpdDisAvg REAL,
    FCXpdGetQtyDiv REAL,
    FCXpdGetValue REAL,
    FCXpdPerDisAvg REAL,
    FCXpdPoint REAL,
    FCXsdNet REAL,
    FCXsdQty REAL,
    FCXsdQtyAll REAL,
    FCXsdSetPrice REAL,
    FDXpdPntExpired TEXT,
    FDXpdPntStart TEXT,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTCpdBarCpn TEXT,
    FTPdtCode TEXT,
    FTPmdGrpName TEXT,
    FTPmhDocNo TEXT,
    FTPplCode TEXT,
    FTPunCode TEXT,
    FTSplCode TEXT,
    FTXpdCpnText TEXT,
    FTXpdGetType TEXT,
    FTXpdStaRcv TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalRC (
    FCXrcChg REAL,
    FCXrcDep REAL,
    FCXrcFrmLeftAmt REAL,
    FCXrcNet REAL,
    FCXrcRteFac REAL,
    FCXrcUsrPayAmt REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDXrcRefDate TEXT,
    FNXrcSeqNo INTEGER,
    FTBchCode TEXT,
    FTBnkCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPhwCode TEXT,
    FTRcvCode TEXT,
    FTRcvName TEXT,
    FTRsnCode TEXT,
    FTRteCode TEXT,
    FTXrcRefDesc TEXT,
    FTXrcRefNo1 TEXT,
    FTXrcRefNo2 TEXT,
    FTXrcRetDocRef TEXT,
    FTXrcRmk TEXT,
    FTXrcStaPayOffline TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalRCSpc (
    FCXrcAmt REAL,
    FCXrcAmtMth REAL,
    FCXrcFee REAL,
    FCXrcInterest REAL,
    FCXrcNet REAL,
    FNXrcQtyMth INTEGER,
    FNXrcSeqNo INTEGER,
    FTBchCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTSalRD (
    FCXrdPdtQty REAL,
    FNXrdPntUse INTEGER,
    FNXrdRefSeq INTEGER,
    FNXrdSeqNo INTEGER,
    FTBchCode TEXT,
    FTRdhDocType TEXT,
    FTXrdRefCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTShiftDT (
    FDSdtSignIn TEXT,
    FDSdtSignOut TEXT,
    FNSdtSeqNo INTEGER,
    FTBchCode TEXT,
    FTPosCode TEXT,
    FTSdtUsrClosed TEXT,
    FTShfCode TEXT,
    FTShpCode TEXT,
    FTUsrCode TEXT
);

CREATE TABLE TPSTShiftEvent (
    FCSvnAmt REAL,
    FDHisDateTime TEXT,
    FNSdtSeqNo INTEGER,
    FNSvnQty INTEGER,
    FTBchCode TEXT,
    FTEvnCode TEXT,
    FTPosCode TEXT,
    FTRsnCode TEXT,
    FTShfCode TEXT,
    FTSvnApvCode TEXT,
    FTSvnRemark TEXT
);

CREATE TABLE TPSTShiftHD (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDShdSaleDate TEXT,
    FDShdSignIn TEXT,
    FDShdSignOut TEXT,
    FNLogType INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTLogCode TEXT,
    FTLogDocNo TEXT,
    FTLogStaPrc TEXT,
    FTPosCode TEXT,
    FTShdStaPrc TEXT,
    FTShdUsrClosed TEXT,
    FTShfCode TEXT,
    FTUsrCode TEXT,
    FTWahCode TEXT
);

CREATE TABLE TPSTShiftSKeyBN (
    FCKbnAmt REAL,
    FCKbnRateAmt REAL,
    FNKbnQty INTEGER,
    FNSdtSeqNo INTEGER,
    FTBchCode TEXT,
    FTBntCode TEXT,
    FTPosCode TEXT,
    FTShfCode TEXT
);

CREATE TABLE TPSTShiftSKeyRcv (
    FCRcvPayAmt REAL,
    FCRcvRndAmt REAL,
    FNSdtSeqNo INTEGER,
    FTBchCode TEXT,
    FTPosCode TEXT,
    FTRcvCode TEXT,
    FTShfCode TEXT
);

CREATE TABLE TPSTShiftSLastDoc (
    FNLstDocType INTEGER,
    FNSdtSeqNo INTEGER,
    FTBchCode TEXT,
    FTLstDocNoFrm TEXT,
    FTLstDocNoTo TEXT,
    FTPosCode TEXT,
    FTShfCode TEXT
);

CREATE TABLE TPSTShiftSRatePdt (
    FCSrpAmt REAL,
    FCSrpQty REAL,
    FNSdtSeqNo INTEGER,
    FTBchCode TEXT,
    FTPosCode TEXT,
    FTShfCode TEXT,
    FTSrpCodeRef TEXT,
    FTSrpNameRef TEXT,
    FTSrpType TEXT
);

CREATE TABLE TPSTShiftSSumRcv (
    FCRcvPayAmt REAL,
    FNSdtSeqNo INTEGER,
    FTBchCode TEXT,
    FTPosCode TEXT,
    FTRcvCode TEXT,
    FTRcvDocType TEXT,
    FTShfCode TEXT
);

CREATE TABLE TPSTTaxDT (
    FCXsdAmtB4DisChg REAL,
    FCXsdChg REAL,
    FCXsdCostEx REAL,
    FCXsdCostIn REAL,
    FCXsdDis REAL,
    FCXsdFactor REAL,
    FCXsdNet REAL,
    FCXsdNetAfHD REAL,
    FCXsdQty REAL,
    FCXsdQtyAll REAL,
    FCXsdQtyLef REAL,
    FCXsdQtyRfn REAL,
    FCXsdQtySet REAL,
    FCXsdSalePrice REAL,
    FCXsdSetPrice REAL,
    FCXsdVat REAL,
    FCXsdVatRate REAL,
    FCXsdVatable REAL,
    FCXsdWhtAmt REAL,
    FCXsdWhtRate REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNXsdPdtLevel INTEGER,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTPdtStaSet TEXT,
    FTPplCode TEXT,
    FTPunCode TEXT,
    FTPunName TEXT,
    FTSrnCode TEXT,
    FTVatCode TEXT,
    FTXsdBarCode TEXT,
    FTXsdDisChgTxt TEXT,
    FTXsdPdtName TEXT,
    FTXsdPdtParent TEXT,
    FTXsdRmk TEXT,
    FTXsdSaleType TEXT,
    FTXsdStaAlwDis TEXT,
    FTXsdStaPdt TEXT,
    FTXsdStaPrcStk TEXT,
    FTXsdVatType TEXT,
    FTXsdWhtCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTTaxDTDis (
    FCXddNet REAL,
    FCXddValue REAL,
    FDXddDateIns TEXT,
    FNXddStaDis INTEGER,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTXddDisChgTxt TEXT,
    FTXddDisChgType TEXT,
    FTXddRefCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTTaxDTPmt (
    FCXdpDis REAL,
    FCXdpDisAvg REAL,
    FCXdpGetCond REAL,
    FCXdpGetQtyDiv REAL,
    FCXdpGetValue REAL,
    FCXdpNet REAL,
    FCXdpPoint REAL,
    FCXdpQtyAll REAL,
    FCXdpSetPrice REAL,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTPmhCode TEXT,
    FTXdpGrpName TEXT,
    FTXdpStaExceptPmt TEXT,
    FTXdpStaRcv TEXT,
    FTXsdBarCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTTaxDTSN (
    FCXsdQty REAL,
    FNXsdSeqNo INTEGER,
    FTBchCode TEXT,
    FTPdtBatchID TEXT,
    FTPdtSerial TEXT,
    FTXsdStaRet TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTTaxHD (
    FCXshAmtNV REAL,
    FCXshAmtV REAL,
    FCXshChg REAL,
    FCXshDis REAL,
    FCXshGrand REAL,
    FCXshLeft REAL,
    FCXshLeftCN REAL,
    FCXshLeftDN REAL,
    FCXshPaid REAL,
    FCXshRefAEAmt REAL,
    FCXshRnd REAL,
    FCXshRteFac REAL,
    FCXshTotal REAL,
    FCXshTotalAfDisChgNV REAL,
    FCXshTotalAfDisChgV REAL,
    FCXshTotalB4DisChgNV REAL,
    FCXshTotalB4DisChgV REAL,
    FCXshTotalNV REAL,
    FCXshTotalNoDis REAL,
    FCXshVat REAL,
    FCXshVatable REAL,
    FCXshWpTax REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDXshDocDate TEXT,
    FDXshRefExtDate TEXT,
    FDXshRefIntDate TEXT,
    FNLogType INTEGER,
    FNSdtSeqNo INTEGER,
    FNXshDocPrint INTEGER,
    FNXshDocType INTEGER,
    FNXshStaDocAct INTEGER,
    FNXshStaRef INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTCstCode TEXT,
    FTDptCode TEXT,
    FTLastUpdBy TEXT,
    FTLogCode TEXT,
    FTLogDocNo TEXT,
    FTPosCode TEXT,
    FTRsnCode TEXT,
    FTRteCode TEXT,
    FTShfCode TEXT,
    FTShpCode TEXT,
    FTSpnCode TEXT,
    FTUsrCode TEXT,
    FTWahCode TEXT,
    FTXshApvCode TEXT,
    FTXshCshOrCrd TEXT,
    FTXshDisChgTxt TEXT,
    FTXshDocNo TEXT,
    FTXshDocVatFull TEXT,
    FTXshETaxStatus TEXT,
    FTXshGndText TEXT,
    FTXshRefAE TEXT,
    FTXshRefExt TEXT,
    FTXshRefInt TEXT,
    FTXshRefTax TEXT,
    FTXshRmk TEXT,
    FTXshStaApv TEXT,
    FTXshStaDoc TEXT,
    FTXshStaETax TEXT,
    FTXshStaPaid TEXT,
    FTXshStaPrcStk TEXT,
    FTXshStaRefund TEXT,
    FTXshVATInOrEx TEXT,
    FTXshWpCode TEXT
);

CREATE TABLE TPSTTaxHDAddress (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAddCountry TEXT,
    FTAddFax TEXT,
    FTAddLatitude TEXT,
    FTAddLongitude TEXT,
    FTAddName TEXT,
    FTAddRefNo TEXT,
    FTAddRmk TEXT,
    FTAddStaBchCode TEXT,
    FTAddStaBusiness TEXT,
    FTAddStaHQ TEXT,
    FTAddTaxNo TEXT,
    FTAddTel TEXT,
    FTAddV1DstCode TEXT,
    FTAddV1No TEXT,
    FTAddV1PostCode TEXT,
    FTAddV1PvnCode TEXT,
    FTAddV1Road TEXT,
    FTAddV1Soi TEXT,
    FTAddV1SubDist TEXT,
    FTAddV1Village TEXT,
    FTAddV2Desc1 TEXT,
    FTAddV2Desc2 TEXT,
    FTAddVersion TEXT,
    FTAddWebsite TEXT,
    FTAreCode TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTXshDocNo TEXT,
    FTZneCode TEXT
);

CREATE TABLE TPSTTaxHDCst (
    FDXshBillDue TEXT,
    FDXshDueDate TEXT,
    FDXshTnfDate TEXT,
    FNXshAddrShip INTEGER,
    FNXshCrTerm INTEGER,
    FTBchCode TEXT,
    FTXshAddrTax TEXT,
    FTXshCardID TEXT,
    FTXshCardNo TEXT,
    FTXshCourier TEXT,
    FTXshCourseID TEXT,
    FTXshCstEmail TEXT,
    FTXshCstName TEXT,
    FTXshCstRef TEXT,
    FTXshCstTel TEXT,
    FTXshCtrName TEXT,
    FTXshDocNo TEXT,
    FTXshRefTnfID TEXT
);

CREATE TABLE TPSTTaxHDDis (
    FCXhdAmt REAL,
    FCXhdDisChg REAL,
    FCXhdTotalAfDisChg REAL,
    FDXhdDateIns TEXT,
    FTBchCode TEXT,
    FTXhdDisChgTxt TEXT,
    FTXhdDisChgType TEXT,
    FTXhdRefCode TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTTaxHDDocRef (
    FDXshRefDocDate TEXT,
    FTBchCode TEXT,
    FTXshDocNo TEXT,
    FTXshRefDocNo TEXT,
    FTXshRefKey TEXT,
    FTXshRefType TEXT
);

CREATE TABLE TPSTTaxRC (
    FCXrcChg REAL,
    FCXrcDep REAL,
    FCXrcFrmLeftAmt REAL,
    FCXrcNet REAL,
    FCXrcRteFac REAL,
    FCXrcUsrPayAmt REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDXrcRefDate TEXT,
    FNXrcSeqNo INTEGER,
    FTBchCode TEXT,
    FTBnkCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPhwCode TEXT,
    FTRcvCode TEXT,
    FTRcvName TEXT,
    FTRteCode TEXT,
    FTXrcRefDesc TEXT,
    FTXrcRefNo1 TEXT,
    FTXrcRefNo2 TEXT,
    FTXrcRetDocRef TEXT,
    FTXrcRmk TEXT,
    FTXrcStaPayOffline TEXT,
    FTXshDocNo TEXT
);

CREATE TABLE TPSTVoidDT (
    FCXidB4DisChg REAL,
    FCXidCostEx REAL,
    FCXidCostIn REAL,
    FCXidFactor REAL,
    FCXidNet REAL,
    FCXidNetTotal REAL,
    FCXidQty REAL,
    FCXidQtyAll REAL,
    FCXidQtyLef REAL,
    FCXidQtyRfn REAL,
    FCXidQtySet REAL,
    FCXidSalePrice REAL,
    FCXidSetPrice REAL,
    FCXidVat REAL,
    FCXidVatRate REAL,
    FCXidVatable REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FDXihDocDate TEXT,
    FNLogType INTEGER,
    FNVidNo INTEGER,
    FNXidPdtLevel INTEGER,
    FNXidSeqNo INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTLogCode TEXT,
    FTLogDocNo TEXT,
    FTLogStaPrc TEXT,
    FTPdtCode TEXT,
    FTPdtStaSet TEXT,
    FTPunCode TEXT,
    FTRsnCode TEXT,
    FTSrnCode TEXT,
    FTVatCode TEXT,
    FTVidType TEXT,
    FTWahCode TEXT,
    FTXidBarCode TEXT,
    FTXidPdtName TEXT,
    FTXidPdtParent TEXT,
    FTXidRmk TEXT,
    FTXidSaleType TEXT,
    FTXidStaPdt TEXT,
    FTXidStaPrcStk TEXT,
    FTXidVatType TEXT,
    FTXihDocNo TEXT,
    FTXihDocTime TEXT,
    FTXihDocType TEXT
);

CREATE TABLE TPSTVoidDTDis (
    FCXddNet REAL,
    FCXddValue REAL,
    FDXddDateIns TEXT,
    FNVidNo INTEGER,
    FNXddStaDis INTEGER,
    FNXidSeqNo INTEGER,
    FTBchCode TEXT,
    FTXddDisChgTxt TEXT,
    FTXddDisChgType TEXT,
    FTXihDocNo TEXT
);

CREATE TABLE TRGSFuncDTLic (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTLicPdtCode TEXT,
    FTLicStartFinish TEXT
);

CREATE TABLE TRTTSalHD (
    FTBchCode TEXT,
    FTXshDocNo TEXT,
    FNXshDocType INTEGER,
    FDXshDocDate TEXT
);

CREATE TABLE TSysApp (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTAppCode TEXT,
    FTAppVersion TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TSysApp_L (
    FNLngID INTEGER,
    FTAppCode TEXT,
    FTAppName TEXT,
    FTAppRmk TEXT
);

CREATE TABLE TSysConfig (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNSysMaxLength INTEGER,
    FTCreateBy TEXT,
    FTGmnCode TEXT,
    FTLastUpdBy TEXT,
    FTSysApp TEXT,
    FTSysCode TEXT,
    FTSysKey TEXT,
    FTSysSeq TEXT,
    FTSysStaAlwEdit TEXT,
    FTSysStaDataType TEXT,
    FTSysStaDefRef TEXT,
    FTSysStaDefValue TEXT,
    FTSysStaUsrRef TEXT,
    FTSysStaUsrValue TEXT
);

CREATE TABLE TSysConfig_L (
    FNLngID INTEGER,
    FTSysApp TEXT,
    FTSysCode TEXT,
    FTSysDesc TEXT,
    FTSysKey TEXT,
    FTSysName TEXT,
    FTSysRmk TEXT,
    FTSysSeq TEXT
);

CREATE TABLE TSysDisPolicy (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNDisLevel INTEGER,
    FTCreateBy TEXT,
    FTDisCode TEXT,
    FTDisCodeRef TEXT,
    FTDisGroup TEXT,
    FTDisPosFunc TEXT,
    FTDisStaPrice TEXT,
    FTDisStaUse TEXT,
    FTLastUpdBy TEXT
);

CREATE TABLE TSysDisPolicy_L (
    FNLngID INTEGER,
    FTDisCode TEXT,
    FTDisName TEXT,
    FTDisRemark TEXT
);

CREATE TABLE TSysDocApv (
    FNDapID INTEGER,
    FNDapSeq INTEGER,
    FTDapName TEXT,
    FTDapNameOth TEXT,
    FTDapRefType TEXT,
    FTDapTable TEXT
);

CREATE TABLE TSysDocType (
    FNSdtDocType INTEGER,
    FNSdtID INTEGER,
    FTSdtDocGrp TEXT,
    FTSdtDocName TEXT,
    FTSdtDocTypeRef TEXT,
    FTSdtFedTypeName TEXT,
    FTSdtTblName TEXT
);

CREATE TABLE TSysEdc (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNSedAck INTEGER,
    FNSedTimeOut INTEGER,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTSedCode TEXT,
    FTSedDllVer TEXT,
    FTSedFmt TEXT,
    FTSedModel TEXT
);

CREATE TABLE TSysFuncKB (
    FNSysKeyAscii INTEGER,
    FNSysKeyShift INTEGER,
    FTSysCode TEXT,
    FTSysKeyFunc TEXT,
    FTSysKeyName TEXT,
    FTSysStaUse TEXT
);

CREATE TABLE TSysLanguage (
    FNLngID INTEGER,
    FTLngName TEXT,
    FTLngNameEng TEXT,
    FTLngShortName TEXT,
    FTLngStaLocal TEXT,
    FTLngStaUse TEXT
);

CREATE TABLE TSysPosHW (
    FTShwCode TEXT,
    FTShwHWKey TEXT,
    FTShwName TEXT,
    FTShwNameEng TEXT,
    FTShwStaAlwBT TEXT,
    FTShwStaAlwCom TEXT,
    FTShwStaAlwPrinter TEXT,
    FTShwStaAlwTCP TEXT,
    FTShwSystem TEXT
);

CREATE TABLE TSysRcvApp (
    FNAppSeq INTEGER,
    FNLngID INTEGER,
    FTAppCode TEXT,
    FTAppName TEXT,
    FTAppStaAlwCancel TEXT,
    FTAppStaAlwRet TEXT,
    FTAppStaPayLast TEXT,
    FTFmtCode TEXT
);

CREATE TABLE TSysRcvConfig (
    FNSysSeq INTEGER,
    FTBchCode TEXT,
    FTFmtCode TEXT,
    FTSysKey TEXT,
    FTSysStaUsrRef TEXT,
    FTSysStaUsrValue TEXT
);

CREATE TABLE TSysRcvFmt (
    FTFmtCode TEXT,
    FTFmtKbRef TEXT,
    FTFmtRef TEXT,
    FTFmtStaAlwKeySum TEXT,
    FTFmtStaUsed TEXT
);

CREATE TABLE TSysRcvFmt_L (
    FNLngID INTEGER,
    FTFmtCode TEXT,
    FTFmtName TEXT,
    FTRcvRmk TEXT
);

CREATE TABLE TSysRsnGrp_L (
    FNLngID INTEGER,
    FTGrpRptName TEXT,
    FTRsgCode TEXT,
    FTRsgName TEXT,
    FTRsgRmk TEXT
);

CREATE TABLE TSysScale (
    FTSslCode TEXT,
    FTSslComSetting TEXT,
    FTSslName TEXT,
    FTSslStaCom TEXT,
    FTSslStaTCP TEXT
);

CREATE TABLE TSysScaleMap (
    FNSsmFixLen INTEGER,
    FNSsmSeq INTEGER,
    FTSslCode TEXT,
    FTSsmChrExtra TEXT,
    FTSsmChrSplit TEXT,
    FTSsmDesc TEXT
);

CREATE TABLE TSysSetting (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNSysMaxLength INTEGER,
    FTCreateBy TEXT,
    FTGmnCode TEXT,
    FTLastUpdBy TEXT,
    FTSysApp TEXT,
    FTSysCode TEXT,
    FTSysKey TEXT,
    FTSysSeq TEXT,
    FTSysStaAlwEdit TEXT,
    FTSysStaDataType TEXT,
    FTSysStaDefRef TEXT,
    FTSysStaDefValue TEXT,
    FTSysStaUsrRef TEXT,
    FTSysStaUsrValue TEXT,
    PRIMARY KEY (FTSysCode, FTSysApp, FTSysKey, FTSysSeq)
);

CREATE TABLE TSysShiftEvent_L (
    FNLngID INTEGER,
    FTEvnCode TEXT,
    FTEvnFuncRef TEXT,
    FTEvnName TEXT,
    FTEvnStaUsed TEXT
);

CREATE TABLE TSysShwDT (
    FNShwColWidth INTEGER,
    FNShwSeq INTEGER,
    FTShwFedSetByDef TEXT,
    FTShwFedSetByUsr TEXT,
    FTShwFedShw TEXT,
    FTShwFedStaUsed TEXT,
    FTShwStaAlwEdit TEXT,
    FTShwTblDT TEXT
);

CREATE TABLE TSysShwDT_L (
    FNLngID INTEGER,
    FNShwSeq INTEGER,
    FTShwFedShw TEXT,
    FTShwNameDef TEXT,
    FTShwNameUsr TEXT,
    FTShwTblDT TEXT
);

CREATE TABLE TSysSyncData (
    FDSynLast TEXT,
    FNSynSchedule INTEGER,
    FNSynSeqNo INTEGER,
    FTSynGroup TEXT,
    FTSynName TEXT,
    FTSynStaUse TEXT,
    FTSynTable TEXT,
    FTSynTable_L TEXT,
    FTSynType TEXT,
    FTSynUriDwn TEXT,
    FTSynUriUld TEXT
);

CREATE TABLE TSysSyncData_L (
    FNLngID INTEGER,
    FNSynSeqNo INTEGER,
    FTSynName TEXT,
    FTSynRmk TEXT
);

CREATE TABLE TSysSyncModule (
    FNSynSeqNo INTEGER,
    FTAppCode TEXT
);

CREATE TABLE TTmpPdt (
    FTHQName TEXT,
    FTPdtCode TEXT
);

CREATE TABLE TVDMPdtLayout (
    FCLayColQtyMax REAL,
    FCLayDim REAL,
    FCLayHigh REAL,
    FCLayWide REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCabSeq INTEGER,
    FNLayCol INTEGER,
    FNLayRow INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTLayStaCtrlXY TEXT,
    FTLayStaUse TEXT,
    FTMerCode TEXT,
    FTPdtCode TEXT,
    FTShpCode TEXT,
    FTWahCode TEXT
);

CREATE TABLE TVDMPdtLayout_L (
    FNLayCol INTEGER,
    FNLayRow INTEGER,
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTLayName TEXT,
    FTLayRemark TEXT,
    FTShpCode TEXT
);

CREATE TABLE TVDMPosShop (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPosCode TEXT,
    FTPshPosSN TEXT,
    FTPshStaUse TEXT,
    FTShpCode TEXT,
    FTShpSceLayout TEXT
);

CREATE TABLE TVDMShopCabinet (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCabMaxCol INTEGER,
    FNCabMaxRow INTEGER,
    FNCabSeq INTEGER,
    FNCabType INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTShpCode TEXT,
    FTShtCode TEXT
);

CREATE TABLE TVDMShopCabinet_L (
    FNCabSeq INTEGER,
    FNLngID INTEGER,
    FTCabName TEXT,
    FTCabRmk TEXT,
    FTShpCode TEXT
);

CREATE TABLE TVDMShopSize (
    FCLayColQty REAL,
    FCLayRowQty REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTLayStaUse TEXT,
    FTShpCode TEXT
);

CREATE TABLE TVDMShopSize_L (
    FNLngID INTEGER,
    FTBchCode TEXT,
    FTLayName TEXT,
    FTLayRemark TEXT,
    FTShpCode TEXT
);

CREATE TABLE TVDMShopType (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNShtMax INTEGER,
    FNShtMin INTEGER,
    FNShtValue INTEGER,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTShtCode TEXT,
    FTShtType TEXT
);

CREATE TABLE TVDMShopType_L (
    FNLngID INTEGER,
    FTShtCode TEXT,
    FTShtName TEXT,
    FTShtRemark TEXT
);

CREATE TABLE TVDTPdtHotSale (
    FCXsdQty REAL,
    FDCreateOn TEXT,
    FTBchCode TEXT,
    FTPdtCode TEXT,
    FTPosCode TEXT,
    FTShpCode TEXT
);

CREATE TABLE TVDTPdtStkBal (
    FCStkQty REAL,
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNCabSeq INTEGER,
    FNLayCol INTEGER,
    FNLayRow INTEGER,
    FTBchCode TEXT,
    FTCreateBy TEXT,
    FTLastUpdBy TEXT,
    FTPdtCode TEXT,
    FTWahCode TEXT
);

-- Setting rows the app updates in place (values empty; licence rows are inserted by the app itself).
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_BchCode', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_PosNo', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_Password', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_LastBillS', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_LastBillR', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_LastSaleD', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('bPS_PreparePmt', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('nPS_DelayPrint', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tCN_RegUrl', 'AdaPos', 'System', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tCN_AgnCode', 'AdaPos', 'System', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'SvrMQ', '0', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'UsrMQ', '0', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'PwdMQ', '0', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'VirtualMQ', '0', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'SvrMQ', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'UsrMQ', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'PwdMQ', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'VirtualMQ', '1', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'SvrMQ', '2', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'UsrMQ', '2', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'PwdMQ', '2', '', '');
INSERT INTO TSysSetting (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tPS_MQ', 'AdaPos', 'VirtualMQ', '2', '', '');

-- Server addresses, written by CSyncTCNMUrlObj.C_SETxUrl2Config with UPDATE.
INSERT INTO TSysConfig (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tCN_API2PSMaster', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysConfig (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tCN_API2PSSale', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysConfig (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tCN_API2FNWallet', 'AdaPos', 'wSetting', '1', '', '');
INSERT INTO TSysConfig (FTSysCode, FTSysApp, FTSysKey, FTSysSeq, FTSysStaUsrValue, FTSysStaUsrRef) VALUES ('tCN_API2ARDoc', 'AdaPos', 'wSetting', '1', '', '');

-- Document number formats (CSP.C_GETtAutoFmtCode): sale S and refund R <yyMM><branch><POS>-<7 digits>, the 13 + 7
-- characters the last-bill numbers take; shift F, tax invoice SV and credit-note tax RV <yyMM><branch><POS><6 digits>.
INSERT INTO TCNTAuto (FTSatTblName, FTSatFedCode, FTSatStaDocType, FTSatStaDefUsage, FTSatDefChar, FTSatDefYear, FTSatDefMonth, FTSatDefDay, FTSatDefBch, FTSatDefPosShp, FTSatDefSep, FTSatDefNum, FTSatStaReset) VALUES ('TPSTSalHD', 'FTXshDocNo', '1', '0', 'S', '1', '1', '0', '1', '1', '1', '0000001', '1');
INSERT INTO TCNTAuto (FTSatTblName, FTSatFedCode, FTSatStaDocType, FTSatStaDefUsage, FTSatDefChar, FTSatDefYear, FTSatDefMonth, FTSatDefDay, FTSatDefBch, FTSatDefPosShp, FTSatDefSep, FTSatDefNum, FTSatStaReset) VALUES ('TPSTSalHD', 'FTXshDocNo', '9', '0', 'R', '1', '1', '0', '1', '1', '1', '0000001', '1');
INSERT INTO TCNTAuto (FTSatTblName, FTSatFedCode, FTSatStaDocType, FTSatStaDefUsage, FTSatDefChar, FTSatDefYear, FTSatDefMonth, FTSatDefDay, FTSatDefBch, FTSatDefPosShp, FTSatDefSep, FTSatDefNum, FTSatStaReset) VALUES ('TPSTShiftHD', 'FTShfCode', '0', '0', 'F', '1', '1', '0', '1', '1', '0', '000001', '1');
INSERT INTO TCNTAuto (FTSatTblName, FTSatFedCode, FTSatStaDocType, FTSatStaDefUsage, FTSatDefChar, FTSatDefYear, FTSatDefMonth, FTSatDefDay, FTSatDefBch, FTSatDefPosShp, FTSatDefSep, FTSatDefNum, FTSatStaReset) VALUES ('TPSTTaxHD', 'FTXshDocNo', '4', '0', 'SV', '1', '1', '0', '1', '1', '0', '000001', '1');
INSERT INTO TCNTAuto (FTSatTblName, FTSatFedCode, FTSatStaDocType, FTSatStaDefUsage, FTSatDefChar, FTSatDefYear, FTSatDefMonth, FTSatDefDay, FTSatDefBch, FTSatDefPosShp, FTSatDefSep, FTSatDefNum, FTSatStaReset) VALUES ('TPSTTaxHD', 'FTXshDocNo', '5', '0', 'RV', '1', '1', '0', '1', '1', '0', '000001', '1');

-- Upload tasks (type 2) of the manual upload page (CSyncData.C_GETaListTaskUpload: seq 80-82).
INSERT INTO TSysSyncData (FNSynSeqNo, FTSynTable, FTSynName, FTSynGroup, FTSynType, FTSynStaUse, FDSynLast, FNSynSchedule) VALUES (80, 'TPSTSalHD', 'Sale', 'SALE', '2', '1', '2000-01-01 00:00:00', 0);
INSERT INTO TSysSyncData (FNSynSeqNo, FTSynTable, FTSynName, FTSynGroup, FTSynType, FTSynStaUse, FDSynLast, FNSynSchedule) VALUES (81, 'TPSTShiftHD', 'ShiftSale', 'SALE', '2', '1', '2000-01-01 00:00:00', 0);
INSERT INTO TSysSyncData (FNSynSeqNo, FTSynTable, FTSynName, FTSynGroup, FTSynType, FTSynStaUse, FDSynLast, FNSynSchedule) VALUES (82, 'TPSTVoidDT', 'Void', 'SALE', '2', '1', '2000-01-01 00:00:00', 0);
INSERT INTO TSysSyncData_L (FNSynSeqNo, FNLngID, FTSynName) VALUES (80, 1, 'อัปโหลดการขาย');
INSERT INTO TSysSyncData_L (FNSynSeqNo, FNLngID, FTSynName) VALUES (81, 1, 'อัปโหลดรอบการขาย');
INSERT INTO TSysSyncData_L (FNSynSeqNo, FNLngID, FTSynName) VALUES (82, 1, 'อัปโหลดการยกเลิก');
INSERT INTO TSysSyncData_L (FNSynSeqNo, FNLngID, FTSynName) VALUES (80, 2, 'Upload sales');
INSERT INTO TSysSyncData_L (FNSynSeqNo, FNLngID, FTSynName) VALUES (81, 2, 'Upload shifts');
INSERT INTO TSysSyncData_L (FNSynSeqNo, FNLngID, FTSynName) VALUES (82, 2, 'Upload voids');
