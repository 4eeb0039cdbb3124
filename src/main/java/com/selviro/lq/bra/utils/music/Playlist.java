/*
 * Holds an ordered list of music entries and a selected index that wraps around at both ends. The
 * list is kept by reference, so the caller sees any changes made through it, and the index is not
 * adjusted when the list changes.
 */
package com.selviro.lq.bra.utils.music;

import com.selviro.lq.bra.entity.MusicEntity;

import java.util.ArrayList;

public class Playlist {

    private ArrayList<MusicEntity> mPlaylist = null;

    private int mSelected = 0;

    public Playlist() {
        mPlaylist = new ArrayList<MusicEntity>();
    }

    public Playlist(ArrayList<MusicEntity> playlist) {
        mPlaylist = playlist;
    }

    public void setPlaylist(ArrayList<MusicEntity> playlist) {
        mPlaylist = playlist;
    }

    public void addMusicEntity(MusicEntity entry) {
        mPlaylist.add(entry);
    }

    public boolean isEmpty() {
        // A missing list counts as not empty, while size() reports 0 for it.
        if (mPlaylist == null) {
            return false;
        }
        return mPlaylist.size() == 0;
    }

    public ArrayList<MusicEntity> getPlaylist() {
        return mPlaylist;
    }

    public MusicEntity getSelected() {
        return mPlaylist.get(mSelected);
    }

    public int getSelectedIndex(){
        return mSelected;
    }

    public void setSelectedIndex(int selected){
        mSelected = selected;
    }

    public void setSelected(MusicEntity entry) {
        // An entry that indexOf does not find sets the index to -1.
        mSelected = mPlaylist.indexOf(entry);
    }

    public void selectNext() {
        if (!isEmpty()) {
            // With 3 entries and index 2, the increment gives 3, and 3 % 3 wraps to 0.
            mSelected = ++mSelected % mPlaylist.size();
        }
    }

    public void selectPrev() {
        if (!isEmpty()) {
            if (--mSelected < 0) {
                mSelected = mPlaylist.size() - 1;
            }
        }
    }

    public boolean isLastTrackOnList(){
        // Returns true for the final index, so a finished last track makes the player stop.
        return mSelected == (size() - 1);
    }

    public int size() {
        return mPlaylist == null ? 0 : mPlaylist.size();
    }

    public void clearList() {
        mPlaylist.clear();
    }
}
