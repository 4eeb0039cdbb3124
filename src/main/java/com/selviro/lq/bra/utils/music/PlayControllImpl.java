/*
 * Drives one Android MediaPlayer over a Playlist and rebuilds the player whenever the selected
 * entry differs from the one it was built for. Players prepare asynchronously, so play() sets a
 * pending-start flag while preparing, and the prepared callback calls play() again to start and
 * then applies any seek stored by setCurrentPosition. stop(), clear() and every track switch go
 * through cleanUp(), which releases the player and drops the reference. A PlayControllListener,
 * when set, is told of start requests, playback, pause, stop and index changes.
 */
package com.selviro.lq.bra.utils.music;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.ys.module.utils.LogUtils;
import com.selviro.lq.bra.entity.MusicEntity;

import java.io.IOException;

public class PlayControllImpl implements PlayControll {

    /**
     * Set only by openPlaylist, to a non-empty playlist or null; play, prev, next and clear do
     * nothing with it when it is null, while the selection setters require it.
     */
    private Playlist mPlaylist;
    private PlayControllListener mListener;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Pending seek in milliseconds for the next prepared selected track; -1 means there is none.
     */
    private int mCurrentPosition = -1;

    /**
     * play or restart playlist
     */
    @Override
    public void play() {
        // Fires on every call, even with no playlist, and fires again when onPrepared calls play()
        // to start.
        if(mListener != null){
            mListener.onStart();
        }

        if (mPlaylist != null) {
            if (mCurrentMediaPlayer == null) {
                mCurrentMediaPlayer = build(mPlaylist.getSelected());
            }

            // This is a reference comparison, so a new selection releases the old player and
            // prepares a fresh one.
            if (mCurrentMediaPlayer != null && mCurrentMediaPlayer.playlistEntry != mPlaylist.getSelected()) {
                cleanUp();
                mCurrentMediaPlayer = build(mPlaylist.getSelected());
            }

            if (mCurrentMediaPlayer == null) {
                return;
            }

            // Preparation is asynchronous, so the start is deferred to onPrepared.
            if (mCurrentMediaPlayer.preparing) {
                mCurrentMediaPlayer.playAfterPrepare = true;
            } else {
                if(!mCurrentMediaPlayer.isPlaying()){
                    mCurrentMediaPlayer.start();
                    if(mListener != null){
                        mListener.onPlaying();
                    }
                }
            }
        }
    }

    /**
     * change playlist; an empty playlist clears it
     */
    @Override
    public void openPlaylist(Playlist pl) {
        // The current player is left alone; the next play() rebuilds it if the selected entry
        // differs.
        if (!pl.isEmpty()) {
            mPlaylist = pl;
        } else {
            mPlaylist = null;
        }
    }

    /**
     * pause playback.
     */
    @Override
    public void pause() {
        if (mCurrentMediaPlayer != null) {
            // While preparing, pausing only cancels the pending start, and no onPause is sent.
            if (mCurrentMediaPlayer.preparing) {
                mCurrentMediaPlayer.playAfterPrepare = false;
                return;
            }

            if(mCurrentMediaPlayer.isPlaying()){
                mCurrentMediaPlayer.pause();
                if(mListener != null){
                    mListener.onPause();
                }
            }
        }
    }

    /**
     * stop playback.
     */
    @Override
    public void stop() {
        // onStop fires even when no player exists, and a pending seek is kept.
        cleanUp();
        if(mListener != null){
            mListener.onStop();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mCurrentMediaPlayer == null) {
            return false;
        }

        if (mCurrentMediaPlayer.preparing) {
            return false;
        }
        return mCurrentMediaPlayer.isPlaying();
    }

    @Override
    public void prev() {
        if(mPlaylist != null){
            // Moving back from index 0 wraps to the last index. play() then rebuilds the player
            // for the new entry, and onChange reports the index before the new track has prepared.
            mPlaylist.selectPrev();
            play();
            if(mListener != null){
                mListener.onChange(mPlaylist.getSelectedIndex());
            }
        }
    }

    @Override
    public void next() {
        if(mPlaylist != null){
            mPlaylist.selectNext();
            play();
            if(mListener != null){
                mListener.onChange(mPlaylist.getSelectedIndex());
            }
        }
    }

    @Override
    public Playlist getPlaylist() {
        return mPlaylist;
    }

    /**
     * Tags each player with the entry it plays and tracks async preparation. preparing is true
     * from prepareAsync until onPrepared, and playAfterPrepare records a start requested in
     * between.
     */
    private class InternalMediaPlayer extends MediaPlayer {
        public MusicEntity playlistEntry;
        public boolean preparing = false;
        public boolean playAfterPrepare = false;
    }

