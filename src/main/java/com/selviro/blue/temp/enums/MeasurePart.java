/*
 * Gives each body part its one-byte code: HEAD 2 and HAND 1, with 2 as the fallback.
 */
package com.selviro.blue.temp.enums;

/**
 * 体温测量位置
 */

public enum MeasurePart{

    HEAD,

    HAND;

    public static byte getBytes(MeasurePart part){
        switch (part){
            case HEAD:
                return 2;
            case HAND:
                return 1;
            default:
                return 2;
        }
    }
}
