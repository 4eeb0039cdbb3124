package com.selviro.lq.bra.utils;

import android.app.Activity;

import lib.lhh.fiv.library.FrescoImageView;

public class ImageUtils {

    /**
     * Shows a head image from the web or from a local file, with defaultRes until it loads.
     */
    public static void loadHead(Activity activity, String path, FrescoImageView view, int defaultRes) {
        if (path != null && path.startsWith("http")) {
            view.loadView(path, defaultRes);
        } else {
            view.loadLocalImage(path, defaultRes);
        }
    }
}
