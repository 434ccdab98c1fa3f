// Stand-in for com.kevalpatel.passcodeview.authenticator.PasscodeViewPinAuthenticator (passcodeview library, not served).
package com.kevalpatel.passcodeview.authenticator;

import java.util.Arrays;

/** Accepts exactly the PIN digits it was built with. */
public class PasscodeViewPinAuthenticator {
    private final int[] anC_Pin;

    public PasscodeViewPinAuthenticator(int[] correctPin) {
        anC_Pin = correctPin.clone();
    }

    public boolean isValidPin(int[] pinDigits) {
        return Arrays.equals(anC_Pin, pinDigits);
    }
}
