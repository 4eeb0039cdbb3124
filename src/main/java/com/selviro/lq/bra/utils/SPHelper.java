/*
 * Static wrapper around one SharedPreferences file, "SP_NAME", opened lazily from the application
 * object. Writes go through putVal, which picks the typed setter from the value's runtime class
 * and stores any other object as Gson JSON text. put and putList save asynchronously with apply.
 * commit and remove2knowEnd write synchronously and return success. Reads pick the getter from the
 * default value's type, and getBean and getList parse stored JSON back into objects.
 */
package com.selviro.lq.bra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selviro.lq.bra.MyApp;

import java.util.List;
import java.util.Set;

public class SPHelper {
    /**
     * Cached by getSP on first use and shared by every method.
     */
    private static SharedPreferences sSharedPreferences;
    private static final String SP_NAME = "SP_NAME";



    public static void put(String key,Object value){
        SharedPreferences.Editor editor = getSP().edit();
        putVal(key, value, editor);
        editor.apply();
    }



    /**
     * The list is turned into JSON here, so putVal stores it through its String branch.
     */
    public static void putList(String key,List mList){
        SharedPreferences.Editor editor = getSP().edit();
        putVal(key, new Gson().toJson(mList), editor);
        editor.apply();
    }

    public static <T> List<T> getList(String key, Class clazz){


        String value = get(key, "");
        if(value == null){
           return null;
        }
        // Describes List with clazz as its element type, so Gson builds elements of that class.
        ParameterizedTypeImpl listType = new ParameterizedTypeImpl(List.class,new Class[]{clazz});
        List<T> list = new Gson().fromJson(value, listType);

        return list;
    }



    /**
     * Same as put, but blocks until written and returns whether the write succeeded.
     */
    public static boolean commit(String key,Object value){
        SharedPreferences.Editor editor = getSP().edit();
        putVal(key, value, editor);
        return editor.commit();
    }

    private static void putVal(String key, Object value, SharedPreferences.Editor editor) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            String json = "";
            try {
                json = new Gson().toJson(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString(key, json);
        }
    }


    public static <T> T get(String key,T defValue){
        Object value = null;
        // The default's class chooses the getter: get("k", 0) reads an int and get("k", 0L) a
        // long. A null default or another type returns null without reading. If the stored value
        // has a different type, the SharedPreferences getter throws ClassCastException.
        if(defValue instanceof String){
            value = getSP().getString(key,(String)defValue);
        }else if(defValue instanceof Integer){
            value = getSP().getInt(key, (Integer) defValue);
        }else if(defValue instanceof Boolean){
            value = getSP().getBoolean(key, (Boolean)defValue);
        }else if(defValue instanceof Float){
            value = getSP().getFloat(key, (Float)defValue);
        }else if(defValue instanceof Long){
            value = getSP().getLong(key,(Long)defValue);
        }else {
            return null;
        }
        return (T) value;
    }

    public static void remove(String key){
        getSP().edit().remove(key).apply();
    }

    public static boolean hasKey(String key){
        return getSP().contains(key);
    }

    public static boolean remove2knowEnd(String key){
        return  getSP().edit().remove(key).commit();
    }

    public static void clear(){
        getSP().edit().clear().apply();
    }


    public static <T> T getBean(String key,Class<T> clazz){
        String bean = getSP().getString(key, "");
        // A missing key and a stored empty string both give null. Malformed JSON is printed and
        // also gives null.
        if(TextUtils.isEmpty(bean)){
            return null;
        }
        T result;
        Gson gson = new Gson();
        try {
            result = gson.fromJson(bean, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    private static SharedPreferences getSP() {

        // Needs MyApp.getInstance() to be available on first use.
        if (sSharedPreferences == null) {
            sSharedPreferences = MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sSharedPreferences;
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches it. The instance carries no
     * state, since every member is static.
     */
    private static class Singleton {
        private static SPHelper INSTANCE = new SPHelper();
    }

    public static SPHelper getInstance() {
        return Singleton.INSTANCE;
    }

    private SPHelper() {
    }
}
