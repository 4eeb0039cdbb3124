/*
 * Gives typed access to the activity_physi_period_calculated layout, whose LinearLayout root must
 * hold a title bar and the WebView under web_view_physic. The inflate methods inflate that layout
 * and hand its root to bind, which checks both ids before it builds the holder.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

public final class ActivityPhysiPeriodCalculatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webViewPhysic;

  /**
   * Only bind calls this, and only after both lookups succeed, so neither field is ever null.
   */
  private ActivityPhysiPeriodCalculatedBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull WebView webViewPhysic) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webViewPhysic = webViewPhysic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysiPeriodCalculatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysiPeriodCalculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the result for bind. When
    // attachment is requested, it happens separately through addView, so the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_physi_period_calculated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysiPeriodCalculatedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // title_bar is checked first. If it is absent, web_view_physic is never looked up, and the
      // message names title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view_physic;
      WebView webViewPhysic = rootView.findViewById(id);
      if (webViewPhysic == null) {
        break missingId;
      }

      return new ActivityPhysiPeriodCalculatedBinding((LinearLayout) rootView, titleBar,
          webViewPhysic);
    }
    // For a missing web view, the message ends with the resource name of web_view_physic as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
