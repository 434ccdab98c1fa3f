/*
 * Shows a full-screen PIN pad dialog built from the passcodeview library's PinView, and posts
 * "MainMenu" on the shared event bus once the entered digits match the configured sequence.
 * onCreateView inflates the layout. onViewCreated then configures the single PinView in turn:
 * authenticator, key look, indicator look, length, key labels, title and listener. A failed
 * attempt runs an empty handler, so the dialog stays open and nothing is posted.
 */
package com.jalvarel.adapos5mobile.activity.C02Setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.kevalpatel.passcodeview.PinView
import com.kevalpatel.passcodeview.authenticator.PasscodeViewPinAuthenticator
import com.kevalpatel.passcodeview.indicators.CircleIndicator
import com.kevalpatel.passcodeview.interfaces.AuthenticationListener
import com.kevalpatel.passcodeview.keys.KeyNamesBuilder
import com.kevalpatel.passcodeview.keys.RectKey

class C02DlgSetting_Pin : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The two-argument inflate attaches the layout to container when container is non-null and
        // then returns container; for a dialog container is normally null, so the inflated layout
        // itself is returned.
        return inflater.inflate(R.layout.w02setting_pin,container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setStyle(DialogFragment.STYLE_NO_INPUT,android.R.style.Theme)

        // The authenticator accepts only this six-digit sequence, so setPinLength(6) below has to
        // stay in step with the array size.
        view.findViewById<PinView>(R.id.opv02setting_pin).setPinAuthenticator(PasscodeViewPinAuthenticator(intArrayOf(1, 2, 3, 4, 5, 6)))
        view.findViewById<PinView>(R.id.opv02setting_pin).setKey(RectKey
            .Builder(view.findViewById(R.id.opv02setting_pin))
            .setKeyStrokeColorResource(R.color.tranparent)
            .setKeyStrokeWidth(R.dimen.key_stroke_width)
            .setKeyTextColorResource(R.color.black)
            .setKeyTextSize(R.dimen.key_text_size))
        view.findViewById<PinView>(R.id.opv02setting_pin).setIndicator(CircleIndicator.Builder(view.findViewById(R.id.opv02setting_pin))
            .setIndicatorRadius(R.dimen.indicator_radius)
            .setIndicatorFilledColorResource(R.color.black)
            .setIndicatorStrokeColorResource(R.color.black)
            .setIndicatorStrokeWidth(R.dimen.indicator_stroke_width))
        view.findViewById<PinView>(R.id.opv02setting_pin).setPinLength(6)
        // Each digit label comes from a string resource read through requireContext(), which
        // throws if the fragment is detached.
        view.findViewById<PinView>(R.id.opv02setting_pin).setKeyNames(KeyNamesBuilder()
            .setKeyOne(requireContext(), R.string.key_1)
            .setKeyTwo(requireContext(), R.string.key_2)
            .setKeyThree(requireContext(), R.string.key_3)
            .setKeyFour(requireContext(), R.string.key_4)
            .setKeyFive(requireContext(), R.string.key_5)
            .setKeySix(requireContext(), R.string.key_6)
            .setKeySeven(requireContext(), R.string.key_7)
            .setKeyEight(requireContext(), R.string.key_8)
            .setKeyNine(requireContext(), R.string.key_9)
            .setKeyZero(requireContext(), R.string.key_0)
        );
        view.findViewById<PinView>(R.id.opv02setting_pin).setTitle("Enter the PIN");
        view.findViewById<PinView>(R.id.opv02setting_pin).setTitleColor(resources.getColor(R.color.black));
        // On success the listener only posts the "MainMenu" string on the bus; it does not dismiss
        // the dialog.
        view.findViewById<PinView>(R.id.opv02setting_pin).setAuthenticationListener (object : AuthenticationListener {
            override fun onAuthenticationSuccessful() {
                CBusProvider.getInstance().post("MainMenu")
            }

            override fun onAuthenticationFailed() {

            }
        })
    }
}
