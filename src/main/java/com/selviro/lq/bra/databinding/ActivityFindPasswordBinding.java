/*
 * Exposes the find-password layout's code trigger, four text fields and submit button as final
 * fields. Callers get an instance from inflate or bind. Both check all six ids before the private
 * constructor runs, so no field is ever null. Unlike most other bindings here, this one holds no
 * title bar.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.lq.bra.R;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available without a cast. The view under
   * btn_get_code must be a TextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText findCodeEt;

  /**
   * findNewPasswordEt and findPasswordEt are separate EditText views, looked up under the distinct
   * ids find_new_password_et and find_password_et.
   */
  @NonNull
  public final EditText findNewPasswordEt;

  @NonNull
  public final EditText findPasswordEt;

  @NonNull
  public final EditText findPhoneEt;

  @NonNull
  public final Button findSubmitBtn;

  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull EditText findCodeEt, @NonNull EditText findNewPasswordEt,
      @NonNull EditText findPasswordEt, @NonNull EditText findPhoneEt,
      @NonNull Button findSubmitBtn) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.findCodeEt = findCodeEt;
    this.findNewPasswordEt = findNewPasswordEt;
    this.findPasswordEt = findPasswordEt;
    this.findPhoneEt = findPhoneEt;
    this.findSubmitBtn = findSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order. For example, if find_password_et is missing, the first three
    // succeed, id is set to R.id.find_password_et, and the break skips find_phone_et and
    // find_submit_btn, so only that first gap is reported. Fixing one missing id may then surface
    // the next on the following run.
    missingId: {
      id = R.id.btn_get_code;
      TextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.find_code_et;
      EditText findCodeEt = rootView.findViewById(id);
      if (findCodeEt == null) {
        break missingId;
      }

      id = R.id.find_new_password_et;
      EditText findNewPasswordEt = rootView.findViewById(id);
      if (findNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.find_password_et;
      EditText findPasswordEt = rootView.findViewById(id);
      if (findPasswordEt == null) {
        break missingId;
      }

      id = R.id.find_phone_et;
      EditText findPhoneEt = rootView.findViewById(id);
      if (findPhoneEt == null) {
        break missingId;
      }

      id = R.id.find_submit_btn;
      Button findSubmitBtn = rootView.findViewById(id);
      if (findSubmitBtn == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, btnGetCode, findCodeEt,
          findNewPasswordEt, findPasswordEt, findPhoneEt, findSubmitBtn);
    }
    // Builds the message from the id's resource name, so it reads as text and not as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
