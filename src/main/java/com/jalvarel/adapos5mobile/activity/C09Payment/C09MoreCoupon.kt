/*
 * Shows the details of one coupon in read-only text views: its name, two messages, start and stop
 * dates, condition and discount value. The coupon comes from the companion field poItem rather
 * than from fragment arguments, so a caller must set it before this fragment's view is created.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlCoupolSelect

class C09MoreCoupon : Fragment() {

    companion object {
        /**
         * Shared by every instance of this fragment; until a caller replaces it, the screen shows
         * an empty coupon object.
         */
        var poItem = cmlCoupolSelect()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w09_more_coupon, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()

    }

    fun C_SETxInitial() {
        requireView().findViewById<ImageButton>(R.id.oibCNLeft)
            .setImageResource(R.drawable.pcn_back_32)
        // The check button is made visible here, but this fragment sets no click listener on it or
        // on the back button.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.otv09name).setText(poItem.FTCpnName)
        requireView().findViewById<TextView>(R.id.otv09msg1).setText(poItem.FTCpnMsg1)
        requireView().findViewById<TextView>(R.id.otv09msg2).setText(poItem.FTCpnMsg2)
        requireView().findViewById<TextView>(R.id.otv09fromdate).setText(poItem.FDCphDateStart)
        requireView().findViewById<TextView>(R.id.otv09todate).setText(poItem.FDCphDateStop)
        requireView().findViewById<TextView>(R.id.otv09condi).setText(poItem.FTCpnCond)
        requireView().findViewById<TextView>(R.id.otv09val)
            .setText(poItem.FCCphDisValue.toString())

    }

}
