package com.ys.module.utils;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtil {

    /**
     * Colours the status bar, darkened by alpha (0 leaves the colour as it is, 255 makes it black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        float a = 1 - alpha / 255f;
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5)));
    }
}
