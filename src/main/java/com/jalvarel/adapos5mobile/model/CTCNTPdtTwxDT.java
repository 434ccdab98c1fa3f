/*
 * Plain data holder for one TCNTPdtTwxDT row, with no logic: each field maps to its column via
 * @IColumn and to a JSON key via Gson @SerializedName. FT and FD fields are String, FN fields are
 * Integer and FC fields are Double. The FC figures are stored exactly as given, and the class
 * derives none of them from another, so keeping related figures consistent falls to whatever code
 * fills them.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtTwxDT")
public class CTCNTPdtTwxDT implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@IColumn(name = "FTXthDocNo")
	@SerializedName("rtXthDocNo")
	public String FTXthDocNo;

	/**
	 * This is an Integer wrapper, so it is null when absent, and unboxing that null throws
	 * NullPointerException.
	 */
	@IColumn(name = "FNXtdSeqNo")
	@SerializedName("rnXtdSeqNo")
	public Integer FNXtdSeqNo;

	@IColumn(name = "FTPdtCode")
	@SerializedName("rtPdtCode")
	public String FTPdtCode;

	@IColumn(name = "FTXtdBarCode")
	@SerializedName("rtXtdBarCode")
	public String FTXtdBarCode;

	@IColumn(name = "FNXtdPdtLevel")
	@SerializedName("rnXtdPdtLevel")
	public Integer FNXtdPdtLevel;

	@IColumn(name = "FTXtdPdtParent")
	@SerializedName("rtXtdPdtParent")
	public String FTXtdPdtParent;

	/**
	 * FC fields are Double wrappers that hold binary floating point, so any of them can be null
	 * and sums of them can drift: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	@IColumn(name = "FCXtdQtySet")
	@SerializedName("rcXtdQtySet")
	public Double FCXtdQtySet;

	@IColumn(name = "FTPunCode")
	@SerializedName("rtPunCode")
	public String FTPunCode;

	@IColumn(name = "FTPunName")
	@SerializedName("rtPunName")
	public String FTPunName;

	@IColumn(name = "FCXtdFactor")
	@SerializedName("rcXtdFactor")
	public Double FCXtdFactor;

	@IColumn(name = "FTXtdRmk")
	@SerializedName("rtXtdRmk")
	public String FTXtdRmk;

	@IColumn(name = "FCXtdQty")
	@SerializedName("rcXtdQty")
	public Double FCXtdQty;

	@IColumn(name = "FCXtdQtyAll")
	@SerializedName("rcXtdQtyAll")
	public Double FCXtdQtyAll;

	@IColumn(name = "FCXtdSetPrice")
	@SerializedName("rcXtdSetPrice")
	public Double FCXtdSetPrice;
	
	@IColumn(name = "FCXtdAmt")
	@SerializedName("rcXtdAmt")
	public Double FCXtdAmt;
	
	@IColumn(name = "FCXtdVat")
	@SerializedName("rcXtdVat")
	public Double FCXtdVat;
	
	@IColumn(name = "FCXtdVatable")
	@SerializedName("rcXtdVatable")
	public Double FCXtdVatable;
	
	@IColumn(name = "FTVatCode")
	@SerializedName("rtVatCode")
	public String FTVatCode;
	
	@IColumn(name = "FCXtdVatRate")
	@SerializedName("rcXtdVatRate")
	public Double FCXtdVatRate;
	
	@IColumn(name = "FTXtdVatType")
	@SerializedName("rtXtdVatType")
	public String FTXtdVatType;
	
	@IColumn(name = "FCXtdNet")
	@SerializedName("rcXtdNet")
	public Double FCXtdNet;
	
	@IColumn(name = "FTXtdStaPrcStk")
	@SerializedName("rtXtdStaPrcStk")
	public String FTXtdStaPrcStk;
	
	@IColumn(name = "FTBchCode")
	@SerializedName("rtBchCode")
	public String FTBchCode;
	
	@IColumn(name = "FTXtdPdtName")
	@SerializedName("rtXtdPdtName")
	public String FTXtdPdtName;
	
	@IColumn(name = "FCXtdCostIn")
	@SerializedName("rcXtdCostIn")
	public Double FCXtdCostIn;
	
	@IColumn(name = "FTCreateBy")
	@SerializedName("rtCreateBy")
	public String FTCreateBy;
	
	@IColumn(name = "FDLastUpdOn")
	@SerializedName("rdLastUpdOn")
	public String FDLastUpdOn;
	
	@IColumn(name = "FTLastUpdBy")
	@SerializedName("rtLastUpdBy")
	public String FTLastUpdBy;
	
	@IColumn(name = "FDCreateOn")
	@SerializedName("rdCreateOn")
	public String FDCreateOn;
	
	@IColumn(name = "FTXtdPdtStaSet")
	@SerializedName("rtXtdPdtStaSet")
	public String FTXtdPdtStaSet;
	
	/**
	 * The JSON key repeats the column name FCXtdCostEx instead of the r-prefixed form used by
	 * every other key in this class, such as rcXtdCostIn, so JSON for this field must use that
	 * exact name.
	 */
	@IColumn(name = "FCXtdCostEx")
	@SerializedName("FCXtdCostEx")
	public Double FCXtdCostEx;
}
