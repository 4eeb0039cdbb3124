/*
 * A plain holder of one track's title, artist and path; the setters store values unchecked, so
 * each getter returns null until its setter has run.
 */
package com.selviro.lq.bra.widget.music;

/**
 * A track as YymdActivity lists it: title, artist and file path.
 */
public class Music {
    private String title;
    private String artist;
    private String data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
