/*
 * Static server addresses set once at class load: the static block picks the API root by
 * isLocation, lets system properties replace the API and resource roots, then derives WINE_URL
 * from the result.
 */
package com.ys.module;

/**
 * 全部Url
 */
public class Config {
    private static boolean isLocation = true;

    public static final String ACTION_NOTIFYCATION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    /**
     * 数据库版本
     */
    public static int DBVERSION = 1;
    public static String URL_ROOT;
    public static String URL_AGENT_ROOT;
    public static String RESOURCE_URL = "http://203.0.113.10/file";
    public static String WINE_URL;

    static {
        if (isLocation) {
            URL_ROOT = "http://203.0.113.10/app/api/";
        } else {
            URL_ROOT  = "http://api.example/tour/rs";
        }
        // Settings that point the app at another backend, e.g. a stand-in on this machine.
        URL_ROOT = System.getProperty("selviro.url.root", URL_ROOT);
        RESOURCE_URL = System.getProperty("selviro.resource.url", RESOURCE_URL);
        // Runs after the override, so WINE_URL follows the final root; later writes to URL_ROOT
        // leave it unchanged.
        WINE_URL = URL_ROOT + "/share/art/";
    }
}
