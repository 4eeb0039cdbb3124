package com.ys.module.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImageSelUtils {
    public static final int REQUEST_CAMERA = 2001;
    public static final int REQUEST_PICK = 2002;

    /**
     * Starts the camera, or the picker of local images; the result comes back to the activity.
     */
    public static void selImage(Activity activity, boolean camera) {
        if (camera) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), REQUEST_PICK);
        }
    }
}
