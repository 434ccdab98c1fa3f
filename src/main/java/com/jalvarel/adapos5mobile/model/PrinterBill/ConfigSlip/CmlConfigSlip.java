/*
 * Groups slip configuration rows into one Serializable object holding a list of CmlSlipHD and a
 * list of CmlSlipDT.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip;

import java.io.Serializable;
import java.util.ArrayList;

public class CmlConfigSlip implements Serializable
{
    public ArrayList<CmlSlipHD> aoSlipHD;
    public ArrayList<CmlSlipDT> aoSlipDT;
}
