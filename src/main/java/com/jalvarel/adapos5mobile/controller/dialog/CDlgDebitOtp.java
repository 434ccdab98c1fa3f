/*
 * Runs an OTP check for a wallet card in a dialog where the card code and OTP are entered only on
 * an on-screen keypad. The keypad writes through a single buffer, tC_KeyNumber, into whichever
 * field C_CALxNumberBuilder last bound; focus changes rebind the keypad and reseed the buffer.
 * Confirm sends both values through a new CWalletOtpAsyncTask with this dialog as its callback and
 * hides the confirm control until the response arrives. A non-null response is passed, together
 * with the card code, to the C_RESxWalletOtp listener given to the constructor. A countdown timer,
 * once created, shows the remaining time on the back text and dismisses the dialog at zero.
 */
package com.jalvarel.adapos5mobile.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes;
import com.jalvarel.adapos5mobile.model.payment.wallet.Line.cmlWalletOtpReq;
import com.google.android.material.textfield.TextInputLayout;

public class CDlgDebitOtp extends Dialog implements CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf {
    public static String tTag = CDlgDebitOtp.class.getName() + "_fragment";
    private EditText oet06CardID,oet06otp;
    private TextInputLayout oil06CardID, oil06Otp;
    private LinearLayout oll06Confirm, oll06Back2Pay;
    private TextView otv06TextBack2Pay;
    private View orl06NumPad1, orl06NumPad2, orl06NumPad3, orl06NumPad4, orl06NumPad5, orl06NumPad6,
            orl06NumPad7, orl06NumPad8, orl06NumPad9, orl06NumPad0, orl06NumPadDel, orl06NumPadDelAll;
    /**
     * Digits typed so far for the bound field. It starts empty to match the empty fields and is
     * reset from the field's text on each focus change.
     */
    private String tC_KeyNumber = "";
    /**
     * Null until C_SETxCreateCountDownTimer runs; the stop helper checks for null, so onStop works
     * either way.
     */
    private CountDownTimer oCountDownTimerForBack = null ;
    private CWalletOtpAsyncTask oC_WalOTP;
    /**
     * Host listener that receives the verified result. It is used in C_RESxWalletOtp without a
     * null check.
     */
    private C_RESxWalletOtp oC_Res;

