/*
 * Document header row for table "TARTSoHD", with each field tied to a column name through IColumn.
 * It implements Parcelable so a header can be passed between Android components. The protected
 * Parcel constructor and writeToParcel must handle the fields in exactly the same order.
 * bIsRecently is not tied to any column, but it still travels through the parcel.
 */
package com.jalvarel.adapos5mobile.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

@ITable(name = "TARTSoHD")
public class cmlDTARTSoHD implements Parcelable {

    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;
    @IColumn(name = "FTShpCode")
    public String FTShpCode;
    @IColumn(name = "FTWahCode")
    public String FTWahCode;
    @IColumn(name = "FDXshDocDate")
    public String FDXshDocDate;
    @IColumn(name = "FTShfCode")
    public String FTShfCode;
    @IColumn(name = "FTUsrCode")
    public String FTUsrCode;
    @IColumn(name = "FTSpnCode")
    public String FTSpnCode;
    @IColumn(name = "FTXshApvCode")
    public String FTXshApvCode;
    @IColumn(name = "FTDptCode")
    public String FTDptCode;
    @IColumn(name = "FTCstCode")
    public String FTCstCode;
    @IColumn(name = "FTXshRefExt")
    public String FTXshRefExt;
    @IColumn(name = "FDXshRefExtDate")
    public String FDXshRefExtDate;
    /**
     * The column name is "FTXshRefInt", while the field and its accessors use the FDXshRefInt
     * spelling.
     */
    @IColumn(name = "FTXshRefInt")
    public String FDXshRefInt;
    @IColumn(name = "FDXshRefIntDate")
    public String FDXshRefIntDate;
    @IColumn(name = "FTDptName")
    public String FTDptName;
    /**
     * Primitive long, so it is 0 when never set. getIsRecently(long, int) compares against this
     * value.
     */
    @IColumn(name = "FLFDXshDocDate")
    public long FLFDXshDocDate;
    /**
     * Nullable Integer. The parcel code writes a presence byte before the value so that null
     * survives the round trip.
     */
    @IColumn(name = "FNDatApvSeqCurrent")
    public Integer FNDatApvSeqCurrent;
    @IColumn(name = "FTDatStaPrcCurrent")
    public String FTDatStaPrcCurrent;
    @IColumn(name = "FNDatApvSeqNext")
    public Integer FNDatApvSeqNext;
    @IColumn(name = "FTDatStaPrcNext")
    public String FTDatStaPrcNext;

    /**
     * Has no IColumn, so it is not tied to a table column. It is set only through the setters or
     * restored from a parcel.
     */
    private boolean bIsRecently = false;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor. It leaves strings and Integers null, the long 0 and the flag false.
     */
    public cmlDTARTSoHD() {

    }

    /**
     * Returns the same flag as isbIsRecently. setIsRecently and setbIsRecently likewise write the
     * same field.
     */
    public boolean getIsRecently() {
        return bIsRecently;
    }

    public void setIsRecently(boolean pbIsRecently) {
        bIsRecently = pbIsRecently;
    }

    /**
     * Adds diffMinute to FLFDXshDocDate with no unit conversion, so the caller must pass both
     * numbers in the same unit as pnSecUtils. For example, a stored value of 1000 with diffMinute
     * 30 gives 1030: that is true for pnSecUtils 1020 and false for 1031. It does not update
     * bIsRecently, and it logs at error level on every call.
     */
    public boolean getIsRecently(long pnSecUtils, int diffMinute) {
        Log.e("getIsRecently", "FLFDXshDocDate: " + FLFDXshDocDate + "pnSecUtils " + pnSecUtils);
        return (FLFDXshDocDate + diffMinute) >= pnSecUtils;
    }

    public String getFTBchCode() {
        return FTBchCode;
    }

    public void setFTBchCode(String pTBchCode) {
        FTBchCode = pTBchCode;
    }

