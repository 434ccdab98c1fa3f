/*
 * Gson model of the data object nested in CmlInquire, with one field per JSON key, each marked
 * Expose so it is kept even by a Gson built to skip unexposed fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlInquireData
{

  /**
   * Only amount is numeric here; fee and both wallet values are Strings and must be parsed before
   * any arithmetic.
   */
  @SerializedName("amount") @Expose     public Double amount;
  @SerializedName("comment") @Expose    public String  comment;
  @SerializedName("created") @Expose    public String  created;
  @SerializedName("currency") @Expose   public String currency;
  @SerializedName("customer_id") @Expose    public String customer_id;
  @SerializedName("fee") @Expose    public String  fee;
  @SerializedName("ftxshdocno") @Expose   public String ftxshdocno;
  @SerializedName("source_type") @Expose    public String  source_type;
  @SerializedName("status") @Expose   public String  status;
  @SerializedName("wallet_after") @Expose   public String  wallet_after;
  @SerializedName("wallet_before") @Expose  public String  wallet_before;

}
