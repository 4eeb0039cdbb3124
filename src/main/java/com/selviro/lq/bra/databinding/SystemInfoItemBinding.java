/*
 * Binds the views of the system_info_item layout: a content LinearLayout, the content, time and
 * title text views, and a FrescoImageView. inflate builds the tree detached, adds it to the parent
 * only when asked, then calls bind, which finds each view by ID and stores it in a final field.
 * The root must itself be a LinearLayout and all five IDs must be present in the tree, or bind
 * throws.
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

import lib.lhh.fiv.library.FrescoImageView;

public final class SystemInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrescoImageView systemInfoFiv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private SystemInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull TextView contentTv, @NonNull FrescoImageView systemInfoFiv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.systemInfoFiv = systemInfoFiv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the root take layout params from it while the inflater is told
    // not to attach. The manual addView then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.system_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order content_ll, content_tv, system_info_fiv, time_tv, title_tv, so only
    // the first absent ID is named even when several are missing.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.system_info_fiv;
      FrescoImageView systemInfoFiv = rootView.findViewById(id);
      if (systemInfoFiv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast presumes the root is a LinearLayout; another root type gives a ClassCastException
      // rather than the missing-view error.
      return new SystemInfoItemBinding((LinearLayout) rootView, contentLl, contentTv, systemInfoFiv,
          timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