    /**
     * Returns "" instead of null, unlike most getters here. getFTXshRefExt behaves the same way.
     */
    public String getFTXshDocNo() {
        return FTXshDocNo == null ? "" : FTXshDocNo;
    }

    public void setFTXshDocNo(String pTXshDocNo) {
        FTXshDocNo = pTXshDocNo;
    }

    public String getFTShpCode() {
        return FTShpCode;
    }

    public void setFTShpCode(String pTShpCode) {
        FTShpCode = pTShpCode;
    }

    public String getFTWahCode() {
        return FTWahCode;
    }

    public void setFTWahCode(String pTWahCode) {
        FTWahCode = pTWahCode;
    }

    public String getFDXshDocDate() {
        return FDXshDocDate;
    }

    public void setFDXshDocDate(String pDXshDocDate) {
        FDXshDocDate = pDXshDocDate;
    }

    public String getFTShfCode() {
        return FTShfCode;
    }

    public void setFTShfCode(String pTShfCode) {
        FTShfCode = pTShfCode;
    }

    public String getFTUsrCode() {
        return FTUsrCode;
    }

    public void setFTUsrCode(String pTUsrCode) {
        FTUsrCode = pTUsrCode;
    }

    public String getFTSpnCode() {
        return FTSpnCode;
    }

    public void setFTSpnCode(String pTSpnCode) {
        FTSpnCode = pTSpnCode;
    }

    public String getFTXshApvCode() {
        return FTXshApvCode;
    }

    public void setFTXshApvCode(String pTXshApvCode) {
        FTXshApvCode = pTXshApvCode;
    }

    public String getFTDptCode() {
        return FTDptCode;
    }

    public void setFTDptCode(String pTDptCode) {
        FTDptCode = pTDptCode;
    }

    public String getFTCstCode() {
        return FTCstCode;
    }

    public void setFTCstCode(String pTCstCode) {
        FTCstCode = pTCstCode;
    }

    public String getFTXshRefExt() {
        return FTXshRefExt == null ? "" : FTXshRefExt;
    }

    public void setFTXshRefExt(String pTXshRefExt) {
        FTXshRefExt = pTXshRefExt;
    }

    public String getFDXshRefExtDate() {
        return FDXshRefExtDate;
    }

    public void setFDXshRefExtDate(String pDXshRefExtDate) {
        FDXshRefExtDate = pDXshRefExtDate;
    }

    public String getFDXshRefInt() {
        return FDXshRefInt;
    }

    public void setFDXshRefInt(String pDXshRefInt) {
        FDXshRefInt = pDXshRefInt;
    }

    public String getFDXshRefIntDate() {
        return FDXshRefIntDate;
    }

    public void setFDXshRefIntDate(String pDXshRefIntDate) {
        FDXshRefIntDate = pDXshRefIntDate;
    }

    public long getFLFDXshDocDate() {
        return FLFDXshDocDate;
    }

    public void setFLFDXshDocDate(long FLFDXshDocDate) {
        this.FLFDXshDocDate = FLFDXshDocDate;
    }

    public boolean isbIsRecently() {
        return bIsRecently;
    }

    public void setbIsRecently(boolean bIsRecently) {
        this.bIsRecently = bIsRecently;
    }

    public Integer getFNDatApvSeqCurrent() {
        return FNDatApvSeqCurrent;
    }

    public void setFNDatApvSeqCurrent(Integer FNDatApvSeqCurrent) {
        this.FNDatApvSeqCurrent = FNDatApvSeqCurrent;
    }

    public String getFTDatStaPrcCurrent() {
        return FTDatStaPrcCurrent;
    }

    public void setFTDatStaPrcCurrent(String FTDatStaPrcCurrent) {
        this.FTDatStaPrcCurrent = FTDatStaPrcCurrent;
    }

    public Integer getFNDatApvSeqNext() {
        return FNDatApvSeqNext;
    }

