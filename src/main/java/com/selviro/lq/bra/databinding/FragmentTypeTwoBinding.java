/*
 * Binds the views of the fragment_type_two layout to typed fields on a LinearLayout root. The two
 * inflate overloads create the layout and defer to bind. bind resolves each required id in a set
 * order and throws on the first id it cannot find. The private constructor then stores the views
 * in final fields, and getRoot returns the root that was passed to bind.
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
import com.ys.module.view.seekbar.DiscreteSeekBar;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.widget.CircleRingView;

public final class FragmentTypeTwoBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout, and the value returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final CircleRingView crvMode;

  @NonNull
  public final TextView gearTimeTv;

  @NonNull
  public final DiscreteSeekBar gearsSeekBar;

  @NonNull
  public final ImageView ivAllSwitch;

  @NonNull
  public final ImageView ivGearsSwitch;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final ImageView ivTempSwitch;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final ImageView musicInIv;

  @NonNull
  public final LinearLayout rlGearAdd;

  @NonNull
  public final LinearLayout rlGearReduce;

  @NonNull
  public final LinearLayout rlTempAdd;

  @NonNull
  public final LinearLayout rlTempReduce;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final DiscreteSeekBar tempSeekBar;

  @NonNull
  public final TextView tempTimeTv;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvTemp;

  /**
   * Reached only from bind, after every argument has been found, so none of the stored fields can
   * be null.
   */
  private FragmentTypeTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView batteryIv,
      @NonNull CircleRingView crvMode, @NonNull TextView gearTimeTv,
      @NonNull DiscreteSeekBar gearsSeekBar, @NonNull ImageView ivAllSwitch,
      @NonNull ImageView ivGearsSwitch, @NonNull ImageView ivTemp, @NonNull ImageView ivTempSwitch,
      @NonNull LinearLayout llTemp, @NonNull ImageView musicInIv,
      @NonNull LinearLayout rlGearAdd, @NonNull LinearLayout rlGearReduce,
      @NonNull LinearLayout rlTempAdd, @NonNull LinearLayout rlTempReduce,
      @NonNull TitleBar tbTitle, @NonNull DiscreteSeekBar tempSeekBar,
      @NonNull TextView tempTimeTv, @NonNull TextView tvBattery, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.batteryIv = batteryIv;
    this.crvMode = crvMode;
    this.gearTimeTv = gearTimeTv;
    this.gearsSeekBar = gearsSeekBar;
    this.ivAllSwitch = ivAllSwitch;
    this.ivGearsSwitch = ivGearsSwitch;
    this.ivTemp = ivTemp;
    this.ivTempSwitch = ivTempSwitch;
    this.llTemp = llTemp;
    this.musicInIv = musicInIv;
    this.rlGearAdd = rlGearAdd;
    this.rlGearReduce = rlGearReduce;
    this.rlTempAdd = rlTempAdd;
    this.rlTempReduce = rlTempReduce;
    this.tbTitle = tbTitle;
    this.tempSeekBar = tempSeekBar;
    this.tempTimeTv = tempTimeTv;
    this.tvBattery = tvBattery;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which leaves the root's layout_ attributes without
   * a container to resolve them against.
   */
  @NonNull
  public static FragmentTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView, so attaching requires a
   * real parent.
   */
  @NonNull
  public static FragmentTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent, and
    // bind must get the layout's own root.
    View root = inflater.inflate(R.layout.fragment_type_two, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, matching the result of inflating with attachment
      // on.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups start at battery_iv and end at tv_temp. When both iv_temp and tv_temp are missing,
      // iv_temp is checked first and is the one reported.
      id = R.id.battery_iv;
      ImageView batteryIv = rootView.findViewById(id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.crv_mode;
      // findViewById is generic, so if a view with this id exists but is not a CircleRingView, the
      // assignment throws ClassCastException instead of taking the missing-view path.
      CircleRingView crvMode = rootView.findViewById(id);
      if (crvMode == null) {
        break missingId;
      }

      id = R.id.gear_time_tv;
      TextView gearTimeTv = rootView.findViewById(id);
      if (gearTimeTv == null) {
        break missingId;
      }

      id = R.id.gears_seek_bar;
      DiscreteSeekBar gearsSeekBar = rootView.findViewById(id);
      if (gearsSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_all_switch;
      ImageView ivAllSwitch = rootView.findViewById(id);
      if (ivAllSwitch == null) {
        break missingId;
      }

      id = R.id.iv_gears_switch;
      ImageView ivGearsSwitch = rootView.findViewById(id);
      if (ivGearsSwitch == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      ImageView ivTemp = rootView.findViewById(id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.iv_temp_switch;
      ImageView ivTempSwitch = rootView.findViewById(id);
      if (ivTempSwitch == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = rootView.findViewById(id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.music_in_iv;
      ImageView musicInIv = rootView.findViewById(id);
      if (musicInIv == null) {
        break missingId;
      }

      id = R.id.rl_gear_add;
      LinearLayout rlGearAdd = rootView.findViewById(id);
      if (rlGearAdd == null) {
        break missingId;
      }

      id = R.id.rl_gear_reduce;
      LinearLayout rlGearReduce = rootView.findViewById(id);
      if (rlGearReduce == null) {
        break missingId;
      }

      id = R.id.rl_temp_add;
      LinearLayout rlTempAdd = rootView.findViewById(id);
      if (rlTempAdd == null) {
        break missingId;
      }

      id = R.id.rl_temp_reduce;
      LinearLayout rlTempReduce = rootView.findViewById(id);
      if (rlTempReduce == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.temp_seek_bar;
      DiscreteSeekBar tempSeekBar = rootView.findViewById(id);
      if (tempSeekBar == null) {
        break missingId;
      }

      id = R.id.temp_time_tv;
      TextView tempTimeTv = rootView.findViewById(id);
      if (tempTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root cast to LinearLayout happens
      // last, so a root of another type fails here.
      return new FragmentTypeTwoBinding((LinearLayout) rootView, batteryIv, crvMode, gearTimeTv,
          gearsSeekBar, ivAllSwitch, ivGearsSwitch, ivTemp, ivTempSwitch, llTemp, musicInIv,
          rlGearAdd, rlGearReduce, rlTempAdd, rlTempReduce, tbTitle, tempSeekBar, tempTimeTv,
          tvBattery, tvTemp);
    }
    // The failed id is turned into its resource name, so the message names the entry the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no half-built binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
