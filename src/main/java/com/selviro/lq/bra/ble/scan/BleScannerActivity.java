/*
 * Shows a list of nearby Bluetooth devices and lets the user connect to or disconnect from one. On
 * open it pauses reconnect scanning through a shared flag, clears the list, stops any running scan
 * and starts a full scan three seconds later. Scan results arrive through the scanner listener and
 * are filtered by name and deduplicated by address before they reach the adapter. Row clicks act
 * on the single driver's connection state. onDestroy undoes the setup: it cancels pending scans,
 * removes both listeners, stops scanning, broadcasts a reconnect-scanner change and turns the flag
 * back on.
 */
package com.selviro.lq.bra.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.title.TitleBar;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.LogUtils;
import com.ys.module.view.SpaceItemDecoration;
import com.selviro.blue.BleManage;
import com.selviro.blue.bean.BlueDevice;
import com.selviro.blue.enums.BleScannerState;
import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.enums.ScanNameType;
import com.selviro.blue.listener.BleScannerListener;
import com.selviro.blue.listener.BleStateListener;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.ble.BleConstans;
import com.selviro.lq.bra.databinding.ActivityBlueDeviceBinding;

import java.util.HashSet;
import java.util.Set;

public class BleScannerActivity extends BaseActivity<ActivityBlueDeviceBinding> implements BleScannerListener, BleStateListener {
    /**
     * Holds the addresses already shown, so a device reported by many scan callbacks gets only one
     * row; refrshData clears it together with the list.
     */
    Set<String> bleSet = new HashSet<>();

    BleScannerAdapter mAdapter;
    /**
     * Created while the activity is constructed on the main thread, so delayed scan restarts run
     * there and can touch views.
     */
    Handler handler = new Handler();