    /**
     * The only live player; it is null before the first play and after cleanUp.
     */
    private InternalMediaPlayer mCurrentMediaPlayer;

    private InternalMediaPlayer build(final MusicEntity e) {
        final InternalMediaPlayer mp = new InternalMediaPlayer();

        final String songPath = e.getMusicPath();
        try {
            mp.setDataSource(songPath);
            mp.playlistEntry = e;

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.e( "onCompletion");
                    // Stops and releases the player only after the last index finishes; for other
                    // tracks the completed player is left as it is and nothing advances.
                    if(mPlaylist.isLastTrackOnList()){
                        stop();
                    }
                }
            });

            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer m) {
                    mp.preparing = false;

                    // Starts only if this player's entry is still selected and a start is pending,
                    // so a stale or paused preparation stays idle.
                    if (mPlaylist.getSelected() == mp.playlistEntry && mp.playAfterPrepare) {
                        mp.playAfterPrepare = false;
                        if(mSurfaceHolder != null){
                            mp.setDisplay(mSurfaceHolder);
                        }
                        // play() now finds preparing false and the same entry, so it calls start()
                        // and onPlaying.
                        play();
                        // The seek runs after start and is used once, so the next track starts
                        // from the beginning.
                        if(mCurrentPosition != -1){
                            mp.seekTo(mCurrentPosition);
                            mCurrentPosition = -1;
                        }
                    }
                }
            });

            mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                }
            });

            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.w("PlayerEngineImpl fail, what (" + what + ") extra (" + extra + ")");
                    // Unknown errors are handled by stopping; returning false for other errors
                    // lets MediaPlayer go on to call the completion listener.
                    if(what == MediaPlayer.MEDIA_ERROR_UNKNOWN){
                        LogUtils.e( "MEDIA_ERROR_UNKNOWN, stop");
                        stop();
                        return true;
                    }
                    return false;
                }
            });

            LogUtils.i("Player [buffering] " + mp.playlistEntry.getMusicName());
            // Set before prepareAsync so that play() and pause() see the player as preparing right
            // away.
            mp.preparing = true;
            mp.prepareAsync();

            return mp;
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Reached only when setting the data source or preparing throws; the player is released
        // and callers treat null as no player.
        mp.release();
        return null;

    }

    @Override
    public void setSelected(MusicEntity entry) {
        // Matches the entry with indexOf and does not restart playback; the next play() builds the
        // player for the new entry.
        mPlaylist.setSelected(entry);
    }

    private void cleanUp() {
        if (mCurrentMediaPlayer != null) {
            try {
                // A player still preparing cannot be stopped, only released. release() and the
                // null reset run even if stop() throws in an invalid state.
                if (!mCurrentMediaPlayer.preparing) {
                    mCurrentMediaPlayer.stop();
                }
            } finally {
                mCurrentMediaPlayer.release();
                mCurrentMediaPlayer = null;
            }
        }
    }

    @Override
    public void setLisenter(PlayControllListener listener) {
        mListener = listener;
    }

    @Override
    public void clear() {
        cleanUp();
        if(mPlaylist != null){
            // This empties the caller's own list, because Playlist keeps the list by reference.
            mPlaylist.clearList();
            mPlaylist = null;
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder mSurfaceHolder) {
        this.mSurfaceHolder = mSurfaceHolder;
    }

    @Override
    public void setSelectedIndex(int select) {
        // There is no range check here or in Playlist, so an out-of-range index makes the next
        // getSelected() throw.
        mPlaylist.setSelectedIndex(select);
    }

    @Override
    public int getCurrentPosition() {
        if(mCurrentMediaPlayer != null){
            return mCurrentMediaPlayer.getCurrentPosition();
        }
        // Returns -1 when there is no player. That is also the no-seek value of mCurrentPosition,
        // so passing it back to setCurrentPosition while no player exists stores no seek.
        return -1;
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        // The selected track's prepared player seeks at once; otherwise the position waits for
        // onPrepared.
        if (mCurrentMediaPlayer != null && !mCurrentMediaPlayer.preparing && mPlaylist != null
                && mCurrentMediaPlayer.playlistEntry == mPlaylist.getSelected()) {
            mCurrentMediaPlayer.seekTo(currentPosition);
        } else {
            mCurrentPosition = currentPosition;
        }
        // Setting a position always starts playback as well. For example, 30000 set while the
        // track is preparing is stored, and onPrepared then starts the track, seeks to 30000 and
        // resets the value to -1.
        play();
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        // Returns the player even while it is preparing, and null after stop() or clear().
        return mCurrentMediaPlayer;
    }
}
