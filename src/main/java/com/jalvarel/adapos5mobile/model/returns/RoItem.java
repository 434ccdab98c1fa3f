/*
 * Jackson model of the lists of a returned sale: the six keys of CSTaxResponse.RoItem plus
 * aoTPSTSalRD, aoTPSTSalPD, aoTCNTMemTxnSale and aoTCNTMemTxnRedeem, ten public lists in all.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RoItem {

    @JsonProperty("aoTPSTSalHD")
    public List<AoTPSTSalHD> aoTPSTSalHD;
    @JsonProperty("aoTPSTSalHDDis")
    public List<AoTPSTSalHDDi> aoTPSTSalHDDis;
    @JsonProperty("aoTPSTSalHDCst")
    public List<AoTPSTSalHDCst> aoTPSTSalHDCst;
    @JsonProperty("aoTPSTSalDT")
    public List<AoTPSTSalDT> aoTPSTSalDT;
    @JsonProperty("aoTPSTSalDTDis")
    public List<AoTPSTSalDTDi> aoTPSTSalDTDis;
    @JsonProperty("aoTPSTSalRC")
    public List<AoTPSTSalRC> aoTPSTSalRC;
    @JsonProperty("aoTPSTSalRD")
    public List<AoTPSTSalRD> aoTPSTSalRD;
    @JsonProperty("aoTPSTSalPD")
    public List<AoTPSTSalPD> aoTPSTSalPD;
    @JsonProperty("aoTCNTMemTxnSale")
    public List<AoTCNTMemTxnSale> aoTCNTMemTxnSale;
    @JsonProperty("aoTCNTMemTxnRedeem")
    public List<AoTCNTMemTxnRedeem> aoTCNTMemTxnRedeem;

}
