/*
 * Static pass-through methods for scanning: each call fetches TempHelper.getInstance() and
 * forwards its arguments unchanged, so this class holds no scan state or listeners of its own.
 * Callers can use it without creating an object.
 */
package com.selviro.blue.app;

import com.selviro.blue.enums.ScanNameType;
import com.selviro.blue.listener.BleScannerListener;
import com.selviro.blue.temp.TempHelper;

public class ScannerControDriver {

    public static boolean getScannerState() {
        return TempHelper.getInstance().getScannerState();
    }

    /**
     * mac and type reach the helper without null or format checks here.
     */
    public static void openScanner(String mac, ScanNameType type) {
        TempHelper.getInstance().openScanner(mac, type);
    }

    public static void closeScanner() {
        TempHelper.getInstance().closeScanner();
    }


    public static void addBleScannerListener(BleScannerListener bleScannerListener) {
        TempHelper.getInstance().addBleScannerListener(bleScannerListener);
    }

    public static void removeBleScannerListener(BleScannerListener bleScannerListener) {
        TempHelper.getInstance().removeBleScannerListener(bleScannerListener);
    }
}
