/*
 * Binds the blue-device layout to a typed RecyclerView and title bar. inflate builds the view tree
 * and passes its root to bind, which searches the tree for each id and throws if one is absent.
 * getRoot returns that same root.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

public final class ActivityBlueDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlcBlueDevice;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityBlueDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlcBlueDevice, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.rlcBlueDevice = rlcBlueDevice;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlueDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and only affects how layout params are
    // resolved.
    View root = inflater.inflate(R.layout.activity_blue_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlueDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth
    // of the layout. A view found under the id must match the declared type, or the assignment
    // throws ClassCastException.
    missingId: {
      id = R.id.rlc_blue_device;
      RecyclerView rlcBlueDevice = rootView.findViewById(id);
      if (rlcBlueDevice == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, which keeps the @NonNull fields
      // true.
      return new ActivityBlueDeviceBinding((LinearLayout) rootView, rlcBlueDevice, tbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws NullPointerException instead of returning null, in line with the @NonNull
    // on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
