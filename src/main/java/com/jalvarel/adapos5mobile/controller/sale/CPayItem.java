/*
 * Holds the values of one payment line of a sale as a mutable bean with no logic of its own:
 * nothing is computed, checked or converted, so every amount and code is whatever a caller last
 * stored. Some fields are public and also have accessors, so code can read or write them directly
 * or through the getters and setters, and both routes change the same state. The private fields
 * are reachable only through their accessors. Every field starts at an empty string, 0 or 0.00, so
 * a fresh instance returns no null until a setter stores one.
 */
package com.jalvarel.adapos5mobile.controller.sale;

public class CPayItem {
    /**
     * Plain int that defaults to 0; nothing here assigns, orders or checks sequence numbers, so
     * any uniqueness among items has to come from the caller.
     */
    public int nSeqNo = 0;
    public String tDetial = "";

    // Pay Item
    public Double cAmount = 0.00;
    public int nType = 0;                             // Pay medthod
    public String tRcvCode = "";                      // Payment method
    public String tRcvName = "";                      // Payment method Name
    /**
     * Private, unlike the public rate and amount fields around them, so only the matching getters
     * and setters below can read or change these values.
     */
    private String tBnkCode = "";                      // Bank Code
    private String tBnkName = "";                      // Bank Name
    private String tSrcRef = "";                       // Src Reference
    private String tSrcRefDate = "";                   // Src Ref Date
    private String tSrcRetDocRef = "";                 // Src Ret Doc Ref
    public String tRteCode = "";                      // Rate Code
    private String tXrcRmk = "";                       // Remark
    public Double cSrcRteAmt = 0.00;                  // Source Rate Amount
    public Double cSrcRteFac = 0.00;                  // Source Rate Factor
    public Double cSrcFAmt = 0.00;                    // Source Foreign Amount
    public Double cSrcAmt = 0.00;                     // Source Amount
    public Double cSrcNet = 0.00;                     // Source Net Amount
    public Double cSrcChg = 0.00;                     // Souce Chg
    private Double cSrcRetAmt = 0.00;                  // Source Return Amount

    public int getnSeqNo() {
        return nSeqNo;
    }

    public String gettDetial() {
        return tDetial;
    }

    public Double getcAmount() {
        return cAmount;
    }

    public int getnType() {
        return nType;
    }

    public String gettRcvCode() {
        return tRcvCode;
    }

    public String gettRcvName() {
        return tRcvName;
    }

    public String gettBnkCode() {
        return tBnkCode;
    }

    public String gettBnkName() {
        return tBnkName;
    }

    public String gettSrcRef() {
        return tSrcRef;
    }

    public String gettSrcRefDate() {
        return tSrcRefDate;
    }

    public String gettRteCode() {
        return tRteCode;
    }

    public String gettXrcRmk() {
        return tXrcRmk;
    }

    public Double getcSrcRteAmt() {
        return cSrcRteAmt;
    }

    public Double getcSrcRteFac() {
        return cSrcRteFac;
    }

    public Double getcSrcFAmt() {
        return cSrcFAmt;
    }

    public Double getcSrcAmt() {
        return cSrcAmt;
    }

    public Double getcSrcNet() {
        return cSrcNet;
    }

    public Double getcSrcChg() {
        return cSrcChg;
    }

    public String gettSrcRetDocRef() {
        return tSrcRetDocRef;
    }

    public Double getcSrcRetAmt() {
        return cSrcRetAmt;
    }

    /**
     * Each setter stores its argument as given, with no range, sign or null check; for example
     * setcSrcNet(-5.0) keeps -5.0, and settRcvCode(null) makes gettRcvCode() return null.
     */
    public void setnSeqNo(int nSeqNo) {
        this.nSeqNo = nSeqNo;
    }

    public void settDetial(String tDetial) {
        this.tDetial = tDetial;
    }

    public void setcAmount(Double cAmount) {
        this.cAmount = cAmount;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }

    public void settRcvCode(String tRcvCode) {
        this.tRcvCode = tRcvCode;
    }

    public void settRcvName(String tRcvName) {
        this.tRcvName = tRcvName;
    }

    public void settBnkCode(String tBnkCode) {
        this.tBnkCode = tBnkCode;
    }

    public void settBnkName(String tBnkName) {
        this.tBnkName = tBnkName;
    }

    public void settSrcRef(String tSrcRef) {
        this.tSrcRef = tSrcRef;
    }

    public void settSrcRefDate(String tSrcRefDate) {
        this.tSrcRefDate = tSrcRefDate;
    }

    public void settSrcRetDocRef(String tSrcRetDocRef) {
        this.tSrcRetDocRef = tSrcRetDocRef;
    }

    public void settRteCode(String tRteCode) {
        this.tRteCode = tRteCode;
    }

    public void settXrcRmk(String tXrcRmk) {
        this.tXrcRmk = tXrcRmk;
    }

    public void setcSrcRteAmt(Double cSrcRteAmt) {
        this.cSrcRteAmt = cSrcRteAmt;
    }

    public void setcSrcRteFac(Double cSrcRteFac) {
        this.cSrcRteFac = cSrcRteFac;
    }

    public void setcSrcFAmt(Double cSrcFAmt) {
        this.cSrcFAmt = cSrcFAmt;
    }

    public void setcSrcAmt(Double cSrcAmt) {
        this.cSrcAmt = cSrcAmt;
    }

    public void setcSrcNet(Double cSrcNet) {
        this.cSrcNet = cSrcNet;
    }

    public void setcSrcChg(Double cSrcChg) {
        this.cSrcChg = cSrcChg;
    }

    /**
     * The only way to change the private return amount, which stays at its 0.00 default until this
     * is called.
     */
    public void setcSrcRetAmt(Double cSrcRetAmt) {
        this.cSrcRetAmt = cSrcRetAmt;
    }
}
