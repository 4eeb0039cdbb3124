/*
 * Sends form or multipart POST requests to paths under Config.URL_ROOT, adding the stored user's
 * token when one is saved, and hands each response to a ResponseInfo callback. The two builder
 * overloads append the token, build a RequestBody and pass it to the RequestBody overload. That
 * overload resolves the full URL and enqueues the call on one shared OkHttpClient.
 */
package com.selviro.lq.bra.http;

import android.app.Activity;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.ys.module.Config;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.sdk.AbstractHttpClient;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;

public class OkHttp extends AbstractHttpClient {

    /**
     * Created lazily by getHttp and shared by every OkHttp instance, so all requests go through
     * one client.
     */
    private static OkHttpClient http;

    protected BaseActivity mContext;
    protected Activity context;

    public OkHttp(
            BaseActivity context){
        this.mContext = context;
        this.context = context;
    }

    /**
     * Only context is set here, so mContext stays null for instances built from a plain Activity.
     */
    public OkHttp(
            Activity context){
        this.context = context;
    }

    @Override
    public void get(String url, FormEncodingBuilder params,
                    RequestListener<?> callback, Class<?>... clazz) {
    }

    @Override
    public void post(String url, FormEncodingBuilder params,
                     RequestListener<?> callback, Class<?>... clazz) {
        // The member is read from saved preferences on every call. If no member or no token is
        // stored, the request is sent without a token.
        UsrAccountDTO dto=SharePreferenceUserInfo.readShareMember(context);
        if (dto!=null){
            if (dto.getToken()!=null)
                params.add("token",dto.getToken());
        }
        // The token is added to the caller's builder itself before build, so that builder still
        // holds it afterwards.
        post(url,params.build(), callback, clazz);

    }

    @Override
    public void post(String url, MultipartBuilder builder,
                     RequestListener<?> callback, Class<?>... clazz) {
        UsrAccountDTO dto=SharePreferenceUserInfo.readShareMember(context);
        if (dto!=null){
            if (dto.getToken()!=null)
                builder.addFormDataPart("token",dto.getToken());
        }
        post(url,builder.build(), callback, clazz);

    }

    public void post(String url,RequestBody builder, RequestListener<?> callback,
                    Class<?>... clazz) {
        // url is a path joined to Config.URL_ROOT by plain string concatenation, so any separator
        // the root lacks must be in url.
        Request request = new Request.Builder().url(Config.URL_ROOT+url)
                .post(builder).build();
        // enqueue runs the call asynchronously. ResponseInfo gets the Activity, the listener and
        // the classes to parse the reply into.
        getHttp().newCall(request).enqueue(new ResponseInfo(context,callback,clazz));
    }

    public static OkHttpClient getHttp() {
        if (http == null) {
            http = new OkHttpClient();
        }
        return http;
    }
}
