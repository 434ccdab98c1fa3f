/*
 * Gson model for a JSON object with keys code, data, detail and result, where data is parsed into
 * a nested CmlInquireData and an absent result stays null.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlInquire
{

  @SerializedName("code") @Expose 	  public String      code;
  @SerializedName("data") @Expose 	  public CmlInquireData   data;
  @SerializedName("detail") @Expose 	  public String      detail;
  @SerializedName("result") @Expose 	  public Boolean      result;

}
