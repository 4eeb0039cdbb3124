/*
 * Declares what a playback controller offers: it loads a Playlist, moves the selection, drives
 * playback, reports state changes to a listener, attaches a video surface, reads and sets the seek
 * position, and exposes the underlying MediaPlayer.
 */
package com.selviro.lq.bra.utils.music;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.selviro.lq.bra.entity.MusicEntity;

public interface PlayControll {

    void setSelectedIndex(int select);

    void play();
    void openPlaylist(Playlist pl);
    void pause();
    void stop();
    void clear();
    boolean isPlaying();
    void prev();
    void next();

    Playlist getPlaylist();
    void setSelected(MusicEntity entry);

    void setLisenter(PlayControllListener listener);
    void setSurfaceHolder(SurfaceHolder mSurfaceHolder);

    int getCurrentPosition();

    void setCurrentPosition(int currentPosition);

    MediaPlayer getMediaPlayer();
}
