/*
 * Binds the activity_update_nick_name layout. inflate builds the view tree and passes its root to
 * bind. bind looks up an EditText, a Button and a TitleBar by id and keeps them with the root in
 * final fields. The class itself reads no text and sets no listeners; it only holds references
 * into the inflated tree.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

public final class ActivityUpdateNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nickNameEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityUpdateNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nickNameEt, @NonNull Button submitBtn, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.nickNameEt = nickNameEt;
    this.submitBtn = submitBtn;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than by the inflater, so the parent only shapes
    // layout params, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNickNameBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the chain. With nick_name_et and
      // tb_title both missing, only nick_name_et is reported.
      id = R.id.nick_name_et;
      @Nullable
      EditText nickNameEt = rootView.findViewById(id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      @Nullable
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tb_title;
      @Nullable
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all three lookups have passed.
      return new ActivityUpdateNickNameBinding((LinearLayout) rootView, nickNameEt, submitBtn,
          tbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
