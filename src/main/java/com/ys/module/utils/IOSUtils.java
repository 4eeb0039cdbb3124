/*
 * Shows a cancelable action sheet, which touching outside also closes, offering two photo sources.
 * "Take a photo" calls ImageSelUtils.selImage with true, and "pick a local image" calls it with
 * false. Both pass the same activity.
 */
package com.ys.module.utils;

import android.app.Activity;

import com.ys.module.view.ActionSheetDialog;

public class IOSUtils {
    public static void initPhoto(final Activity activty) {
        ActionSheetDialog dialog = new ActionSheetDialog(activty).builder();
        dialog.setTitle("选项").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("拍摄照片", ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ImageSelUtils.selImage(activty, true);
                    }
                }).addSheetItem("选取本地", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                ImageSelUtils.selImage(activty, false);
            }
        }).show();
    }
}
