/*
 * Gson model for a JSON reply where d wraps a results array of customer records, in the OData
 * verbose JSON layout. Each record maps fixed keys such as CustomerCode, FirstName, Mobile and
 * TaxID to strings and keeps its __metadata object. It points to privilege points through a
 * __deferred uri instead of inlining them. The nested classes are non-static inner classes, tied
 * to an enclosing object.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CmlCustomerSet {

    @SerializedName("d")
    public CmlCustomerSetResult oCustomerSetResult;

    public class CmlCustomerSetResult {
        /**
         * results is null rather than empty when the key is missing, so code reaching
         * aoCustomerSetData must allow for that.
         */
        @SerializedName("results")
        public ArrayList<CmlCustomerSetData> aoCustomerSetData;
    }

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

        /**
         * Point is a boxed Integer here, while CmlCstReg types it as a String. A missing Point
         * stays null.
         */
        @SerializedName("Point")
        public Integer tBpoint;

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
         * Only the link is kept: __deferred holds an object whose uri is read into Cmluri.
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
