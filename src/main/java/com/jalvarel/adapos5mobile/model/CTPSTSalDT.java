/*
 * Holds one line item of a sale as plain public fields, with no behaviour of its own. Each field's
 * @IColumn name repeats the field name exactly. Each @JsonProperty name swaps the leading F for r
 * and keeps the rest, so FCXsdQty reads and writes as "rcXsdQty" in JSON. In this class the second
 * letter of a name matches its Java type: T and D fields are String, N fields are Integer and C
 * fields are Double.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Entity สำหรับ Database1 TPSTSalDT (รายละเอียด ยอดขาย) : ข้อมูลรายการสินค้าขาย
 */
@ITable(name = "TPSTSalDT")
public class CTPSTSalDT implements Serializable {
        /**
         * Fixed at 1, so Java serialization still accepts a stream written before fields were
         * added or removed; a field missing from the stream comes back null.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Same column name as in CTPSTSalHD, CTPSTSalRC and CTPSTSalDTVD, the only field all four
         * share by name.
         */
        @IColumn(name = "FTXshDocNo")
        @JsonProperty("rtXshDocNo")
        public String FTXshDocNo;
        /**
         * A boxed Integer, so an unset value is null rather than 0. Unboxing it into an int throws
         * NullPointerException.
         */
        @IColumn(name = "FNXsdSeqNo")
        @JsonProperty("rnXsdSeqNo")
        public Integer FNXsdSeqNo;
        @IColumn(name = "FTPdtCode")
        @JsonProperty("rtPdtCode")
        public String FTPdtCode;
        @IColumn(name = "FTXsdPdtParent")
        @JsonProperty("rtXsdPdtParent")
        public String FTXsdPdtParent;
        @IColumn(name = "FTXsdPdtName")
        @JsonProperty("rtXsdPdtName")
        public String FTXsdPdtName;
        @IColumn(name = "FTXsdBarCode")
        @JsonProperty("rtXsdBarCode")
        public String FTXsdBarCode;
        @IColumn(name = "FTSrnCode")
        @JsonProperty("rtSrnCode")
        public String FTSrnCode;
        @IColumn(name = "FTVatCode")
        @JsonProperty("rtVatCode")
        public String FTVatCode;
        @IColumn(name = "FTXsdVatType")
        @JsonProperty("rtXsdVatType")
        public String FTXsdVatType;
        @IColumn(name = "FTPunCode")
        @JsonProperty("rtPunCode")
        public String FTPunCode;
        @IColumn(name = "FTPunName")
        @JsonProperty("rtPunName")
        public String FTPunName; // หน่วยสินค้า
        @IColumn(name = "FCXsdFactor")
        @JsonProperty("rcXsdFactor")
        public Double FCXsdFactor;

        /**
         * Like every C-prefixed field, a Double object that starts as null. As binary floating
         * point, 0.1 + 0.2 gives 0.30000000000000004, so round before comparing amounts.
         */
        @IColumn(name = "FCXsdSalePrice")
        @JsonProperty("rcXsdSalePrice")
        public Double FCXsdSalePrice; // ราคาสินค้าต่อหน่วย

        @IColumn(name = "FCXsdQty")
        @JsonProperty("rcXsdQty")
        public Double FCXsdQty; // จำนวน
        @IColumn(name = "FCXsdQtyAll")
        @JsonProperty("rcXsdQtyAll")
        public Double FCXsdQtyAll; // จำนวน : สินค้าาทั้งหมด
        @IColumn(name = "FCXsdQtyLef")
        @JsonProperty("rcXsdQtyLef")
        public Double FCXsdQtyLef;
        @IColumn(name = "FCXsdQtySet")
        @JsonProperty("rcXsdQtySet")
        public Double FCXsdQtySet;
        @IColumn(name = "FCXsdQtyRfn")
        @JsonProperty("rcXsdQtyRfn")
        public Double FCXsdQtyRfn;