    @Override
    protected ActivityBlueDeviceBinding initViewBinding(LayoutInflater inflater) {
        return ActivityBlueDeviceBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.tbTitle.setTitle(R.string.device_list_text);

        initRecycler();
        // Stays false while this screen is open, and onDestroy sets it back to true.
        BleConstans.isOpenReconnectScanner = false;
        refrshData();
        // Stopping now and restarting after 3000 ms gives a fresh scan with an emptied list.
        BleManage.getInstance().getMyBleScannerDriver().stop();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refrshData();
                BleManage.getInstance().getMyBleScannerDriver().scan(null, ScanNameType.ALL);
            }
        }, 3000l);



        // The right button label shows whether a scan is running, and scanState keeps it updated
        // afterwards.
        if (BleManage.getInstance().getMyBleScannerDriver().isScanner()) {
            binding.tbTitle.setRightBtnText(R.string.scanning_text);
        } else {
            binding.tbTitle.setRightBtnText(R.string.start_scan_text);
        }
        binding.tbTitle.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightImgClick(View view) {
                // Toggles scanning: a running scan stops; otherwise the list is reset and a full
                // scan starts.
                if (BleManage.getInstance().getMyBleScannerDriver().isScanner()) {
                    BleManage.getInstance().getMyBleScannerDriver().stop();
                } else {
                    refrshData();
                    BleManage.getInstance().getMyBleScannerDriver().scan(null, ScanNameType.ALL);
                }
            }
        });

        // Both listeners stay registered until onDestroy removes them.
        BleManage.getInstance().getMyBleScannerDriver().addBleScannerLister(this);
        BleManage.getInstance().getMySingleDriver().addBleStateListener(this);
    }

    /**
     * Resets the list and the dedupe set, then re-adds the connected device, if any, as the first
     * row with a fixed signal value of -60, so it is listed even if no scan result reports it.
     */
    private void refrshData() {
        bleSet.clear();
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        if (BleManage.getInstance().getMySingleDriver().getConnectDevice() != null) {
            mAdapter.addItem(new BlueDevice(BleManage.getInstance().getMySingleDriver().getConnectDevice(), -60, null));
            bleSet.add(BleManage.getInstance().getMySingleDriver().getConnectDevice().getAddress());
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        SpaceItemDecoration decoration = new SpaceItemDecoration(this, R.drawable.divider_shape_one);
        binding.rlcBlueDevice.addItemDecoration(decoration);
        binding.rlcBlueDevice.setLayoutManager(manager);
        mAdapter = new BleScannerAdapter(this);
        binding.rlcBlueDevice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                BlueDevice blueDevice = (BlueDevice) o;
                DeviceState state = BleManage.getInstance().getMySingleDriver().getDeviceState();
                BluetoothDevice connectDevice = BleManage.getInstance().getMySingleDriver().getConnectDevice();
                // While connected, tapping the connected device asks for confirmation to
                // disconnect, and tapping any other device calls connect on the driver.
                if (state == DeviceState.CONNECT) {
                    if (connectDevice.getAddress().equals(blueDevice.getDevice().getAddress())) {

                        new ConfigDialogUtils(BleScannerActivity.this).builder()
                                .setTitle(R.string.disconnect_device_text)
                                .setContent(R.string.disconnect_device_content_text)
                                .setRightBack(new ConfigDialogUtils.RightCallBack() {
                                    @Override
                                    public void rightBtn(int id) {
                                        BleManage.getInstance().getMySingleDriver().disConnect(false);
                                    }

                                }).show();

                    } else {
                        BleManage.getInstance().getMySingleDriver().connect(blueDevice.getDevice().getAddress(), blueDevice.getDevice(), false);
                    }
                } else if (state == DeviceState.CONNECTING) {
                    ToastTool.showNormalShort(BleScannerActivity.this, R.string.wait_connect_finish_text);
                } else if(state == DeviceState.DISCONNECTING){
                    ToastTool.showNormalShort(BleScannerActivity.this, R.string.wait_disconnect_finish_text);
                }else{
                    // In any other state the tapped device is connected directly.
                    BleManage.getInstance().getMySingleDriver().connect(blueDevice.getDevice().getAddress(), blueDevice.getDevice(), false);
                }

            }
        });
    }


    @Override
    protected void click(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A delayed scan still waiting must not start after the screen has gone.
        handler.removeCallbacksAndMessages(null);
        BleManage.getInstance().getMyBleScannerDriver().removeBleScannerLister(this);
        BleManage.getInstance().getMySingleDriver().removeBleStateListener(this);
        BleManage.getInstance().getMyBleScannerDriver().stop();
        sendBroadcast(new Intent("com.selviro.ble.RECONNECT_SCANNER_STATE_CHANGLE"));
        BleConstans.isOpenReconnectScanner = true;
    }

    @Override
    public void scanState(BleScannerState state) {
        LogUtils.e("扫描的状态：" + state.toString());
        // The label is read back from the driver rather than derived from the reported state.
        if (BleManage.getInstance().getMyBleScannerDriver().isScanner()) {
            binding.tbTitle.setRightBtnText(R.string.scanning_text);
        } else {
            binding.tbTitle.setRightBtnText(R.string.start_scan_text);
        }
        // After a scan error the list is cleared and a new full scan is retried after 5000 ms;
        // onDestroy cancels this callback if it is still pending.
        if (state == BleScannerState.SCAN_ERROR) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refrshData();
                    BleManage.getInstance().getMyBleScannerDriver().scan(null,ScanNameType.ALL);
                }
            }, 5000l);
        }

    }

    @Override
    public void scan(BlueDevice blueDevice) {
        // Devices without a name are skipped, and only names containing one of three fragments
        // pass the filter.
        if (TextUtils.isEmpty(blueDevice.getDevice().getName())) {
            return;
        }
        if (!blueDevice.getDevice().getName().contains("MD") && !blueDevice.getDevice().getName().contains("MAN DU LA") && !blueDevice.getDevice().getName().contains("KAI LI KE JI")) { //筛选设备
            return;
        }
        // Only the first result for each address adds a row, and later reports of the same device
        // are ignored.
        if (!bleSet.contains(blueDevice.getDevice().getAddress())) {
            bleSet.add(blueDevice.getDevice().getAddress());
            mAdapter.addItem(blueDevice);
        }

    }

    @Override
    public void deviceStateChange(String s, DeviceState deviceState) {

        // Redraws every row so the status text of the connected device follows the new state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void reConnected(String s) {

    }

    @Override
    public void onNotifySuccess(String s) {

    }
}
