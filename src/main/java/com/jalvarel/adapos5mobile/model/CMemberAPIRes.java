/*
 * The field names here are the data keys themselves, with no annotations. rdCrdExpireDate is a
 * java.util.Date, and every other field is a String.
 */
package com.jalvarel.adapos5mobile.model;

import java.io.Serializable;
import java.util.Date;

public class CMemberAPIRes implements Serializable {
    private static final long serialVersionUID = 1L;

    public String       rtCode;
    public String       rtDesc;
    public String       rtCstCode;
    public String       rtCstName;
    public String       rtPmgCode;
    public String       rtPplCodeRet;
    public Date         rdCrdExpireDate;
    public String       rtImgObj;
}
