// Stand-in for com.andrognito.pinlockview.PinLockView (pinlockview library, not served).
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A keypad (1-9, 0 and delete) that collects the digits typed and reports them to its
 * PinLockListener: onPinChange after every change, onComplete when pinLength digits are typed,
 * onEmpty when the last digit is deleted. The PIN length is 4 unless the layout gives
 * app:pinLength.
 */
public class PinLockView extends LinearLayout {
    private static final String DELETE = "\u232B";

    private final StringBuilder oC_Pin = new StringBuilder();
    private int nC_PinLength = 4;
    private PinLockListener oC_Listener;
    private IndicatorDots oC_Dots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("pinLength".equals(attrs.getAttributeName(i))) {
                    nC_PinLength = attrs.getAttributeIntValue(i, nC_PinLength);
                }
            }
        }
        // Here the keypad is rows of plain Buttons with a text delete key, and pinLength is the
        // only layout attribute read; the library's PinLockView is a RecyclerView and also takes
        // key colours, sizes, spacing and the delete button's drawable from its attributes.
        setOrientation(VERTICAL);
        String[][] atRows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
        for (String[] atRow : atRows) {
            LinearLayout oRow = new LinearLayout(context);
            oRow.setOrientation(HORIZONTAL);
            oRow.setGravity(Gravity.CENTER);
            for (String tKey : atRow) {
                Button oKey = new Button(context);
                oKey.setText(tKey);
                oKey.setEnabled(!tKey.isEmpty());
                oKey.setOnClickListener(v -> onKey(tKey));
                oRow.addView(oKey, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(oRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        oC_Dots = dots;
        if (dots != null) {
            dots.setPinLength(nC_PinLength);
            dots.updateDot(oC_Pin.length());
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        oC_Listener = listener;
    }

    /** Clears the digits typed so far. */
    public void resetPinLockView() {
        oC_Pin.setLength(0);
        if (oC_Dots != null) oC_Dots.updateDot(0);
    }

    private void onKey(String ptKey) {
        if (!isEnabled()) return;
        if (DELETE.equals(ptKey)) {
            if (oC_Pin.length() == 0) return;
            oC_Pin.deleteCharAt(oC_Pin.length() - 1);
        } else {
            if (oC_Pin.length() >= nC_PinLength) return;
            oC_Pin.append(ptKey);
        }
        if (oC_Dots != null) oC_Dots.updateDot(oC_Pin.length());
        if (oC_Listener == null) return;
        String tPin = oC_Pin.toString();
        if (tPin.isEmpty()) {
            oC_Listener.onEmpty();
        } else if (tPin.length() == nC_PinLength) {
            oC_Listener.onComplete(tPin);
        } else {
            oC_Listener.onPinChange(tPin.length(), tPin);
        }
    }
}
