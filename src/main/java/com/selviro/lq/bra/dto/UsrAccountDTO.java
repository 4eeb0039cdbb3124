/*
 * Serializable record of the signed-in member with getters only, so it can travel in an Intent or
 * Bundle as a Serializable.
 */
package com.selviro.lq.bra.dto;

import java.io.Serializable;

/**
 * The logged-in member as the server returns it.
 */
public class UsrAccountDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long can be null, unlike long, so an absent id stays distinguishable from 0.
     */
    private Long id;
    /**
     * Session token text; birthday and sex are likewise kept as plain strings without parsing.
     */
    private String token;
    private String name;
    private String photo;
    private String sex;
    private String birthday;

    public Long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
