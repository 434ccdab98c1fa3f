/*
 * Gson model whose t-prefixed fields are read and written under their SerializedName keys, so the
 * Java field names never appear in the JSON. No field is Expose-marked, so a Gson limited to
 * exposed fields would skip all of them.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class CmlPostCreateCst
{

  @SerializedName("KubotaID") public String  tKubotaId ;
  @SerializedName("Gender") public String  tGender  ;
  @SerializedName("Titlee") public String  tTitlee  ;
  @SerializedName("Title") public String  tTitlet  ;
  @SerializedName("Namee") public String  tNamee  ;
  /**
   * Key and field names diverge here: tNamet maps to FirstName and tSurnamet to LastName, while
   * tNamee and tSurnamee keep Namee and Surnamee.
   */
  @SerializedName("FirstName") public String  tNamet  ;
  @SerializedName("Surnamee") public String  tSurnamee  ;
  @SerializedName("LastName") public String  tSurnamet  ;
  @SerializedName("Remark") public String  tRemark  ;
  @SerializedName("Membership") public String  tMembership  ;
  @SerializedName("BUGroup") public String  tBUGroup  ;
  @SerializedName("Addr") public String  tAddr  ;
  @SerializedName("Street") public String  tStreet  ;
  @SerializedName("Soi") public String  tSoi  ;
  @SerializedName("District") public String  tDistrict  ;
  @SerializedName("City") public String  tCity  ;
  @SerializedName("Province") public String  tProvince  ;
  @SerializedName("PhoneSearch") public String  tPhoneSearch  ;
  @SerializedName("PhoneNo") public String  tPhoneNo  ;
  @SerializedName("Mobile") public String  tMobile  ;
  @SerializedName("Email") public String  tEmail  ;
  @SerializedName("Birth") public String  tBirth  ;
  @SerializedName("TaxID") public String tTaxID ;
  @SerializedName("CustomerCode") public String tCustomerCode ;
  /**
   * Point is the only non-String field; left null, default Gson omits it from output unless null
   * serialization is turned on.
   */
  @SerializedName("Point") public Integer   tBpoint ;
  

}
