// Stand-in for com.kevalpatel.passcodeview.PinView (passcodeview library, not served).
package com.kevalpatel.passcodeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.kevalpatel.passcodeview.authenticator.PasscodeViewPinAuthenticator;
import com.kevalpatel.passcodeview.indicators.CircleIndicator;
import com.kevalpatel.passcodeview.interfaces.AuthenticationListener;
import com.kevalpatel.passcodeview.keys.KeyNamesBuilder;
import com.kevalpatel.passcodeview.keys.RectKey;

/**
 * A PIN pad drawn on a Canvas: the title, one indicator per digit and a 4x3 key grid
 * (1-9, blank, 0, delete). When pinLength digits are typed they are checked by the
 * authenticator and the AuthenticationListener hears the result; the typed digits are then
 * cleared.
 */
public class PinView extends View {
    private static final int DELETE = -1;
    private static final int NONE = -2;
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, NONE, 0, DELETE};

    private final Paint oC_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] anC_Typed = new int[32];
    private int nC_Typed = 0;
    private int nC_PinLength = 4;
    private String tC_Title = "";
    private int nC_TitleColor = Color.BLACK;
    private PasscodeViewPinAuthenticator oC_Authenticator;
    private AuthenticationListener oC_Listener;
    private RectKey.Builder oC_Key;
    private CircleIndicator.Builder oC_Indicator;
    private KeyNamesBuilder oC_KeyNames = new KeyNamesBuilder();

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        oC_Key = new RectKey.Builder(this);
        oC_Indicator = new CircleIndicator.Builder(this);
    }

    public void setPinAuthenticator(PasscodeViewPinAuthenticator authenticator) {
        oC_Authenticator = authenticator;
    }

    public void setKey(RectKey.Builder key) {
        oC_Key = key;
        invalidate();
    }

    public void setIndicator(CircleIndicator.Builder indicator) {
        oC_Indicator = indicator;
        invalidate();
    }

    public void setPinLength(int pinLength) {
        nC_PinLength = Math.min(pinLength, anC_Typed.length);
        nC_Typed = 0;
        invalidate();
    }

    public void setKeyNames(KeyNamesBuilder keyNames) {
        oC_KeyNames = keyNames;
        invalidate();
    }

    public void setTitle(String title) {
        tC_Title = title;
        invalidate();
    }

    public void setTitleColor(int color) {
        nC_TitleColor = color;
        invalidate();
    }

    public void setAuthenticationListener(AuthenticationListener listener) {
        oC_Listener = listener;
    }

    /** Top of the key grid; the title and indicators use the space above it. */
    private float keysTop() {
        return getHeight() * 0.35f;
    }

    private RectF keyRect(int index) {
        float nW = getWidth() / 3f;
        float nH = (getHeight() - keysTop()) / 4f;
        int nCol = index % 3;
        int nRow = index / 3;
        return new RectF(nCol * nW, keysTop() + nRow * nH, (nCol + 1) * nW, keysTop() + (nRow + 1) * nH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float nTop = keysTop();
        oC_Paint.setTextAlign(Paint.Align.CENTER);
        oC_Paint.setStyle(Paint.Style.FILL);
        oC_Paint.setColor(nC_TitleColor);
        oC_Paint.setTextSize(oC_Key.getTextSize());
        canvas.drawText(tC_Title, getWidth() / 2f, nTop * 0.35f, oC_Paint);

        float nR = oC_Indicator.getRadius();
        float nStart = getWidth() / 2f - (nC_PinLength - 1) * nR * 1.5f;
        for (int i = 0; i < nC_PinLength; i++) {
            float nX = nStart + i * nR * 3f;
            if (i < nC_Typed) {
                oC_Paint.setStyle(Paint.Style.FILL);
                oC_Paint.setColor(oC_Indicator.getFilledColor());
            } else {
                oC_Paint.setStyle(Paint.Style.STROKE);
                oC_Paint.setStrokeWidth(oC_Indicator.getStrokeWidth());
                oC_Paint.setColor(oC_Indicator.getStrokeColor());
            }
            canvas.drawCircle(nX, nTop * 0.7f, nR, oC_Paint);
        }

        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i] == NONE) continue;
            RectF oRect = keyRect(i);
            oC_Paint.setStyle(Paint.Style.STROKE);
            oC_Paint.setStrokeWidth(oC_Key.getStrokeWidth());
            oC_Paint.setColor(oC_Key.getStrokeColor());
            canvas.drawRect(oRect, oC_Paint);
            oC_Paint.setStyle(Paint.Style.FILL);
            oC_Paint.setColor(oC_Key.getTextColor());
            String tLabel = KEYS[i] == DELETE ? "\u232B" : oC_KeyNames.getName(KEYS[i]);
            canvas.drawText(tLabel, oRect.centerX(), oRect.centerY() + oC_Key.getTextSize() / 3f, oC_Paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i] != NONE && keyRect(i).contains(event.getX(), event.getY())) {
                onKey(KEYS[i]);
                performClick();
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onKey(int pnKey) {
        if (pnKey == DELETE) {
            if (nC_Typed > 0) nC_Typed--;
        } else if (nC_Typed < nC_PinLength) {
            anC_Typed[nC_Typed++] = pnKey;
        }
        invalidate();
        if (nC_Typed < nC_PinLength) return;
        int[] anPin = new int[nC_PinLength];
        System.arraycopy(anC_Typed, 0, anPin, 0, nC_PinLength);
        nC_Typed = 0;
        boolean bValid = oC_Authenticator != null && oC_Authenticator.isValidPin(anPin);
        if (oC_Listener == null) return;
        if (bValid) oC_Listener.onAuthenticationSuccessful();
        else oC_Listener.onAuthenticationFailed();
    }
}
