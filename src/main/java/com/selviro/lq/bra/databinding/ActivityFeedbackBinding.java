/*
 * Holds typed references to the feedback layout's submit button, two text fields and title bar.
 * bind finds all four views inside a root, and the inflate overloads produce that root from the
 * layout resource. Every field is final and set once in the private constructor, so a binding
 * reflects the view tree that existed when bind ran.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * etContent and etEmail are both EditText and are told apart only by their layout ids et_content
   * and et_email.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etContent, @NonNull EditText etEmail, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here only when attachToParent is false; otherwise parent.addView
    // throws.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in the order bt_submit, et_content, et_email, tb_title. If et_email is
    // missing, the first two succeed, id becomes R.id.et_email, and tb_title is never searched, so
    // the message names et_email.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // Only reached with all four views found; the cast requires a LinearLayout root.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btSubmit, etContent, etEmail,
          tbTitle);
    }
    // The resource name of the last id tried identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
