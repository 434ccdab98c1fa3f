/*
 * Pairs a list of cmlPromotion rows with a list of cmlSuggest rows; both lists are null until
 * assigned.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlGetPmtSug implements Serializable{
    private static final long serialVersionUID = 1L;
    public ArrayList<cmlPromotion> aoPmt;
    public ArrayList<cmlSuggest> aoSug;
}
