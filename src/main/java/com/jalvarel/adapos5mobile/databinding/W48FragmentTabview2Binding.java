/*
 * Wraps the layout w48_fragment_tabview2, whose FrameLayout root is exposed both through getRoot
 * and as ofl48ContentView2Root. It gives typed fields for twenty-one child views: a LinearLayout,
 * nine EditTexts, two ImageButtons, a RecyclerView, two Spinners and six TextViews. Both inflate
 * overloads build the tree and pass it to bind, which looks the children up by ID in field order.
 * bind stops at the first absent child and throws; otherwise it constructs the binding with all
 * twenty-two view references. Every field is final and none can be null in a returned instance.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48FragmentTabview2Binding implements ViewBinding {
    /**
     * Same object as ofl48ContentView2Root, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Resolved first of all the children, so a layout that lacks it is reported by this ID even if
     * other children are also missing.
     */
    @NonNull
    public final LinearLayout c48taxloading;

    @NonNull
    public final EditText oet48address1;

    @NonNull
    public final EditText oet48address2;

    @NonNull
    public final EditText oet48branch;

    @NonNull
    public final EditText oet48customer;

    @NonNull
    public final EditText oet48faxNo;

    @NonNull
    public final EditText oet48nameCustomer;

    @NonNull
    public final EditText oet48note;

    @NonNull
    public final EditText oet48phoneNo;

    @NonNull
    public final EditText oet48taxid;

    /**
     * This is the root itself, assigned by cast in bind, not a looked-up child.
     */
    @NonNull
    public final FrameLayout ofl48ContentView2Root;

    @NonNull
    public final ImageButton oib48TaxID;

    @NonNull
    public final ImageButton oib48searchCustomer;

    @NonNull
    public final RecyclerView orv48ptdList;

    @NonNull
    public final Spinner osp48busplace;

    @NonNull
    public final Spinner osp48persontype;

    @NonNull
    public final TextView otv48disCha;

    @NonNull
    public final TextView otv48subTotal;

    @NonNull
    public final TextView otv48sumtext;

    @NonNull
    public final TextView otv48total;

    @NonNull
    public final TextView otv48totalDisCha;

    @NonNull
    public final TextView otv48totalTax;

    /**
     * Parameters must stay in the same order as the long constructor call at the end of bind. Nine
     * EditTexts and six TextViews sit next to one another, so swapping two of the same type would
     * compile yet wire each field to the wrong view.
     */
    private W48FragmentTabview2Binding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout c48taxloading, @NonNull EditText oet48address1,
            @NonNull EditText oet48address2, @NonNull EditText oet48branch,
            @NonNull EditText oet48customer, @NonNull EditText oet48faxNo,
            @NonNull EditText oet48nameCustomer, @NonNull EditText oet48note,
            @NonNull EditText oet48phoneNo, @NonNull EditText oet48taxid,
            @NonNull FrameLayout ofl48ContentView2Root, @NonNull ImageButton oib48TaxID,
            @NonNull ImageButton oib48searchCustomer, @NonNull RecyclerView orv48ptdList,
            @NonNull Spinner osp48busplace, @NonNull Spinner osp48persontype,
            @NonNull TextView otv48disCha, @NonNull TextView otv48subTotal,
            @NonNull TextView otv48sumtext, @NonNull TextView otv48total,
            @NonNull TextView otv48totalDisCha, @NonNull TextView otv48totalTax) {
        this.rootView = rootView;
        this.c48taxloading = c48taxloading;
        this.oet48address1 = oet48address1;
        this.oet48address2 = oet48address2;
        this.oet48branch = oet48branch;
        this.oet48customer = oet48customer;
        this.oet48faxNo = oet48faxNo;
        this.oet48nameCustomer = oet48nameCustomer;
        this.oet48note = oet48note;
        this.oet48phoneNo = oet48phoneNo;
        this.oet48taxid = oet48taxid;
        this.ofl48ContentView2Root = ofl48ContentView2Root;
        this.oib48TaxID = oib48TaxID;
        this.oib48searchCustomer = oib48searchCustomer;
        this.orv48ptdList = orv48ptdList;
        this.osp48busplace = osp48busplace;
        this.osp48persontype = osp48persontype;
        this.otv48disCha = otv48disCha;
        this.otv48subTotal = otv48subTotal;
        this.otv48sumtext = otv48sumtext;
        this.otv48total = otv48total;
        this.otv48totalDisCha = otv48totalDisCha;
        this.otv48totalTax = otv48totalTax;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W48FragmentTabview2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always passed false, so the view handed to bind is the layout root.
     * Attaching happens only through addView when attachToParent is true, which then needs a
     * non-null parent.
     */
    @NonNull
    public static W48FragmentTabview2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.w48_fragment_tabview2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains all twenty-one IDs and whose own type is
     * FrameLayout. It inflates nothing, so it can bind a tree that was inflated elsewhere.
     */
    @NonNull
    public static W48FragmentTabview2Binding bind(@NonNull View rootView) {
        int id;
        // Every lookup follows the same pattern: fetch by ID, and on null store that ID and break
        // out, skipping the constructor. id is assigned on every path that reaches the throw,
        // which satisfies Java's definite-assignment rule for the code after the block.
        missingId: {
            LinearLayout c48taxloading = ViewBindings.findChildViewById(rootView, R.id.c48taxloading);
            if (c48taxloading == null) {
                id = R.id.c48taxloading;
                break missingId;
            }
            EditText oet48address1 = ViewBindings.findChildViewById(rootView, R.id.oet48address1);
            if (oet48address1 == null) {
                id = R.id.oet48address1;
                break missingId;
            }
            EditText oet48address2 = ViewBindings.findChildViewById(rootView, R.id.oet48address2);
            if (oet48address2 == null) {
                id = R.id.oet48address2;
                break missingId;
            }
            EditText oet48branch = ViewBindings.findChildViewById(rootView, R.id.oet48branch);
            if (oet48branch == null) {
                id = R.id.oet48branch;
                break missingId;
            }
            EditText oet48customer = ViewBindings.findChildViewById(rootView, R.id.oet48customer);
            if (oet48customer == null) {
                id = R.id.oet48customer;
                break missingId;
            }
            EditText oet48faxNo = ViewBindings.findChildViewById(rootView, R.id.oet48faxNo);
            if (oet48faxNo == null) {
                id = R.id.oet48faxNo;
                break missingId;
            }
            EditText oet48nameCustomer = ViewBindings.findChildViewById(rootView, R.id.oet48nameCustomer);
            if (oet48nameCustomer == null) {
                id = R.id.oet48nameCustomer;
                break missingId;
            }
            EditText oet48note = ViewBindings.findChildViewById(rootView, R.id.oet48note);
            if (oet48note == null) {
                id = R.id.oet48note;
                break missingId;
            }
            EditText oet48phoneNo = ViewBindings.findChildViewById(rootView, R.id.oet48phoneNo);
            if (oet48phoneNo == null) {
                id = R.id.oet48phoneNo;
                break missingId;
            }
            EditText oet48taxid = ViewBindings.findChildViewById(rootView, R.id.oet48taxid);
            if (oet48taxid == null) {
                id = R.id.oet48taxid;
                break missingId;
            }
            // Cast instead of looked up, placed in field order between oet48taxid and oib48TaxID.
            // A non-FrameLayout root fails here with ClassCastException after the first ten
            // lookups and before the remaining eleven run.
            FrameLayout ofl48ContentView2Root = (FrameLayout) rootView;
            ImageButton oib48TaxID = ViewBindings.findChildViewById(rootView, R.id.oib48TaxID);
            if (oib48TaxID == null) {
                id = R.id.oib48TaxID;
                break missingId;
            }
            ImageButton oib48searchCustomer = ViewBindings.findChildViewById(rootView, R.id.oib48searchCustomer);
            if (oib48searchCustomer == null) {
                id = R.id.oib48searchCustomer;
                break missingId;
            }
            RecyclerView orv48ptdList = ViewBindings.findChildViewById(rootView, R.id.orv48ptdList);
            if (orv48ptdList == null) {
                id = R.id.orv48ptdList;
                break missingId;
            }
            Spinner osp48busplace = ViewBindings.findChildViewById(rootView, R.id.osp48busplace);
            if (osp48busplace == null) {
                id = R.id.osp48busplace;
                break missingId;
            }
            Spinner osp48persontype = ViewBindings.findChildViewById(rootView, R.id.osp48persontype);
            if (osp48persontype == null) {
                id = R.id.osp48persontype;
                break missingId;
            }
            TextView otv48disCha = ViewBindings.findChildViewById(rootView, R.id.otv48disCha);
            if (otv48disCha == null) {
                id = R.id.otv48disCha;
                break missingId;
            }
            TextView otv48subTotal = ViewBindings.findChildViewById(rootView, R.id.otv48subTotal);
            if (otv48subTotal == null) {
                id = R.id.otv48subTotal;
                break missingId;
            }
            TextView otv48sumtext = ViewBindings.findChildViewById(rootView, R.id.otv48sumtext);
            if (otv48sumtext == null) {
                id = R.id.otv48sumtext;
                break missingId;
            }
            TextView otv48total = ViewBindings.findChildViewById(rootView, R.id.otv48total);
            if (otv48total == null) {
                id = R.id.otv48total;
                break missingId;
            }
            TextView otv48totalDisCha = ViewBindings.findChildViewById(rootView, R.id.otv48totalDisCha);
            if (otv48totalDisCha == null) {
                id = R.id.otv48totalDisCha;
                break missingId;
            }
            TextView otv48totalTax = ViewBindings.findChildViewById(rootView, R.id.otv48totalTax);
            if (otv48totalTax == null) {
                id = R.id.otv48totalTax;
                break missingId;
            }
            // rootView is cast again for the first argument, so rootView and ofl48ContentView2Root
            // refer to one object. The other arguments follow the constructor's parameter order
            // exactly.
            return new W48FragmentTabview2Binding((FrameLayout) rootView, c48taxloading, oet48address1, oet48address2, oet48branch, oet48customer, oet48faxNo, oet48nameCustomer, oet48note, oet48phoneNo, oet48taxid, ofl48ContentView2Root, oib48TaxID, oib48searchCustomer, orv48ptdList, osp48busplace, osp48persontype, otv48disCha, otv48subTotal, otv48sumtext, otv48total, otv48totalDisCha, otv48totalTax);
        }
        // Only the first absent view is named. For example, if oet48branch and otv48total were
        // both missing, the message names oet48branch because the search stopped there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
