/*
 * Gson model for a JSON reply whose d key holds one customer record, laid out like OData verbose
 * JSON with __metadata and a __deferred link. The d field takes its type from cmlCstQuota, while
 * the nested classes here mirror the record shape in CmlCustomerSet, except that Point is a String
 * here. All nested classes are non-static inner classes, so each instance is tied to an enclosing
 * object.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class CmlCstReg {

    /**
     * d is read as a single object, not as a results list as in CmlCustomerSet.
     */
    @SerializedName("d")
    public cmlCstQuota.CmlCustomerSetData aoCustomerSetData;

    public class CmlCustomerSetData {

        @SerializedName("__metadata")
        public cmlMetadata aoMetadata;

        @SerializedName("CustomerCode")
        public String tCustomerCode;

        @SerializedName("Title")
        public String tTitle;

        @SerializedName("KubotaID")
        public String tKubotaId;

        @SerializedName("FirstName")
        public String tFirstName;

        @SerializedName("LastName")
        public String tLastName;

        @SerializedName("Namee")
        public String tNamee;

        @SerializedName("Surnamee")
        public String tSurnamee;

        @SerializedName("Titlee")
        public String tTitlee;

        @SerializedName("Membership")
        public String tMembership;

        @SerializedName("BUGroup")
        public String tBUGroup;

        @SerializedName("Point")
        public String tBpoint;

        @SerializedName("Gender")
        public String tGender;

        @SerializedName("Birth")
        public String tBirth;

        @SerializedName("Mobile")
        public String tMobile;

        @SerializedName("PhoneNo")
        public String tPhoneNo;

        @SerializedName("PhoneSearch")
        public String tPhoneSearch;

        @SerializedName("Email")
        public String tEmail;

        @SerializedName("TaxID")
        public String tTaxID;

        @SerializedName("Addr")
        public String tAddr;

        @SerializedName("Street")
        public String tStreet;

        @SerializedName("Soi")
        public String tSoi;

        @SerializedName("District")
        public String tDistrict;

        @SerializedName("City")
        public String tCity;

        @SerializedName("Province")
        public String tProvince;

        @SerializedName("Remark")
        public String tRemark;

        /**
         * PrivilegePointSet is not inlined: its __deferred object carries only a uri string, read
         * into Cmluri.
         */
        @SerializedName("PrivilegePointSet")
        public CmlPrivilegePointSet oPrivilegePointSet;
    }

    public class CmlPrivilegePointSet {

        @SerializedName("__deferred")
        public Cmluri oUri;

    }

    public class Cmluri {
        @SerializedName("uri")
        public String tUri;
    }
}
