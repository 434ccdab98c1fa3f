/*
 * The payload carried inside a cmlARQNotiMsg's ptData string, read and written by Gson under
 * pt-prefixed keys. Besides the nine JSON fields, it keeps an event state that is set only through
 * the one-argument constructor and read by C_GETtEventState. That field has no SerializedName but
 * is a plain instance field, so Gson still writes it under the name ptEventState when it is
 * non-null.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlARQNotiMsgptData
{
    //region Super Const
    public static String EVENT_PRINTER_STATE = "Printer";
    public static String EVENT_UPDATE_STATE  = "Update";
    //endregion


    //region Super Attr

    private @SerializedName("ptFTBchCode") String   ptFTBchCode;
    private @SerializedName("ptFTXshDocNo") String  ptFTXshDocNo;
    private @SerializedName("ptFDXshDocDate") String  ptFDXshDocDate;
    private @SerializedName("ptFTXshApvCode") String  ptFTXshApvCode;
    private @SerializedName("ptFTHNCode") String  ptFTHNCode;
    private @SerializedName("ptFTDptName") String  ptFTDptName;
    private @SerializedName("ptFTStaAct") String  ptFTStaAct;
    private @SerializedName("ptFTStaDoc") String  ptFTStaDoc;
    private @SerializedName("ptFTImgBase64") String  ptFTImgBase64;
    //endregion

    //region Only Function Attr
    private String ptEventState = null;
    //endregion

    //region Constructor

    public cmlARQNotiMsgptData(){

    }

    /**
     * Sets only the event state; every JSON field starts as null.
     */
    public cmlARQNotiMsgptData(String ptEventState){
        this.ptEventState = ptEventState;
    }
    //endregion

    //region Getter&Setter
    public String C_GETtEventState(){
        // Returns null for an instance built with the no-argument constructor or parsed by Gson
        // from JSON that has no ptEventState key.
        return this.ptEventState;
    }



    /**
     * This getter, like most in the class, returns null when the field is unset; only the document
     * number and the document status getters fall back to an empty string.
     */
    public String getPtFTBchCode()
    {
        return ptFTBchCode;
    }

    public void setPtFTBchCode(String ptFTBchCode)
    {
        this.ptFTBchCode = ptFTBchCode;
    }

    public String getPtFTXshDocNo()
    {
        // A missing document number comes back as "" so callers can display or compare it without
        // a null check; the field itself stays null, and Gson still omits it.
        if(this.ptFTXshDocNo == null){
            return "";
        }
        return ptFTXshDocNo;
    }

    public void setPtFTXshDocNo(String ptFTXshDocNo)
    {
        this.ptFTXshDocNo = ptFTXshDocNo;
    }

    public String getPtFDXshDocDate()
    {
        return ptFDXshDocDate;
    }

    public void setPtFDXshDocDate(String ptFDXshDocDate)
    {
        this.ptFDXshDocDate = ptFDXshDocDate;
    }

    public String getPtFTXshApvCode()
    {
        return ptFTXshApvCode;
    }

    public void setPtFTXshApvCode(String ptFTXshApvCode)
    {
        this.ptFTXshApvCode = ptFTXshApvCode;
    }

    public String getPtFTHNCode()
    {
        return ptFTHNCode;
    }

    public void setPtFTHNCode(String ptFTHNCode)
    {
        this.ptFTHNCode = ptFTHNCode;
    }

    public String getPtFTDptName()
    {
        return ptFTDptName;
    }

    public void setPtFTDptName(String ptFTDptName)
    {
        this.ptFTDptName = ptFTDptName;
    }

    public String getPtFTStaAct()
    {
        return ptFTStaAct;
    }

    public void setPtFTStaAct(String ptFTStaAct)
    {
        this.ptFTStaAct = ptFTStaAct;
    }

    public String getPtFTStaDoc()
    {
        // A missing document status is returned as "", the same as the document number, so a call
        // such as equals on the result cannot throw.
        if(this.ptFTStaDoc == null){
            return "";
        }

        return ptFTStaDoc;
    }

    public void setPtFTStaDoc(String ptFTStaDoc)
    {
        this.ptFTStaDoc = ptFTStaDoc;
    }

    public String getPtFTImgBase64()
    {
        // The image text is returned as stored; no Base64 decoding happens here.
        return ptFTImgBase64;
    }

    public void setPtFTImgBase64(String ptFTImgBase64)
    {
        this.ptFTImgBase64 = ptFTImgBase64;
    }
    //endregion


}
