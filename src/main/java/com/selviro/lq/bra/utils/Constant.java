/*
 * Holds app-wide values: a preference key, preference file names, broadcast action strings, a
 * database name and numeric settings. Also holds two mutable flags shared by all code in the
 * process.
 */
package com.selviro.lq.bra.utils;

public class Constant {
	public static final String SHARED_PREFERENCE_APP = "isFirst";// 软件第一次安装使用
	/**
	 * SharePreferenceUserInfo keeps the serialized user in the file with this name.
	 */
	public static final String SHAREDPREFERENCES_FILENAME = "user_info";
	public static final String ACTION_UPDATE_ATLAS = "com.selviro.ACTION_UPDATE_ATLAS";
	public static final String SHAREDPREFERENCES_IMAGE_URL="SELVIRO_IMAGE_URL";
	public static final String DBNAME = "ysbra.db";//数据库名称
	public static final int CACHE_TIME=5;//缓存有效时间
	public static final int OUTTIME_REQUEST=8000;//自定义超时时间
    public static final String RECEIVER_UPDATE_MUSIC_LIST = "com.selviro.smart.bra.music_scan_success";
    public static final String RECEIVER_MUSIC_SCAN_FAIL = "com.selviro.smart.bra.music_scan_fail";

	public static final Long PAGE_LIMIT = 20L;

	/**
	 * Not final, so any class can change these at runtime.
	 */
	public static boolean isShow = false;
	public static boolean isMain = false;

}
