/*
 * Gives typed access to the activity_step_count layout, whose LinearLayout root must hold thirteen
 * child views: text and icon views for counts, kcal and times, start and stop Buttons, and a title
 * bar. Callers get a holder either from inflate, which inflates the layout and passes its root on,
 * or from bind, given a root they already have. bind checks every id in a fixed order and throws
 * on the first view it cannot find. After that, the holder only exposes the views it found and
 * does no further lookups.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

/**
 * The private constructor leaves bind as the only way to create this, so each of the thirteen view
 * fields is guaranteed to be non-null.
 */
public final class ActivityStepCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countKcalTv;

  /**
   * Bound like the other fields: bind requires a view with id iviv that is an ImageView.
   */
  @NonNull
  public final ImageView iviv;

  @NonNull
  public final ImageView kcalIv;

  @NonNull
  public final TextView kcalMsgTv;

  @NonNull
  public final ImageView stepCountIconIv;

  @NonNull
  public final TextView stepCountMsgTv;

  @NonNull
  public final Button stepCountSubmitStartBtn;

  @NonNull
  public final Button stepCountSubmitStopBtn;

  @NonNull
  public final TextView stepsCountAllTv;

  @NonNull
  public final TextView timesAllTv;

  @NonNull
  public final ImageView timesIconIv;

  @NonNull
  public final TextView timesMsgTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * bind passes views in exactly this order. Many parameters share a type (six TextViews, five
   * ImageViews including iviv, two Buttons), so a reordering would compile while assigning views
   * to the wrong fields.
   */
  private ActivityStepCountBinding(@NonNull LinearLayout rootView, @NonNull TextView countKcalTv,
      @NonNull ImageView iviv, @NonNull ImageView kcalIv, @NonNull TextView kcalMsgTv,
      @NonNull ImageView stepCountIconIv, @NonNull TextView stepCountMsgTv,
      @NonNull Button stepCountSubmitStartBtn, @NonNull Button stepCountSubmitStopBtn,
      @NonNull TextView stepsCountAllTv, @NonNull TextView timesAllTv,
      @NonNull ImageView timesIconIv, @NonNull TextView timesMsgTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.countKcalTv = countKcalTv;
    this.iviv = iviv;
    this.kcalIv = kcalIv;
    this.kcalMsgTv = kcalMsgTv;
    this.stepCountIconIv = stepCountIconIv;
    this.stepCountMsgTv = stepCountMsgTv;
    this.stepCountSubmitStartBtn = stepCountSubmitStartBtn;
    this.stepCountSubmitStopBtn = stepCountSubmitStopBtn;
    this.stepsCountAllTv = stepsCountAllTv;
    this.timesAllTv = timesAllTv;
    this.timesIconIv = timesIconIv;
    this.timesMsgTv = timesMsgTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout's own root, which bind needs to
    // search.
    View root = inflater.inflate(R.layout.activity_step_count, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepCountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // count_kcal_tv is looked up first. If only title_bar, the last id, is missing, all twelve
      // earlier lookups run before the break.
      id = R.id.count_kcal_tv;
      TextView countKcalTv = rootView.findViewById(id);
      if (countKcalTv == null) {
        break missingId;
      }

      id = R.id.iviv;
      ImageView iviv = rootView.findViewById(id);
      if (iviv == null) {
        break missingId;
      }

      id = R.id.kcal_iv;
      ImageView kcalIv = rootView.findViewById(id);
      if (kcalIv == null) {
        break missingId;
      }

      id = R.id.kcal_msg_tv;
      TextView kcalMsgTv = rootView.findViewById(id);
      if (kcalMsgTv == null) {
        break missingId;
      }

      id = R.id.step_count_icon_iv;
      ImageView stepCountIconIv = rootView.findViewById(id);
      if (stepCountIconIv == null) {
        break missingId;
      }

      id = R.id.step_count_msg_tv;
      TextView stepCountMsgTv = rootView.findViewById(id);
      if (stepCountMsgTv == null) {
        break missingId;
      }

      id = R.id.step_count_submit_start_btn;
      Button stepCountSubmitStartBtn = rootView.findViewById(id);
      if (stepCountSubmitStartBtn == null) {
        break missingId;
      }

      id = R.id.step_count_submit_stop_btn;
      Button stepCountSubmitStopBtn = rootView.findViewById(id);
      if (stepCountSubmitStopBtn == null) {
        break missingId;
      }

      id = R.id.steps_count_all_tv;
      TextView stepsCountAllTv = rootView.findViewById(id);
      if (stepsCountAllTv == null) {
        break missingId;
      }

      id = R.id.times_all_tv;
      TextView timesAllTv = rootView.findViewById(id);
      if (timesAllTv == null) {
        break missingId;
      }

      id = R.id.times_icon_iv;
      ImageView timesIconIv = rootView.findViewById(id);
      if (timesIconIv == null) {
        break missingId;
      }

      id = R.id.times_msg_tv;
      TextView timesMsgTv = rootView.findViewById(id);
      if (timesMsgTv == null) {
        break missingId;
      }

      // The last lookup. Every earlier view has already been found by the time this runs.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type fails with ClassCastException
      // instead of the missing-view message.
      return new ActivityStepCountBinding((LinearLayout) rootView, countKcalTv, iviv, kcalIv,
          kcalMsgTv, stepCountIconIv, stepCountMsgTv, stepCountSubmitStartBtn,
          stepCountSubmitStopBtn, stepsCountAllTv, timesAllTv, timesIconIv, timesMsgTv, titleBar);
    }
    // id is the first id, in the order above, whose lookup returned null. getResourceName turns it
    // into a readable name such as one ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers either get a complete holder or an exception
    // naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
