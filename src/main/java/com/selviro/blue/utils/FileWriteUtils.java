/*
 * Static file logger. setFileInfo picks or clears the target file, and each initWrite call opens
 * that file in append mode, writes one line and closes it.
 */
package com.selviro.blue.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends log lines to the file that BleConfig.setFileInfo names, when it is switched on.
 */
public class FileWriteUtils {
    private static File file;

    public static void setFileInfo(Context context, boolean isWrite, String folder, String name) {
        // When writing is off, file is null and initWrite does nothing; e.g. folder "log" and name
        // "ble" give ble.txt in the app's external files folder "log".
        file = isWrite ? new File(context.getExternalFilesDir(folder), name + ".txt") : null;
    }

    public static void initWrite(String line) {
        if (file == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            LogBlueUtils.e("FileWriteUtils:" + e.getMessage());
        }
    }
}
