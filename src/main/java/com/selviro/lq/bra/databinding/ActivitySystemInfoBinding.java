/*
 * Binds the activity_system_info layout to typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up the RecyclerView and the TitleBar by id and stores them
 * with the root in final fields. Both inflate overloads end in bind, so a layout lacking either id
 * fails the same way whichever entry point is used.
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

public final class ActivitySystemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView systemInfoRv;

  @NonNull
  public final TitleBar tbTitle;

  private ActivitySystemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView systemInfoRv, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.systemInfoRv = systemInfoRv;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, because attaching is done by hand
    // below. attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.system_info_rv;
      @Nullable
      RecyclerView systemInfoRv = rootView.findViewById(id);
      if (systemInfoRv == null) {
        break missingId;
      }

      id = R.id.tb_title;
      @Nullable
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySystemInfoBinding((LinearLayout) rootView, systemInfoRv, tbTitle);
    }
    // If both views are missing, the message names system_info_rv, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
