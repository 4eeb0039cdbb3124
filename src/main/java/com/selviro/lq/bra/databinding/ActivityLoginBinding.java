/*
 * Binds the login layout's twelve views to typed final fields. These include the phone and
 * password fields, the submit button, the register, forgot-password and cancel texts, a
 * FrescoImageView logo and the terms-of-service row. inflate creates the view tree and bind
 * searches it once per id in field order, stopping at the first absent id with an exception that
 * names it. The private constructor runs only after every lookup has succeeded, so a binding never
 * holds a null view. getRoot returns the LinearLayout root that bind was given.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.lq.bra.R;

import lib.lhh.fiv.library.FrescoImageView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelLogin;

  /**
   * FrescoImageView comes from lib.lhh.fiv.library. The view under fiv_logo must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrescoImageView fivLogo;

  @NonNull
  public final ImageView ivTermService;

  /**
   * The terms-of-service parts are three separate fields, looked up under ll_term_service,
   * iv_term_service and tv_term_service. Holding the container does not replace holding its
   * children.
   */
  @NonNull
  public final LinearLayout llTermService;

  /**
   * Typed LinearLayout, so the view under login_center_fl must be a LinearLayout or a subclass for
   * the lookup to succeed.
   */
  @NonNull
  public final LinearLayout loginCenterFl;

  @NonNull
  public final TextView loginForgetPasswordTv;

  @NonNull
  public final EditText loginPasswordEt;

  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final TextView loginRegisterTv;

  @NonNull
  public final Button loginSubmitBtn;

  /**
   * Named after the layout id relativeLayout as it stands and typed RelativeLayout, so a different
   * container under that id fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvTermService;

  /**
   * Private, so instances only come from bind after all twelve lookups have returned non-null
   * views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelLogin,
      @NonNull FrescoImageView fivLogo, @NonNull ImageView ivTermService,
      @NonNull LinearLayout llTermService, @NonNull LinearLayout loginCenterFl,
      @NonNull TextView loginForgetPasswordTv, @NonNull EditText loginPasswordEt,
      @NonNull EditText loginPhoneEt, @NonNull TextView loginRegisterTv,
      @NonNull Button loginSubmitBtn, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvTermService) {
    this.rootView = rootView;
    this.cancelLogin = cancelLogin;
    this.fivLogo = fivLogo;
    this.ivTermService = ivTermService;
    this.llTermService = llTermService;
    this.loginCenterFl = loginCenterFl;
    this.loginForgetPasswordTv = loginForgetPasswordTv;
    this.loginPasswordEt = loginPasswordEt;
    this.loginPhoneEt = loginPhoneEt;
    this.loginRegisterTv = loginRegisterTv;
    this.loginSubmitBtn = loginSubmitBtn;
    this.relativeLayout = relativeLayout;
    this.tvTermService = tvTermService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve checks run from cancel_login to tv_term_service, and each sets id before its search.
    // For example, if login_phone_et is missing, the seven lookups before it succeed, id becomes
    // R.id.login_phone_et, and the break skips login_register_tv, login_submit_btn, relativeLayout
    // and tv_term_service. The exception then names only login_phone_et.
    missingId: {
      id = R.id.cancel_login;
      TextView cancelLogin = rootView.findViewById(id);
      if (cancelLogin == null) {
        break missingId;
      }

      id = R.id.fiv_logo;
      FrescoImageView fivLogo = rootView.findViewById(id);
      if (fivLogo == null) {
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

      id = R.id.login_center_fl;
      LinearLayout loginCenterFl = rootView.findViewById(id);
      if (loginCenterFl == null) {
        break missingId;
      }

      id = R.id.login_forget_password_tv;
      TextView loginForgetPasswordTv = rootView.findViewById(id);
      if (loginForgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.login_password_et;
      EditText loginPasswordEt = rootView.findViewById(id);
      if (loginPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_phone_et;
      EditText loginPhoneEt = rootView.findViewById(id);
      if (loginPhoneEt == null) {
        break missingId;
      }

      id = R.id.login_register_tv;
      TextView loginRegisterTv = rootView.findViewById(id);
      if (loginRegisterTv == null) {
        break missingId;
      }

      id = R.id.login_submit_btn;
      Button loginSubmitBtn = rootView.findViewById(id);
      if (loginSubmitBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_term_service;
      TextView tvTermService = rootView.findViewById(id);
      if (tvTermService == null) {
        break missingId;
      }

      // Reached only with all twelve views found. The root itself must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, cancelLogin, fivLogo, ivTermService,
          llTermService, loginCenterFl, loginForgetPasswordTv, loginPasswordEt, loginPhoneEt,
          loginRegisterTv, loginSubmitBtn, relativeLayout, tvTermService);
    }
    // Converts the last id tried into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
