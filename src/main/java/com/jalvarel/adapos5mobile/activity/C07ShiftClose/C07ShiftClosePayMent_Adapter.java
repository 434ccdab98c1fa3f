/*
 * Binds a list of payment rows, each showing the payment name and an amount field whose handling
 * depends on FTRcvStaShwSum: "2" shows a locked amount, "1" an editable one and "3" hides the row.
 * When a row is first inflated, and whenever its amount is edited, the adapter stores the field's
 * parsed value back into FCRcvAmt of the shared CmlShiftClosePayment list. It then posts that
 * whole list on the CBusProvider bus, so a subscriber receives every row's current amount. Each
 * position is its own view type, so rows are set up only when first inflated.
 */
package com.jalvarel.adapos5mobile.activity.C07ShiftClose;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.model.CmlShiftClosePayment;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;

public class C07ShiftClosePayMent_Adapter implements ListAdapter {

    CSP oC_CSP = new CSP();
    Context 	oC_Context;
    ArrayList<CmlShiftClosePayment>aoC_Payment;
    ArrayList<Float>                aoC_Sum;
    Float cSumPayment =0f;
    Double cC_Total = 0.00;
    public C07ShiftClosePayMent_Adapter( ArrayList<CmlShiftClosePayment>aoC_Payment, Context c)
    {
        this.aoC_Payment = aoC_Payment;
        oC_Context = c;

    }

    @Override
    public int getCount() {
        return aoC_Payment.size();
    }

    /**
     * Returns the position, not the payment entry.
     */
    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int pnPosition, View view, ViewGroup parent) {

        final CmlShiftClosePayment oCmlSCPayment = aoC_Payment.get(pnPosition);
        aoC_Sum = new ArrayList();

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(oC_Context);
            view = inflater.inflate(R.layout.w07shfclose_payment_cardview,null);
            if(pnPosition % 2 == 0){
                view.setBackgroundColor(oC_Context.getResources().getColor(R.color.green100));
            } else {
                view.setBackgroundColor(oC_Context.getResources().getColor(R.color.white));
            }

            final TextView              otv07paymenttype                    = (TextView)view.findViewById(R.id.otv07paymenttype);
            final EditText              oet07paymentvalue                   = (EditText)view.findViewById(R.id.otv07paymentvalue);

            otv07paymenttype.setText(oCmlSCPayment.FTRcvName);

            // Each matched branch posts the list once during binding, so a subscriber hears of a
            // row as soon as it is first shown. A value matching none of "1", "2" or "3" gets no
            // amount text and no post.
            if(aoC_Payment.get(pnPosition).FTRcvStaShwSum.equals("2")){
                oet07paymentvalue.requestFocus();//focus at edittext
                oet07paymentvalue.setFocusable(false);
                // Only this branch leaves FCRcvAmt as it was; the other two replace it with the
                // value parsed back from the formatted text.
                oet07paymentvalue.setText(oC_CSP.C_SETtNumberFormat(Double.valueOf(aoC_Payment.get(pnPosition).FCRcvAmt)));
                CBusProvider.getInstance().post(aoC_Payment);
            }else if(aoC_Payment.get(pnPosition).FTRcvStaShwSum.equals("1")){
                oet07paymentvalue.setText(Editable.Factory.getInstance().newEditable(oC_CSP.C_SETtNumberFormat(Double.valueOf(aoC_Payment.get(pnPosition).FCRcvAmt))));
                // Round-trips the amount through the formatter, so the model holds the parsed form
                // of exactly what the field displays.
                aoC_Payment.get(pnPosition).FCRcvAmt = oC_CSP.C_SETcNumberFormat(oet07paymentvalue.getText().toString());
                Double cTmpValue = Double.valueOf(oC_CSP.C_SETcNumberFormat(oet07paymentvalue.getText().toString()));
                CBusProvider.getInstance().post(aoC_Payment);
            }else if(aoC_Payment.get(pnPosition).FTRcvStaShwSum.equals("3")){
                oet07paymentvalue.setText(Editable.Factory.getInstance().newEditable(oC_CSP.C_SETtNumberFormat(Double.valueOf(aoC_Payment.get(pnPosition).FCRcvAmt))));
                oet07paymentvalue.setVisibility(View.GONE);
                aoC_Payment.get(pnPosition).FCRcvAmt = oC_CSP.C_SETcNumberFormat(oet07paymentvalue.getText().toString());
                Double cTmpValue = Double.valueOf(oC_CSP.C_SETcNumberFormat(oet07paymentvalue.getText().toString()));
                CBusProvider.getInstance().post(aoC_Payment);
            }

            // Completes the lock for "2": the field is disabled, with no cursor and a null key
            // listener, so the amount cannot be typed over.
            if(aoC_Payment.get(pnPosition).FTRcvStaShwSum.equals("2")){
                oet07paymentvalue.setFocusable(false);
                oet07paymentvalue.setFocusable(false);
                oet07paymentvalue.setEnabled(false);
                oet07paymentvalue.setCursorVisible(false);
                oet07paymentvalue.setKeyListener(null);
            }

            // Hides the whole row, yet its FCRcvAmt still travels in every posted list.
            if(aoC_Payment.get(pnPosition).FTRcvStaShwSum.equals("3")){
                oet07paymentvalue.setVisibility(View.GONE);
                otv07paymenttype.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            oet07paymentvalue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Next action saves; returning false lets the editor still carry out
                    // its default Next handling.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        try{
                            aoC_Payment.get(pnPosition).FCRcvAmt = oC_CSP.C_SETcNumberFormat(oet07paymentvalue.getText().toString());
                            CBusProvider.getInstance().post(aoC_Payment);
                        }catch (Exception e){
                            Log.e("ZPD",e.getMessage());
                        }
                    }
                    return false;
                }
            });

            // This listener is added after the initial setText calls, so binding does not trigger
            // it. Afterwards, every keystroke updates FCRcvAmt and posts the list again.
            oet07paymentvalue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    aoC_Payment.get(pnPosition).FCRcvAmt = oC_CSP.C_SETcNumberFormat(oet07paymentvalue.getText().toString());
                    CBusProvider.getInstance().post(aoC_Payment);
                }
            });
        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * At least one type is required even for an empty list. getItemViewType stays below this count
     * because positions run from 0 to size minus 1.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, aoC_Payment.size());
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
