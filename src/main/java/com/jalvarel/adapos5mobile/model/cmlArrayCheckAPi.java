/*
 * Groups API check entries into five lists, one for each source.
 */
package com.jalvarel.adapos5mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlArrayCheckAPi implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<cmlCheckApiType> aoKADS;
    public ArrayList<cmlCheckApiType> aoSAP;
    public ArrayList<cmlCheckApiType> aoADA;
    public ArrayList<cmlCheckApiType> aoMember;
    public ArrayList<cmlCheckApiType> aoAWS;

    /**
     * Every list is created empty here, so none is null on a new instance and callers can add to
     * them at once.
     */
    public cmlArrayCheckAPi(){
        aoKADS = new ArrayList<>();
        aoSAP = new ArrayList<>();
        aoADA = new ArrayList<>();
        aoMember = new ArrayList<>();
        aoAWS = new ArrayList<>();
    }
}
