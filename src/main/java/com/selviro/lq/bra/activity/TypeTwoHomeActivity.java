/*
 * Runs a Bluetooth control screen with two outputs that can be switched on and off on their own, a
 * vibration level ("gears") and a temperature level, each with a timed countdown. Taps, seek bar
 * changes, the +/- buttons and the time picker become command packets from BBMMIssuedData, sent
 * through BBMMWriteOrNotify.write, mostly only when connected and when the master switch and the
 * matching output switch are selected. One Handler runs both per-second countdowns with drift
 * correction, plus a 5-second Runnable that steps through modes in crvMode while vibration runs.
 * Device notifications are parsed on the UI thread, and the battery level is shown from them.
 */
package com.selviro.lq.bra.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.ys.module.title.TitleBar;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.LogUtils;
import com.ys.module.view.seekbar.DiscreteSeekBar;
import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.listener.BleDataListener;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.activity.base.BaseReconnectBlueActivity;
import com.selviro.lq.bra.ble.BleConstans;
import com.selviro.lq.bra.ble.nk.BBMMIssuedData;
import com.selviro.lq.bra.ble.nk.BBMMWriteOrNotify;
import com.selviro.lq.bra.ble.nk.NkUtil;
import com.selviro.lq.bra.ble.scan.BleScannerActivity;
import com.selviro.lq.bra.databinding.FragmentTypeTwoBinding;
import com.selviro.lq.bra.utils.StringUtils;
import com.selviro.lq.bra.widget.wheel2.OptionPicker;

import java.util.ArrayList;
import java.util.Date;

public class TypeTwoHomeActivity extends BaseReconnectBlueActivity<FragmentTypeTwoBinding> implements BleDataListener {


    /**
     * The 1-based time choice (picker index + 1), turned into seconds by NkUtil.getTime and sent
     * as-is in commands. The default of 3 matches the picker's preselected index 2 (2 + 1 = 3).
     */
    private int selectGearsTime=3;

    private int selectTempTime=3;
    /**
     * Seconds left on each countdown. The Handler lowers them by one per tick and resets them from
     * the selected choice when they reach zero.
     */
    private int  gearsTime=480;
    private int  tempTime=480;
    /**
     * Wall-clock milliseconds when each countdown was last started or re-timed. The Handler
     * measures drift against these.
     */
    private long upGearsTime=0;
    private long upTempTime=0;
    /**
     * Filled in init after the title callback is set up. That is enough, because the callback only
     * reads it on a later tap.
     */
    String[] permissionList = null;


