/*
 * Groups sale records into one Serializable object, with one list per @IColumn name plus the
 * single string ptWahStaPrcStk. The @ITable name is empty. No field has an initial value, so every
 * list stays null until assigned, and readers must check for null before iterating.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.jalvarel.adapos5mobile.model.cmlGetSalRCSpc;

import java.io.Serializable;
import java.util.List;

@ITable(name = "")
public class CTPSTSal implements Serializable {

    // ===========================================================
    // Constants
    // ===========================================================
    private static final long serialVersionUID = 1L;

    // ===========================================================
    // Fields
    // ===========================================================
    @IColumn(name = "aoTPSTSalHD")
    public List<cmlGetSalHD> aoTPSTSalHD;

    /**
     * The element type is unbounded (List<?>), so elements can be read only as Object, and only
     * null can be added through this reference.
     */
    @IColumn(name = "aoTPSTSalHDTag")
    public List<?> aoTPSTSalHDTag;

    @IColumn(name = "aoTPSTSalHDCst")
    public List<cmlGetSalHDCst> aoTPSTSalHDCst;

    @IColumn(name = "aoTPSTSalPD")
    public List<cmlGetSalPD> aoTPSTSalPD;

    @IColumn(name = "aoTPSTSalRC")
    public List<cmlGetSalRC> aoTPSTSalRC;

    /**
     * The only field here that is not a list; it holds one String value among the record lists.
     */
    @IColumn(name = "ptWahStaPrcStk")
    public String ptWahStaPrcStk;

    @IColumn(name = "aoTPSTSalHDDis")
    public List<cmlGetSalHDDis> aoTPSTSalHDDis;

    @IColumn(name = "aoTPSTSalDT")
    public List<cmlGetSalDT> aoTPSTSalDT;

    @IColumn(name = "aoTPSTSalDTSN")
    public List<cmlGetSalDTSN> aoTPSTSalDTSN;

    @IColumn(name = "aoTPSTSalRD")
    public List<cmlGetSalRD> aoTPSTSalRD;

    @IColumn(name = "aoTPSTSalDTDis")
    public List<cmlGetSalDTDis> aoTPSTSalDTDis;

    /**
     * aoTPSTSalDTSet and aoTPSTSalDTFhn are also List<?>, with the same limit: elements read back
     * as Object only.
     */
    @IColumn(name = "aoTPSTSalDTSet")
    public List<?> aoTPSTSalDTSet;

    @IColumn(name = "aoTPSTSalDTFhn")
    public List<?> aoTPSTSalDTFhn;

    @IColumn(name = "aoTPSTSalDTPmt")
    public List<cmlGetSalDTPmt> aoTPSTSalDTPmt;

    @IColumn(name = "aoTCNTMemTxnSale")
    public List<cmlGetMemTxnSale> aoTCNTMemTxnSale;

    @IColumn(name = "aoTCNTMemTxnRedeem")
    public List<cmlGetMemTxnRedeem> aoTCNTMemTxnRedeem;

    /**
     * cmlGetSalRCSpc is imported from the parent model package. The other element types have no
     * import, so they resolve within this sync package.
     */
    @IColumn(name = "aoTPSTSalRCSpc")
    public List<cmlGetSalRCSpc> aoTPSTSalRCSpc;

}
