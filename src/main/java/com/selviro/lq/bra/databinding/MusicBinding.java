/*
 * Maps the music layout onto typed fields on a LinearLayout root. The inflate overloads create the
 * layout and call bind, which looks up each required child in a fixed order and throws on the
 * first id not found. The private constructor then stores the views in final fields. musicRoot is
 * not looked up by id: bind fills it with the root view itself.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.lq.bra.R;

public final class MusicBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and it is the same object as
   * musicRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView musicBack;

  @NonNull
  public final LinearLayout musicChange;

  @NonNull
  public final LinearLayout musicChangeView;

  @NonNull
  public final FrameLayout musicContaioner;

  @NonNull
  public final ListView musicListView;

  /**
   * Refers to the same view as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout musicRoot;

  @NonNull
  public final Button nextSong;

  @NonNull
  public final Button playPause;

  @NonNull
  public final Button previousSong;

  @NonNull
  public final TextView showArtist;

  @NonNull
  public final TextView showTitle;

  private MusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView musicBack,
      @NonNull LinearLayout musicChange, @NonNull LinearLayout musicChangeView,
      @NonNull FrameLayout musicContaioner, @NonNull ListView musicListView,
      @NonNull LinearLayout musicRoot, @NonNull Button nextSong, @NonNull Button playPause,
      @NonNull Button previousSong, @NonNull TextView showArtist, @NonNull TextView showTitle) {
    this.rootView = rootView;
    this.musicBack = musicBack;
    this.musicChange = musicChange;
    this.musicChangeView = musicChangeView;
    this.musicContaioner = musicContaioner;
    this.musicListView = musicListView;
    this.musicRoot = musicRoot;
    this.nextSong = nextSong;
    this.playPause = playPause;
    this.previousSong = previousSong;
    this.showArtist = showArtist;
    this.showTitle = showTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root instead of the parent;
    // when attachToParent is true the root is added below, and a null parent then fails.
    View root = inflater.inflate(R.layout.music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // After each lookup, id still holds the id just searched for, so a break leaves it naming the
    // first view that was not found.
    missingId: {
      // Only the first missing id in this order is reported: with both music_back and show_title
      // absent, the error names music_back.
      id = R.id.music_back;
      ImageView musicBack = rootView.findViewById(id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.music_change;
      LinearLayout musicChange = rootView.findViewById(id);
      if (musicChange == null) {
        break missingId;
      }

      id = R.id.music_changeView;
      LinearLayout musicChangeView = rootView.findViewById(id);
      if (musicChangeView == null) {
        break missingId;
      }

      id = R.id.music_contaioner;
      FrameLayout musicContaioner = rootView.findViewById(id);
      if (musicContaioner == null) {
        break missingId;
      }

      id = R.id.music_listView;
      ListView musicListView = rootView.findViewById(id);
      if (musicListView == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it can never cause the missing-view error.
      // The cast runs before the later lookups, though, so a root that is not a LinearLayout
      // throws ClassCastException here even if next_song or a later view is also missing.
      LinearLayout musicRoot = (LinearLayout) rootView;

      id = R.id.next_song;
      Button nextSong = rootView.findViewById(id);
      if (nextSong == null) {
        break missingId;
      }

      id = R.id.play_pause;
      Button playPause = rootView.findViewById(id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.previous_song;
      Button previousSong = rootView.findViewById(id);
      if (previousSong == null) {
        break missingId;
      }

      id = R.id.show_artist;
      TextView showArtist = rootView.findViewById(id);
      if (showArtist == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = rootView.findViewById(id);
      if (showTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; musicRoot and the cast root passed here are the
      // same view.
      return new MusicBinding((LinearLayout) rootView, musicBack, musicChange, musicChangeView,
          musicContaioner, musicListView, musicRoot, nextSong, playPause, previousSong, showArtist,
          showTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: each missing view ends here as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
