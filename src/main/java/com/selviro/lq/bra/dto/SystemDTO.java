/*
 * Serializable message record with getters only, filled from the server's message list; the fixed
 * serialVersionUID keeps serialized copies compatible while the class stays compatible.
 */
package com.selviro.lq.bra.dto;

import java.io.Serializable;

/**
 * One message from the server's message list.
 */
public class SystemDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String subtitle;
    private String content;
    private String titleImg;
    /**
     * Creation time kept as the server's text, not parsed.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
