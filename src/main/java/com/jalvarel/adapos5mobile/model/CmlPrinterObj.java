/*
 * Pairs an Android Bitmap with an Integer type and a String; the four constructors cover each
 * combination, defaulting the type to 0 and the string to empty.
 */
package com.jalvarel.adapos5mobile.model;

import android.graphics.Bitmap;

public class CmlPrinterObj {
    /**
     * These initializers run before each constructor body, which then sets all three fields again.
     */
    public Bitmap oBitmap   =null;
    public Integer nType    =0;
    public String  tString  ="";

    public CmlPrinterObj(Bitmap pInBitmap){
        oBitmap=pInBitmap;
        nType=0;
        tString="";
    }

    public CmlPrinterObj(Bitmap pInBitmap,Integer pInType){
        oBitmap=pInBitmap;
        nType=pInType;
        tString="";
    }

    public CmlPrinterObj(Bitmap pInBitmap, String pInString){
        oBitmap=pInBitmap;
        tString=pInString;
        nType=0;
    }

    public CmlPrinterObj(Bitmap pInBitmap,Integer pInType,String pInString){
        oBitmap=pInBitmap;
        nType=pInType;
        tString=pInString;
    }


}
