/*
 * Hands every caller the same Otto Bus, created once when the class loads; the private constructor
 * prevents other instances.
 */
package com.jalvarel.adapos5mobile.utilities;

import com.squareup.otto.Bus;

/**
 * สร้าง BUS ขึ้นมาเพื่อใช้
 * */
public class CBusProvider {
    private static final Bus oC_Bus = new Bus();

    public static Bus getInstance() {
        return oC_Bus;
    }

    private CBusProvider() {
    }


}
