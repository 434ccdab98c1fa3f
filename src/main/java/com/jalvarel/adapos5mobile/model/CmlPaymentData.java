/*
 * Gson model of the data object nested in CmlPayment, with every field Expose-marked and keyed by
 * its SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlPaymentData
{

  @SerializedName("amount") @Expose    public Double     amount;
  @SerializedName("comment") @Expose   public String  comment;
  @SerializedName("created") @Expose   public String  created;
  @SerializedName("currency") @Expose   public String  currency;
  @SerializedName("customer_id") @Expose    public String  customer_id;
  /**
   * Unlike CmlInquireData, fee is a Double here, so a non-numeric fee value in the JSON fails to
   * parse.
   */
  @SerializedName("fee") @Expose    public Double fee;
  @SerializedName("ftxshdocno") @Expose   public String  ftxshdocno;
  @SerializedName("source_type") @Expose    public String  source_type;

}