    public void setFNDatApvSeqNext(Integer FNDatApvSeqNext) {
        this.FNDatApvSeqNext = FNDatApvSeqNext;
    }

    public String getFTDatStaPrcNext() {
        return FTDatStaPrcNext;
    }

    public void setFTDatStaPrcNext(String FTDatStaPrcNext) {
        this.FTDatStaPrcNext = FTDatStaPrcNext;
    }

    public String getFTDptName() {
        return FTDptName;
    }

    public void setFTDptName(String FTDptName) {
        this.FTDptName = FTDptName;
    }

    /**
     * Factory Android uses to rebuild instances from a Parcel. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<cmlDTARTSoHD> CREATOR = new Creator<cmlDTARTSoHD>() {
        @Override
        public cmlDTARTSoHD createFromParcel(Parcel in) {
            return new cmlDTARTSoHD(in);
        }

        @Override
        public cmlDTARTSoHD[] newArray(int size) {
            return new cmlDTARTSoHD[size];
        }
    };

    /**
     * Reads values back in the order writeToParcel wrote them. FTDptName comes after
     * FDXshRefIntDate, not in declaration order. A field added to one method must be added at the
     * same position in the other, or every later value is misread.
     */
    protected cmlDTARTSoHD(Parcel in) {
        FTBchCode = in.readString();
        FTXshDocNo = in.readString();
        FTShpCode = in.readString();
        FTWahCode = in.readString();
        FDXshDocDate = in.readString();
        FTShfCode = in.readString();
        FTUsrCode = in.readString();
        FTSpnCode = in.readString();
        FTXshApvCode = in.readString();
        FTDptCode = in.readString();
        FTCstCode = in.readString();
        FTXshRefExt = in.readString();
        FDXshRefExtDate = in.readString();
        FDXshRefInt = in.readString();
        FDXshRefIntDate = in.readString();
        FTDptName = in.readString();
        FLFDXshDocDate = in.readLong();
        // A byte of 0 means the Integer was null and no int follows. Any other byte means an int
        // follows.
        if (in.readByte() == 0) {
            FNDatApvSeqCurrent = null;
        } else {
            FNDatApvSeqCurrent = in.readInt();
        }
        FTDatStaPrcCurrent = in.readString();
        if (in.readByte() == 0) {
            FNDatApvSeqNext = null;
        } else {
            FNDatApvSeqNext = in.readInt();
        }
        FTDatStaPrcNext = in.readString();
        // Any non-zero byte restores true, matching the 1 or 0 written last by writeToParcel.
        bIsRecently = in.readByte() != 0;
    }

    /**
     * Writes all fields in the fixed order expected by the Parcel constructor. The flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FTBchCode);
        dest.writeString(FTXshDocNo);
        dest.writeString(FTShpCode);
        dest.writeString(FTWahCode);
        dest.writeString(FDXshDocDate);
        dest.writeString(FTShfCode);
        dest.writeString(FTUsrCode);
        dest.writeString(FTSpnCode);
        dest.writeString(FTXshApvCode);
        dest.writeString(FTDptCode);
        dest.writeString(FTCstCode);
        dest.writeString(FTXshRefExt);
        dest.writeString(FDXshRefExtDate);
        dest.writeString(FDXshRefInt);
        dest.writeString(FDXshRefIntDate);
        dest.writeString(FTDptName);
        dest.writeLong(FLFDXshDocDate);
        // Presence byte 0 for null, or 1 followed by the int. Writing a null Integer directly
        // would fail on unboxing.
        if (FNDatApvSeqCurrent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(FNDatApvSeqCurrent);
        }
        dest.writeString(FTDatStaPrcCurrent);
        if (FNDatApvSeqNext == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(FNDatApvSeqNext);
        }
        dest.writeString(FTDatStaPrcNext);
        dest.writeByte((byte) (bIsRecently ? 1 : 0));
    }

    /**
     * 0 tells Android that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
