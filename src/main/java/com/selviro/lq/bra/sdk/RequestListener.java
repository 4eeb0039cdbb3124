package com.selviro.lq.bra.sdk;

/**
 * Receives a successful answer. Unless made with false, a loading dialog shows while the call
 * runs.
 */
public abstract class RequestListener<T> {
    private final boolean showLoading;

    public RequestListener() {
        this(true);
    }

    public RequestListener(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public abstract void onSuccess(T data);
}
