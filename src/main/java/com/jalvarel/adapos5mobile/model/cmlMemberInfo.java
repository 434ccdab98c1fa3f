/*
 * Collects member details for one request. The constructor fixes the request code, the C_SET
 * methods fill the other fields one at a time, and the C_GET methods read them back. No field is
 * validated. Only the mobile and member-ref getters turn null into an empty string; every other
 * getter can return null. toString gathers all fields into one multi-line text.
 */
package com.jalvarel.adapos5mobile.model;

import java.io.Serializable;

public class cmlMemberInfo implements Serializable {

    private String tCName               = null;
    private String tCMobile             = null;
    private String tCAddress            = null;
    private String tCIdCard             = null;
    private String tFtCrdCode           = null;
    private String tCMemberRef          = null;
    private String tPriceGroup          = null;
    private double cCFinalPrice         = 0.0D;
    private String tCMemberImages       = null;
    /**
     * Set only by the constructor and has no setter, so the value is fixed for the object's life.
     */
    private int nCRequestCode           = 0;
    private String tC_HNId              = null;

    public cmlMemberInfo(int requestCode){
        this.nCRequestCode = requestCode;
    }

    public void C_SETxName(String cName){
        this.tCName = cName;
    }

    public void C_SETxIDCard(String cIdCard){
        this.tCIdCard = cIdCard;
    }

    public void C_SETxMobile(String cMobile){
        this.tCMobile = cMobile;
    }

    public void C_SETxAddress(String cAddress){
        this.tCAddress = cAddress;
    }

    public void C_SETxPriceGroup(String pPriceGroup){
        this.tPriceGroup = pPriceGroup;
    }

    public void C_SETxMemberRef(String tMemberRef){
        this.tCMemberRef = tMemberRef;
    }

    public void C_SETxFinalPrice(double cPrice){
        this.cCFinalPrice  = cPrice;
    }

    public void C_SETxHNId(String pHNId){
        this.tC_HNId = pHNId;
    }

    public void C_SETxMemberImages(String pMemberImg){
        this.tCMemberImages = pMemberImg;
    }

    public void C_SETtFTCrdCode(String pFtCrdCode){
        this.tFtCrdCode = pFtCrdCode;
    }

    /**
     * Returns tFtCrdCode as set by C_SETtFTCrdCode, or null if it was never set.
     */
    public String C_GETtFTCrdCpde(){
        return this.tFtCrdCode;
    }

    public int C_GETnRequestCode(){
        return nCRequestCode;
    }

    public String C_GETtName(){
        return tCName;
    }

    public String C_GETtIDCard(){
        return tCIdCard;
    }

    /**
     * Returns an empty string instead of null, so callers can test or concatenate the result
     * without a null check; C_GETtMemberRef does the same for the member ref.
     */
    public String C_GETtMobile(){
        return tCMobile == null ? "" : tCMobile;
    }

    public String C_GETtAddress(){
        return tCAddress;
    }

    public String C_GETtPriceGroup(){
        return tPriceGroup;
    }

    public String C_GETtMemberRef(){
        return tCMemberRef == null ? "" : tCMemberRef;
    }

    public double C_GETcFinalPrice(){
        return cCFinalPrice;
    }

    public String C_GETtMemberImages(){
        return tCMemberImages;
    }

    public String C_GETtHNId(){
        return tC_HNId ;
    }

    @Override
    public String toString() {
        // Prints the fields directly, so an unset mobile shows as null here even though
        // C_GETtMobile would return an empty string. The price uses %.2f under the default locale,
        // so 3.5 prints as 3.50.
        return "request code : "+nCRequestCode+
                "\nname : "+tCName+
                "\nmobile : "+tCMobile+
                "\naddress : "+tCAddress+
                "\nid card : "+tCIdCard+
                "\nmember ref : "+tCMemberRef+
                "\nfinal price : "+ String.format("%.2f",cCFinalPrice)+
                "\nmember image : "+tCMemberImages+
                "\nprice group : "+tPriceGroup+
                "\ntFtCrdCode : "+tFtCrdCode+
                "\nHNID : "+ tC_HNId;
    }
}
