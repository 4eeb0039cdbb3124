/*
 * Binds the edit dialog layout with its cancel and confirm texts, input field and count label.
 * inflate creates the tree unattached and defers to bind, which resolves the four views in field
 * order and throws a NullPointerException naming the first id it cannot find; the root must be a
 * LinearLayout.
 */
package com.ys.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.R;

public final class ChooseEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelEditTv;

  @NonNull
  public final TextView sureEditTv;

  @NonNull
  public final EditText textEdit;

  @NonNull
  public final TextView yourGiftNumber;

  private ChooseEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelEditTv,
      @NonNull TextView sureEditTv, @NonNull EditText textEdit,
      @NonNull TextView yourGiftNumber) {
    this.rootView = rootView;
    this.cancelEditTv = cancelEditTv;
    this.sureEditTv = sureEditTv;
    this.textEdit = textEdit;
    this.yourGiftNumber = yourGiftNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, so a true
    // flag with a null parent throws.
    View root = inflater.inflate(R.layout.choose_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id at the failed
    // lookup; e.g. if text_edit is missing, the two earlier views were found and the message names
    // text_edit.
    missingId: {
      id = R.id.cancel_edit_tv;
      TextView cancelEditTv = rootView.findViewById(id);
      if (cancelEditTv == null) {
        break missingId;
      }

      id = R.id.sure_edit_tv;
      TextView sureEditTv = rootView.findViewById(id);
      if (sureEditTv == null) {
        break missingId;
      }

      id = R.id.text_edit;
      EditText textEdit = rootView.findViewById(id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.your_gift_number;
      TextView yourGiftNumber = rootView.findViewById(id);
      if (yourGiftNumber == null) {
        break missingId;
      }

      // Only reached when all four lookups return non-null views.
      return new ChooseEditBinding((LinearLayout) rootView, cancelEditTv, sureEditTv, textEdit,
          yourGiftNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
