/*
 * Holds one TCNMCst row as public String fields. Each is tagged with an @IColumn column name and a
 * Jackson @JsonProperty key, which is the column name with its leading F replaced by r, so
 * FTCstCode becomes rtCstCode. Gson does not read @JsonProperty, so the r-prefixed keys take
 * effect only when Jackson maps the JSON. The class has no methods or initial values: every field
 * starts null, and values such as FDCstDob and FTCstDiscRet are kept as unparsed text.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMCst")
public class CTCNMCst implements Serializable {
    /**
     * Fixed at 1, matching the other models, so Java serialization checks against this value
     * rather than one computed from the fields.
     */
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FDCreateOn")
    @JsonProperty(value = "rdCreateOn")
    public String FDCreateOn;
    /**
     * Kept as a String, so no format is enforced when it is set or read.
     */
    @IColumn(name = "FDCstDob")
    @JsonProperty(value = "rdCstDob")
    public String FDCstDob;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty(value = "rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTCgpCode")
    @JsonProperty(value = "rtCgpCode")
    public String FTCgpCode;
    @IColumn(name = "FTClvCode")
    @JsonProperty(value = "rtClvCode")
    public String FTClvCode;
    @IColumn(name = "FTCreateBy")
    @JsonProperty(value = "rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTCstBchCode")
    @JsonProperty(value = "rtCstBchCode")
    public String FTCstBchCode;
    @IColumn(name = "FTCstBchHQ")
    @JsonProperty(value = "rtCstBchHQ")
    public String FTCstBchHQ;
    @IColumn(name = "FTCstBusiness")
    @JsonProperty(value = "rtCstBusiness")
    public String FTCstBusiness;
    @IColumn(name = "FTCstCardID")
    @JsonProperty(value = "rtCstCardID")
    public String FTCstCardID;
    @IColumn(name = "FTCstCode")
    @JsonProperty(value = "rtCstCode")
    public String FTCstCode;
    /**
     * FTCstDiscRet and FTCstDiscWhs are Strings, so any arithmetic on them needs parsing first,
     * and a null or non-numeric value has to be handled there.
     */
    @IColumn(name = "FTCstDiscRet")
    @JsonProperty(value = "rtCstDiscRet")
    public String FTCstDiscRet;
    @IColumn(name = "FTCstDiscWhs")
    @JsonProperty(value = "rtCstDiscWhs")
    public String FTCstDiscWhs;
    @IColumn(name = "FTCstEmail")
    @JsonProperty(value = "rtCstEmail")
    public String FTCstEmail;
    @IColumn(name = "FTCstFax")
    @JsonProperty(value = "rtCstFax")
    public String FTCstFax;
    @IColumn(name = "FTCstSex")
    @JsonProperty(value = "rtCstSex")
    public String FTCstSex;
    @IColumn(name = "FTCstStaActive")
    @JsonProperty(value = "rtCstStaActive")
    public String FTCstStaActive;
    @IColumn(name = "FTCstStaAlwPosCalSo")
    @JsonProperty(value = "rtCstStaAlwPosCalSo")
    public String FTCstStaAlwPosCalSo;
    @IColumn(name = "FTCstTaxNo")
    @JsonProperty(value = "rtCstTaxNo")
    public String FTCstTaxNo;
    @IColumn(name = "FTCstTel")
    @JsonProperty(value = "rtCstTel")
    public String FTCstTel;
    @IColumn(name = "FTCtyCode")
    @JsonProperty(value = "rtCtyCode")
    public String FTCtyCode;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty(value = "rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FTOcpCode")
    @JsonProperty(value = "rtOcpCode")
    public String FTOcpCode;
    @IColumn(name = "FTPmgCode")
    @JsonProperty(value = "rtPmgCode")
    public String FTPmgCode;
    /**
     * Three FTPplCode variants sit side by side here, unlike CTCNMAgency and CTCNMBranch, which
     * each carry a single FTPplCode with an empty-string default.
     */
    @IColumn(name = "FTPplCodeRet")
    @JsonProperty(value = "rtPplCodeRet")
    public String FTPplCodeRet;
    @IColumn(name = "FTPplCodeWhs")
    @JsonProperty(value = "rtPplCodeWhs")
    public String FTPplCodeWhs;
    @IColumn(name = "FTPplCodenNet")
    @JsonProperty(value = "rtPplCodenNet")
    public String FTPplCodenNet;
    @IColumn(name = "FTSpnCode")
    @JsonProperty(value = "rtSpnCode")
    public String FTSpnCode;
    @IColumn(name = "FTUsrCode")
    @JsonProperty(value = "rtUsrCode")
    public String FTUsrCode;
}
