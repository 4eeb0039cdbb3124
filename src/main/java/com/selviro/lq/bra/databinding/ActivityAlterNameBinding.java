/*
 * Wraps the alter-name layout and holds its nickname field and title bar as final fields, each
 * found by one lookup. Both inflate paths lead into bind, which either returns a complete binding
 * or throws before any object exists. A binding therefore never holds a null view.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

public final class ActivityAlterNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityAlterNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlterNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, which suits a root that will be handed on whole.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so bind always receives the
    // inflated root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_alter_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlterNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, et_nickname then tb_title. A layout lacking both reports only
    // et_nickname, because the first null breaks out of the block.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      return new ActivityAlterNameBinding((LinearLayout) rootView, etNickname, tbTitle);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
