/*
 * Stores one SettingBean as a JSON string under the "setting" key of a private SharedPreferences
 * file, using Gson in both directions. readShareDevice never returns null.
 */
package com.selviro.blue.temp.sharePreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selviro.blue.temp.bean.SettingBean;

public class SharePreferenceSetting {


    public static final String SPHELPER_APP_PRIVACY_POLICY = "SPHELPER_APP_PRIVACY_POLICY_TEMP";

    public static SettingBean readShareDevice(Context context) {

        SharedPreferences sp = context.getSharedPreferences(SPHELPER_APP_PRIVACY_POLICY,
                Context.MODE_PRIVATE);
        String data = sp.getString("setting", "");
        // A missing or empty value gives a fresh default SettingBean instead of null.
        if (TextUtils.isEmpty(data)){
            return new SettingBean();
        }else{
            SettingBean pageJson = new Gson().fromJson(data, SettingBean.class);
            // Gson turns the JSON text "null" into a null object, which is what clearAll stores,
            // so that case also becomes a default bean.
            return pageJson==null?new SettingBean():pageJson;
        }
    }

    public static void saveShareDevice(Context context,SettingBean bean) {
        SharedPreferences mSettings = context.getSharedPreferences(SPHELPER_APP_PRIVACY_POLICY,
                Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("setting",gson.toJson(bean));
        // commit() writes synchronously, so the value is on disk before this method returns.
        editor.commit();
    }

    public static void clearAll(Context context) {
        // Passing null makes Gson store the literal "null", which readShareDevice then reads back
        // as a default bean.
        saveShareDevice(context ,null);
    }

}
