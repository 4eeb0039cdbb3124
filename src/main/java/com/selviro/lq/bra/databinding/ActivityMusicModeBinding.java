/*
 * Gives typed access to the views of the activity_music_mode layout, whose root must be a
 * LinearLayout. Either inflate method inflates that layout and passes its root to bind. bind looks
 * up eleven child views by id and builds the holder only when all of them are found. Code that
 * already holds an inflated root can call bind directly. An instance holds nothing but final view
 * references, and getRoot returns the same root that bind was given.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;

/**
 * The constructor is private, so instances come only from bind, and each public field refers to a
 * view that bind found under the root.
 */
public final class ActivityMusicModeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView musicAddIv;

  @NonNull
  public final RelativeLayout musicChangeRl;

  @NonNull
  public final RelativeLayout musicContainerRl;

  @NonNull
  public final ImageView musicNextIv;

  @NonNull
  public final ImageView musicPreIv;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final ImageView musicStartOrPauseIv;

  @NonNull
  public final TextView musicTimeProgressTv;

  @NonNull
  public final TextView musicTotalTimeTv;

  @NonNull
  public final RecyclerView recyclerSelectMusicList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores each reference as given without checking it; bind has already rejected nulls before it
   * calls this.
   */
  private ActivityMusicModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView musicAddIv,
      @NonNull RelativeLayout musicChangeRl, @NonNull RelativeLayout musicContainerRl,
      @NonNull ImageView musicNextIv, @NonNull ImageView musicPreIv, @NonNull SeekBar musicSeekBar,
      @NonNull ImageView musicStartOrPauseIv, @NonNull TextView musicTimeProgressTv,
      @NonNull TextView musicTotalTimeTv, @NonNull RecyclerView recyclerSelectMusicList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.musicAddIv = musicAddIv;
    this.musicChangeRl = musicChangeRl;
    this.musicContainerRl = musicContainerRl;
    this.musicNextIv = musicNextIv;
    this.musicPreIv = musicPreIv;
    this.musicSeekBar = musicSeekBar;
    this.musicStartOrPauseIv = musicStartOrPauseIv;
    this.musicTimeProgressTv = musicTimeProgressTv;
    this.musicTotalTimeTv = musicTotalTimeTv;
    this.recyclerSelectMusicList = recyclerSelectMusicList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is left detached, for the caller to
    // place later, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps the inflated root as the return value; with
    // true, LayoutInflater returns the parent instead, and bind would then search the wrong view.
    // A non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_music_mode, parent, false);
    // A null parent with attachToParent true fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so a view nested at any depth is
   * found. A root of another type throws ClassCastException at the final cast, and only after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityMusicModeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If music_add_iv is found but
      // music_change_rl is not, id still holds R.id.music_change_rl when control leaves the block,
      // and the nine later ids are never checked.
      id = R.id.music_add_iv;
      ImageView musicAddIv = rootView.findViewById(id);
      if (musicAddIv == null) {
        break missingId;
      }

      id = R.id.music_change_rl;
      RelativeLayout musicChangeRl = rootView.findViewById(id);
      if (musicChangeRl == null) {
        break missingId;
      }

      id = R.id.music_container_rl;
      RelativeLayout musicContainerRl = rootView.findViewById(id);
      if (musicContainerRl == null) {
        break missingId;
      }

      id = R.id.music_next_iv;
      ImageView musicNextIv = rootView.findViewById(id);
      if (musicNextIv == null) {
        break missingId;
      }

      id = R.id.music_pre_iv;
      ImageView musicPreIv = rootView.findViewById(id);
      if (musicPreIv == null) {
        break missingId;
      }

      id = R.id.music_seek_bar;
      SeekBar musicSeekBar = rootView.findViewById(id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.music_start_or_pause_iv;
      ImageView musicStartOrPauseIv = rootView.findViewById(id);
      if (musicStartOrPauseIv == null) {
        break missingId;
      }

      id = R.id.music_time_progress_tv;
      TextView musicTimeProgressTv = rootView.findViewById(id);
      if (musicTimeProgressTv == null) {
        break missingId;
      }

      id = R.id.music_total_time_tv;
      TextView musicTotalTimeTv = rootView.findViewById(id);
      if (musicTotalTimeTv == null) {
        break missingId;
      }

      id = R.id.recycler_select_music_list;
      RecyclerView recyclerSelectMusicList = rootView.findViewById(id);
      if (recyclerSelectMusicList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, so every field of the new
      // holder is set.
      return new ActivityMusicModeBinding((LinearLayout) rootView, musicAddIv, musicChangeRl,
          musicContainerRl, musicNextIv, musicPreIv, musicSeekBar, musicStartOrPauseIv,
          musicTimeProgressTv, musicTotalTimeTv, recyclerSelectMusicList, titleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, one ending in id/music_change_rl for the case above, so the message names the layout
    // entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so no caller ever receives
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
