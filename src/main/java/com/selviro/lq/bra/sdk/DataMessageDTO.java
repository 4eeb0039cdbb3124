package com.selviro.lq.bra.sdk;

public class DataMessageDTO<T> extends MessageDTO {
    private T data;

    public T getData() {
        return data;
    }
}
