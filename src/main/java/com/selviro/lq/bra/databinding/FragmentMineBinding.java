/*
 * Holds typed references to the views of the fragment_mine layout, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up every required child by id in a fixed order and stops at the
 * first one that is absent. Only after every lookup succeeds does the private constructor store
 * the references. getRoot returns the same root view that bind received, and an instance holds
 * nothing beyond these final references.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.selviro.lq.bra.R;

import lib.lhh.fiv.library.FrescoImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's outermost view, which bind casts to RelativeLayout; it stays private and is
   * reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ageRl;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView arrowRightIv;

  @NonNull
  public final ImageView arrowRightIv1;

  @NonNull
  public final ImageView arrowRightIv2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout directionsForUseRl;

  @NonNull
  public final RelativeLayout genderRl;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final FrescoImageView headBigFreIv;

  @NonNull
  public final FrescoImageView headFreIv;

  @NonNull
  public final LinearLayout myNickNameLl;

  @NonNull
  public final TextView myNickNameTv;

  @NonNull
  public final RelativeLayout pedometerRl;

  @NonNull
  public final TextView pedometerTv;

  @NonNull
  public final RelativeLayout physiologicalPeriodRl;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlUserfulProtocol;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final RelativeLayout systemInfoRl;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private, so the only way to get an instance is bind or an inflate overload that calls it; bind
   * has already checked every argument for null, which is what backs the NonNull annotations on
   * the fields.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ageRl,
      @NonNull TextView ageTv, @NonNull ImageView arrowRightIv, @NonNull ImageView arrowRightIv1,
      @NonNull ImageView arrowRightIv2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout directionsForUseRl, @NonNull RelativeLayout genderRl,
      @NonNull TextView genderTv, @NonNull FrescoImageView headBigFreIv,
      @NonNull FrescoImageView headFreIv, @NonNull LinearLayout myNickNameLl,
      @NonNull TextView myNickNameTv, @NonNull RelativeLayout pedometerRl,
      @NonNull TextView pedometerTv, @NonNull RelativeLayout physiologicalPeriodRl,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlUserfulProtocol,
      @NonNull RelativeLayout settingRl, @NonNull RelativeLayout systemInfoRl,
      @NonNull TextView titleName, @NonNull RelativeLayout topRl) {
    // Each field is final and set once here, so a binding keeps pointing at the same views for its
    // whole life; a different root needs a new instance from bind.
    this.rootView = rootView;
    this.ageRl = ageRl;
    this.ageTv = ageTv;
    this.arrowRightIv = arrowRightIv;
    this.arrowRightIv1 = arrowRightIv1;
    this.arrowRightIv2 = arrowRightIv2;
    this.coordinatorLayout = coordinatorLayout;
    this.directionsForUseRl = directionsForUseRl;
    this.genderRl = genderRl;
    this.genderTv = genderTv;
    this.headBigFreIv = headBigFreIv;
    this.headFreIv = headFreIv;
    this.myNickNameLl = myNickNameLl;
    this.myNickNameTv = myNickNameTv;
    this.pedometerRl = pedometerRl;
    this.pedometerTv = pedometerTv;
    this.physiologicalPeriodRl = physiologicalPeriodRl;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlUserfulProtocol = rlUserfulProtocol;
    this.settingRl = settingRl;
    this.systemInfoRl = systemInfoRl;
    this.titleName = titleName;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes are dropped and the view stays
   * detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. LayoutInflater.inflate
    // returns the parent instead of the new root when it attaches, and bind needs the layout root
    // itself, so attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, as long as it is a RelativeLayout and
   * every required id is found on it or among its descendants.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id of the lookup that just ran, so a break leaves it naming the view
    // that failed; when all views are found the block returns and id is not used.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported: if both age_tv and top_rl are absent, the error names age_tv.
      id = R.id.age_rl;
      RelativeLayout ageRl = rootView.findViewById(id);
      if (ageRl == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = rootView.findViewById(id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.arrow_right_iv;
      ImageView arrowRightIv = rootView.findViewById(id);
      if (arrowRightIv == null) {
        break missingId;
      }

      id = R.id.arrow_right_iv1;
      ImageView arrowRightIv1 = rootView.findViewById(id);
      if (arrowRightIv1 == null) {
        break missingId;
      }

      id = R.id.arrow_right_iv2;
      ImageView arrowRightIv2 = rootView.findViewById(id);
      if (arrowRightIv2 == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.directions_for_use_rl;
      RelativeLayout directionsForUseRl = rootView.findViewById(id);
      if (directionsForUseRl == null) {
        break missingId;
      }

      id = R.id.gender_rl;
      RelativeLayout genderRl = rootView.findViewById(id);
      if (genderRl == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = rootView.findViewById(id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.head_big_fre_iv;
      FrescoImageView headBigFreIv = rootView.findViewById(id);
      if (headBigFreIv == null) {
        break missingId;
      }

      id = R.id.head_fre_iv;
      FrescoImageView headFreIv = rootView.findViewById(id);
      if (headFreIv == null) {
        break missingId;
      }

      id = R.id.my_nick_name_ll;
      LinearLayout myNickNameLl = rootView.findViewById(id);
      if (myNickNameLl == null) {
        break missingId;
      }

      id = R.id.my_nick_name_tv;
      TextView myNickNameTv = rootView.findViewById(id);
      if (myNickNameTv == null) {
        break missingId;
      }

      id = R.id.pedometer_rl;
      RelativeLayout pedometerRl = rootView.findViewById(id);
      if (pedometerRl == null) {
        break missingId;
      }

      id = R.id.pedometer_tv;
      TextView pedometerTv = rootView.findViewById(id);
      if (pedometerTv == null) {
        break missingId;
      }

      id = R.id.physiological_period_rl;
      RelativeLayout physiologicalPeriodRl = rootView.findViewById(id);
      if (physiologicalPeriodRl == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_userful_protocol;
      RelativeLayout rlUserfulProtocol = rootView.findViewById(id);
      if (rlUserfulProtocol == null) {
        break missingId;
      }

      id = R.id.setting_rl;
      RelativeLayout settingRl = rootView.findViewById(id);
      if (settingRl == null) {
        break missingId;
      }

      id = R.id.system_info_rl;
      RelativeLayout systemInfoRl = rootView.findViewById(id);
      if (systemInfoRl == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type passes all the
      // checks above and then throws ClassCastException here instead of the missing-view error.
      return new FragmentMineBinding((RelativeLayout) rootView, ageRl, ageTv, arrowRightIv,
          arrowRightIv1, arrowRightIv2, coordinatorLayout, directionsForUseRl, genderRl, genderTv,
          headBigFreIv, headFreIv, myNickNameLl, myNickNameTv, pedometerRl, pedometerTv,
          physiologicalPeriodRl, rlPrivacyPolicy, rlUserfulProtocol, settingRl, systemInfoRl,
          titleName, topRl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a layout that lacks a required view always ends
    // here as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
