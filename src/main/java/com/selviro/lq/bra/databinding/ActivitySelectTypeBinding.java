/*
 * Gives typed access to the activity_select_type layout: a LinearLayout root holding two
 * LinearLayout rows, an ImageView and a TextView, each looked up by id. inflate builds the tree
 * and delegates to bind, which returns a holder only when all four views exist and throws
 * otherwise.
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

import com.selviro.lq.bra.R;

public final class ActivitySelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTypeOne;

  @NonNull
  public final LinearLayout llTypeTwo;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleName;

  /**
   * Private and reached only from bind, which guarantees that all four references are non-null.
   */
  private ActivitySelectTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTypeOne,
      @NonNull LinearLayout llTypeTwo, @NonNull ImageView rightImage,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.llTypeOne = llTypeOne;
    this.llTypeTwo = llTypeTwo;
    this.rightImage = rightImage;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind searches it rather than a parent. Attaching it
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // If ll_type_one is absent, bind stops at once with id equal to R.id.ll_type_one, and the
      // message names that entry.
      id = R.id.ll_type_one;
      LinearLayout llTypeOne = rootView.findViewById(id);
      if (llTypeOne == null) {
        break missingId;
      }

      id = R.id.ll_type_two;
      LinearLayout llTypeTwo = rootView.findViewById(id);
      if (llTypeTwo == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout passes every lookup and then
      // fails here with ClassCastException.
      return new ActivitySelectTypeBinding((LinearLayout) rootView, llTypeOne, llTypeTwo,
          rightImage, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
