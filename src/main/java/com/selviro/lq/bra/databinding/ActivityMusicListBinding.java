/*
 * Binds the music-list layout, whose root is a RelativeLayout rather than a LinearLayout. It
 * exposes a top LinearLayout and TextView, a RecyclerView for the list and a title bar. inflate
 * turns the layout resource into a root, and bind resolves the four ids against that root in
 * order. bind either returns a complete binding or throws naming the first id it could not find.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

public final class ActivityMusicListBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching the cast in bind and the covariant return of getRoot, so
   * callers get the RelativeLayout without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * musicListTopLl and musicListTopTv are looked up separately, under music_list_top_ll and
   * music_list_top_tv. They must be a LinearLayout and a TextView, or a subclass of each.
   */
  @NonNull
  public final LinearLayout musicListTopLl;

  @NonNull
  public final TextView musicListTopTv;

  @NonNull
  public final RecyclerView recyclerSelectListView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMusicListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout musicListTopLl, @NonNull TextView musicListTopTv,
      @NonNull RecyclerView recyclerSelectListView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.musicListTopLl = musicListTopLl;
    this.musicListTopTv = musicListTopTv;
    this.recyclerSelectListView = recyclerSelectListView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root, and attachment then
    // follows only the flag.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run music_list_top_ll, music_list_top_tv, recycler_select_list_view, title_bar. For
    // example, if recycler_select_list_view is absent, the first two succeed and the break happens
    // with id set to that recycler id, so title_bar is never checked.
    missingId: {
      id = R.id.music_list_top_ll;
      LinearLayout musicListTopLl = rootView.findViewById(id);
      if (musicListTopLl == null) {
        break missingId;
      }

      id = R.id.music_list_top_tv;
      TextView musicListTopTv = rootView.findViewById(id);
      if (musicListTopTv == null) {
        break missingId;
      }

      id = R.id.recycler_select_list_view;
      RecyclerView recyclerSelectListView = rootView.findViewById(id);
      if (recyclerSelectListView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so passing a root of any other container type throws
      // ClassCastException even when all four views exist.
      return new ActivityMusicListBinding((RelativeLayout) rootView, musicListTopLl,
          musicListTopTv, recyclerSelectListView, titleBar);
    }
    // The message carries the missing view's resource name, taken from the id left over after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
