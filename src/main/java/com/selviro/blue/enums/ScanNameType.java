package com.selviro.blue.enums;

/**
 * Which scan results are reported: ALL reports every device.
 */
public enum ScanNameType {
    ALL
}
