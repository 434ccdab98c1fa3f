/*
 * Holds one TFNMRcv record as a bag of public fields with no behaviour of its own. Gson fills and
 * writes it by the @SerializedName keys. @ITable carries the table name, and most fields carry an
 * @IColumn name. Serializable lets whole instances go through Java serialization. FTRcvCode, under
 * the JSON key rtRcvCode, also appears in CTFNMRcvSpc, CTFNMRcvSpcConfig and CTFNMRcv_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMRcv")
public class CTFNMRcv implements Serializable {

    /**
     * Fixed at 1L so the Java serialization stream ID stays the same when fields are added or
     * dropped. Data serialized before such a change still reads back, and any field absent from
     * the stream is left null.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTRcvCode")
    @SerializedName("rtRcvCode")
    public String FTRcvCode;   //รหัสประเภทการชำระเงิน(PK)

    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;   //รหัสตัวแทน

    @SerializedName("rtRcvRefExt")
    public String FTRcvRefExt;   //ช่วงโค้ดภายนอก ไปใส่ในส่วนลดท้ายบิล

    /**
     * Gson accepts a JSON number or a quoted one here, so 3 and "3" both give 3, while 2.5 fails
     * with a parse error. A missing key or a JSON null leaves the field null.
     */
    @IColumn(name = "FNRcvQtySlip")
    @SerializedName("rnRcvQtySlip")
    public Integer FNRcvQtySlip;   //พิมพ์ใบส่วนลด(บิล)ท้ายกี่ใบ

    @IColumn(name = "FTRcvRefDoc")
    @SerializedName("rtRcvRefDoc")
    public String FTRcvRefDoc;   //เลขอ้างอิงของเอกสาร ระบุไปใน document ต่างๆ

    @IColumn(name = "FTRcvRefID")
    @SerializedName("rtRcvRefID")
    public String FTRcvRefID;   //เลขที่อ้างอิงจากระบบภายนอก เช่น เลขบัตร/เลขอ้างอิงบัตรเครดิต

    @IColumn(name = "FTRcvRefEdc")
    @SerializedName("rtRcvRefEdc")
    public String FTRcvRefEdc;   //เลขที่อ้างอิงจาก EDC

    @SerializedName("rtRcvRefRate")
    public String FTRcvRefRate;   //อัตรแลกเปลี่ยน

    /**
     * Held as text although the key starts with rc, because Gson turns a JSON number into its
     * string: 100.5 arrives as "100.5". It must be parsed before any numeric comparison, and
     * FCRcvPayMax works the same way.
     */
    @SerializedName("rcRcvPayMin")
    public String FCRcvPayMin;   //น้อยที่สุดที่ยอมรับได้

    @SerializedName("rcRcvPayMax")
    public String FCRcvPayMax;   //มากสุดที่ยอมรับได้

    @IColumn(name = "FTAppStaAlwCancel")
    @SerializedName("rtAppStaAlwCancel")
    public String FTAppStaAlwCancel;   //ยอมรับให้ทอนหรือไม่

    @IColumn(name = "FTAppStaAlwRet")
    @SerializedName("rtAppStaAlwRet")
    public String FTAppStaAlwRet;   //ยอมรับให้รอนได้หรือไม่

    @IColumn(name = "FTAppStaPayLast")
    @SerializedName("rtAppStaPayLast")
    public String FTAppStaPayLast;   //ชำระเงินสถานะสุดท้ายของการชำระเงิน

    @SerializedName("rtRcvStaAllRte")
    public String FTRcvStaAllRte;   //ยอมรับทุกเรท หรือ เรทตั้งค่า

    @IColumn(name = "FTRcvStaShwInSlip")
    @SerializedName("rtRcvStaShwInSlip")
    public String FTRcvStaShwInSlip;   //แสดงหน้าใบส่วนลดหน้า(บิล) แสดงยอดรวมในบิลหรือไม่

    @IColumn(name = "FTRcvStaShwSum")
    @SerializedName("rtRcvStaShwSum")
    public String FTRcvStaShwSum;   //แสดงหน้าใบส่วนลด(บิล)ท้าย แสดงยอดรวมหรือไม่

    @SerializedName("rtRcvStaReqSign")
    public String FTRcvStaReqSign;   //บังคับเซ็นลายเซ็น 0 - ไม่บังคับ 1 - บังคับเสมอ

    @IColumn(name = "FTRcv4Ret")
    @SerializedName("rtRcv4Ret")
    public String FTRcv4Ret;   //ใช้ทอน หรือ ชำระสุทธิ

    @IColumn(name = "FTRcv4ChkOut")
    @SerializedName("rtRcv4ChkOut")
    public String FTRcv4ChkOut;   //ชำระทุกบิล หรือ ชำระตามข้อตั้งค่า

    @IColumn(name = "FTRcvStaUse")
    @SerializedName("rtRcvStaUse")
    public String FTRcvStaUse;   //สถานะการใช้งาน 1:ใช้ , 2:ไม่ใช้

    @IColumn(name = "FTRcvStaCshOrCrd")
    @SerializedName("rtRcvStaCshOrCrd")
    public String FTRcvStaCshOrCrd;   //สถานะเงินสดหรือเครดิต 1:เงินสด/อื่นๆ , 2:เครดิต

    @IColumn(name = "FTRcvStaAlwDrawer")
    @SerializedName("rtRcvStaAlwDrawer")
    public String FTRcvStaAlwDrawer;   //สถานะเปิดลิ้นชัก 1:เปิดลิ้นชัก , 2:ไม่เปิดลิ้นชัก

    @IColumn(name = "FTRcvStaAlwAccPoint")
    @SerializedName("rtRcvStaAlwAccPoint")
    public String FTRcvStaAlwAccPoint;   //สถานะสะสมแต้ม 1:สะสมแต้ม , 2: ไม่สะสมแต้ม

    @IColumn(name = "FTFmtCode")
    @SerializedName("rtFmtCode")
    public String FTFmtCode;   //ใช้ Format โลโก้ 0 - ไม่มี

    @IColumn(name = "FTRcvStaReason")
    @SerializedName("rtRcvStaReason")
    public String FTRcvStaReason;   //สถานะระบุเหตุผล 1:ระบุ , 2:ไม่ระบุ

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;   //ผู้สร้างรายการ

    /**
     * Kept as the raw string sent, since Gson does no date parsing on a String field. FDLastUpdOn
     * is the same.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;   //วันที่สร้างรายการ

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;   //ผู้แก้ไขล่าสุด

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;   //วันที่แก้ไขล่าสุด

    /**
     * Declared String despite the rn key, so a JSON 2 is stored as "2" and must be parsed before
     * use as a count.
     */
    @SerializedName("rnRcvQtyCopy")
    public String FNRcvQtyCopy;


}
