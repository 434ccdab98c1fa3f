/*
 * Binds a list of bank-note rows, each showing the note name, its amount and a quantity. The user
 * changes the quantity with the plus and minus buttons, or by typing a number and pressing Enter.
 * Each change writes the new quantity, and the amount as quantity times rate, back into the shared
 * CmlSCBnk list given to the constructor, then refreshes the row and reports through
 * C07CBNListener. Every position is its own view type, so a view handed back for reuse was built
 * for that same position, and rows are set up only when first inflated.
 */
package com.jalvarel.adapos5mobile.activity.C07ShiftClose;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.model.CmlSCBnk;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;

public class C07ShiftCloseBnkNote_Adapter_Listview implements ListAdapter {
    /**
     * Called with true, the position, the amount text and the quantity text after each change, or
     * with false and three nulls when minus is pressed on a row whose amount is not above zero.
     */
    C07CBNListener listener;
    interface C07CBNListener {
        void onBNMove(Boolean bAdd, Integer nPos, String nValue, String nQty);
    }

    CSP oC_CSP = new CSP();
    Context oC_Context;
    ArrayList<CmlSCBnk> aoC_SCBnk;
    ArrayList<Float> aoC_EventBus;
    /**
     * Scratch texts shared by every row's handlers; each handler fills them just before passing
     * them on.
     */
    String tTmpQty;
    String tTmpValues;

    public C07ShiftCloseBnkNote_Adapter_Listview(ArrayList<CmlSCBnk> aoC_SCBnk,Context c,C07CBNListener pListener) {
        this.aoC_SCBnk = aoC_SCBnk;
        oC_Context = c;
        listener = pListener;
    }
    @Override
    public int getCount() {
        return aoC_SCBnk.size();
    }

    /**
     * Returns the position itself rather than the CmlSCBnk, so callers must index the list
     * themselves.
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
        final CmlSCBnk oCmlSCBnk = aoC_SCBnk.get(pnPosition);
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(oC_Context);
            view = inflater.inflate(R.layout.w07shfclose_bank_cardview,null);
               // Even positions get a green100 background and odd ones white, giving striped rows.
               if(pnPosition % 2 == 0){
                 view.setBackgroundColor(oC_Context.getResources().getColor(R.color.green100));
            } else {
                view.setBackgroundColor(oC_Context.getResources().getColor(R.color.white));
            }

            final Button            ocm07plus       = (Button)   view.findViewById(R.id.ocm07plus);
            final Button            ocm07minus      = (Button)   view.findViewById(R.id.ocm07minus);
            final TextView          otv07bnktype    = (TextView) view.findViewById(R.id.otv07bnktype);
            final TextView          otv07bnkvalue   = (TextView) view.findViewById(R.id.otv07bnkvalue);
            final EditText          oet07bnkamount  = (EditText) view.findViewById(R.id.oet07bnkamount);
            otv07bnktype.setText(oCmlSCBnk.FTBntName);
            otv07bnkvalue.setText(oC_CSP.C_SETtNumberFormat(oCmlSCBnk.FCBntAmt));
            oet07bnkamount.setText(String.valueOf((int) oCmlSCBnk.FCBntQty));

            aoC_EventBus = new ArrayList<Float>();

            oet07bnkamount.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // Every key release is consumed, whether it is Enter or not, while key presses
                    // fall through with false.
                    if (event.getAction() == KeyEvent.ACTION_UP) {// On key release; the quantity is applied on the "enter" button
                        if (keyCode == KeyEvent.KEYCODE_ENTER){
                            try {
                                    // Parses the typed text as an integer into FCBntQty. Text that
                                    // is not an integer throws, and the catch leaves the quantity
                                    // and amount as they were, without calling the listener.
                                    tTmpQty     = String.valueOf((int)(aoC_SCBnk.get(pnPosition).FCBntQty       = Integer.parseInt(oet07bnkamount.getText().toString())));
                                    // For example, a quantity of 3 at rate 100 gives an amount of
                                    // 300, whose text is formatted into the value field and passed
                                    // to the listener.
                                    tTmpValues  = String.valueOf(aoC_SCBnk.get(pnPosition).FCBntAmt             = aoC_SCBnk.get(pnPosition).FCBntQty * aoC_SCBnk.get(pnPosition).FCBntRateAmt);
                                    otv07bnkvalue.setText(oC_CSP.C_SETtNumberFormat(tTmpValues));
                                    oet07bnkamount.setText(tTmpQty);
                                    listener.onBNMove(true, pnPosition, tTmpValues, tTmpQty);
                            }catch (Exception e){
                            }
                        }

                        return  true;
                    }

                    return false;
                }
            });

            ocm07plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus acts only on rows whose rate is at least 1, and it re-enables minus,
                    // which the zero-amount branch below turns off.
                    if(aoC_SCBnk.get(pnPosition).FCBntRateAmt >= 1){
                        ocm07minus.setClickable(true);
                        tTmpQty     = String.valueOf((int)(aoC_SCBnk.get(pnPosition).FCBntQty       = aoC_SCBnk.get(pnPosition).FCBntQty + 1d));
                        tTmpValues  = String.valueOf(aoC_SCBnk.get(pnPosition).FCBntAmt             = aoC_SCBnk.get(pnPosition).FCBntQty * aoC_SCBnk.get(pnPosition).FCBntRateAmt);
                        otv07bnkvalue.setText(oC_CSP.C_SETtNumberFormat(tTmpValues));
                        oet07bnkamount.setText(tTmpQty);
                        listener.onBNMove(true, pnPosition, tTmpValues, tTmpQty);
                    }
                }
            });

            ocm07minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // oCmlSCBnk is the same entry as aoC_SCBnk.get(pnPosition), and its amount is
                    // checked before the decrement. So with a quantity of 1 at rate 20, one press
                    // drops the amount to 0, and only the next press takes the else branch.
                    if(oCmlSCBnk.FCBntAmt > 0) {
                        if (aoC_SCBnk.get(pnPosition).FCBntRateAmt >= 1) {
                            // Here tTmpQty is the text of the unrounded number, such as "2.0",
                            // while the field below shows the integer cast, "2".
                            tTmpQty     = String.valueOf(aoC_SCBnk.get(pnPosition).FCBntQty        =  aoC_SCBnk.get(pnPosition).FCBntQty - 1d);
                            tTmpValues  = String.valueOf(aoC_SCBnk.get(pnPosition).FCBntAmt        =   aoC_SCBnk.get(pnPosition).FCBntQty * aoC_SCBnk.get(pnPosition).FCBntRateAmt);
                            otv07bnkvalue.setText(oC_CSP.C_SETtNumberFormat(aoC_SCBnk.get(pnPosition).FCBntAmt));
                            oet07bnkamount.setText(String.valueOf((int)aoC_SCBnk.get(pnPosition).FCBntQty));
                            listener.onBNMove(true, pnPosition, tTmpValues, tTmpQty);
                        }
                    }
                    else{
                        listener.onBNMove(false,null,null,null);
                        ocm07minus.setClickable(false);
                    }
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
     * At least one type is needed even for an empty list, hence the lower bound of 1.
     * getItemViewType stays below this count because positions run from 0 to size minus 1.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, aoC_SCBnk.size());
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
