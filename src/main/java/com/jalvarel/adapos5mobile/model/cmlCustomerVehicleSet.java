/*
 * Gson model for a customer vehicle reply: "d" wraps a "results" array, and each element is one
 * vehicle with its own metadata and string fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlCustomerVehicleSet {

    @SerializedName("d")
    public cmlReturnD oReturnD;

    /*Sub Data*/
    public class cmlReturnD {
        @SerializedName("results")
        public ArrayList<cmlResult> aoResult;
    }

    public class cmlMetadata {
        @SerializedName("id")
        public String tId;
        @SerializedName("type")
        public String tType;
        @SerializedName("uri")
        public String tUri;
    }

    /**
     * One vehicle entry. SaleDate is kept as a raw String, like every other value here.
     */
    public class cmlResult {
        @SerializedName("__metadata")
        public cmlMetadata oMetadata;
        @SerializedName("EngNo")
        public String tEngNo;
        @SerializedName("KubotaId")
        public String tKubotaId;
        @SerializedName("Kunnr")
        public String tKunnr;
        @SerializedName("Model")
        public String tModel;
        @SerializedName("PlantCode")
        public String tPlantCode;
        @SerializedName("SaleDate")
        public String tSaleDate;
        @SerializedName("VhVin")
        public String tVhVin;
    }

}
