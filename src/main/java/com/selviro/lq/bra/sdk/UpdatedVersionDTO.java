package com.selviro.lq.bra.sdk;

/**
 * The newest release: its versionCode and the path of its file under the resource root.
 */
public class UpdatedVersionDTO {
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
