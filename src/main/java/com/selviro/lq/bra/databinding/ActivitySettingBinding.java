/*
 * Gives typed access to the activity_setting layout, whose LinearLayout root must contain nine
 * child views: two ImageViews, three RelativeLayout rows, two Buttons, a title bar and a version
 * TextView. The inflate methods inflate the layout detached, optionally add it to a parent, and
 * pass the root to bind. bind resolves each id in turn and builds the holder once every lookup has
 * succeeded. Each reference is final and set exactly once, so the holder never changes after bind
 * returns it.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

/**
 * Instances are built only by bind through the private constructor, so every public field is
 * non-null for the lifetime of the object.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRightIv;

  @NonNull
  public final ImageView redIconZoneIv;

  @NonNull
  public final RelativeLayout settingAboutUsRl;

  @NonNull
  public final Button settingDeregisterAccount;

  @NonNull
  public final Button settingLogoutBtn;

  @NonNull
  public final RelativeLayout settingSuggestionRl;

  @NonNull
  public final RelativeLayout settingUpdatePasswordRl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView versionTv;

  /**
   * Parameters of the same type sit side by side (three RelativeLayouts, two Buttons, two
   * ImageViews). Their order has to match the call in bind, or fields would silently point at
   * sibling views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRightIv,
      @NonNull ImageView redIconZoneIv, @NonNull RelativeLayout settingAboutUsRl,
      @NonNull Button settingDeregisterAccount, @NonNull Button settingLogoutBtn,
      @NonNull RelativeLayout settingSuggestionRl, @NonNull RelativeLayout settingUpdatePasswordRl,
      @NonNull TitleBar titleBar, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.arrowRightIv = arrowRightIv;
    this.redIconZoneIv = redIconZoneIv;
    this.settingAboutUsRl = settingAboutUsRl;
    this.settingDeregisterAccount = settingDeregisterAccount;
    this.settingLogoutBtn = settingLogoutBtn;
    this.settingSuggestionRl = settingSuggestionRl;
    this.settingUpdatePasswordRl = settingUpdatePasswordRl;
    this.titleBar = titleBar;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that LayoutInflater returns the inflated root itself. Passing true would
    // return the parent, and bind would then look for ids in the parent's tree.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent throws at addView, so a parent is required whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // The first id checked. A miss at any point leaves that id in id, so the exception below
      // reports exactly one name, the first absent view in this order.
      id = R.id.arrow_right_iv;
      ImageView arrowRightIv = rootView.findViewById(id);
      if (arrowRightIv == null) {
        break missingId;
      }

      id = R.id.red_icon_zone_iv;
      ImageView redIconZoneIv = rootView.findViewById(id);
      if (redIconZoneIv == null) {
        break missingId;
      }

      id = R.id.setting_about_us_rl;
      RelativeLayout settingAboutUsRl = rootView.findViewById(id);
      if (settingAboutUsRl == null) {
        break missingId;
      }

      id = R.id.setting_deregister_account;
      Button settingDeregisterAccount = rootView.findViewById(id);
      if (settingDeregisterAccount == null) {
        break missingId;
      }

      id = R.id.setting_logout_btn;
      Button settingLogoutBtn = rootView.findViewById(id);
      if (settingLogoutBtn == null) {
        break missingId;
      }

      id = R.id.setting_suggestion_rl;
      RelativeLayout settingSuggestionRl = rootView.findViewById(id);
      if (settingSuggestionRl == null) {
        break missingId;
      }

      id = R.id.setting_update_password_rl;
      RelativeLayout settingUpdatePasswordRl = rootView.findViewById(id);
      if (settingUpdatePasswordRl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast then requires the root itself to be a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, arrowRightIv, redIconZoneIv,
          settingAboutUsRl, settingDeregisterAccount, settingLogoutBtn, settingSuggestionRl,
          settingUpdatePasswordRl, titleBar, versionTv);
    }
    // Converts the stored id into its resource name for the message. For example, a missing
    // version_tv yields a name ending in id/version_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
