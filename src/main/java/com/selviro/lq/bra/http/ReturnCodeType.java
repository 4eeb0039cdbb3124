package com.selviro.lq.bra.http;

/**
 * The "code" of every server answer. FAIL also stands for no answer or an unreadable one.
 */
public enum ReturnCodeType {
    SUCCESS, RESIGNIN, FAIL, TOKEN, DIMISSION, PSWDERROR, RECOIDERROR, NOTEXIST, EXIST, FINSH
}
