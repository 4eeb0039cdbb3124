/*
 * Gives typed access to the activity_register layout, whose root must be a LinearLayout holding
 * ten child views: four EditTexts, the get-code and submit controls, the term-service row and the
 * title bar. Inflation and binding follow a single path. Either inflate method inflates the layout
 * without attaching it, optionally adds the root to a parent, and then calls bind. bind finds
 * every id and fails on the first one that is absent. The result holds only final references, so
 * reading a field never triggers a new lookup.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so only TextView methods are available on it without a cast. A Button in
   * the layout would still satisfy the lookup, because Button extends TextView.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final ImageView ivTermService;

  /**
   * The ll_term_service id must resolve to a LinearLayout. A view of another type under that id
   * fails in bind with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final LinearLayout llTermService;

  @NonNull
  public final EditText registerCodeEt;

  @NonNull
  public final EditText registerNewPasswordEt;

  @NonNull
  public final EditText registerPasswordAgainEt;

  @NonNull
  public final EditText registerPhoneEt;

  @NonNull
  public final Button registerSubmitBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTermService;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type (four
   * EditTexts, two TextViews), so swapping two of them would still compile but would wire fields
   * to the wrong views.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull ImageView ivTermService, @NonNull LinearLayout llTermService,
      @NonNull EditText registerCodeEt, @NonNull EditText registerNewPasswordEt,
      @NonNull EditText registerPasswordAgainEt, @NonNull EditText registerPhoneEt,
      @NonNull Button registerSubmitBtn, @NonNull TitleBar titleBar,
      @NonNull TextView tvTermService) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.ivTermService = ivTermService;
    this.llTermService = llTermService;
    this.registerCodeEt = registerCodeEt;
    this.registerNewPasswordEt = registerNewPasswordEt;
    this.registerPasswordAgainEt = registerPasswordAgainEt;
    this.registerPhoneEt = registerPhoneEt;
    this.registerSubmitBtn = registerSubmitBtn;
    this.titleBar = titleBar;
    this.tvTermService = tvTermService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // The checks run in field order starting here. With btn_get_code present and iv_term_service
      // absent, bind exits with id equal to R.id.iv_term_service, and the remaining eight ids go
      // unchecked.
      id = R.id.btn_get_code;
      TextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.iv_term_service;
      ImageView ivTermService = rootView.findViewById(id);
      if (ivTermService == null) {
        break missingId;
      }

      id = R.id.ll_term_service;
      LinearLayout llTermService = rootView.findViewById(id);
      if (llTermService == null) {
        break missingId;
      }

      id = R.id.register_code_et;
      EditText registerCodeEt = rootView.findViewById(id);
      if (registerCodeEt == null) {
        break missingId;
      }

      id = R.id.register_new_password_et;
      EditText registerNewPasswordEt = rootView.findViewById(id);
      if (registerNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.register_password_again_et;
      EditText registerPasswordAgainEt = rootView.findViewById(id);
      if (registerPasswordAgainEt == null) {
        break missingId;
      }

      id = R.id.register_phone_et;
      EditText registerPhoneEt = rootView.findViewById(id);
      if (registerPhoneEt == null) {
        break missingId;
      }

      id = R.id.register_submit_btn;
      Button registerSubmitBtn = rootView.findViewById(id);
      if (registerSubmitBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_term_service;
      TextView tvTermService = rootView.findViewById(id);
      if (tvTermService == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. It runs only after all ten lookups succeed,
      // so a wrong root type shows up only when every id is present.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnGetCode, ivTermService,
          llTermService, registerCodeEt, registerNewPasswordEt, registerPasswordAgainEt,
          registerPhoneEt, registerSubmitBtn, titleBar, tvTermService);
    }
    // id always holds one of the R.id values assigned above when control arrives here, so
    // getResourceName resolves it from the view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
