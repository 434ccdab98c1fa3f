// Stand-in for com.andrognito.pinlockview.PinLockListener (pinlockview library, not served).
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
