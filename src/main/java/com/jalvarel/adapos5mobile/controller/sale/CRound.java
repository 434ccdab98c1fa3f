/*
 * Computes how much to add to an amount so that its fractional part lands on a currency rounding
 * step. The steps are the TFNMRateUnit factors of a rate code, and the rate type picks the mode: 5
 * nearest, 1 up, 2 down, 3 midpoint between steps; any other type yields 0. The no-argument
 * constructor starts from the local in-use rate, and C_SETxInitialRnd can reload the settings
 * later. Passing false to setbOptRound turns the adjustment off.
 */
package com.jalvarel.adapos5mobile.controller.sale;

import android.database.Cursor;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRate;
import com.jalvarel.adapos5mobile.model.CTFNMRateUnit;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CRound {

	private CSP oC_CSP = new CSP();
    private Boolean bOptRound = true;                   //ตัวแปรตัด ROUND
    private int nRteType = 0;                           //ประเภทการตัด ROUND
	/**
	 * Used as the step above the last factor when the fraction is larger than every factor.
	 */
	private double cRteRate = 0;                        //อัตราแลกเปลี่ยน
	/**
	 * Factors in the order the query returned them. The loops treat each factor as the upper bound
	 * of the step above the previous one, and null means no rounding.
	 */
	private List<CTFNMRateUnit> aTCNMRateUnit;

    /**
     * If the local-rate query finds no row, the rate fields are null. The type parse then fails
     * and is logged, nRteType stays 0, and C_CALcRoundDiff returns 0.
     */
    public CRound() {
      CTFNMRate oVB_TFNMRate;
      oVB_TFNMRate = C_GEToCurrencyLocal();
      //เรียก Fn เริ่มต้น ตัดเศษทศนิยม
      C_SETxInitialRnd(oVB_TFNMRate.FTRteCode, oVB_TFNMRate.FCRteRate,oVB_TFNMRate.FTRteType);
    }
	
	public CRound(String ptRteCode, double pcRteRate,String pnRteType) {
	    try {
       	  this.aTCNMRateUnit = this.C_GETaTCNMRateUnit(ptRteCode);
	      this.cRteRate      = pcRteRate;
	      // The units and rate are stored before the type is parsed, so a non-numeric type only
	      // leaves nRteType at its previous value, after the message is logged.
	      this.nRteType      = Integer.parseInt(pnRteType);
	    } catch (NumberFormatException e) {
			oC_CSP.C_WRIxLogToFile(e.getMessage(),"2");
		}
	}

    //กำหนดค่าให้ตัด ROUND หรือไม่
	public void setbOptRound(Boolean pbOptRound) {
    	this.bOptRound = pbOptRound;
	}
	
	//กำหนดรีอัตตราแปลง , ลักษณะการ ROUND
	public void C_SETxInitialRnd(String ptRteCode, double pcRteRate,String pnRteType) {
       try{
 		this.aTCNMRateUnit = this.C_GETaTCNMRateUnit(ptRteCode);
		this.cRteRate      = pcRteRate;
		this.nRteType      = Integer.parseInt(pnRteType);
	    } catch (NumberFormatException e) {
		    oC_CSP.C_WRIxLogToFile(e.getMessage(),"2");
	    }
	}

	/**
	 * Returns the rounded fraction minus the actual fraction, narrowed to float precision. For
	 * example, rounding 0.60 up to 0.75 returns about 0.15.
	 */
	public double C_CALcRoundDiff(double pdVatable) {

	    double cTotalRmp = 0;
		double cRound    = 0;
		double cAmntRet  = 0;

		// The long cast truncates toward zero, so 12.60 gives 0.60 and -12.60 gives -0.60.
		cTotalRmp = pdVatable - ((long) pdVatable);

        if (aTCNMRateUnit == null || cTotalRmp == 0 || bOptRound == false) {return 0;}

		// Walks the intervals [previous factor, factor], starting from 0, and picks the nearer
		// end, with ties going up. With factors 0.25, 0.50, 0.75 and fraction 0.60, the interval
		// [0.50, 0.75] has midpoint 0.625, so the result is 0.50 and the method returns about
		// -0.10.
		if (nRteType == 5) {
			double cAmntH     = 0;
			double cAmntL     = 0;
			int nCtRate = 1;

			for (int nCt = 0; nCt < aTCNMRateUnit.size(); nCt++) {
			    cAmntL = ((nCtRate - 1) == 0 ? (double) 0 : aTCNMRateUnit.get(nCtRate - 2).FCRtuFac);
			    cAmntH = this.aTCNMRateUnit.get(nCtRate - 1).FCRtuFac;

			    if ((cTotalRmp >= cAmntL) && (cTotalRmp <= cAmntH)){
			        if (cTotalRmp >= (cAmntH-cAmntL)/2+cAmntL){
			            cRound = cAmntH;
			            break;
			        }else{
			            cRound = cAmntL;
			            break;
			        }
			    } else {
			        // Past the last factor the interval runs up to cRteRate. Here a fraction at or
			        // above the midpoint takes the rate, and a lower fraction takes the last
			        // factor.
			        if (nCtRate == this.aTCNMRateUnit.size()) {
			            cAmntL = cRteRate;
			            if (cTotalRmp >= (cAmntH-cAmntL)/2+cAmntL){
			                cRound = cAmntL;
			                break;
			            }else{
			                cRound = cAmntH;
			                break;
			            }
			        }
			    }
			    cAmntL = this.aTCNMRateUnit.get(nCtRate - 1).FCRtuFac;
			    nCtRate++;
			}
			cAmntRet = (float) (cRound - cTotalRmp);
			return cAmntRet;
		}
		
		// Each factor below the fraction moves cRound to the next factor, or to cRteRate after the
		// last one. With factors 0.25, 0.50, 0.75 and rate 1: 0.60 gives 0.75, 0.80 gives 1, and
		// 0.10 stops at 0.25.
		if (nRteType == 1) {
			int nCtRate1 = 1;
			for (int nCt = 0; nCt < aTCNMRateUnit.size(); nCt++) {
				if (cTotalRmp > this.aTCNMRateUnit.get(nCt).FCRtuFac) {
				// เพิ่มการตรวจสอบหาก nCtRate ดึงไปยัง element ตัวสุดท้ายให้ใช้ค่าเดียวกับอัตราแลกเปลี่ยน
					if (nCtRate1 == this.aTCNMRateUnit.size()) {
						cRound = cRteRate;
					} else {
						cRound = this.aTCNMRateUnit.get(nCtRate1).FCRtuFac;
					}   
				} else {
					if (nCtRate1 == 1) {
						cRound = this.aTCNMRateUnit.get(nCt).FCRtuFac;
						break;
					}
				}
				nCtRate1++;
			}
			cAmntRet = (float) (cRound - cTotalRmp);
			return cAmntRet;
	    }
		
		// Keeps the largest factor not above the fraction. Below the first factor cRound is still
		// 0, so the whole fraction is removed. With factors 0.25, 0.50, 0.75: 0.60 returns about
		// -0.10, and 0.10 returns -0.10.
		if (nRteType == 2) {
			double cRoundH = 0;
			int nCtRate = 1;
			for (int nCt = 0; nCt < aTCNMRateUnit.size(); nCt++) {
				if (cTotalRmp >= this.aTCNMRateUnit.get(nCt).FCRtuFac) {
					cRoundH = this.aTCNMRateUnit.get(nCt).FCRtuFac;
					nCtRate++;
				} else {
					if (nCtRate == 1) {
					    cAmntRet = (float) (cRound - cTotalRmp);
						return cAmntRet;
					} else {
						break;
					}
				}
			}
			cRound = cRoundH;
			cAmntRet = (float) (cRound - cTotalRmp);
			return cAmntRet;
		}
		
		// Takes the midpoint of the two factors around the fraction, or half of the first factor,
		// or halfway to cRteRate above the last factor; a fraction exactly on a factor returns 0.
		// With factors 0.25, 0.50, 0.75 and fraction 0.60, the midpoint 0.625 passes through
		// C_SETcNumberFormat before the difference is taken.
		if (nRteType == 3) {
			int nCtRate3 = 1;
			double cAmntUp = 0;
			double cAmntDown = 0;
			for (int nCt = 0; nCt < aTCNMRateUnit.size(); nCt++) {
				if ((cTotalRmp > this.aTCNMRateUnit.get(nCt).FCRtuFac) && (nCtRate3 == this.aTCNMRateUnit.size())) {
					cRound = oC_CSP.C_SETcNumberFormat((cRteRate + this.aTCNMRateUnit.get(nCt).FCRtuFac) / 2);
				} else {
					if (cTotalRmp == this.aTCNMRateUnit.get(nCt).FCRtuFac) {
						return 0;
					} else {
						if (cTotalRmp < this.aTCNMRateUnit.get(nCt).FCRtuFac) {
							if (nCtRate3 == 1) {
								cRound = oC_CSP.C_SETcNumberFormat(Double.valueOf(this.aTCNMRateUnit.get(nCt).FCRtuFac / 2));
					            break;
							} else {
								cAmntUp = this.aTCNMRateUnit.get(nCt).FCRtuFac;
								cAmntDown = this.aTCNMRateUnit.get(nCtRate3 - 2).FCRtuFac;
								cRound = oC_CSP.C_SETcNumberFormat(Double.valueOf((cAmntUp + cAmntDown) / 2));
							   break;
							}
						}
					}
				}
			    nCtRate3++;
			}
			cAmntRet =(float) (cRound - cTotalRmp);
			return cAmntRet;
		}
		return cAmntRet;
	}

    //ฟังก์ชั่น Get Rate Unit ของอัตราแลกเปลี่ยน
	public List<CTFNMRateUnit> C_GETaTCNMRateUnit(String ptRteCode) {
    	// The query has no ORDER BY, so factors come in database order. Returns null instead of an
    	// empty list, and C_CALcRoundDiff treats that as no rounding.
    	CAdaAccDB oVB_AdaDB;
	    oVB_AdaDB = CVB.oVB_AdaDB;
	    List<CTFNMRateUnit> aObject = new ArrayList<CTFNMRateUnit>();
	    Cursor rc;
	    // Escape single quotes so the code cannot break out of the SQL literal
	    String tRteCode = ptRteCode == null ? null : ptRteCode.replace("'", "''");
	    rc = oVB_AdaDB.get("SELECT FCRtuFac FROM TFNMRateUnit " + "WHERE FTRteCode='" + tRteCode + "'");
	    if (rc.getCount() > 0) {
	      rc.moveToFirst();
	      while (!rc.isAfterLast()){
	    	  CTFNMRateUnit itemObj = new CTFNMRateUnit();
	    	  itemObj.FCRtuFac = rc.getDouble(rc.getColumnIndex("FCRtuFac"));
	    	  aObject.add(itemObj);
	    	  rc.moveToNext();
	      }
	    }
	    if (aObject.size() > 0) {
	    	  return aObject; 
	    }
	    return null;
	  }
    
    
  //ฟังก์ชั่น Get อัตราแลกเปลี่ยนหลัก
  	public CTFNMRate C_GEToCurrencyLocal() {
  		try{
  		 // Uses the first local in-use rate row. With no row, the object comes back with default
  		 // fields; the method returns null only if the query throws.
  		 String ptString = "SELECT FTRteCode,FTRteType,FTRteTypeChg,FCRteRate FROM TFNMRate WHERE FTRteStaLocal='1' AND FTRteStaUse='1'";
  		 Cursor theCursor = CVB.oVB_AdaDB.get(ptString);
  		 CTFNMRate rateObj = new CTFNMRate();
  		 if(theCursor.getCount() > 0){	 
  		 theCursor.moveToFirst();
  		 rateObj.FTRteCode = theCursor.getString(theCursor.getColumnIndex("FTRteCode"));
  	     rateObj.FTRteType = theCursor.getString(theCursor.getColumnIndex("FTRteType"));
  		 rateObj.FTRteTypeChg = theCursor.getString(theCursor.getColumnIndex("FTRteTypeChg"));
  		 rateObj.FCRteRate = theCursor.getDouble(theCursor.getColumnIndex("FCRteRate"));
  		}
  		return rateObj;
  		}catch(Exception e){}
  		return null;
  	}
}
