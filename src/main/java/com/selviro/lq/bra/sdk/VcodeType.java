package com.selviro.lq.bra.sdk;

/**
 * What a verification code is for; getExpire is the number the server takes as its type.
 */
public enum VcodeType {
    REGISTER_MOBILE(1), FIND_MOBILE(2);

    private final int expire;

    VcodeType(int expire) {
        this.expire = expire;
    }

    public int getExpire() {
        return expire;
    }
}
