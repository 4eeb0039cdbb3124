package com.selviro.lq.bra.sdk;

import java.io.Serializable;

/**
 * The frame of every server answer: a ReturnCodeType name and a message.
 */
public class MessageDTO implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