    @Override
    protected FragmentTypeTwoBinding initViewBinding(LayoutInflater inflater) {
        return FragmentTypeTwoBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        super.init();
        binding.ivAllSwitch.setSelected(true);
        binding.tbTitle.setLeftImage(R.mipmap.ico_menu);
        binding.tbTitle.setTitle(R.string.type_two);

        binding.tbTitle.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightImgClick(View v) {
                // On grant, halts every output (the non-music path of stopDevice) before opening
                // the scanner. A denial does nothing.
                requestPermission(permissionList, new BaseActivity.PermissionsCall() {
                    @Override
                    public void okPermissions() {
                        stopDevice(false);
                        showActivity(BleScannerActivity.class);
                    }

                    @Override
                    public void notPermissions(ArrayList<String> b) {

                    }
                });
            }
        });
        // Android 12 (API S) and later need the runtime Bluetooth scan/connect/advertise
        // permissions. Older versions only need the location pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            };
        } else {
            permissionList = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
        }

        // Both outputs start off. Only the master switch starts selected, so nothing is sent until
        // an output is switched on.
        binding.ivGearsSwitch.setSelected(false);
        binding.ivTempSwitch.setSelected(false);

        initConnectState();

        // This listener registration is removed again in onDestroy.
        BleManage.getInstance().getMySingleDriver().addBleDataListener(this);
        initReceiver();
        initProgessListenter();
        setClick(binding.ivAllSwitch,binding.gearTimeTv,binding.tempTimeTv,binding.musicInIv,binding.ivGearsSwitch,binding.ivTempSwitch,binding.rlGearReduce,binding.rlGearAdd,binding.rlTempReduce,binding.rlTempAdd);

    }


    /**
     * fromUser is ignored. Each change the bar reports, including those caused by the +/- buttons
     * calling setProgress, goes through setGears/setTemp.
     */
    private void initProgessListenter() {
        binding.gearsSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                setGears(value);

            }
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        binding.tempSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                setTemp(value);

            }
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    /**
     * When the conditions fail, the value only stays on the bar. gearsOpen later sends it with
     * modelContro.
     */
    private void setGears(int value){
        if (isConnectNotHint()&&binding.ivAllSwitch.isSelected()&&binding.ivGearsSwitch.isSelected()){
            BBMMWriteOrNotify.write(BBMMIssuedData.gearsContro(value));
        }
    }

    /**
     * Levels 1 to 3 each get their own label. Any other value leaves the label unchanged but is
     * still sent. This int overload writes commands; the boolean overload below only toggles
     * highlight state.
     */
    private void setTemp(int value){
        switch (value){
            case 1:
                binding.tvTemp.setText("40℃");
                break;
            case 2:
                binding.tvTemp.setText("50℃");
                break;
            case 3:
                binding.tvTemp.setText("60℃");
                break;
        }
        if (isConnectNotHint()&&binding.ivAllSwitch.isSelected()&&binding.ivTempSwitch.isSelected()){
            BBMMWriteOrNotify.write(BBMMIssuedData.tempContro(value));
        }
    }

    /**
     * Anything other than CONNECT shows the battery as zero in both the icon level and the text.
     */
    private void initConnectState() {
        //初始化蓝牙状态
        binding.tbTitle.setRightBtnText(DeviceState.getDeviceState(this, BleManage.getInstance().getMySingleDriver().getDeviceState()));

        if (BleManage.getInstance().getMySingleDriver().getDeviceState()!= DeviceState.CONNECT){
            binding.batteryIv.setImageLevel(0);
            binding.tvBattery.setText("0");
        }
    }

    /**
     * type selects which output's time is changed: GEARS_LOSER_TIME or TEMP_LOSER_TIME. Picking
     * row 0 stores 1, row 2 stores 3.
     */
    private void selectTime(int type){
        String[] list = getResources().getStringArray(R.array.time_choose);
        OptionPicker picker = new OptionPicker(this, list);
        picker.setOffset(1);
        picker.setSelectedIndex(2);
        picker.setLabel(getString(R.string.minute_text));
        picker.setTextSize(16);
        picker.setTextColor(getResources().getColor(R.color.black_one_color));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                switch (type){
                    case GEARS_LOSER_TIME:
                        selectGearsTime=index+1;
                        gearsTime= NkUtil.getTime(selectGearsTime);
                        // A running countdown restarts from the new time, so drift is measured
                        // from now.
                        upGearsTime=new Date().getTime();
                        binding.gearTimeTv.setText(StringUtils.secordForTime(gearsTime));
                        // Only the time choice is sent. No new tick is posted, so an already
                        // queued countdown message keeps going with the reset gearsTime, and an
                        // idle countdown stays idle.
                        if (isConnect()&&binding.ivAllSwitch.isSelected()&&binding.ivGearsSwitch.isSelected()){
                            BBMMWriteOrNotify.write(BBMMIssuedData.GearsTimeContro(selectGearsTime));
                        }
                        break;
                    case TEMP_LOSER_TIME:
                        // Same steps as the vibration case, applied to the temperature fields and
                        // switch.
                        selectTempTime=index+1;
                        tempTime= NkUtil.getTime(selectTempTime);
                        upTempTime=new Date().getTime();
                        binding.tempTimeTv.setText(StringUtils.secordForTime(tempTime));
                        if (isConnect()&&binding.ivAllSwitch.isSelected()&&binding.ivTempSwitch.isSelected()){
                            BBMMWriteOrNotify.write(BBMMIssuedData.TempTimeContro(selectTempTime));
                        }
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * These codes serve both as the picker type in selectTime and as msg.what for the countdown
     * Handler, so removeMessages(code) cancels exactly one countdown.
     */
    public static final int GEARS_LOSER_TIME = 0X01;
    public static final int TEMP_LOSER_TIME = 0X02;

    @Override
    public void click(View v) {
        // For the two output switches, a selected switch is always stopped, but an unselected one
        // is only started when isConnect() passes.
        int id = v.getId();
        if (id == R.id.gear_time_tv) {
            selectTime(GEARS_LOSER_TIME);

        } else if (id == R.id.iv_gears_switch) {
            //震动档状态
            if (binding.ivGearsSwitch.isSelected()) {
                stopGears();
            }else  if (isConnect()){
               gearsOpen();
            }

        } else if (id == R.id.iv_temp_switch) {
            if (binding.ivTempSwitch.isSelected()) {
                stopTemp();
            }else if (isConnect()){
                tempOpen();
            }
            // After toggling, the temperature block is highlighted only when both the master and
            // temperature switches are selected.
            setTemp(binding.ivAllSwitch.isSelected()&&binding.ivTempSwitch.isSelected());
        } else if (id == R.id.temp_time_tv) {
            selectTime(TEMP_LOSER_TIME);
        } else if (id == R.id.music_in_iv) {
            stopDevice(true);
            showActivity(MusicModeActivity1.class);
        }else if (id == R.id.rl_gear_add) {
            // The +/- buttons move the bar by one step inside its min/max range. Sending then
            // happens through the progress listener, not here.
            if (binding.gearsSeekBar.getProgress() < binding.gearsSeekBar.getMax()) {
                binding.gearsSeekBar.setProgress(binding.gearsSeekBar.getProgress() + 1);
            }
        } else if (id == R.id.rl_gear_reduce) {
            if (binding.gearsSeekBar.getProgress() > binding.gearsSeekBar.getMin()) {
                binding.gearsSeekBar.setProgress(binding.gearsSeekBar.getProgress() - 1);
            }
        } else if (id == R.id.rl_temp_add) {
            if (binding.tempSeekBar.getProgress() < binding.tempSeekBar.getMax()) {
                binding.tempSeekBar.setProgress(binding.tempSeekBar.getProgress() + 1);
            }
        } else if (id == R.id.rl_temp_reduce) {
            if (binding.tempSeekBar.getProgress() > binding.tempSeekBar.getMin()) {
                binding.tempSeekBar.setProgress(binding.tempSeekBar.getProgress() - 1);
            }
        }
    }

    /**
     * The switch is marked on even with the master off. The countdown and the command only start
     * when the master is on, with the temperature level and time set and the vibration fields left
     * at zero.
     */
    private void tempOpen() {
        binding.ivTempSwitch.setSelected(true);
        if (binding.ivAllSwitch.isSelected()){
            initTempTime();
            setTemp(true);
            BBMMWriteOrNotify.write(BBMMIssuedData.modelContro(0, 0,binding.tempSeekBar.getProgress(), 0, selectTempTime));
        }
    }

    /**
     * Cancels only the pending temperature tick. The stop packet is sent only while connected, but
     * the UI is cleared either way.
     */
    private void stopTemp() {
        binding.ivTempSwitch.setSelected(false);
        setTemp(false);
        handler.removeMessages(TEMP_LOSER_TIME);

        if (isConnectNotHint())BBMMWriteOrNotify.write(BBMMIssuedData.tempStop());
    }

    /**
     * With the vibration switch now off, setMassage takes its else branch and cancels the mode
     * rotation.
     */
    private void stopGears() {
        binding.ivGearsSwitch.setSelected(false);

        handler.removeMessages(GEARS_LOSER_TIME);
        if (isConnectNotHint())BBMMWriteOrNotify.write(BBMMIssuedData.gearsStop());
        binding.crvMode.setStart(false);
        setMassage();
    }

    /**
     * Sends the current mode position, level and time, with the temperature fields at zero.
     * setMassage then starts the 5 s mode rotation if a mode is chosen.
     */
    private void gearsOpen() {
        binding.ivGearsSwitch.setSelected(true);
        if (binding.ivAllSwitch.isSelected()){
            initGearsTime();
            BBMMWriteOrNotify.write(BBMMIssuedData.modelContro(binding.crvMode.getRunPosition(), binding.ivGearsSwitch.isSelected() ? binding.gearsSeekBar.getProgress() : 0, 0, selectGearsTime, 0));
        }
        setMassage();
    }

    private void startDevice() {

        binding.ivAllSwitch.setSelected(true);
        int gears=binding.ivGearsSwitch.isSelected()?binding.gearsSeekBar.getProgress():0;
        int temp=binding.ivTempSwitch.isSelected()?binding.tempSeekBar.getProgress():0;
        int gearTime=binding.ivGearsSwitch.isSelected()?selectGearsTime:0;
        int tempTime=binding.ivTempSwitch.isSelected()?selectTempTime:0;

        BBMMWriteOrNotify.write(BBMMIssuedData.modelContro(binding.crvMode.getRunPosition(), gears, temp, gearTime, tempTime));

        setMassage();

        setTemp(binding.ivTempSwitch.isSelected());
        if (binding.ivGearsSwitch.isSelected())initGearsTime();
        if (binding.ivTempSwitch.isSelected())initTempTime();
    }

    /**
     * Rotation runs only while both the master and vibration switches are selected and crvMode has
     * at least one mode. With no modes, the user gets a toast and nothing is started.
     * removeCallbacks before postDelayed keeps a single chain of updateThread.
     */
    private void setMassage() {
        if (binding.ivGearsSwitch.isSelected()&&binding.ivAllSwitch.isSelected()){
            if (binding.crvMode.getSelectModel().size()==0){
                ToastTool.showNormalShort(this,R.string.the_little_model_add);
                return;
            }
            binding.crvMode.setStart(true);
            handler.removeCallbacks(updateThread);
            handler.postDelayed(updateThread,5000);

        }else {
            binding.crvMode.setStart(false);
            handler.removeCallbacks(updateThread);
        }
    }

    /**
     * Sends the next mode every 5 s and reposts itself until setMassage or stopDevice removes it.
     */
    Runnable updateThread=new Runnable() {
        @Override
        public void run() {
            // updateMode advances crvMode and returns the data for the next mode, which is sent
            // right away.
            BBMMWriteOrNotify.write(BBMMIssuedData.modelContro(binding.crvMode.updateMode()));
            handler.postDelayed(updateThread,5000);
        }
    };



    /**
     * Resets the remaining time to the full selected duration, stamps the start for drift checks
     * and queues the first tick one second out.
     */
    private void initGearsTime(){
        gearsTime= NkUtil.getTime(selectGearsTime);

        binding.gearTimeTv.setText(StringUtils.secordForTime(gearsTime));
       upGearsTime= new Date().getTime();
        handler.sendEmptyMessageDelayed(GEARS_LOSER_TIME,1000);
    }

    /**
     * Temperature counterpart of initGearsTime, using the temperature fields and message code.
     */
    private void initTempTime(){
        tempTime= NkUtil.getTime(selectTempTime);

        binding.tempTimeTv.setText(StringUtils.secordForTime(tempTime));
        upTempTime=new Date().getTime();
        handler.sendEmptyMessageDelayed(TEMP_LOSER_TIME,1000);
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it
     * processes messages on the main looper. That lets it update views directly.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GEARS_LOSER_TIME:
                    //振动档
                    gearsTime--;
                    // When the time runs out, the countdown ends because no further message is
                    // posted, and the mode rotation stops with it. The display resets to the full
                    // selected duration, so the next start begins from a full period.
                    if (gearsTime<=0){
                        //停止震动
                        binding.ivGearsSwitch.setSelected(false);
                        // The stop packet is sent without a connection check, unlike stopGears.
                        BBMMWriteOrNotify.write(BBMMIssuedData.gearsStop());
                        gearsTime=  NkUtil.getTime(selectGearsTime);
                        binding.gearTimeTv.setText(StringUtils.secordForTime(gearsTime));
                        binding.crvMode.setStart(false);
                        handler.removeCallbacks(updateThread);
                    }else {
                        binding.gearTimeTv.setText(StringUtils.secordForTime(gearsTime));
                        long upTime=new Date().getTime();
                        // Drift correction: ut is how long the countdown should have run so far,
                        // and drift is how far the real clock is behind that. With 480 s selected
                        // and gearsTime now 478, ut = 2000 ms; if 2150 ms really passed, drift = 150
                        // and the next tick comes after 850 ms.
                        long ut = (NkUtil.getTime(selectGearsTime) - gearsTime) * 1000;
                        long drift=upTime-upGearsTime-ut;

                        LogUtils.e("选择的时间："+NkUtil.getTime(selectGearsTime)+"倒计时："+gearsTime+"开始时间："+upGearsTime+"::差值："+drift);
                        // Once more than a second behind, ticks every 500 ms until the countdown
                        // catches up. A negative drift (running early) makes the next delay longer
                        // than 1000 ms.
                        if (drift>1000){
                            handler.sendEmptyMessageDelayed(GEARS_LOSER_TIME,500);
                        }else {
                            handler.sendEmptyMessageDelayed(GEARS_LOSER_TIME,1000-drift);
                        }
                    }
                    break;
                case TEMP_LOSER_TIME:
                    //温度档倒计时
                    tempTime--;
                    // Ends the temperature countdown, turns its indicator off and resets its
                    // display. Unlike vibration, this does not touch the mode rotation.
                    if (tempTime<=0){//温度档时间到，停止温度档
                        binding.ivTempSwitch.setSelected(false);
                        setTemp(false);
                        BBMMWriteOrNotify.write(BBMMIssuedData.tempStop());
                        tempTime=  NkUtil.getTime(selectTempTime);
                        binding.tempTimeTv.setText(StringUtils.secordForTime(tempTime));
                    }else {
                        binding.tempTimeTv.setText(StringUtils.secordForTime(tempTime));
                        long upTime=new Date().getTime();
                        // Same drift arithmetic as the vibration branch. For example, with 480 s
                        // selected and tempTime at 470, ut = 10000 ms; if 10300 ms really passed,
                        // drift = 300 and the next tick comes in 700 ms.
                        long ut = (NkUtil.getTime(selectTempTime) - tempTime) * 1000;
                        long drift=upTime-upTempTime-ut;


                        if (drift>1000){
                            handler.sendEmptyMessageDelayed(TEMP_LOSER_TIME,500);
                        }else {
                            handler.sendEmptyMessageDelayed(TEMP_LOSER_TIME,1000-drift);
                        }
                    }
                    break;
            }
        }
    };



    BroadcastReceiver MyReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();


            switch (action) {
                case "com.selviro.lq.bra.STOP_INDEX_MODEL":

                    break;
            }
        }
    };

    /**
     * Registered once per init and unregistered in onDestroy. Both must stay paired, or
     * unregisterReceiver throws for a receiver that was never registered.
     */
    private void initReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selviro.lq.bra.STOP_INDEX_MODEL");
        registerReceiver(MyReceiver,filter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and listener registrations made in init, and stops the countdowns
        // and the mode rotation.
        unregisterReceiver(MyReceiver);
        // A null token removes every queued message and callback, which covers both countdowns and
        // updateThread.
        handler.removeCallbacksAndMessages(null);

        BleManage.getInstance().getMySingleDriver().removeBleDataListener(this);
    }

    /**
     * The BLE layer may call this off the main thread. Parsing is posted to the UI thread because
     * the info callbacks write to views.
     */
    @Override
    public void notify(String mac, String charactUUID, byte[] valus) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BBMMWriteOrNotify.notify(mac, valus, info);
            }
        });
    }

    /**
     * Receives the values BBMMWriteOrNotify.notify parses from a packet. Only the battery value is
     * used here.
     */
    BBMMWriteOrNotify.DeviceInfo info= new BBMMWriteOrNotify.DeviceInfo(){
        @Override
        public void deviceInfo(byte agreement, int modef, int gearsf, int tempf, int gearsTime, int tempTime) {

        }
        @Override
        public void battery(byte agreement, int data) {
            binding.tvBattery.setText(data+"");

            // The raw value is scaled by 25 into a 0–100 style figure. For example, data 3 gives
            // 75, which is shown and used as the drawable's level.
            BleConstans.battery=data*25;
           binding.tvBattery.setText(BleConstans.battery+"");
            binding.batteryIv.setImageResource(R.drawable.stat_sys_battery);
            binding.batteryIv.getDrawable().setLevel(BleConstans.battery);
        }
    };

    @Override
    public void read(String mac, String charactUUID, byte[] valus) {

    }

    /**
     * After the base class handles the change, the title text is refreshed. On disconnect or
     * unknown state, the switches go back to their start values (master on, outputs off) and every
     * timer and rotation is cancelled.
     */
    @Override
    public void deviceStateChange(String mac, DeviceState currState) {
        super.deviceStateChange(mac,currState);

        initConnectState();
        if (currState == DeviceState.DISCONNECT || currState == DeviceState.UNKNOW) {
            binding.batteryIv.setImageLevel(0);
            binding.ivAllSwitch.setSelected(true);
            binding.ivGearsSwitch.setSelected(false);
            binding.ivTempSwitch.setSelected(false);
            stopDevice(false);
        }
    }


    @Override
    public void onNotifySuccess(String mac) {
        // Battery is only requested once notifications are enabled, so the reply can reach notify.
        BBMMWriteOrNotify.write(BBMMIssuedData.deviceBattery());

    }

    /**
     * The music path only halts vibration: it cancels its tick and rotation through stopGears, and
     * the temperature countdown keeps running. The other path clears the temperature highlight,
     * drops every queued message and callback, and sends a full stop packet with isMusic false.
     */
    private void stopDevice(boolean isMusic) {
        binding.ivAllSwitch.setSelected(true);
        binding.crvMode.setStart(false);
        if (isMusic){
            handler.removeMessages(GEARS_LOSER_TIME);
            stopGears();
        }else {
            setTemp(false);
            handler.removeCallbacksAndMessages(null);
            BBMMWriteOrNotify.write(BBMMIssuedData.modelControStop(isMusic));
        }

    }

    /**
     * Only changes the selected state of the three temperature views. It sends nothing to the
     * device.
     */
    private void setTemp(boolean b) {
        binding.llTemp.setSelected(b);
        binding.ivTemp.setSelected(b);
        binding.tvTemp.setSelected(b);
    }
}