    public CDlgDebitOtp(Context context, C_RESxWalletOtp poLisenter) {
        super(context);
        oC_Res = poLisenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w06debit_line_verify);
        this.C_SETxBindingView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps a running timer from calling dismiss after the dialog has stopped.
        this.C_SETxStopCountDownTimer();
    }

    private void C_SETxStopCountDownTimer(){
        if(oCountDownTimerForBack != null){
            oCountDownTimerForBack.cancel();
        }
    }

    /**
     * Hiding the confirm control stops a second request from being sent while one is running;
     * C_RESxWalletOtp shows it again.
     */
    private void C_SETxShowOnProgress(){
        oll06Confirm.setVisibility(View.GONE);
    }

    private void C_SETxHideProgress(){
        oll06Confirm.setVisibility(View.VISIBLE);
    }
    private void C_SETxSetupListener(){
        // The back text only dismisses the dialog; no result is sent to the listener.
        otv06TextBack2Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        oll06Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oCardCode = oet06CardID.getText().toString();
                String oC_OTP = oet06otp.getText().toString();
                boolean isTelValidate = !oCardCode.isEmpty();
                boolean isOTPValidate = !oC_OTP.isEmpty();

                // Both fields must be non-empty. The non-short-circuit & gives the same result as
                // && here, and when either field is empty nothing happens.
                if (isOTPValidate & isTelValidate) {
                    C_PRCxVerifyOTPReq();

                } else if (oCardCode.isEmpty()) {
                }
            }
        });

        // The shared keypad buffer tC_KeyNumber is re-seeded from whichever field gains or loses
        // focus, so keypad edits continue from that field's current text, and the keypad is bound
        // to the field that gains it.
        oet06CardID.setOnFocusChangeListener((v, hasFocus)-> {
            String oCardCode = oet06CardID.getText().toString();
            if(!oCardCode.isEmpty()) {
                tC_KeyNumber = oCardCode;
            } else {
                tC_KeyNumber = "";
            }
            if (hasFocus) this.C_CALxNumberBuilder(oet06CardID);
        });
        oet06otp.setOnFocusChangeListener((v, hasFocus)-> {
            String oC_OTP = oet06otp.getText().toString();
            if(!oC_OTP.isEmpty()) {
                tC_KeyNumber = oC_OTP;
            } else {
                tC_KeyNumber = "";
            }
            if (hasFocus) this.C_CALxNumberBuilder(oet06otp);
        });
    }

    private void C_SETxBindingView(){
        oll06Confirm = findViewById(R.id.oll06DB_Confirm);
        oll06Back2Pay = findViewById(R.id.oll06DB_Back);
        otv06TextBack2Pay = findViewById(R.id.otv06TextBack2Pay);
        oet06CardID = findViewById(R.id.oet06CardID);
        oet06otp = findViewById(R.id.oet06otp);
        // The layout's keypad (wcn_numpad) has no clear-all key, so orl06NumPadDelAll stays unset.
        orl06NumPad1 = findViewById(R.id.ocmCNKey1);
        orl06NumPad2 = findViewById(R.id.ocmCNKey2);
        orl06NumPad3 = findViewById(R.id.ocmCNKey3);
        orl06NumPad4 = findViewById(R.id.ocmCNKey4);
        orl06NumPad5 = findViewById(R.id.ocmCNKey5);
        orl06NumPad6 = findViewById(R.id.ocmCNKey6);
        orl06NumPad7 = findViewById(R.id.ocmCNKey7);
        orl06NumPad8 = findViewById(R.id.ocmCNKey8);
        orl06NumPad9 = findViewById(R.id.ocmCNKey9);
        orl06NumPad0 = findViewById(R.id.ocmCNKey0);
        orl06NumPadDel = findViewById(R.id.oibCNKeyBackspace);
        // Focus is requested before the listeners exist, so no focus callback runs for it. The
        // explicit C_CALxNumberBuilder call below binds the keypad to the card field instead.
        oet06CardID.requestFocus();
        // Input comes from the keypad only.
        oet06CardID.setShowSoftInputOnFocus(false);
        oet06otp.setShowSoftInputOnFocus(false);
        this.C_SETxSetupListener();
        this.C_CALxNumberBuilder(oet06CardID);
    }

    private void C_SETxCreateCountDownTimer(int nMaxTime) {
        // Stopping any earlier timer first keeps at most one timer counting.
        this.C_SETxStopCountDownTimer();
        // Ticks come every second. nMaxTime * 1000 is int arithmetic, so the duration in
        // milliseconds must fit in an int.
        oCountDownTimerForBack = new CountDownTimer(nMaxTime * 1000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // The long is cast to int before dividing. For example, 125000 ms left gives 125
                // s, split into 2 minutes and 5 seconds and shown as 02:05 between the back label
                // and the seconds label.
                int progress = (int) millisUntilFinished / 1000;
                int minutes = progress / 60;
                int seconds = progress % 60;
                otv06TextBack2Pay.setText(String.format("%s ( %s  %s)",getContext().getString(R.string.t02Back),
                        String.format("%02d", minutes) + ":"  + String.format("%02d", seconds),
                        getContext().getString(R.string.t02Sec)));
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero the dialog closes without any result reaching
                // the listener.
                dismiss();
            }
        };
        oCountDownTimerForBack.start();
    }



    /**
     * Rebinds every keypad key to poInput, replacing earlier listeners, so each key press edits
     * only the field passed in the most recent call. Each key updates the shared buffer, writes it
     * into the field and moves the cursor to the end.
     */
    private void C_CALxNumberBuilder(EditText poInput) {
        try {
            // Runs only when a clear-all key is bound; that key empties both the buffer and the
            // field.
            if (orl06NumPadDelAll != null) orl06NumPadDelAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber = "";
                        poInput.setText(tC_KeyNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            orl06NumPadDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // Drops the last digit, so 1234 becomes 123. On an empty buffer substring
                        // throws, and the empty catch leaves the buffer and field unchanged.
                        tC_KeyNumber = tC_KeyNumber.substring(0, tC_KeyNumber.length() - 1);
                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception ex) {
                    }

                }
            });

            orl06NumPad0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        tC_KeyNumber += "0";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            orl06NumPad1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "1";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            orl06NumPad2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "2";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            orl06NumPad3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "3";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            orl06NumPad4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "4";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            orl06NumPad5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "5";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            orl06NumPad6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "6";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            orl06NumPad7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "7";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            orl06NumPad8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "8";
                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            orl06NumPad9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tC_KeyNumber += "9";

                        poInput.setText(tC_KeyNumber);
                        poInput.setSelection(tC_KeyNumber.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception ex) {
            // If a key view is missing, the exception stops binding at that key and only the
            // message is logged.
            Log.d("MJ", ex.getMessage());
        }
    }

// Verify OTP
private void C_PRCxVerifyOTPReq(){
    // A fresh request and a fresh task are built on each confirm, taking the current text of both
    // fields.
    cmlWalletOtpReq oC_Req = new cmlWalletOtpReq();
    oC_Req.tCrdCode=oet06CardID.getText().toString();
    oC_Req.tOTP=oet06otp.getText().toString();
    oC_WalOTP = CWalletOtpAsyncTask.GEToNewInstance().C_MAToWalletOtpAsyncTaskImp(this)
            .C_MATocmlReq(this.getContext(), oC_Req);
    oC_WalOTP.execute();
    C_SETxShowOnProgress();
}

/**
 * Implemented by the dialog's host to receive a non-null OTP response together with the card code
 * that was entered.
 */
public interface C_RESxWalletOtp{
    void C_RESxDialogWalletOtp(cmlWalletOtpRes poRes, String pC_CardCode);
}

    @Override
    public void C_RESxWalletOtp(cmlWalletOtpRes poRes) {
        // Confirm is shown again before the null check, so the user can retry after a null
        // response. Only a non-null response reaches the host, with the card code read from the
        // field at callback time.
        C_SETxHideProgress();
        if (poRes == null) return;
        oC_Res.C_RESxDialogWalletOtp(poRes,oet06CardID.getText().toString());
    }

}
