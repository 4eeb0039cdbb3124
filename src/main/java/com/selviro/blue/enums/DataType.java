package com.selviro.blue.enums;

/**
 * 数据类型
 */
public enum DataType {
    /**
     * 常规数据
     */
    GENERAL,
    /**
     * 同步数据
     */
    SYNCHRONOUS,
    /**
     * 同步运动数据
     */
    SYNCHRONOUS_SPORT

}
