/*
 * Binds the device_item layout, holding two TextViews found by id alongside the root LinearLayout.
 * inflate with a parent and attachToParent false builds the row with that parent's layout params
 * but leaves it unattached. bind can also wrap a root that is already inflated.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.lq.bra.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDeviceMacTv;

  @NonNull
  public final TextView itemDeviceNameTv;

  private DeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDeviceMacTv,
      @NonNull TextView itemDeviceNameTv) {
    this.rootView = rootView;
    this.itemDeviceMacTv = itemDeviceMacTv;
    this.itemDeviceNameTv = itemDeviceNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // item_device_mac_tv is checked before item_device_name_tv, so it is the one reported when
      // both are absent.
      id = R.id.item_device_mac_tv;
      @Nullable
      TextView itemDeviceMacTv = rootView.findViewById(id);
      if (itemDeviceMacTv == null) {
        break missingId;
      }

      id = R.id.item_device_name_tv;
      @Nullable
      TextView itemDeviceNameTv = rootView.findViewById(id);
      if (itemDeviceNameTv == null) {
        break missingId;
      }

      // Both lookups succeeded, so every view handed to the constructor is non-null; the cast
      // still requires a LinearLayout root.
      return new DeviceItemBinding((LinearLayout) rootView, itemDeviceMacTv, itemDeviceNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
