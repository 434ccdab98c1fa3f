/*
 * Groups three cmlCheckApiType entries under aoKADS, aoSAP and aoADA; Java serialization works
 * because that type is Serializable too.
 */
package com.jalvarel.adapos5mobile.model;

import java.io.Serializable;

public class cmlCheckAPi  implements Serializable
{

    public cmlCheckApiType aoKADS;

    public cmlCheckApiType aoSAP;

    public cmlCheckApiType aoADA;


    private static final long serialVersionUID = 1L;
}
