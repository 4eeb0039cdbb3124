package com.ys.module.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastTool {
    /**
     * One Toast is shared by all calls, so a new message replaces the text of the one on screen
     * instead of queuing another. It keeps the context of the call that created it; each call sets
     * its own duration.
     */
    private static Toast toast = null;

    /**
     * 调用短时间的能够显示的Toast
     *
     * @param context 上下文
     * @param msg     显示语句
     */
    public static void showNormalShort(Context context, String msg) {
        if (toast == null) {// 调用系统提供的土司
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 调用短时间的能够显示的Toast
     *
     * @param context 上下文
     * @param msg     显示语句
     */
    public static void showNormalShort(Context context, int msg) {
        if (toast == null) {// 调用系统提供的土司
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(context.getString(msg));
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 调用长时间的能够显示的Toast
     *
     * @param context 上下文
     * @param msg     显示语句
     */
    public static void showNormalLong(Context context, String msg) {
        if (toast == null) {// 调用系统提供的土司
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * 调用长时间的能够显示的Toast
     *
     * @param context 上下文
     * @param msg     显示语句
     */
    public static void showNormalLong(Context context, int msg) {
        if (toast == null) {// 调用系统提供的土司
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(context.getString(msg));
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * 注意:隐藏土司
     */
    public static void dimiss() {
        if (toast != null) {
            toast.cancel();
            // Cleared so the next show call builds a new Toast with its own context and duration.
            toast = null;
        }
    }
}
