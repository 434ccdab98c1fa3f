/*
 * Copies unit codes into aoBarItem by index, only when both counts match: three codes for three
 * items set each FTPunCode, while any mismatch changes nothing.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

class C33AddproductUnitCodeCallback : CAsyncUnitAutoMore.C33UniMore {
    override fun C_GEToUint(poTmp: ArrayList<String>) {

        if(poTmp.size == C33Addproduct.aoBarItem.size){
            for(i in 0 until poTmp.size){
                C33Addproduct.aoBarItem[i].FTPunCode = poTmp[i]
            }
        }
    }
}
