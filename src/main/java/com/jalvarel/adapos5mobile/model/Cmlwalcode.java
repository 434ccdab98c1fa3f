/*
 * A Serializable holder for the single FTWahCode column of a query row.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class Cmlwalcode implements Serializable{
    
	private static final long serialVersionUID = 1L;
	public @IColumn(name = "FTWahCode") String FTWahCode ;
}
