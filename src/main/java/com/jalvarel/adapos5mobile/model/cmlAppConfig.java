/*
 * One configuration entry, with a sequence, a key and a value, where each field maps both to a
 * table column and to a Jackson JSON key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlAppConfig implements Serializable {
    
	private static final long serialVersionUID = 1L;
	public @JsonProperty("rnCNSeq")   @IColumn(name = "FNCNSeq")			Integer	FNCNSeq;		// IColumn คือ Column ของ Table
    public @JsonProperty("rtCNKey")  @IColumn(name = "FTCNKey")				String	FTCNKey;		// JsonProperty คือ Keyname ของ Json
    /**
     * The value is stored as text whatever setting it belongs to, so callers convert it
     * themselves.
     */
    public @JsonProperty("rtCNStaValue")  @IColumn(name = "FTCNStaValue")	String	FTCNStaValue;
}
