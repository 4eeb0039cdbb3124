/*
 * Binds the title bar layout: back and right text buttons, left, right and title images, the left
 * container, title text, and the background RelativeLayout. inflate creates the tree unattached
 * and calls bind, which resolves the children one by one and throws a NullPointerException naming
 * the first id that returns null. Each field is final, so a binding keeps the views found at bind
 * time.
 */
package com.ys.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final LinearLayout llTitleLeft;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout titleBgRl;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView titleName;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView backButton,
      @NonNull ImageView ivTitleLeft, @NonNull LinearLayout llTitleLeft,
      @NonNull TextView rightBtn, @NonNull ImageView rightImage, @NonNull RelativeLayout titleBgRl,
      @NonNull ImageView titleImg, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivTitleLeft = ivTitleLeft;
    this.llTitleLeft = llTitleLeft;
    this.rightBtn = rightBtn;
    this.rightImage = rightImage;
    this.titleBgRl = titleBgRl;
    this.titleImg = titleImg;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the root is added below only when attachToParent is true, so true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; each failure breaks out with id set to that lookup, skipping the
    // constructor.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ll_title_left;
      LinearLayout llTitleLeft = rootView.findViewById(id);
      if (llTitleLeft == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      // The background is the root itself, not a looked-up child, so this step cannot trigger a
      // break; titleBgRl and getRoot() return the same object.
      RelativeLayout titleBgRl = (RelativeLayout) rootView;

      id = R.id.title_img;
      ImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only when all seven child lookups return views; a root that is not a
      // RelativeLayout already threw ClassCastException at the cast above.
      return new TitleBarBinding((RelativeLayout) rootView, backButton, ivTitleLeft, llTitleLeft,
          rightBtn, rightImage, titleBgRl, titleImg, titleName);
    }
    // E.g. a layout lacking right_image leaves id at R.id.right_image after five lookups, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
