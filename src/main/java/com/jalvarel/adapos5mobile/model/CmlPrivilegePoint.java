/*
 * Gson model of a JSON object whose key d holds a results array, each element parsed into a
 * CmlResult with its own nested __metadata object. So the JSON path d.results[0].MatNo ends up in
 * oReturnD.aoResult.get(0).tMatNo.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CmlPrivilegePoint  {

    @SerializedName("d")
    public CmlReturnD    oReturnD	;


    public class CmlMetadata {
        @SerializedName("id")
        public String    tID	;

        @SerializedName("uri")
        public String    tUri	;

        @SerializedName("type")
        public String    tType	;

    }

    public class CmlResult {

        @SerializedName("__metadata")
        public CmlMetadata    oMetadata	;

        @SerializedName("MatNo")
        public String    tMatNo	;

        @SerializedName("KubotaId")
        public String    tKubotaId	;

        /**
         * All quantity values arrive as Strings, so callers must parse them before any arithmetic.
         */
        @SerializedName("QtyBal")
        public String    tQtyBal	;

        @SerializedName("QtyUse")
        public String    tQtyUse	;

        @SerializedName("QtyPrt")
        public String    tQtyPrt	;

        @SerializedName("MatUnit")
        public String    tMatUnit	;

    }

    public class CmlReturnD {

        @SerializedName("results")
        public ArrayList<CmlResult> aoResult;
    }

}
