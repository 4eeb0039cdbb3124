/*
 * Binds the double_model_item layout, keeping an ImageView and an inner LinearLayout found by id
 * together with the root LinearLayout. bind performs all lookups and is reached from both inflate
 * overloads. Missing ids therefore fail identically however the binding is created.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.lq.bra.R;

public final class DoubleModelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doubleModelShowIv;

  @NonNull
  public final LinearLayout modelRl;

  private DoubleModelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView doubleModelShowIv, @NonNull LinearLayout modelRl) {
    this.rootView = rootView;
    this.doubleModelShowIv = doubleModelShowIv;
    this.modelRl = modelRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.double_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleModelItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // double_model_show_iv is checked first, so it is the id named in the message when both
      // views are missing.
      id = R.id.double_model_show_iv;
      @Nullable
      ImageView doubleModelShowIv = rootView.findViewById(id);
      if (doubleModelShowIv == null) {
        break missingId;
      }

      id = R.id.model_rl;
      // findViewById also matches the root itself. modelRl is the root if the root carries
      // model_rl; otherwise it is a descendant.
      @Nullable
      LinearLayout modelRl = rootView.findViewById(id);
      if (modelRl == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another type throws ClassCastException.
      return new DoubleModelItemBinding((LinearLayout) rootView, doubleModelShowIv, modelRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
