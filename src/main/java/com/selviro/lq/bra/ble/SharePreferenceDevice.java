/*
 * Persists a single device string under the key "device" in the app's private preferences file,
 * where readShareDevice reads it back.
 */
package com.selviro.lq.bra.ble;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviro.lq.bra.utils.Constant;

public class SharePreferenceDevice {
    public static String readShareDevice(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SHAREDPREFERENCES_FILENAME,
                Context.MODE_PRIVATE);
        // Returns null when nothing has been saved or after clearAll.
        return sp.getString("device", null);

    }

    public static void saveShareDevice(Context context, String device) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SHAREDPREFERENCES_FILENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("device", device);
        // commit writes synchronously before returning, and its boolean result is not checked.
        editor.commit();
    }

    public static void clearAll(Context context){
        // Putting null for a key removes it, so the next read returns null.
        saveShareDevice(context, null);
    }

}
