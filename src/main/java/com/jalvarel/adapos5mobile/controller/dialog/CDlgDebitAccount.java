/*
 * Shows a confirmation dialog for paying from a wallet account. The constructor keeps the wallet
 * check result, the amount to pay, a Base64 image and the payment type. onCreate then binds the
 * views, fills them, wires the buttons and finally applies the insufficient-funds check. Amounts
 * are formatted by CSP, and the balance shown is the card amount minus the payment. Each button
 * posts its own string event on the CBusProvider bus and then dismisses the dialog, so the host
 * learns the user's choice only through those events.
 */
package com.jalvarel.adapos5mobile.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09SDCard;
import com.jalvarel.adapos5mobile.model.payment.wallet.Line.cmlWalletCheckResLine;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public class CDlgDebitAccount extends Dialog {

    Context oC_Context;
    TextView otv02DebitNameVal, otv02DebitPhoneVal,otv02depositamt,otv02availableamt,otv02payamt,otv02balanceamt;
    CircleImageView oiv02DebitImage;
    ImageView oiv02LineDebitImage;
    Button ocm02confirm, ocm02changeAcc;
    ImageButton oib02Close;
    LinearLayout oll06Back;
    CSP oC_CSP;
    /**
     * Amount to pay, which the constructor replaces. A null passed in makes the subtraction in
     * C_CHKxNotEnouge throw.
     */
    Double cC_Value = 0.0;
    cmlWalletCheckResLine oC_WalletChkRes;
    String tC_Image;
    C09SDCard.EPaymentType oC_PayType;

    public CDlgDebitAccount(Context context, cmlWalletCheckResLine poWalletChkRes, Double value, String ptImage, C09SDCard.EPaymentType payType) {
        super(context);
        oC_Context = context;
        oC_WalletChkRes = poWalletChkRes;
        tC_Image = ptImage;
        cC_Value = value;
        oC_PayType = payType;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w02debitaccount);

        // Binding view object
        C_SETxInitialWidget();
        //Setup data and listener
        C_SETxInitialValue();
        // Listeners are attached before the funds check because setOnClickListener makes a view
        // clickable again, which would undo the setClickable(false) applied when the balance is
        // short.
        C_SETxEventWidget();
        // Must come after C_SETxInitialValue, which creates oC_CSP and writes the balance text
        // that this check may overwrite.
        C_CHKxNotEnouge();
    }

    private void C_SETxInitialWidget() {
        try {
            oiv02DebitImage = findViewById(R.id.oiv02DebitImage);
            otv02DebitNameVal = findViewById(R.id.otv02DebitNameVal);
            otv02DebitPhoneVal = findViewById(R.id.otv02DebitPhoneVal);
            otv02depositamt = findViewById(R.id.otv02depositamt);
            otv02availableamt = findViewById(R.id.otv02availableamt);
            otv02payamt = findViewById(R.id.otv02payamt);
            otv02balanceamt = findViewById(R.id.otv02balanceamt);
            ocm02confirm = findViewById(R.id.ocm02dbconfirm);
            ocm02changeAcc = findViewById(R.id.ocm02changeAcc);
            oll06Back = findViewById(R.id.oll06Back);
            oiv02LineDebitImage = findViewById(R.id.oiv02LineDebitImage);
            // Only the plain image view is shown; the circle view, which receives the Glide image
            // below, stays hidden.
            oiv02DebitImage.setVisibility(View.GONE);
            oiv02LineDebitImage.setVisibility(View.VISIBLE);
            // Changed Account
            ocm02changeAcc.setVisibility(View.GONE);
            // The change-account button is hidden, disabled and dimmed, so users cannot reach the
            // listener attached to it later.
            ocm02changeAcc.setEnabled(false);
            ocm02changeAcc.setAlpha(0.3f);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void C_SETxInitialValue() {
        try {
            oC_CSP = new CSP();
            otv02DebitNameVal.setText(oC_WalletChkRes.roInfo.rtCrdCode);
            otv02depositamt.setText(oC_CSP.C_SETtNumberFormat(oC_WalletChkRes.roInfo.rcCtyDeposit));
            otv02availableamt.setText(oC_CSP.C_SETtNumberFormat(oC_WalletChkRes.roInfo.rcCardAmt));
            otv02payamt.setText(oC_CSP.C_SETtNumberFormat(cC_Value));
            // Balance after payment: for example, 500.0 available and 120.0 to pay shows 380.0. A
            // negative result is replaced afterwards by C_CHKxNotEnouge.
            otv02balanceamt.setText(oC_CSP.C_SETtNumberFormat(oC_WalletChkRes.roInfo.rcCardAmt-cC_Value));
            // The image string is decoded by CSP and loaded by Glide, which shows the placeholder
            // icon while loading or on error.
            Glide.with(this.getContext()).asBitmap()
                    .load(oC_CSP.C_CONoBase64toImage(tC_Image))
                    .placeholder(R.drawable.pcn_placeholder_icon)
                    .error(R.drawable.pcn_placeholder_icon)
                    .into(oiv02DebitImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void C_SETxEventWidget() {
        try {
            // Confirm, change and back each post a distinct string (debitCF, debitChg, debitCls)
            // before dismissing, which is how the receiver tells them apart.
            ocm02confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CBusProvider.getInstance().post("debitCF");
                    dismiss();
                }
            });
            ocm02changeAcc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CBusProvider.getInstance().post("debitChg");
                    dismiss();
                }
            });
            oll06Back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CBusProvider.getInstance().post("debitCls");
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
  private void C_CHKxNotEnouge(){
      Log.d("Debit Amt",oC_WalletChkRes.roInfo.rcCardAmt.toString());
      Log.d("Debit cC_Value",cC_Value.toString());
        // With 100.0 available and 130.0 to pay, the result is -30.0. Confirm is then made
        // unclickable and dimmed, and the balance turns red and shows the available 100.0 instead
        // of a negative figure. Unlike the setup steps, this method has no try/catch, so a null
        // amount throws out of onCreate.
        if (oC_WalletChkRes.roInfo.rcCardAmt- cC_Value < 0) {
            ocm02confirm.setClickable(false);
            ocm02confirm.setAlpha(0.3f);
            otv02balanceamt.setTextColor(this.getContext().getResources().getColor(R.color.mdtp_red));
            otv02balanceamt.setText(oC_CSP.C_SETtNumberFormat(oC_WalletChkRes.roInfo.rcCardAmt));
        }
    }


}
