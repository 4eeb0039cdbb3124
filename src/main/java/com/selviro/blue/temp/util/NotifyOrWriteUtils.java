/*
 * Sends queued command packets to the device one at a time through BleManage's single driver and
 * rebuilds the frames the device notifies back, all in shared static state that the class comment
 * limits to a single thread. writeData takes the head of sendList, writes it whole or in 20-byte
 * chunks, marks it in flight and posts a 3 s timeout. Either an ack arriving in notify (first byte
 * 0xba) or that timeout calls clearState, which drops the head and starts the next packet. A
 * notification starting with 0xab opens a frame whose length is in its header; later notifications
 * fill it, and once it is full dealReceiver writes an ack and dispatches command 0x0C.
 */
package com.selviro.blue.temp.util;

import android.os.Handler;
import android.os.Looper;

import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DataType;
import com.selviro.blue.utils.BleUtils;
import com.selviro.blue.utils.FileWriteUtils;
import com.selviro.blue.utils.LogBlueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 此处为单线程下使用的处理下发与接收数据
 */
public class NotifyOrWriteUtils {
    /**
     * Outgoing packets in order; the head stays here while it is in flight and only clearState
     * removes it, so a failed write leaves it to be sent again on the next writeData call.
     */
    public static List<byte[]> sendList = new ArrayList<>(); //数据存储池
    /**
     * The whole in-flight packet, kept so ackCongfig can check an ack's id byte and length against
     * it; clearState never resets it.
     */
    public static byte[] startByte = null;
    /**
     * Bytes of the in-flight packet not yet written; while splitting, it shrinks by 20 each round.
     */
    public static byte[] sendByte = null;
    public static boolean isSend = false; //是否在下发数据
    /**
     * Buffer sized to the full incoming frame; while it is non-null, every notification is
     * appended instead of being read as a new frame.
     */
    public static byte[] receiverByte; //接收的数据
    /**
     * Main-looper handler, so the timeout runs clearState on the main thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static DataType dataType = DataType.GENERAL;

    /**
     * Count of bytes already filled in receiverByte.
     */
    public static int copeLocation = 0;  //已拷贝的长度