        @IColumn(name = "FTPplCode")
        @JsonProperty("rtPplCode")
        public String FTPplCode;
        @IColumn(name = "FCXsdCostIn")
        @JsonProperty("rcXsdCostIn")
        public Double FCXsdCostIn;
        @IColumn(name = "FCXsdCostEx")
        @JsonProperty("rcXsdCostEx")
        public Double FCXsdCostEx;
        @IColumn(name = "FCXsdSetPrice")
        @JsonProperty("rcXsdSetPrice")
        public Double FCXsdSetPrice;   // รากาสินค้ารวม
        @IColumn(name = "FCXsdAmtB4DisChg")
        @JsonProperty("rcXsdAmtB4DisChg")
        public Double FCXsdAmtB4DisChg;
        @IColumn(name = "FCXsdVatable")
        @JsonProperty("rcXsdVatable")
        public Double FCXsdVatable;
        @IColumn(name = "FCXsdVat")
        @JsonProperty("rcXsdVat")
        public Double FCXsdVat;
        @IColumn(name = "FCXsdVatRate")
        @JsonProperty("rcXsdVatRate")
        public Double FCXsdVatRate;
        @IColumn(name = "FCXsdWhtAmt")
        @JsonProperty("rcXsdWhtAmt")
        public Double FCXsdWhtAmt;
        @IColumn(name = "FCXsdWhtRate")
        @JsonProperty("rcXsdWhtRate")
        public Double FCXsdWhtRate;
        @IColumn(name = "FTXsdWhtCode")
        @JsonProperty("rtXsdWhtCode")
        public String FTXsdWhtCode;

        /**
         * Only the text is held here; nothing in this class links it to the FCXsdDis or FCXsdChg
         * amounts below.
         */
        @IColumn(name = "FTXsdDisChgTxt")
        @JsonProperty("rtXsdDisChgTxt")
        public String FTXsdDisChgTxt; //ข้อความส่วนลด
        @IColumn(name = "FCXsdChg")
        @JsonProperty("rcXsdChg")
        public Double FCXsdChg; //มูลค่าค่าธรรมเนียม
        @IColumn(name = "FCXsdDis")
        @JsonProperty("rcXsdDis")
        public Double FCXsdDis; //มูลค่าส่วนลด
        @IColumn(name = "FCXsdNetAfHD")
        @JsonProperty("rcXsdNetAfHD")
        public Double FCXsdNetAfHD; //ราคาสุทธิหลังบิลหัก %
        @IColumn(name = "FCXsdNet")
        @JsonProperty("rcXsdNet")
        public Double FCXsdNet;
        /**
         * Status fields such as this are free text: the class defines no allowed values and checks
         * none.
         */
        @IColumn(name = "FTPdtStaSet")
        @JsonProperty("rtPdtStaSet")
        public String FTPdtStaSet;
        @IColumn(name = "FTXsdStaPdt")
        @JsonProperty("rtXsdStaPdt")
        public String FTXsdStaPdt;

        @IColumn(name = "FTXsdStaPrcStk")
        @JsonProperty("rtXsdStaPrcStk")
        public String FTXsdStaPrcStk;
        @IColumn(name = "FTXsdSaleType")
        @JsonProperty("rtXsdSaleType")
        public String FTXsdSaleType;
        @IColumn(name = "FTBchCode")
        @JsonProperty("rtBchCode")
        public String FTBchCode;

        /**
         * Timestamps are plain strings that this class never parses. Comparing two of them
         * compares text, not time, unless the caller parses them first.
         */
        @IColumn(name = "FDLastUpdOn")
        @JsonProperty("rdLastUpdOn")
        public String FDLastUpdOn;
        @IColumn(name = "FTLastUpdBy")
        @JsonProperty("rtLastUpdBy")
        public String FTLastUpdBy;
        @IColumn(name = "FDCreateOn")
        @JsonProperty("rdCreateOn")
        public String FDCreateOn;
        @IColumn(name = "FTCreateBy")
        @JsonProperty("rtCreateBy")
        public String FTCreateBy;

        @IColumn(name = "FTXsdStaAlwDis")
        @JsonProperty("rtXsdStaAlwDis")
        public String FTXsdStaAlwDis; // ตรวจสอบว่า ให้ส่วนลดได้หรือไม่

        @IColumn(name = "FTXsdRmk")
        @JsonProperty("rtXsdRmk")
        public String FTXsdRmk;
        /**
         * The only Integer besides FNXsdSeqNo, and like it null until set.
         */
        @IColumn(name = "FNXsdPdtLevel")
        @JsonProperty("rnXsdPdtLevel")
        public Integer FNXsdPdtLevel;
}
