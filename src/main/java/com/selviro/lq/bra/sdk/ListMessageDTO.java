package com.selviro.lq.bra.sdk;

import java.util.List;

public class ListMessageDTO<T> extends MessageDTO {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
