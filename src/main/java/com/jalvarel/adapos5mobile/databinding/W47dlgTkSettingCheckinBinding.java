/*
 * Gives typed access to the w47dlg_tk_setting_checkin layout, whose LinearLayout root contains
 * three CheckBoxes, three EditTexts, four Buttons and a TextView. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or they call bind on a view
 * already inflated from that layout. bind resolves the eleven views in a fixed order. It either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W47dlgTkSettingCheckinBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot. It is not a separate lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ocb47dlgSttAutoconfirm;

  @NonNull
  public final CheckBox ocb47dlgSttClearauto;

  @NonNull
  public final CheckBox ocb47dlgSttCountbyshift;

  @NonNull
  public final EditText oet47dlgSttClearNum;

  @NonNull
  public final EditText oet47dlgSttLoc;

  @NonNull
  public final EditText oet47dlgSttZone;

  /**
   * The four oiv fields are typed Button. The views under their ids must be Buttons or subclasses,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Button oiv47dlgSttBack;

  @NonNull
  public final Button oiv47dlgSttBrwLoc;

  @NonNull
  public final Button oiv47dlgSttBrwZone;

  @NonNull
  public final Button oiv47dlgSttConfirm;

  @NonNull
  public final TextView otvDlgTemplatTitle;

  private W47dlgTkSettingCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ocb47dlgSttAutoconfirm, @NonNull CheckBox ocb47dlgSttClearauto,
      @NonNull CheckBox ocb47dlgSttCountbyshift, @NonNull EditText oet47dlgSttClearNum,
      @NonNull EditText oet47dlgSttLoc, @NonNull EditText oet47dlgSttZone,
      @NonNull Button oiv47dlgSttBack, @NonNull Button oiv47dlgSttBrwLoc,
      @NonNull Button oiv47dlgSttBrwZone, @NonNull Button oiv47dlgSttConfirm,
      @NonNull TextView otvDlgTemplatTitle) {
    this.rootView = rootView;
    this.ocb47dlgSttAutoconfirm = ocb47dlgSttAutoconfirm;
    this.ocb47dlgSttClearauto = ocb47dlgSttClearauto;
    this.ocb47dlgSttCountbyshift = ocb47dlgSttCountbyshift;
    this.oet47dlgSttClearNum = oet47dlgSttClearNum;
    this.oet47dlgSttLoc = oet47dlgSttLoc;
    this.oet47dlgSttZone = oet47dlgSttZone;
    this.oiv47dlgSttBack = oiv47dlgSttBack;
    this.oiv47dlgSttBrwLoc = oiv47dlgSttBrwLoc;
    this.oiv47dlgSttBrwZone = oiv47dlgSttBrwZone;
    this.oiv47dlgSttConfirm = oiv47dlgSttConfirm;
    this.otvDlgTemplatTitle = otvDlgTemplatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W47dlgTkSettingCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W47dlgTkSettingCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is used only for LayoutParams, and the result is
    // the layout root, which bind then expects.
    View root = inflater.inflate(R.layout.w47dlg_tk_setting_checkin, parent, false);
    // A true attachToParent with a null parent fails at this addView call, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W47dlgTkSettingCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return to the exception code below. Falling through
    // every check reaches the constructor with eleven non-null views.
    missingId: {
      id = R.id.ocb47dlg_stt_autoconfirm;
      CheckBox ocb47dlgSttAutoconfirm = ViewBindings.findChildViewById(rootView, id);
      if (ocb47dlgSttAutoconfirm == null) {
        break missingId;
      }

      id = R.id.ocb47dlg_stt_clearauto;
      CheckBox ocb47dlgSttClearauto = ViewBindings.findChildViewById(rootView, id);
      if (ocb47dlgSttClearauto == null) {
        break missingId;
      }

      id = R.id.ocb47dlg_stt_countbyshift;
      CheckBox ocb47dlgSttCountbyshift = ViewBindings.findChildViewById(rootView, id);
      if (ocb47dlgSttCountbyshift == null) {
        break missingId;
      }

      id = R.id.oet47dlg_stt_clear_num;
      EditText oet47dlgSttClearNum = ViewBindings.findChildViewById(rootView, id);
      if (oet47dlgSttClearNum == null) {
        break missingId;
      }

      id = R.id.oet47dlg_stt_loc;
      EditText oet47dlgSttLoc = ViewBindings.findChildViewById(rootView, id);
      if (oet47dlgSttLoc == null) {
        break missingId;
      }

      id = R.id.oet47dlg_stt_zone;
      EditText oet47dlgSttZone = ViewBindings.findChildViewById(rootView, id);
      if (oet47dlgSttZone == null) {
        break missingId;
      }

      id = R.id.oiv47dlg_stt_back;
      Button oiv47dlgSttBack = ViewBindings.findChildViewById(rootView, id);
      if (oiv47dlgSttBack == null) {
        break missingId;
      }

      id = R.id.oiv47dlg_stt_brw_loc;
      Button oiv47dlgSttBrwLoc = ViewBindings.findChildViewById(rootView, id);
      if (oiv47dlgSttBrwLoc == null) {
        break missingId;
      }

      id = R.id.oiv47dlg_stt_brw_zone;
      Button oiv47dlgSttBrwZone = ViewBindings.findChildViewById(rootView, id);
      if (oiv47dlgSttBrwZone == null) {
        break missingId;
      }

      id = R.id.oiv47dlg_stt_confirm;
      Button oiv47dlgSttConfirm = ViewBindings.findChildViewById(rootView, id);
      if (oiv47dlgSttConfirm == null) {
        break missingId;
      }

      id = R.id.otvDlgTemplatTitle;
      TextView otvDlgTemplatTitle = ViewBindings.findChildViewById(rootView, id);
      if (otvDlgTemplatTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all eleven lookups.
      return new W47dlgTkSettingCheckinBinding((LinearLayout) rootView, ocb47dlgSttAutoconfirm,
          ocb47dlgSttClearauto, ocb47dlgSttCountbyshift, oet47dlgSttClearNum, oet47dlgSttLoc,
          oet47dlgSttZone, oiv47dlgSttBack, oiv47dlgSttBrwLoc, oiv47dlgSttBrwZone,
          oiv47dlgSttConfirm, otvDlgTemplatTitle);
    }
    // id is always the last one assigned before the break, so the message names exactly the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
