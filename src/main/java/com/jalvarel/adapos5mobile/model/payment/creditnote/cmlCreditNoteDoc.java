/*
 * Describes one credit-note document; each field except bSelect carries the same name for the JSON
 * key and the IColumn column.
 */
package com.jalvarel.adapos5mobile.model.payment.creditnote;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlCreditNoteDoc implements Serializable{
	private static final long serialVersionUID = 1L;
	
		@IColumn(name = "rtBchCode")
		@JsonProperty("rtBchCode")
		public String rtBchCode;
		@IColumn(name = "rtDocNo")
		@JsonProperty("rtDocNo")
		public String rtDocNo;
		
		/**
		 * Primitive double, so a missing rcAmount key leaves 0.0 rather than null.
		 */
		@IColumn(name = "rcAmount")
		@JsonProperty("rcAmount")
		public double rcAmount;
		
		@IColumn(name = "rtCstCode")
		@JsonProperty("rtCstCode")
		public String rtCstCode;
		
		/**
		 * Has no JsonProperty or IColumn annotation and starts false.
		 */
		public boolean bSelect;
	
}
