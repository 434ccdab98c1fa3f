/*
 * Holds typed references to the thirteen views of R.layout.w08_dialog_otp under a LinearLayout
 * root: two Buttons, six EditTexts numbered 1 to 6, one ImageButton and four TextViews. The two
 * inflate methods inflate the layout and pass its root to bind; bind can also be called on a root
 * inflated elsewhere. bind looks up all thirteen ids in order and builds the binding only when
 * every one is found. Otherwise it throws with the first missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08DialogOtpBinding implements ViewBinding {
  /**
   * rootView and the thirteen public fields are final and set once by the private constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ocm08otpRequest;

  @NonNull
  public final Button ocm08otpconfirm;

  @NonNull
  public final EditText oet08otpnumber1;

  @NonNull
  public final EditText oet08otpnumber2;

  @NonNull
  public final EditText oet08otpnumber3;

  @NonNull
  public final EditText oet08otpnumber4;

  @NonNull
  public final EditText oet08otpnumber5;

  @NonNull
  public final EditText oet08otpnumber6;

  @NonNull
  public final ImageButton oib08OTPBack;

  @NonNull
  public final TextView otv08otpCustomerName;

  @NonNull
  public final TextView otv08otpHeadCustomerName;

  @NonNull
  public final TextView otv08status;

  @NonNull
  public final TextView otv08time;

  /**
   * Parameter order matches the lookup order in bind and the argument order at its return
   * statement.
   */
  private W08DialogOtpBinding(@NonNull LinearLayout rootView, @NonNull Button ocm08otpRequest,
      @NonNull Button ocm08otpconfirm, @NonNull EditText oet08otpnumber1,
      @NonNull EditText oet08otpnumber2, @NonNull EditText oet08otpnumber3,
      @NonNull EditText oet08otpnumber4, @NonNull EditText oet08otpnumber5,
      @NonNull EditText oet08otpnumber6, @NonNull ImageButton oib08OTPBack,
      @NonNull TextView otv08otpCustomerName, @NonNull TextView otv08otpHeadCustomerName,
      @NonNull TextView otv08status, @NonNull TextView otv08time) {
    this.rootView = rootView;
    this.ocm08otpRequest = ocm08otpRequest;
    this.ocm08otpconfirm = ocm08otpconfirm;
    this.oet08otpnumber1 = oet08otpnumber1;
    this.oet08otpnumber2 = oet08otpnumber2;
    this.oet08otpnumber3 = oet08otpnumber3;
    this.oet08otpnumber4 = oet08otpnumber4;
    this.oet08otpnumber5 = oet08otpnumber5;
    this.oet08otpnumber6 = oet08otpnumber6;
    this.oib08OTPBack = oib08OTPBack;
    this.otv08otpCustomerName = otv08otpCustomerName;
    this.otv08otpHeadCustomerName = otv08otpHeadCustomerName;
    this.otv08status = otv08status;
    this.otv08time = otv08time;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and
    // root-level layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.w08_dialog_otp, parent, false);
    // addView is called directly on parent, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08DialogOtpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The id has an underscore, ocm08otp_request, while the field is ocm08otpRequest.
      id = R.id.ocm08otp_request;
      Button ocm08otpRequest = ViewBindings.findChildViewById(rootView, id);
      if (ocm08otpRequest == null) {
        break missingId;
      }

      id = R.id.ocm08otpconfirm;
      Button ocm08otpconfirm = ViewBindings.findChildViewById(rootView, id);
      if (ocm08otpconfirm == null) {
        break missingId;
      }

      // The six EditTexts are looked up one by one from oet08otpnumber1 to oet08otpnumber6; if two
      // are missing, only the lower-numbered one is reported.
      id = R.id.oet08otpnumber1;
      EditText oet08otpnumber1 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber1 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber2;
      EditText oet08otpnumber2 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber2 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber3;
      EditText oet08otpnumber3 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber3 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber4;
      EditText oet08otpnumber4 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber4 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber5;
      EditText oet08otpnumber5 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber5 == null) {
        break missingId;
      }

      id = R.id.oet08otpnumber6;
      EditText oet08otpnumber6 = ViewBindings.findChildViewById(rootView, id);
      if (oet08otpnumber6 == null) {
        break missingId;
      }

      id = R.id.oib08OTPBack;
      ImageButton oib08OTPBack = ViewBindings.findChildViewById(rootView, id);
      if (oib08OTPBack == null) {
        break missingId;
      }

      // otv08otp_customer_name and otv08otp_head_customer_name are separate ids, each bound to its
      // own field.
      id = R.id.otv08otp_customer_name;
      TextView otv08otpCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (otv08otpCustomerName == null) {
        break missingId;
      }

      id = R.id.otv08otp_head_customer_name;
      TextView otv08otpHeadCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (otv08otpHeadCustomerName == null) {
        break missingId;
      }

      id = R.id.otv08status;
      TextView otv08status = ViewBindings.findChildViewById(rootView, id);
      if (otv08status == null) {
        break missingId;
      }

      id = R.id.otv08time;
      TextView otv08time = ViewBindings.findChildViewById(rootView, id);
      if (otv08time == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, after all
      // thirteen lookups succeed.
      return new W08DialogOtpBinding((LinearLayout) rootView, ocm08otpRequest, ocm08otpconfirm,
          oet08otpnumber1, oet08otpnumber2, oet08otpnumber3, oet08otpnumber4, oet08otpnumber5,
          oet08otpnumber6, oib08OTPBack, otv08otpCustomerName, otv08otpHeadCustomerName, otv08status,
          otv08time);
    }
    // Example: if all views but otv08time are present, id still holds R.id.otv08time and the
    // message ends with id/otv08time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
