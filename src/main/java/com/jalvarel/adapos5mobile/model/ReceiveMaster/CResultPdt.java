/*
 * Gson binds one large reply into 28 lists, each from the key in its annotation. Most lists name a
 * model class, so Gson builds those objects field by field. Four use a wildcard element type and
 * get no model class. The lists are independent: nothing here checks that rows in one list refer
 * to rows in another. Any key absent from the reply leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.model.CTCNMPdt;
import com.jalvarel.adapos5mobile.model.CTCNMPdtAge;
import com.jalvarel.adapos5mobile.model.CTCNMPdtBar;
import com.jalvarel.adapos5mobile.model.CTCNMPdtBrand;
import com.jalvarel.adapos5mobile.model.CTCNMPdtBrand_L;
import com.jalvarel.adapos5mobile.model.CTCNMPdtCostAvg;
import com.jalvarel.adapos5mobile.model.CTCNMPdtCostFIFO;
import com.jalvarel.adapos5mobile.model.CTCNMPdtDrug;
import com.jalvarel.adapos5mobile.model.CTCNMPdtGrp;
import com.jalvarel.adapos5mobile.model.CTCNMPdtGrp_L;
import com.jalvarel.adapos5mobile.model.CTCNMPdtModel;
import com.jalvarel.adapos5mobile.model.CTCNMPdtModel_L;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPackSize;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPriDT;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPriHD;
import com.jalvarel.adapos5mobile.model.CTCNMPdtSpcBch;
import com.jalvarel.adapos5mobile.model.CTCNMPdtTouchGrp;
import com.jalvarel.adapos5mobile.model.CTCNMPdtTouchGrp_L;
import com.jalvarel.adapos5mobile.model.CTCNMPdtType;
import com.jalvarel.adapos5mobile.model.CTCNMPdtType_L;
import com.jalvarel.adapos5mobile.model.CTCNMPdtUnit;
import com.jalvarel.adapos5mobile.model.CTCNMPdtUnit_L;
import com.jalvarel.adapos5mobile.model.CTCNMPdt_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdt {
    @SerializedName("raPdtBrand")
    public ArrayList<CTCNMPdtBrand> aoPdtBrand;

    @SerializedName("raPdtBrandLng")
    public ArrayList<CTCNMPdtBrand_L> aoPdtBrandLng;

    @SerializedName("raPdtModel")
    public ArrayList<CTCNMPdtModel> aoPdtModel;

    @SerializedName("raPdtModelLng")
    public ArrayList<CTCNMPdtModel_L> aoPdtModelLng;

    @SerializedName("raPdt")
    public ArrayList<CTCNMPdt> aoPdt;

    @SerializedName("raPdtUnit")
    public ArrayList<CTCNMPdtUnit> aoPdtUnit;

    @SerializedName("raPdtUnitLng")
    public ArrayList<CTCNMPdtUnit_L> aoPdtUnitLng;

    @SerializedName("raPdtPackSize")
    public ArrayList<CTCNMPdtPackSize> aoPdtPackSize;

    @SerializedName("raPdtBar")
    public ArrayList<CTCNMPdtBar> aoPdtBar;

    @SerializedName("raPdtGrp")
    public ArrayList<CTCNMPdtGrp> aoPdtGrp;

    /**
     * This companion field ends in _L, while its neighbours end in Lng; only the annotation string
     * decides which key is read.
     */
    @SerializedName("raPdtGrpLng")
    public ArrayList<CTCNMPdtGrp_L> aoPdtGrp_L;

    @SerializedName("raPdtType")
    public ArrayList<CTCNMPdtType> aoPdtType;

    @SerializedName("raPdtTypeLng")
    public ArrayList<CTCNMPdtType_L> aoPdtTypeLng;

    @SerializedName("raPdtTouchGrp")
    public ArrayList<CTCNMPdtTouchGrp> aoPdtTouchGrp;

    @SerializedName("raPdtTouchGrpLng")
    public ArrayList<CTCNMPdtTouchGrp_L> aoPdtTouchGrpLng;

    /**
     * This field sits apart from aoPdt in declaration order, which has no effect, because Gson
     * binds by key.
     */
    @SerializedName("raPdtLng")
    public ArrayList<CTCNMPdt_L> aoPdt_L;

    @SerializedName("raPdtCostFIFO")
    public ArrayList<CTCNMPdtCostFIFO> aoPdtCostFIFO;

    @SerializedName("raPdtCostAvg")
    public ArrayList<CTCNMPdtCostAvg> aoPdtCostAvg;

    /**
     * The field is named aoImage but reads raImgPdt. CResultPdtGroup binds the same element class
     * from a different key.
     */
    @SerializedName("raImgPdt")
    public ArrayList<CTCNMImgPdt> aoImage;

    /**
     * The wildcard type gives Gson no model class to build. Each element becomes a generic JSON
     * value, such as a map for an object or a Double for a number, so reading one as a model needs
     * an explicit conversion.
     */
    @SerializedName("raPdtFhn")
    public ArrayList<?> aoPdtFhn;

    /**
     * Uses the same wildcard typing as aoPdtFhn, so its elements arrive as generic JSON values.
     */
    @SerializedName("raPdtColorSize")
    public ArrayList<?> aoPdtColorSize;

    /**
     * The wildcard typing is the same as above, and the field name adds Spc, which the key
     * raPdtSet lacks.
     */
    @SerializedName("raPdtSet")
    public ArrayList<?> aoPdtSpcSet;

    /**
     * The wildcard typing is the same. This key keeps the raTCNM prefix, as raTCNMPdtSpcBch,
     * raTCNMPdtDrug and raTCNMPdtAge do, unlike the other keys here.
     */
    @SerializedName("raTCNMPdtSpcWah")
    public ArrayList<?> aoPdtSpcWah;

    @SerializedName("raTCNMPdtSpcBch")
    public ArrayList<CTCNMPdtSpcBch> aoPdtSpcBch;

    /**
     * aoPdtPriHD and aoPdtPriDT arrive as separate flat lists, and nothing in this class pairs a
     * row of one with rows of the other.
     */
    @SerializedName("raPdtPriHD")
    public ArrayList<CTCNMPdtPriHD> aoPdtPriHD;

    @SerializedName("raPdtPriDT")
    public ArrayList<CTCNMPdtPriDT> aoPdtPriDT;

    @SerializedName("raTCNMPdtDrug")
    public ArrayList<CTCNMPdtDrug> aoPdtDrug;

    @SerializedName("raTCNMPdtAge")
    public ArrayList<CTCNMPdtAge> aoPdtAge;



}
