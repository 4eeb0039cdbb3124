/*
 * Binds the dialog_userful_protocol layout. bind finds two Buttons, an ImageView and two TextViews
 * by id and stores them in final fields with the root. lLayoutBg is not looked up: it is the root
 * itself, so lLayoutBg and getRoot() return the same LinearLayout. Both inflate paths end in bind,
 * and any missing id raises a NullPointerException naming it.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.lq.bra.R;

public final class DialogUserfulProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private DialogUserfulProtocolBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserfulProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserfulProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only yields layout params; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_userful_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserfulProtocolBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Checks run btn_left, btn_right, img_line, txt_content, then txt_title. If btn_right and
      // txt_title were both absent, only btn_right would be reported.
      id = R.id.btn_left;
      @Nullable
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      @Nullable
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.img_line;
      @Nullable
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root is reused. id is left
      // unchanged, so this view can never be the one reported missing.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_content;
      @Nullable
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      @Nullable
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout both here and for lLayoutBg. A non-LinearLayout root
      // fails at the lLayoutBg cast, once the first three lookups have passed.
      return new DialogUserfulProtocolBinding((LinearLayout) rootView, btnLeft, btnRight, imgLine,
          lLayoutBg, txtContent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
