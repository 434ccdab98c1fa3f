/*
 * Maps one TCNMCstCredit row to public fields, each with an IColumn column name and a Jackson
 * JsonProperty key. Most fields are Strings, and the numeric ones use wrapper types, so any of
 * them can be null. The class holds values only, and callers read and write the fields directly.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMCstCredit")
public class CTCNMCstCredit implements Serializable{

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode ;

    // column static parameters
    @IColumn(name = "FTViaCode")
    @JsonProperty("rtViaCode")
    public String FTViaCode;
    /**
     * Term and count are Integer wrappers, the limit a Double. A missing value stays null, and
     * arithmetic on it throws NullPointerException when it is unboxed.
     */
    @IColumn(name = "FNCstCrTerm")
    @JsonProperty("rnCstCrTerm")
    public Integer FNCstCrTerm;
    /**
     * An amount, so Double like the REAL column: a limit with a fraction is held as it is.
     */
    @IColumn(name = "FCCstCrLimit")
    @JsonProperty("rcCstCrLimit")
    public Double FCCstCrLimit;
    /**
     * Integer like the term, so the same unboxing caution applies.
     */
    @IColumn(name = "FNCstViaTime")
    @JsonProperty("rnCstViaTime")
    public Integer FNCstViaTime;
    /**
     * FDCstLastPay and FDCstLastCta are Strings, so this class does no date parsing or ordering.
     */
    @IColumn(name = "FDCstLastPay")
    @JsonProperty("rdCstLastPay")
    public String FDCstLastPay;
    @IColumn(name = "FDCstLastCta")
    @JsonProperty("rdCstLastCta")
    public String FDCstLastCta;
    @IColumn(name = "FTCstTspPaid")
    @JsonProperty("rtCstTspPaid")
    public String FTCstTspPaid;
    @IColumn(name = "FTCstPayRmk")
    @JsonProperty("rtCstPayRmk")
    public String FTCstPayRmk;
    /**
     * FTCstStaApv and the Sta flags below are Strings, not booleans, so callers compare them
     * against the codes the data holds, and null means unset.
     */
    @IColumn(name = "FTCstStaApv")
    @JsonProperty("rtCstStaApv")
    public String FTCstStaApv;
    /**
     * The seven day-of-week flags are declared in the order Wed, Sat, Sun, Tue, Fri, Thu, Mon.
     * Code that walks the week must name each field, because reflection does not promise
     * declaration order.
     */
    @IColumn(name = "FTCstStaAlwOrdWed")
    @JsonProperty("rtCstStaAlwOrdWed")
    public String FTCstStaAlwOrdWed;
    @IColumn(name = "FTCstStaAlwOrdSat")
    @JsonProperty("rtCstStaAlwOrdSat")
    public String FTCstStaAlwOrdSat;
    @IColumn(name = "FTCstStaAlwOrdSun")
    @JsonProperty("rtCstStaAlwOrdSun")
    public String FTCstStaAlwOrdSun;
    @IColumn(name = "FTCstStaAlwOrdTue")
    @JsonProperty("rtCstStaAlwOrdTue")
    public String FTCstStaAlwOrdTue;
    @IColumn(name = "FTCstStaAlwOrdFri")
    @JsonProperty("rtCstStaAlwOrdFri")
    public String FTCstStaAlwOrdFri;
    @IColumn(name = "FTCstStaAlwOrdThu")
    @JsonProperty("rtCstStaAlwOrdThu")
    public String FTCstStaAlwOrdThu;
    @IColumn(name = "FTCstStaAlwOrdMon")
    @JsonProperty("rtCstStaAlwOrdMon")
    public String FTCstStaAlwOrdMon;
    @IColumn(name = "FTCstStaAlwPosCalSo")
    @JsonProperty("rtCstStaAlwPosCalSo")
    public String FTCstStaAlwPosCalSo;
    @IColumn(name = "FTCstViaRmk")
    @JsonProperty("rtCstViaRmk")
    public String FTCstViaRmk;
}
