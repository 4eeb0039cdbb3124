/*
 * Static holder for the Application that BleManage.init passes in; getApplication returns null
 * until init has run.
 */
package com.selviro.blue.app;

import android.app.Application;

/**
 * The application that initialised BleManage.
 */
public class BaseBlueApplication {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
