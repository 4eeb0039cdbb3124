/*
 * Scan states BleScannerDriver reports to listeners through scanState.
 */
package com.selviro.blue.enums;

public enum BleScannerState {
    SCANNING, SCAN_STOP, SCAN_ERROR
}
