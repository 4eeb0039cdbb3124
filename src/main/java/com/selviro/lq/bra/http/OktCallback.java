package com.selviro.lq.bra.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.ys.module.dialog.LoadingDialog;
import com.selviro.lq.bra.sdk.MessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.utils.ParameterizedTypeImpl;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Parses a server answer into classes[0], typed by the classes after it, and reports it on the
 * main thread: SUCCESS to the listener, any other code to responseInfo.
 */
public abstract class OktCallback implements Callback {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    protected Activity mContext;
    private final RequestListener listener;
    private final Type type;
    private LoadingDialog loadingDialog;

    public OktCallback(Activity context, RequestListener listener, Class<?>... classes) {
        this.mContext = context;
        this.listener = listener;
        this.type = classes.length > 1 ? new ParameterizedTypeImpl(classes[0], Arrays.copyOfRange(classes, 1, classes.length)) : classes[0];
        if (listener.isShowLoading() && context != null && !context.isFinishing()) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    public abstract void responseInfo(ReturnCodeType type, MessageDTO dto);

    @Override
    public void onFailure(Request request, IOException e) {
        deliver(ReturnCodeType.FAIL, null);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        MessageDTO dto = null;
        ReturnCodeType code = ReturnCodeType.FAIL;
        try {
            dto = new Gson().fromJson(response.body().string(), type);
            code = ReturnCodeType.valueOf(dto.getCode());
        } catch (RuntimeException e) {
            dto = null;
        }
        deliver(code, dto);
    }

    @SuppressWarnings("unchecked")
    private void deliver(final ReturnCodeType code, final MessageDTO dto) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (code == ReturnCodeType.SUCCESS) {
                    listener.onSuccess(dto);
                } else {
                    responseInfo(code, dto);
                }
            }
        });
    }
}
