package com.selviro.blue;

import com.selviro.blue.bean.NotifyUUIDBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The UUIDs of one device profile and the log settings that BleManage.init applies.
 */
public class BleConfig {
    public String SERVICE_UUID1;
    public String CHA_NOTIFY;
    public String CHA_WRITE;

    List<NotifyUUIDBean> notifyList = new ArrayList<>();
    boolean isWriteFile;
    String fileFolder;
    String fileName;
    boolean isBleLog;
    String bleLogTag;
    boolean isScanBleLog;

    public void setNotifyList(List<NotifyUUIDBean> notifyList) {
        this.notifyList = notifyList;
    }

    public List<NotifyUUIDBean> getNotifyList() {
        return notifyList;
    }

    /**
     * @param isWrite whether FileWriteUtils appends its lines to the file
     * @param folder  folder under the app's external files
     * @param name    file name, without extension
     */
    public void setFileInfo(boolean isWrite, String folder, String name) {
        this.isWriteFile = isWrite;
        this.fileFolder = folder;
        this.fileName = name;
    }

    public void setBleLog(boolean isLog, String tag) {
        this.isBleLog = isLog;
        this.bleLogTag = tag;
    }

    public void setScanBleLog(boolean isLog) {
        this.isScanBleLog = isLog;
    }
}
