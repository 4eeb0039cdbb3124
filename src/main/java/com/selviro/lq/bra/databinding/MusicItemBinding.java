/*
 * Binds the views of the music_item layout. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up the artist and
 * name text views, the select check box and the times text view, and keeps them in final fields.
 * bind can also be used on its own on a tree inflated elsewhere, provided its root is a
 * LinearLayout that holds all four IDs.
 */
package com.selviro.lq.bra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.lq.bra.R;

public final class MusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView musicArtistTv;

  @NonNull
  public final TextView musicNameTv;

  @NonNull
  public final CheckBox musicSelectIconCb;

  @NonNull
  public final TextView musicTimes;

  private MusicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView musicArtistTv,
      @NonNull TextView musicNameTv, @NonNull CheckBox musicSelectIconCb,
      @NonNull TextView musicTimes) {
    this.rootView = rootView;
    this.musicArtistTv = musicArtistTv;
    this.musicNameTv = musicNameTv;
    this.musicSelectIconCb = musicSelectIconCb;
    this.musicTimes = musicTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried. For
    // example, if music_name_tv is absent, id stays R.id.music_name_tv and that resource name goes
    // into the exception message.
    missingId: {
      id = R.id.music_artist_tv;
      TextView musicArtistTv = rootView.findViewById(id);
      if (musicArtistTv == null) {
        break missingId;
      }

      id = R.id.music_name_tv;
      TextView musicNameTv = rootView.findViewById(id);
      if (musicNameTv == null) {
        break missingId;
      }

      id = R.id.music_select_icon_cb;
      CheckBox musicSelectIconCb = rootView.findViewById(id);
      if (musicSelectIconCb == null) {
        break missingId;
      }

      id = R.id.music_times;
      TextView musicTimes = rootView.findViewById(id);
      if (musicTimes == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new MusicItemBinding((LinearLayout) rootView, musicArtistTv, musicNameTv,
          musicSelectIconCb, musicTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
