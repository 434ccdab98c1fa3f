/*
 * Wraps the w19regis_selling_point layout so that each of its twenty-three required child views is
 * reachable as a typed, non-null field. Two of those fields, oic19header and ovw19regisMac, hold
 * nested binding objects instead of raw views. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated tree to bind. Both paths end in bind,
 * which looks up every id in a fixed order and then either builds the object or throws at the
 * first view it cannot find. Fields are final and are set once by the private constructor, so an
 * instance never changes after bind returns it.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W19regisSellingPointBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts it, so this binding accepts any root view type,
   * unlike bindings whose getRoot returns a narrower type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox ocb19preparepmt;

  @NonNull
  public final Button ocm19RegisSellingPoint;

  @NonNull
  public final Button ocm19SyncValue;

  @NonNull
  public final EditText oet19BranchAdmin;

  @NonNull
  public final EditText oet19BranchCode;

  @NonNull
  public final EditText oet19DelayPrintCon;

  @NonNull
  public final EditText oet19DelayPrintPerLine;

  @NonNull
  public final EditText oet19SellingPoint;

  @NonNull
  public final EditText oet19lastreturn;

  @NonNull
  public final EditText oet19lastsale;

  @NonNull
  public final ImageButton oib19SearchBranch;

  @NonNull
  public final ImageButton oib19SearchSellingPoint;

  /**
   * Built by W01headerBinding.bind from the view with id oic19header, so failures inside that
   * nested layout surface from that call, not from the checks in this class.
   */
  @NonNull
  public final W01headerBinding oic19header;

  @NonNull
  public final TextView otv19BranchAdmin;

  @NonNull
  public final TextView otv19BranchCode;

  @NonNull
  public final TextView otv19BranchName;

  @NonNull
  public final TextView otv19SellingPoint;

  @NonNull
  public final TextView otv19SellingPointName;

  /**
   * Wraps the view whose id is named ovw19regis_mac; the id name differs from this field name, so
   * an error message shows the underscore form.
   */
  @NonNull
  public final W19regisMacBinding ovw19regisMac;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  /**
   * Private, so bind is the only way to create an instance, and every argument reaching it has
   * already passed a null check there.
   */
  private W19regisSellingPointBinding(@NonNull View rootView, @NonNull CheckBox ocb19preparepmt,
      @NonNull Button ocm19RegisSellingPoint, @NonNull Button ocm19SyncValue,
      @NonNull EditText oet19BranchAdmin, @NonNull EditText oet19BranchCode,
      @NonNull EditText oet19DelayPrintCon, @NonNull EditText oet19DelayPrintPerLine,
      @NonNull EditText oet19SellingPoint, @NonNull EditText oet19lastreturn,
      @NonNull EditText oet19lastsale, @NonNull ImageButton oib19SearchBranch,
      @NonNull ImageButton oib19SearchSellingPoint, @NonNull W01headerBinding oic19header,
      @NonNull TextView otv19BranchAdmin, @NonNull TextView otv19BranchCode,
      @NonNull TextView otv19BranchName, @NonNull TextView otv19SellingPoint,
      @NonNull TextView otv19SellingPointName, @NonNull W19regisMacBinding ovw19regisMac,
      @NonNull TextView textView29, @NonNull TextView textView33, @NonNull TextView textView34,
      @NonNull TextView textView35) {
    this.rootView = rootView;
    this.ocb19preparepmt = ocb19preparepmt;
    this.ocm19RegisSellingPoint = ocm19RegisSellingPoint;
    this.ocm19SyncValue = ocm19SyncValue;
    this.oet19BranchAdmin = oet19BranchAdmin;
    this.oet19BranchCode = oet19BranchCode;
    this.oet19DelayPrintCon = oet19DelayPrintCon;
    this.oet19DelayPrintPerLine = oet19DelayPrintPerLine;
    this.oet19SellingPoint = oet19SellingPoint;
    this.oet19lastreturn = oet19lastreturn;
    this.oet19lastsale = oet19lastsale;
    this.oib19SearchBranch = oib19SearchBranch;
    this.oib19SearchSellingPoint = oib19SearchSellingPoint;
    this.oic19header = oic19header;
    this.otv19BranchAdmin = otv19BranchAdmin;
    this.otv19BranchCode = otv19BranchCode;
    this.otv19BranchName = otv19BranchName;
    this.otv19SellingPoint = otv19SellingPoint;
    this.otv19SellingPointName = otv19SellingPointName;
    this.ovw19regisMac = ovw19regisMac;
    this.textView29 = textView29;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static W19regisSellingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19regisSellingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot is always false here. Adding is
    // done separately below so that bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.w19regis_selling_point, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    // Runs after the root has been added, so a missing view throws while the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Looks up the views in the same order as the constructor's parameters. When more than one view
   * is absent, the one reported is the first missing one in that order.
   */
  @NonNull
  public static W19regisSellingPointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // The id is written before each lookup so that, when the block is left, it still names the
      // view that was not found.
      id = R.id.ocb19preparepmt;
      // The result type is inferred from the variable, so a view with this id of an unrelated
      // class fails with a ClassCastException, not with the missing-view error.
      CheckBox ocb19preparepmt = ViewBindings.findChildViewById(rootView, id);
      if (ocb19preparepmt == null) {
        break missingId;
      }

      id = R.id.ocm19RegisSellingPoint;
      Button ocm19RegisSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (ocm19RegisSellingPoint == null) {
        break missingId;
      }

      id = R.id.ocm19SyncValue;
      Button ocm19SyncValue = ViewBindings.findChildViewById(rootView, id);
      if (ocm19SyncValue == null) {
        break missingId;
      }

      id = R.id.oet19BranchAdmin;
      EditText oet19BranchAdmin = ViewBindings.findChildViewById(rootView, id);
      if (oet19BranchAdmin == null) {
        break missingId;
      }

      id = R.id.oet19BranchCode;
      EditText oet19BranchCode = ViewBindings.findChildViewById(rootView, id);
      if (oet19BranchCode == null) {
        break missingId;
      }

      id = R.id.oet19DelayPrintCon;
      EditText oet19DelayPrintCon = ViewBindings.findChildViewById(rootView, id);
      if (oet19DelayPrintCon == null) {
        break missingId;
      }

      id = R.id.oet19DelayPrintPerLine;
      EditText oet19DelayPrintPerLine = ViewBindings.findChildViewById(rootView, id);
      if (oet19DelayPrintPerLine == null) {
        break missingId;
      }

      id = R.id.oet19SellingPoint;
      EditText oet19SellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (oet19SellingPoint == null) {
        break missingId;
      }

      id = R.id.oet19lastreturn;
      EditText oet19lastreturn = ViewBindings.findChildViewById(rootView, id);
      if (oet19lastreturn == null) {
        break missingId;
      }

      id = R.id.oet19lastsale;
      EditText oet19lastsale = ViewBindings.findChildViewById(rootView, id);
      if (oet19lastsale == null) {
        break missingId;
      }

      id = R.id.oib19SearchBranch;
      ImageButton oib19SearchBranch = ViewBindings.findChildViewById(rootView, id);
      if (oib19SearchBranch == null) {
        break missingId;
      }

      id = R.id.oib19SearchSellingPoint;
      ImageButton oib19SearchSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (oib19SearchSellingPoint == null) {
        break missingId;
      }

      id = R.id.oic19header;
      // Found as a plain View because only its id is checked here; the nested binding below then
      // resolves the views inside it.
      View oic19header = ViewBindings.findChildViewById(rootView, id);
      if (oic19header == null) {
        break missingId;
      }
      // May throw from inside W01headerBinding.bind if the nested layout lacks a view it requires,
      // even though this outer lookup succeeded.
      W01headerBinding binding_oic19header = W01headerBinding.bind(oic19header);

      id = R.id.otv19BranchAdmin;
      TextView otv19BranchAdmin = ViewBindings.findChildViewById(rootView, id);
      if (otv19BranchAdmin == null) {
        break missingId;
      }

      id = R.id.otv19BranchCode;
      TextView otv19BranchCode = ViewBindings.findChildViewById(rootView, id);
      if (otv19BranchCode == null) {
        break missingId;
      }

      id = R.id.otv19BranchName;
      TextView otv19BranchName = ViewBindings.findChildViewById(rootView, id);
      if (otv19BranchName == null) {
        break missingId;
      }

      id = R.id.otv19SellingPoint;
      TextView otv19SellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (otv19SellingPoint == null) {
        break missingId;
      }

      id = R.id.otv19SellingPointName;
      TextView otv19SellingPointName = ViewBindings.findChildViewById(rootView, id);
      if (otv19SellingPointName == null) {
        break missingId;
      }

      id = R.id.ovw19regis_mac;
      View ovw19regisMac = ViewBindings.findChildViewById(rootView, id);
      if (ovw19regisMac == null) {
        break missingId;
      }
      // Same pattern as the header: the outer id is checked first, then the nested bind handles
      // its own children.
      W19regisMacBinding binding_ovw19regisMac = W19regisMacBinding.bind(ovw19regisMac);

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The nested bindings are
      // passed in place of their raw views.
      return new W19regisSellingPointBinding(rootView, ocb19preparepmt, ocm19RegisSellingPoint,
          ocm19SyncValue, oet19BranchAdmin, oet19BranchCode, oet19DelayPrintCon,
          oet19DelayPrintPerLine, oet19SellingPoint, oet19lastreturn, oet19lastsale,
          oib19SearchBranch, oib19SearchSellingPoint, binding_oic19header, otv19BranchAdmin,
          otv19BranchCode, otv19BranchName, otv19SellingPoint, otv19SellingPointName,
          binding_ovw19regisMac, textView29, textView33, textView34, textView35);
    }
    // Example: if the first four lookups succeed and oet19BranchCode is absent, id holds
    // R.id.oet19BranchCode. getResourceName then gives a name of the form
    // package:id/oet19BranchCode.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable resource name, not the numeric id, so the missing view
    // can be found in the layout directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