    /**
     * description : 进行数据下发
     */
    public static void writeData(String mac, byte[] bytes) {
        LogBlueUtils.e("NotifyOrWriteUtils:是否正在下方数据" + isSend);
        try {
            // A null packet queues nothing and only tries to start the head of the queue;
            // clearState calls it this way.
            if (bytes != null) {
                sendList.add(bytes);
                LogBlueUtils.e("NotifyOrWriteUtils:准备已下发的数据是" + BleUtils.toHexString(bytes));
            }
            // While a packet awaits its ack, the new one only waits in the queue and another 3 s
            // timeout is posted; clearState removes every pending post of mRunnable at once.
            if (isSend) {
                handler.postDelayed(mRunnable, 3000);
                return;
            }
            if (sendList.size() == 0)
                return;
            startByte = sendList.get(0);
            sendByte = sendList.get(0);
            isSend = true;

            // Blocks the calling thread for 200 ms before every packet, and the retries below
            // sleep too, so the caller waits for the whole send.
            Thread.sleep(200);

            if (sendByte.length <= 20) {
                boolean iswrite = BleManage.getInstance().getMySingleDriver().writeData(sendByte);
                // One retry after 500 ms; if both writes fail, isSend is cleared and no timeout is
                // posted, so the packet waits at the head of the queue for the next writeData
                // call.
                if (!iswrite) {
                    Thread.sleep(500);
                    iswrite = BleManage.getInstance().getMySingleDriver().writeData(sendByte);
                }
                if (!iswrite) {
                    isSend = false;
                    return;
                }
            } else {
                boolean isCallSuccess = false;
                // 按 20 字节分包下发
                while (sendByte.length > 20 && isCallSuccess == false) {
                    byte[] bytes1 = new byte[20];
                    for (int i = 0; i < 20; i++) {
                        bytes1[i] = sendByte[i];
                    }

                    byte[] bytes2 = new byte[sendByte.length - 20];
                    for (int i = 0; i < bytes2.length; i++) {
                        bytes2[i] = sendByte[20 + i];
                    }

                    boolean iswrite = BleManage.getInstance().getMySingleDriver().writeData(bytes1);
                    if (!iswrite) {
                        iswrite = BleManage.getInstance().getMySingleDriver().writeData(bytes1);
                    }

                    // Chunk retries have no delay; on failure the chunks already written stay
                    // sent, and the whole packet starts again from its first byte on a later
                    // writeData call.
                    if (!iswrite) {
                        isSend = false;
                        return;
                    }

                    sendByte = bytes2;

                    Thread.sleep(100);
                }

                boolean iswrite = BleManage.getInstance().getMySingleDriver().writeData(sendByte);

                if (!iswrite) {
                    iswrite = BleManage.getInstance().getMySingleDriver().writeData(sendByte);
                }
                if (!iswrite) {
                    isSend = false;
                    return;
                }

            }

            // Without an ack within 3 s, mRunnable drops this packet and starts the next, just as
            // an ack would.
            handler.postDelayed(mRunnable, 3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description : 进行数据接收
     */
    public static void notify(String mac, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        // With no frame open, the first byte picks the case: 0xba is an ack for the in-flight
        // packet, 0xab starts a data frame, and any other byte is ignored; once a frame is open,
        // every notification is appended whatever its first byte.
        if (receiverByte == null) {
            if (bytes[0] == (byte) 0xba) {
                ackCongfig(mac, bytes);
            } else if (bytes[0] == (byte) 0xab) {
                createReceiver(bytes); //进行存储
            }
        } else {
            addReceiver(bytes); //添加数据
        }
    }

    /**
     * description : 创建新的数据
     */
    private static void createReceiver(byte[] bytes) {
        if (bytes.length < 3) {
            return;
        }
        // Bytes 1 and 2 give a big-endian body length after the 3-byte header: ab 00 10 gives 16,
        // so the frame is 19 bytes.
        int length = ((bytes[1] & 0xff) << 8) + (bytes[2] & 0xff);
        // A first notification longer than the whole frame is ignored and no frame is opened.
        if (bytes.length > length + 3) {
            return;
        }

        receiverByte = new byte[length + 3];
        System.arraycopy(bytes, 0, receiverByte, 0, bytes.length);
        copeLocation = bytes.length;
        LogBlueUtils.e(length + "copeLocation:" + copeLocation + ":receiverByte:" + receiverByte.length);
        // If this first notification already holds the whole frame, countAck finishes it at once.
        countAck();
    }

    /**
     * description : 添加数据
     */
    private static void addReceiver(byte[] bytes) {
        LogBlueUtils.e("addReceiver:copeLocation:" + copeLocation + ":receiverByte:" + receiverByte.length + "bytes:" + bytes.length);
        // A chunk that would overrun the frame discards everything gathered so far.
        if (receiverByte.length >= copeLocation + bytes.length) {
            System.arraycopy(bytes, 0, receiverByte, copeLocation, bytes.length);
            copeLocation += bytes.length;
            countAck();
        } else {
            receiverByte = null;
            copeLocation = 0;
        }
    }

    /**
     * description : 判断数据是否接收完成
     */
    private static void countAck() {

        LogBlueUtils.e("NotifyOrWriteUtils:数据长度：" + receiverByte.length + "copeLocation：" + copeLocation);
        if (copeLocation == receiverByte.length) {
            dealReceiver();
            // Reset only after dealReceiver, which passes copeLocation, still the full frame
            // length, into the ack.
            copeLocation = 0;
        }
    }

    /**
     * description : 处理数据
     */
    private static void dealReceiver() {
        // Frames under 6 bytes are dropped unanswered, since the ack and the dispatch read bytes 3
        // and 5.
        if (receiverByte.length < 6) {
            receiverByte = null;
            return;
        }
        // The reply carries the frame's bytes 3 and 5 and its total length.
        BleManage.getInstance().getMySingleDriver().writeData(AckPackageConfigUtils.configAck(receiverByte[3], receiverByte[5], copeLocation));
        LogBlueUtils.e("NotifyOrWriteUtils:处理数据状态码：" + receiverByte[3]);
        if (receiverByte[3] == (byte) 0x0C) {//手环控制命令
            BleDataUtils.setDeviceContro(receiverByte[5]);
        }
        LogBlueUtils.e("数据使用完，重新添加");
        // Cleared on every path so the next notification is read as the start of a new frame.
        receiverByte = null;

    }

    /**
     * description : 清除状态
     */
    public static void clearState() {
        // Removes every pending timeout before the next packet posts its own.
        handler.removeCallbacks(mRunnable);
        isSend = false;
        // Also discards any incoming frame that is only partly received.
        receiverByte = null;
        if (sendList.size() > 0) {
            sendList.remove(0);
        }
        // A null packet only starts the new head of sendList, if there is one.
        writeData(null, null);
    }

    /**
     * description : 设置应答
     */
    public static void ackCongfig(String mac, byte[] arr) {
        // An ack shorter than 8 bytes, or one arriving before any packet was ever sent, is ignored
        // and does not free the queue.
        if (arr == null || arr.length < 8 || startByte == null || startByte.length < 4) {
            return;
        }
        byte id = arr[3];
        byte key = arr[4];
        // Ack layout: byte 3 is the id, byte 4 the key, bytes 5 and 6 a big-endian length, and
        // byte 7 the result.
        int length = ((arr[5] & 0xff) << 8) + (arr[6] & 0xff);
        int result = arr[7] & 0xff;
        LogBlueUtils.e("状态：NotifyOrWriteUtils:ackCongfig:" + id + ":" + startByte[3] + ":" + length + ":" + startByte.length + ":" + (id == startByte[3] && length == startByte.length));
        FileWriteUtils.initWrite("状态：NotifyOrWriteUtils:ackCongfig:" + id + ":" + startByte[3] + ":" + length + ":" + startByte.length + ":" + (id == startByte[3] && length == startByte.length));
        // Runs for every ack, matching or not, so the head packet is dropped and the next one is
        // sent before the ack's id is handled; acked keeps the packet this ack answers.
        byte[] acked = startByte;
        // Inside clearState the next queued packet is already written, with its sleeps, before the
        // switch below runs.
        clearState();
        switch (id) {
            case 0X02:
                // Only for id 0x02 is the ack checked against the packet it answers: same id byte
                // and a length equal to that whole packet.
                if (id == acked[3] && length == acked.length) {
                    // Passes on the key and the result byte as a value from 0 to 255.
                    BleDataUtils.setSettingSuccess(key, arr[7] & 0xff);

                } else {
                    FileWriteUtils.initWrite("设置信息校验失败");
                }

                break;
            case 0X09:
                LogBlueUtils.e("状态：响应请求设置信息");
                FileWriteUtils.initWrite("状态：响应请求设置信息");
                break;
            case 0X04:
                LogBlueUtils.e("状态：响应解绑设备");
                FileWriteUtils.initWrite("状态：响应解绑设备");
                BleManage.getInstance().getMySingleDriver().disConnect(false);
                break;
            case 0X03:
                LogBlueUtils.e("状态：响应绑定设备");
                FileWriteUtils.initWrite("状态：响应绑定设备");
                // Queues a clock-setting packet; clearState may already have started the next
                // packet, so this one can wait for that packet's ack or timeout.
                writeData(null, SettingIssuedUtils.settingSysTime());

                break;
            case 0X0d:
                BleDataUtils.init();
                SportIssuedUtil.curretStep();


                break;
        }
    }

    /**
     * Timeout posted after each send: it does what an ack does through clearState, but handles no
     * id.
     */
    public static Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            clearState();
            LogBlueUtils.e("NotifyOrWriteUtils:清除状态");
        }
    };

}
