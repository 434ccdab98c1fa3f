-- AdaAccD.db: attached to AdaAccU.db as AdaAccD (CAdaAccDB); read alone through CAdaAccD
-- (C07ShiftClosePayMent.DWNxPayMent).

CREATE TABLE TFNMRcv (
    FDCreateOn TEXT,
    FDLastUpdOn TEXT,
    FNRcvQtySlip INTEGER,
    FTAgnCode TEXT,
    FTAppStaAlwCancel TEXT,
    FTAppStaAlwRet TEXT,
    FTAppStaPayLast TEXT,
    FTCreateBy TEXT,
    FTFmtCode TEXT,
    FTGdtCallByName TEXT,
    FTLastUpdBy TEXT,
    FTLicStartFinish TEXT,
    FTRcv4ChkOut TEXT,
    FTRcv4Ret TEXT,
    FTRcvCode TEXT,
    FTRcvName TEXT,
    FTRcvRefDoc TEXT,
    FTRcvRefEdc TEXT,
    FTRcvRefID TEXT,
    FTRcvStaAlwAccPoint TEXT,
    FTRcvStaAlwDrawer TEXT,
    FTRcvStaCshOrCrd TEXT,
    FTRcvStaReason TEXT,
    FTRcvStaShwInSlip TEXT,
    FTRcvStaShwSum TEXT,
    FTRcvStaUse TEXT,
    FTSysCode TEXT
);

CREATE TABLE TFNMRcv_L (
    FNLngID INTEGER,
    FTRcvCode TEXT,
    FTRcvName TEXT,
    FTRcvRmk TEXT
);

CREATE TABLE TFNMRcvSpc (
    FNRcvSeq INTEGER,
    FTAggCode TEXT,
    FTAppCode TEXT,
    FTAppStaAlwCancel TEXT,
    FTAppStaAlwRet TEXT,
    FTAppStaPayLast TEXT,
    FTBchCode TEXT,
    FTMerCode TEXT,
    FTPdtRmk TEXT,
    FTPosCode TEXT,
    FTRcvCode TEXT,
    FTShpCode TEXT
);
