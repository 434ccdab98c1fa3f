/*
 * A notification message whose ptData field holds a second JSON document as a string. Its two
 * methods use Gson to convert between that string and a cmlARQNotiMsgptData object.
 * getARQNotiMsgptData parses ptData. C_PRCtConvertToString first stores a serialized payload in
 * ptData and then serializes the whole message, including the inherited function, source and
 * destination fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class cmlARQNotiMsg extends cmlBaseNotiTART
{
    // BF1. Sys Atr
    private @SerializedName("ptFilter") String  ptFilter;
    /**
     * The nested payload is held as JSON text, not as an object, so in the outer JSON it appears
     * as an escaped string.
     */
    private @SerializedName("ptData")   String  ptData;

    //--------------------------------------------------- Atr: Method ---------------------------------------------------//
    // M4.Getter Method
    public String               getPtFilter() { return ptFilter; }
    public String               getPtData() { return ptData; }

    // M4.Setter Method
    public void                 setPtFilter(String ptFilter) { this.ptFilter = ptFilter; }
    public void                 setPtData(String ptData) { this.ptData = ptData; }

    // M6.Other Method
    public cmlARQNotiMsgptData getARQNotiMsgptData(){
        // A parse failure is printed and returned as null, and a null ptData also makes Gson
        // return null, so callers must handle a null result.
        try{
            Gson poConvert = new Gson();
            cmlARQNotiMsgptData poData = poConvert.fromJson(this.ptData, cmlARQNotiMsgptData.class);
            return poData;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /*
    * Return : Convert object cmlARQNotiMsg to String
    * Arg : 1.)pnConvertPtData == cmlARQNotiMsgptData object
    * */

    public String C_PRCtConvertToString(cmlARQNotiMsgptData pnConvertPtData){
        Gson poConvert = new Gson();
        String ptJsonData = null;
        try{
            // ptData is written before the outer message is serialized, so the outer JSON includes
            // the new payload; this field keeps the new value even if the next step fails.
            this.ptData = poConvert.toJson(pnConvertPtData);
            // Passing cmlARQNotiMsg.class makes Gson write this object's own fields and its
            // superclass's fields under their SerializedName keys.
            ptJsonData = poConvert.toJson(this, cmlARQNotiMsg.class);
        }catch (Exception e){
            e.printStackTrace();
            ptJsonData = null;
        }

        return ptJsonData;
    }



}
