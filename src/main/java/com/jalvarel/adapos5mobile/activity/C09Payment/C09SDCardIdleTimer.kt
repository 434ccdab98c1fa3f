/*
 * A one-second Android CountDownTimer with a one-second tick, whose tick and finish callbacks do
 * nothing.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.CountDownTimer

class C09SDCardIdleTimer : CountDownTimer(1000, 1000) {

    override fun onTick(pnMillisUntilFinished: Long) {

    }

    override fun onFinish() {

    }
}
