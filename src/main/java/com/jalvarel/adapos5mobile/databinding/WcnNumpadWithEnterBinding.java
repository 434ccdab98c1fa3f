/*
 * Wraps the wcn_numpad_with_enter layout, exposing twelve Button children and one TableLayout as
 * typed fields. Its members match WcnNumpadBinding except that ocmCNEnter takes the place of
 * ocmCNPoint and is checked before the digit keys. inflate builds the tree from the layout
 * resource and passes it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind throws on the first id it cannot find, so a caller receives either a fully
 * populated instance or an exception, never a partial one.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

/**
 * Immutable once built: every field is final and receives its value only in the private
 * constructor.
 */
public final class WcnNumpadWithEnterBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind's cast fixes its type as RelativeLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up before any digit key, so a layout lacking both ocmCNEnter and ocmCNKey0 reports
   * ocmCNEnter.
   */
  @NonNull
  public final Button ocmCNEnter;

  /**
   * Digit keys ocmCNKey0 to ocmCNKey9 correspond one-to-one to R.id entries of the same names.
   */
  @NonNull
  public final Button ocmCNKey0;

  @NonNull
  public final Button ocmCNKey1;

  @NonNull
  public final Button ocmCNKey2;

  @NonNull
  public final Button ocmCNKey3;

  @NonNull
  public final Button ocmCNKey4;

  @NonNull
  public final Button ocmCNKey5;

  @NonNull
  public final Button ocmCNKey6;

  @NonNull
  public final Button ocmCNKey7;

  @NonNull
  public final Button ocmCNKey8;

  @NonNull
  public final Button ocmCNKey9;

  @NonNull
  public final Button oibCNKeyBackspace;

  /**
   * Looked up last in bind, after the enter key, the ten digit keys and the backspace key.
   */
  @NonNull
  public final TableLayout otlCNNumber;

  private WcnNumpadWithEnterBinding(@NonNull RelativeLayout rootView, @NonNull Button ocmCNEnter,
      @NonNull Button ocmCNKey0, @NonNull Button ocmCNKey1, @NonNull Button ocmCNKey2,
      @NonNull Button ocmCNKey3, @NonNull Button ocmCNKey4, @NonNull Button ocmCNKey5,
      @NonNull Button ocmCNKey6, @NonNull Button ocmCNKey7, @NonNull Button ocmCNKey8,
      @NonNull Button ocmCNKey9, @NonNull Button oibCNKeyBackspace,
      @NonNull TableLayout otlCNNumber) {
    this.rootView = rootView;
    this.ocmCNEnter = ocmCNEnter;
    this.ocmCNKey0 = ocmCNKey0;
    this.ocmCNKey1 = ocmCNKey1;
    this.ocmCNKey2 = ocmCNKey2;
    this.ocmCNKey3 = ocmCNKey3;
    this.ocmCNKey4 = ocmCNKey4;
    this.ocmCNKey5 = ocmCNKey5;
    this.ocmCNKey6 = ocmCNKey6;
    this.ocmCNKey7 = ocmCNKey7;
    this.ocmCNKey8 = ocmCNKey8;
    this.ocmCNKey9 = ocmCNKey9;
    this.oibCNKeyBackspace = oibCNKeyBackspace;
    this.otlCNNumber = otlCNNumber;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached, and with no parent the
   * root's layout_ attributes get no LayoutParams.
   */
  @NonNull
  public static WcnNumpadWithEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnNumpadWithEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce matching LayoutParams; attachToParent is
    // applied by hand below, because inflating with true would return parent instead of the new
    // root.
    View root = inflater.inflate(R.layout.wcn_numpad_with_enter, parent, false);
    // Throws NullPointerException at addView if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached; if it throws, a view already added to parent
    // stays there.
    return bind(root);
  }

  /**
   * Resolves the children in the same order as the fields are declared and constructs the instance
   * only at the end.
   */
  @NonNull
  public static WcnNumpadWithEnterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // On a break, control skips the return and falls through to the lines that turn id into an
    // error message.
    missingId: {
      id = R.id.ocmCNEnter;
      Button ocmCNEnter = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNEnter == null) {
        break missingId;
      }

      id = R.id.ocmCNKey0;
      Button ocmCNKey0 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey0 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey1;
      Button ocmCNKey1 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey1 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey2;
      Button ocmCNKey2 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey2 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey3;
      Button ocmCNKey3 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey3 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey4;
      Button ocmCNKey4 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey4 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey5;
      Button ocmCNKey5 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey5 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey6;
      Button ocmCNKey6 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey6 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey7;
      Button ocmCNKey7 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey7 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey8;
      Button ocmCNKey8 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey8 == null) {
        break missingId;
      }

      id = R.id.ocmCNKey9;
      Button ocmCNKey9 = ViewBindings.findChildViewById(rootView, id);
      if (ocmCNKey9 == null) {
        break missingId;
      }

      id = R.id.oibCNKeyBackspace;
      Button oibCNKeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (oibCNKeyBackspace == null) {
        break missingId;
      }

      id = R.id.otlCNNumber;
      TableLayout otlCNNumber = ViewBindings.findChildViewById(rootView, id);
      if (otlCNNumber == null) {
        break missingId;
      }

      // rootView is cast only here, once all lookups have passed, so a non-RelativeLayout root
      // yields ClassCastException, not the missing-view message.
      return new WcnNumpadWithEnterBinding((RelativeLayout) rootView, ocmCNEnter, ocmCNKey0,
          ocmCNKey1, ocmCNKey2, ocmCNKey3, ocmCNKey4, ocmCNKey5, ocmCNKey6, ocmCNKey7, ocmCNKey8,
          ocmCNKey9, oibCNKeyBackspace, otlCNNumber);
    }
    // Converts the failing numeric id into its package:type/entry resource name; for example, if
    // only the table was absent, the name ends in id/otlCNNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is carried as a NullPointerException, so code that wants to handle missing views
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
