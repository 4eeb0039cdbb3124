/*
 * Binds the fragment_massage layout to nineteen typed child views plus the root LinearLayout. Both
 * inflate overloads funnel into bind, which looks up each id in a fixed order. bind stops at the
 * first null and throws a NullPointerException naming that id. Only when all nineteen views are
 * found is the holder built. Callers then reach the views through public final fields that are
 * never reassigned after construction.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.ys.module.view.NoScrollRecycleView;
import com.ys.module.view.seekbar.DiscreteSeekBar;
import com.selviro.lq.bra.R;

public final class FragmentMassageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is looked up as a LinearLayout, so a view of another type under add_iv throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout addIv;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final ImageView centerSelectModelIv;

  /**
   * Typed as LinearLayout like addIv, so a different view class under increase_iv fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout increaseIv;

  @NonNull
  public final ImageView leftSelectModelIv;

  @NonNull
  public final ImageView model1Iv;

  @NonNull
  public final ImageView model2Iv;

  @NonNull
  public final ImageView model3Iv;

  @NonNull
  public final ImageView model4Iv;

  @NonNull
  public final ImageView model5Iv;

  @NonNull
  public final ImageView model6Iv;

  /**
   * bind only finds this view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final NoScrollRecycleView modelGridView;

  /**
   * The binding sets no range, value or listener on the seek bar; it only stores the reference.
   */
  @NonNull
  public final DiscreteSeekBar modelSeekBar;

  @NonNull
  public final ImageView modelStartOrPauseIv;

  @NonNull
  public final ImageView musicInIv;

  @NonNull
  public final ImageView rightSelectModelIv;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvBattery;

  /**
   * Twelve of the parameters are ImageViews, and the single call in bind passes them positionally.
   * Swapping two of them would still compile but bind each field to the wrong view, so parameter
   * order and call order must change together.
   */
  private FragmentMassageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addIv,
      @NonNull ImageView batteryIv, @NonNull ImageView centerSelectModelIv,
      @NonNull LinearLayout increaseIv, @NonNull ImageView leftSelectModelIv,
      @NonNull ImageView model1Iv, @NonNull ImageView model2Iv, @NonNull ImageView model3Iv,
      @NonNull ImageView model4Iv, @NonNull ImageView model5Iv, @NonNull ImageView model6Iv,
      @NonNull NoScrollRecycleView modelGridView, @NonNull DiscreteSeekBar modelSeekBar,
      @NonNull ImageView modelStartOrPauseIv, @NonNull ImageView musicInIv,
      @NonNull ImageView rightSelectModelIv, @NonNull TitleBar tbTitle, @NonNull TextView timeTv,
      @NonNull TextView tvBattery) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.batteryIv = batteryIv;
    this.centerSelectModelIv = centerSelectModelIv;
    this.increaseIv = increaseIv;
    this.leftSelectModelIv = leftSelectModelIv;
    this.model1Iv = model1Iv;
    this.model2Iv = model2Iv;
    this.model3Iv = model3Iv;
    this.model4Iv = model4Iv;
    this.model5Iv = model5Iv;
    this.model6Iv = model6Iv;
    this.modelGridView = modelGridView;
    this.modelSeekBar = modelSeekBar;
    this.modelStartOrPauseIv = modelStartOrPauseIv;
    this.musicInIv = musicInIv;
    this.rightSelectModelIv = rightSelectModelIv;
    this.tbTitle = tbTitle;
    this.timeTv = timeTv;
    this.tvBattery = tvBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMassageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the inflated root. With attachToParent true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_massage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMassageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // The label shares its name with the String local declared after the block. Labels and
    // variables live in separate namespaces, so both compile.
    missingId: {
      // Lookups follow constructor order, add_iv first and tv_battery last. For example, with
      // model_3_iv and time_tv both missing, the chain breaks at model_3_iv and only that name
      // reaches the message.
      id = R.id.add_iv;
      @Nullable
      LinearLayout addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.battery_iv;
      @Nullable
      ImageView batteryIv = rootView.findViewById(id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.center_select_model_iv;
      @Nullable
      ImageView centerSelectModelIv = rootView.findViewById(id);
      if (centerSelectModelIv == null) {
        break missingId;
      }

      id = R.id.increase_iv;
      @Nullable
      LinearLayout increaseIv = rootView.findViewById(id);
      if (increaseIv == null) {
        break missingId;
      }

      id = R.id.left_select_model_iv;
      @Nullable
      ImageView leftSelectModelIv = rootView.findViewById(id);
      if (leftSelectModelIv == null) {
        break missingId;
      }

      id = R.id.model_1_iv;
      @Nullable
      ImageView model1Iv = rootView.findViewById(id);
      if (model1Iv == null) {
        break missingId;
      }

      id = R.id.model_2_iv;
      @Nullable
      ImageView model2Iv = rootView.findViewById(id);
      if (model2Iv == null) {
        break missingId;
      }

      id = R.id.model_3_iv;
      @Nullable
      ImageView model3Iv = rootView.findViewById(id);
      if (model3Iv == null) {
        break missingId;
      }

      id = R.id.model_4_iv;
      @Nullable
      ImageView model4Iv = rootView.findViewById(id);
      if (model4Iv == null) {
        break missingId;
      }

      id = R.id.model_5_iv;
      @Nullable
      ImageView model5Iv = rootView.findViewById(id);
      if (model5Iv == null) {
        break missingId;
      }

      id = R.id.model_6_iv;
      @Nullable
      ImageView model6Iv = rootView.findViewById(id);
      if (model6Iv == null) {
        break missingId;
      }

      // The target type comes from the assignment, so a model_grid_view of another class throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.model_grid_view;
      @Nullable
      NoScrollRecycleView modelGridView = rootView.findViewById(id);
      if (modelGridView == null) {
        break missingId;
      }

      id = R.id.model_seek_bar;
      @Nullable
      DiscreteSeekBar modelSeekBar = rootView.findViewById(id);
      if (modelSeekBar == null) {
        break missingId;
      }

      id = R.id.model_start_or_pause_iv;
      @Nullable
      ImageView modelStartOrPauseIv = rootView.findViewById(id);
      if (modelStartOrPauseIv == null) {
        break missingId;
      }

      id = R.id.music_in_iv;
      @Nullable
      ImageView musicInIv = rootView.findViewById(id);
      if (musicInIv == null) {
        break missingId;
      }

      id = R.id.right_select_model_iv;
      @Nullable
      ImageView rightSelectModelIv = rootView.findViewById(id);
      if (rightSelectModelIv == null) {
        break missingId;
      }

      id = R.id.tb_title;
      @Nullable
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      @Nullable
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      @Nullable
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups pass, so every argument is non-null;
      // the root cast still needs a LinearLayout root.
      return new FragmentMassageBinding((LinearLayout) rootView, addIv, batteryIv,
          centerSelectModelIv, increaseIv, leftSelectModelIv, model1Iv, model2Iv, model3Iv, model4Iv,
          model5Iv, model6Iv, modelGridView, modelSeekBar, modelStartOrPauseIv, musicInIv,
          rightSelectModelIv, tbTitle, timeTv, tvBattery);
    }
    // getResourceName yields a package:type/entry string, so a missing time_tv is reported with
    // the package name followed by :id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
