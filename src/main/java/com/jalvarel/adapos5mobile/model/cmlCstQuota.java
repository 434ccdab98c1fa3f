/*
 * Gson model for a customer lookup reply. The top-level "d" object holds the customer's profile as
 * strings, a metadata object, and a nested "PrivilegePointSet" whose "results" array lists quota
 * entries. Gson matches each JSON key to the field carrying the same @SerializedName. The Java
 * field names can be changed freely as long as those annotation keys stay as they are.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlCstQuota {
    @SerializedName("d")
    public CmlCustomerSetData aoCustomerSetData;

    /**
     * Customer record under "d". Every profile value, including dates and numbers, is kept as a
     * raw String, so any parsing is left to the code that reads it.
     */
    public class CmlCustomerSetData {
        @SerializedName("__metadata")
        public cmlMetadata aoMetadata;
        @SerializedName("CustomerCode")
        public String tCustomerCode;
        @SerializedName("BUGroup")
        public String tBUGroup;
        @SerializedName("KubotaID")
        public String tKubotaId;
        @SerializedName("Title")
        public String tTitle;
        /**
         * "Titlee", "Namee" and "Surnamee" are separate JSON keys from "Title", "FirstName" and
         * "LastName", and each fills its own field.
         */
        @SerializedName("Titlee")
        public String tTitlee;
        @SerializedName("FirstName")
        public String tFirstName;
        @SerializedName("LastName")
        public String tLastName;
        @SerializedName("Namee")
        public String tNamee;
        @SerializedName("Surnamee")
        public String tSurnamee;
        @SerializedName("Street")
        public String tStreet;
        @SerializedName("Soi")
        public String tSoi;
        @SerializedName("City")
        public String tCity;
        @SerializedName("District")
        public String tDistrict;
        @SerializedName("Province")
        public String tProvince;
        @SerializedName("Mobile")
        public String tMobile;
        @SerializedName("Email")
        public String tEmail;
        @SerializedName("Gender")
        public String tGender;
        @SerializedName("Birth")
        public String tBirth;
        @SerializedName("TaxID")
        public String tTaxID;
        @SerializedName("Membership")
        public String tMembership;
        @SerializedName("Addr")
        public String tAddr;
        @SerializedName("PhoneNo")
        public String tPhoneNo;
        @SerializedName("PhoneSearch")
        public String tPhoneSearch;
        /**
         * The JSON key "Point" fills tBpoint. The value is a String, so a caller must convert it
         * before doing arithmetic.
         */
        @SerializedName("Point")
        public String tBpoint;
        @SerializedName("Remark")
        public String tRemark;
        /**
         * Nested object rather than a list. The quota entries sit one level lower, under its
         * "results" key.
         */
        @SerializedName("PrivilegePointSet")
        public CmlPrivilegePointSet oPrivilegePointSet;
    }

    /**
     * Holds the "results" array from "PrivilegePointSet". It stays null if the reply omits that
     * key.
     */
    public class CmlPrivilegePointSet {
        @SerializedName("results")
        public ArrayList<CmlQuotaresult> aoQuota;
    }
}
