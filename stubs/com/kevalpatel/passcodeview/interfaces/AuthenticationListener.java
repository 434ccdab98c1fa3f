// Stand-in for com.kevalpatel.passcodeview.interfaces.AuthenticationListener (passcodeview library, not served).
package com.kevalpatel.passcodeview.interfaces;

public interface AuthenticationListener {
    void onAuthenticationSuccessful();

    void onAuthenticationFailed();
}
