/*
 * Connects the device-manager layout to its device list RecyclerView and title bar. A caller
 * either inflates the layout through one of the inflate overloads or passes an existing root to
 * bind. Either way bind resolves both ids, in order, before the immutable binding is created, and
 * getRoot gives back the root it was built from.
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

public final class ActivityDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityDeviceManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceListRecyclerView, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent matters, since bind must search inside
    // this layout.
    View root = inflater.inflate(R.layout.activity_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run device_list_recycler_view first, then tb_title. For example, if only tb_title
    // is missing, the list lookup succeeds, id is set to R.id.tb_title, and the break sends
    // control to the exception with that name.
    missingId: {
      id = R.id.device_list_recycler_view;
      RecyclerView deviceListRecyclerView = rootView.findViewById(id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast fails for any other container type.
      return new ActivityDeviceManagerBinding((LinearLayout) rootView, deviceListRecyclerView,
          tbTitle);
    }
    // Resolves the failing id to text so the exception points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
