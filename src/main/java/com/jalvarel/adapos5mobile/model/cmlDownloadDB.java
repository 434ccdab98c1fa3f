/*
 * Gson model for a paged download reply: a status code and description, the total page count, the
 * current page number, and that page's CTemplate items under "raItems".
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlDownloadDB {

        @Expose
        @SerializedName("rtCode")
        public String rtCode;
        @Expose
        @SerializedName("rtDesc")
        public String rtDesc;
        /**
         * Integer rather than int, so a missing value stays null instead of 0. rnCurrentPage
         * behaves the same way.
         */
        @Expose
        @SerializedName("rnAllPage")
        public Integer rnAllPage;
        @Expose
        @SerializedName("rnCurrentPage")
        public Integer rnCurrentPage;
        /**
         * Null if the reply omits "raItems". Callers must check before iterating.
         */
        @Expose
        @SerializedName("raItems")
        public ArrayList<CTemplate> raItems;

}
