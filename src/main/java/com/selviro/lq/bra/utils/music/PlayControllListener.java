/*
 * Receives playback state changes and the newly selected index after each track change.
 */
package com.selviro.lq.bra.utils.music;

public interface PlayControllListener {

    void onStart();

    void onPlaying();

    void onPause();

    void onStop();

    void onChange(int posItn);
}
