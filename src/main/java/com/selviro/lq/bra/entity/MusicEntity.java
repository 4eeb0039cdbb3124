/*
 * Track record stored through the IEntity base. The four-string constructor fills name, author,
 * path and size from a media-store track, and musicSelect is the only field that can change
 * afterwards, through setMusicSelect.
 */
package com.selviro.lq.bra.entity;

import com.selviro.lq.bra.liteorm.base.IEntity;

/**
 * A track of the media store; the ticked ones are kept in the database.
 */
public class MusicEntity extends IEntity {
    private String musicName;
    private String musicAuthor;
    private String musicPath;
    /**
     * Size kept as display text rather than as a number.
     */
    private String musicSize;
    private boolean musicSelect;

    /**
     * Leaves every string null and musicSelect false.
     */
    public MusicEntity() {
    }

    /**
     * musicSelect starts false here; callers tick the track with setMusicSelect.
     */
    public MusicEntity(String musicName, String musicAuthor, String musicPath, String musicSize) {
        this.musicName = musicName;
        this.musicAuthor = musicAuthor;
        this.musicPath = musicPath;
        this.musicSize = musicSize;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getMusicSize() {
        return musicSize;
    }

    public boolean isMusicSelect() {
        return musicSelect;
    }

    public void setMusicSelect(boolean musicSelect) {
        this.musicSelect = musicSelect;
    }
}
