/*
 * Describes one scale-barcode setting for the TCNMPdtScale table. It can be read from JSON through
 * the Gson keys and read from or written to the table by column name. The Integer fields hold
 * lengths, start positions and decimal counts, named for the bar, product, price and weight parts
 * of a code. The match string, the check-digit flag and the use flag are kept beside them as
 * strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtScale")
public class TCNMPdtScale implements Serializable {
    
	private static final long serialVersionUID = 1L;
	public @SerializedName("rtAgnCode")			@IColumn(name = "FTAgnCode")          String  FTAgnCode ;
	public @SerializedName("rtPdsCode")			@IColumn(name = "FTPdsCode")          String  FTPdsCode ;
	/**
	 * Every numeric setting is an Integer, so any of them may be null when absent, and a caller
	 * that unboxes one into an int must check for null first.
	 */
	public @SerializedName("rnPdsLenBar")    	@IColumn(name = "FNPdsLenBar")        Integer FNPdsLenBar ;
	public @SerializedName("rnPdsLenPdt")    	@IColumn(name = "FNPdsLenPdt")        Integer FNPdsLenPdt ;
	public @SerializedName("rnPdsLenPri")    	@IColumn(name = "FNPdsLenPri")        Integer FNPdsLenPri ;
	public @SerializedName("rnPdsLenWeight")    @IColumn(name = "FNPdsLenWeight")     Integer FNPdsLenWeight ;
	public @SerializedName("rnPdsPdtStart")    	@IColumn(name = "FNPdsPdtStart")      Integer FNPdsPdtStart ;
	public @SerializedName("rnPdsPriStart")    	@IColumn(name = "FNPdsPriStart")      Integer FNPdsPriStart ;
	public @SerializedName("rnPdsWeightStart")  @IColumn(name = "FNPdsWeightStart")    Integer FNPdsWeightStart ;
	/**
	 * The decimal counts are plain Integers with no range check here, so callers must validate
	 * them before using them.
	 */
	public @SerializedName("rnPdsPriDec")    	@IColumn(name = "FNPdsPriDec")        Integer FNPdsPriDec ;
	public @SerializedName("rnPdsWeightDec")    @IColumn(name = "FNPdsWeightDec")     Integer FNPdsWeightDec ;
	/**
	 * The match string and both status flags are stored as text, so comparisons must use string
	 * equality.
	 */
	public @SerializedName("rtPdsMatchStr")    	@IColumn(name = "FTPdsMatchStr")      String  FTPdsMatchStr ;
	public @SerializedName("rtPdsStaChkDigit")  @IColumn(name = "FTPdsStaChkDigit")   String  FTPdsStaChkDigit ;
	public @SerializedName("rtPdsStaUse")    	@IColumn(name = "FTPdsStaUse")        String  FTPdsStaUse ;
	/**
	 * The audit dates are strings taken as is from JSON or from the column.
	 */
	public @SerializedName("rdCreateOn")    	@IColumn(name = "FDCreateOn")         String  FDCreateOn ;
	public @SerializedName("rtCreateBy")    	@IColumn(name = "FTCreateBy")         String  FTCreateBy ;
	public @SerializedName("rdLastUpdOn")    	@IColumn(name = "FDLastUpdOn")        String  FDLastUpdOn ;
	public @SerializedName("rtLastUpdBy")    	@IColumn(name = "FTLastUpdBy")        String  FTLastUpdBy ;
}
