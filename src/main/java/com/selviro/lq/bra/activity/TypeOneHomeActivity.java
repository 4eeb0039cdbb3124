/*
 * Lets the user fill up to six slots with modes picked from a grid, then, while a connected device
 * is running, cycles through the filled slots every five seconds, writing each slot's mode with
 * the current strength and place, and counts down a session timer once per second. A slot counts
 * as taken when its view has a background, and selectedModels maps slot index to grid position;
 * starting a run copies that map into saveKeyList and saveValueList, which updateThread reads. The
 * flag field gates editing and both timers: updateThread and mRunnable do their work only while it
 * is true, and the handler's SEND_TIME branch clears it when the countdown ends. Bluetooth
 * callbacks refresh the connection text and the battery reading, and a broadcast can stop the run
 * from elsewhere in the app.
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
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.module.title.TitleBar;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.SpaceItemDecoration;
import com.ys.module.view.seekbar.DiscreteSeekBar;
import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.listener.BleDataListener;
import com.selviro.blue.listener.BleStateListener;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.DoubleModelAdapter;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.ble.BleConstans;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.ble.WriteOrNotify;
import com.selviro.lq.bra.ble.scan.BleScannerActivity;
import com.selviro.lq.bra.databinding.FragmentMassageBinding;
import com.selviro.lq.bra.entity.ModelGsonEntity;
import com.selviro.lq.bra.utils.SmartBarTool;
import com.selviro.lq.bra.widget.wheel2.OptionPicker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**one型*/
public class TypeOneHomeActivity extends BaseActivity<FragmentMassageBinding> implements BleStateListener, BleDataListener {

    /**
     * Shows the grid of selectable modes from model_data2.json; a click reports the item position,
     * which selectGridviewItemClick uses as an index into chooseModelList, so both lists must keep
     * the same order and count.
     */
    private DoubleModelAdapter doubleModelAdapter;
    /**
     * Slot views in slot order; index 0..5 here is the same slot index used as the key in selectedModels
     * and saveKeyList.
     */
    private ImageView[] images;//已选中的模式UI集合
    ArrayList<ModelGsonEntity> modelGsonEntities = null;//解析model_data2.json得到的List
    /**
     * Same-index counterpart of modelGsonEntities; it supplies the normal and pressed image names
     * used by the slots and by the rotation.
     */
    ArrayList<ModelGsonEntity> chooseModelList = null;//解析model_data.json得到的List

    /**
     * True while a run is active; it blocks adding, removing and time picking, and lets both timer
     * runnables do their work.
     */
    private boolean flag = false;
    /**
     * Maps slot index (0..5) to the grid position stored as a decimal string; TreeMap iterates in
     * ascending slot order, so the rotation visits slots left to right even when removals leave
     * gaps.
     */
    Map<Integer, String> selectedModels = new TreeMap<Integer, String>();//选中的模式的来源
    /**
     * Snapshot of selectedModels taken when a run starts; the rotation reads only these two parallel
     * lists.
     */
    ArrayList<Integer> saveKeyList = new ArrayList<Integer>();
    ArrayList<String> saveValueList = new ArrayList<String>();
    /**
     * Index into the snapshot lists of the slot to highlight next; reset to 0 whenever a slot is
     * added or removed, and wrapped to 0 by updateThread once it reaches the list size.
     */
    private int number = 0;

    private final int SEND_BYTE = 0;
    /**
     * Message code that mRunnable sends each second to drive the countdown in handler.
     */
    private final int SEND_TIME = 1;
    /**
     * Strength sent with each mode command; add and reduce keep it within 1..7, and the seek bar
     * listener also sets it.
     */
    private int mStrength = 1;
    /**
     * Place byte sent with each command: 0 for center, 1 for left, 2 for right, set by whichPlace.
     */
    private byte mWhichPlace = 0;
    /**
     * Last mode number written, one more than the grid position, e.g. grid position 4 gives 5; it
     * is resent when the strength or place changes mid-run.
     */
    private int model = 0;
    /**
     * Remaining session seconds counted down by the handler; the default 480 shows as 08:00.
     */
    private int time = 480;
    /**
     * Chosen session length in seconds; it is copied back into time when a countdown finishes, so
     * the next run starts from the full length.
     */
    private int upTime = 480;

    /**
     * Runtime permissions requested before the scanner opens; init picks the set by SDK level.
     */
    String[] permissionList = null;

    @Override
    protected FragmentMassageBinding initViewBinding(LayoutInflater inflater) {
        return FragmentMassageBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.tbTitle.setLeftImage(R.mipmap.ico_menu);
        binding.tbTitle.setTitle(R.string.type_one);
        binding.centerSelectModelIv.setSelected(true);

        // From Android 12 (API level S), scanning and connecting need the Bluetooth runtime
        // permissions; older versions ask only for location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE};
        } else {
            permissionList = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        }


        binding.tbTitle.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightImgClick(View v) {
                requestPermission(permissionList, new PermissionsCall() {
                    @Override
                    public void okPermissions() {
                        // Clears the start button and writes the stop command before the scanner
                        // opens; a denied request does nothing.
                        binding.modelStartOrPauseIv.setSelected(false);//模式暂停****************************************
                        stopModel();
                        showActivity(BleScannerActivity.class);
                    }

                    @Override
                    public void notPermissions(ArrayList<String> arrayList) {

                    }
                });

            }
        });

        // Same order as the checks in setModelDrawable, so the slot index chosen there matches
        // images[n].
        images = new ImageView[]{
                binding.model1Iv, binding.model2Iv, binding.model3Iv,
                binding.model4Iv, binding.model5Iv, binding.model6Iv,
        };


        //解析js，作为初始化模式数据
        Type type1 = new TypeToken<ArrayList<ModelGsonEntity>>() {
        }.getType();
        modelGsonEntities = new Gson().fromJson(SmartBarTool.getStrFromAssets(this, "model_data2.json"), type1);

        //模式右边数据
        doubleModelAdapter = new DoubleModelAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.modelGridView.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(this, R.drawable.divider_shape_widht_height_thirty_five);
        binding.modelGridView.addItemDecoration(decoration);
        binding.modelGridView.setAdapter(doubleModelAdapter);
        //数据传递给适配器
        doubleModelAdapter.setList(modelGsonEntities);//设置数组列表数据
        //GridView点击事件
        doubleModelAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                selectGridviewItemClick(position);
            }
        });

        //解析js，作为模式被选数据(蓝牙通讯得图片是这一组)
        chooseModelList = new Gson().fromJson(SmartBarTool.getStrFromAssets(this, "model_data.json"), type1);
        //档位
        binding.modelSeekBar.setOnProgressChangeListener(progressChangeListener);//档位监听
        //状态初始化
        initConnectState();
        //蓝牙监听器
        BleManage.getInstance().getMySingleDriver().addBleStateListener(this);
        // Registers this activity for connection and data callbacks; onDestroy removes both.
        BleManage.getInstance().getMySingleDriver().addBleDataListener(this);

        // Listens for the stop broadcast; onDestroy unregisters it.
        initReceiver();

        setClick(binding.model1Iv,binding.model2Iv,binding.model3Iv,
                binding.model4Iv,binding.model5Iv,binding.model6Iv,
                binding.musicInIv,binding.leftSelectModelIv,binding.centerSelectModelIv,
                binding.rightSelectModelIv,binding.modelStartOrPauseIv,binding.timeTv,
                binding.increaseIv,binding.addIv);


    }

    @Override
    protected void click(View v) {
        // Slot buttons 1..6 go through modelChoose to slot indexes 0..5; the place buttons map
        // left, center and right to place codes 1, 0 and 2.
        switch (v.getId()) {
            case R.id.model_1_iv:
                modelChoose(1);
                break;
            case R.id.model_2_iv:
                modelChoose(2);
                break;
            case R.id.model_3_iv:
                modelChoose(3);
                break;
            case R.id.model_4_iv:
                modelChoose(4);
                break;
            case R.id.model_5_iv:
                modelChoose(5);
                break;
            case R.id.model_6_iv:
                modelChoose(6);
                break;
            case R.id.music_in_iv:
                music_in_iv(v);
                break;
            case R.id.left_select_model_iv:
                whichPlace(1);
                break;
            case R.id.center_select_model_iv:
                whichPlace(0);
                break;
            case R.id.right_select_model_iv:
                whichPlace(2);
                break;
            case R.id.model_start_or_pause_iv:
                startOrPauseClick(v);
                break;
            case R.id.time_tv:
                timechoose(v);
                break;
            case R.id.increase_iv:
                reduce(v);
                break;
            case R.id.add_iv:
                add(v);
                break;
        }
    }

    /**
     * Shows the driver's state as the title button text; whenever the device is not connected, the
     * battery icon and text are reset to zero.
     */
    private void initConnectState() {
        binding.tbTitle.setRightBtnText(DeviceState.getDeviceState(TypeOneHomeActivity.this,BleManage.getInstance().getMySingleDriver().getDeviceState()));
        if (BleManage.getInstance().getMySingleDriver().getDeviceState() != DeviceState.CONNECT){
            binding.batteryIv.setImageLevel(0);
            binding.tvBattery.setText("0");
        }
    }

    public void selectGridviewItemClick(int position) {
        //GridView的点击事件
        if (flag) {
            ToastTool.showNormalShort(this, R.string.massage_run_not_add);//模式运行中,不可添加模式
        } else {
            // The grid position picks the image name from chooseModelList, and getIdentifier
            // resolves it as a mipmap of this package; the position, not the resource id, is what
            // the slot stores.
            int pImgID = getResources().getIdentifier(chooseModelList.get(position).getImg(),
                    "mipmap", getPackageName());
            boolean isHaveDrawable = setModelDrawable(pImgID, position);
            if (!isHaveDrawable) {
                ToastTool.showNormalShort(this, R.string.the_more_model_add2);//模式不能超过6个
            }
        }
    }

    private void modelChoose(int mode) {
        if (flag) {
            ToastTool.showNormalShort(this, R.string.massage_run_text);//模式运行中，不可移除模式
        } else {
            // Slot button n clears slot n - 1, e.g. button 3 clears slot 2.
            switch (mode) {
                case 1:
                    remove(0);//模式一*******************
                    break;
                case 2:
                    remove(1);
                    break;
                case 3:
                    remove(2);
                    break;
                case 4:
                    remove(3);
                    break;
                case 5:
                    remove(4);
                    break;
                case 6:
                    remove(5);
                    break;
            }
        }
    }

    private void remove(int position) {
        // A missing background marks an empty slot, so clearing an empty slot does nothing and
        // leaves number unchanged.
        if (null == images[position].getBackground()) {//删除选中图片
            return;
        } else {
            // Dropping the background frees the slot for the next add; the other slots keep their
            // indexes, so keys can have gaps, e.g. {0, 2} after slot 1 is cleared.
            images[position].setBackgroundResource(0);
            selectedModels.remove(position);//清除保存的编号
        }
        number = 0;
    }

    /**
     * Puts the mode into the first empty slot, searching from slot 0 upward, and returns false
     * only when all six already hold a mode; e.g. with slots 0 and 2 filled, the next add lands in
     * slot 1.
     */
    public boolean setModelDrawable(int drawableID, int position) {
        if (null == binding.model1Iv.getBackground()) {
            setImageStatus(binding.model1Iv, 0, "" + position, drawableID);
        } else if (null == binding.model2Iv.getBackground()) {
            setImageStatus(binding.model2Iv, 1, "" + position, drawableID);
        } else if (null == binding.model3Iv.getBackground()) {
            setImageStatus(binding.model3Iv, 2, "" + position, drawableID);
        } else if (null == binding.model4Iv.getBackground()) {
            setImageStatus(binding.model4Iv, 3, "" + position, drawableID);
        } else if (null == binding.model5Iv.getBackground()) {
            setImageStatus(binding.model5Iv, 4, "" + position, drawableID);
        } else if (null == binding.model6Iv.getBackground()) {
            setImageStatus(binding.model6Iv, 5, "" + position, drawableID);
        } else {
            return false;
        }
        return true;
    }

    /**
     * model选择
     *
     * @param iv         显示工作
     * @param mP         界面位置
     * @param pStr       即将传送模式
     * @param drawableID 模式图片(模式文件)
     */
    private void setImageStatus(ImageView iv, int mP, String pStr, int drawableID) {
        // setSelected(false) gives the unpressed look; the background set next is what later marks
        // the slot as taken.
        iv.setVisibility(View.VISIBLE);
        iv.setSelected(false);
        iv.setBackground(getResources().getDrawable(drawableID));//显示模式
        number = 0;
        // Only empty slots reach here, so this put always adds a new key and never overwrites one.
        selectedModels.put(mP, pStr);
    }

    private void music_in_iv(View v) {//背景音乐
        // Ends the run before the music screen opens; stopModel also clears flag.
        binding.modelStartOrPauseIv.setSelected(false);//模式暂停
        stopModel();
        showActivity(MusicModeActivity1.class);
    }

    private void whichPlace(int position) {//那个位置选择,
        if (position == 1) {
            binding.leftSelectModelIv.setSelected(true);
            binding.centerSelectModelIv.setSelected(false);
            binding.rightSelectModelIv.setSelected(false);
            mWhichPlace = 1;
        }

        if (position == 0) {
            binding.leftSelectModelIv.setSelected(false);
            binding.centerSelectModelIv.setSelected(true);
            binding.rightSelectModelIv.setSelected(false);
            mWhichPlace = 0;
        }
        if (position == 2) {
            binding.leftSelectModelIv.setSelected(false);
            binding.centerSelectModelIv.setSelected(false);
            binding.rightSelectModelIv.setSelected(true);
            mWhichPlace = 2;
        }

        // The command is resent only while the start button is selected; otherwise the new place
        // is used by the next mode command.
        if (binding.modelStartOrPauseIv.isSelected()) {
            // Resends the running mode, the one the rotation last sent, with the new place.
            WriteOrNotify.write(SendBytesUtils.writeModelStrength((byte) model, (byte) mStrength, mWhichPlace));
        }
    }

    private void startOrPauseClick(View v) {//模式发送
        // Starting or pausing needs a connected device and at least one filled slot.
        if (BleManage.getInstance().getMySingleDriver().getDeviceState() != DeviceState.CONNECT) {
            ToastTool.showNormalShort(this, R.string.connect_not_text);
            return;
        }
        if (selectedModels.size() == 0) {
            ToastTool.showNormalShort(this, R.string.the_little_model_add);
        } else {
            // Pausing clears flag, so both timer chains stop doing work; the remaining time is
            // kept and used by the next start.
            if (binding.modelStartOrPauseIv.isSelected()) {
                binding.modelStartOrPauseIv.setSelected(false);
                flag = false;
                stopModel();
                stopModel();
                stopModel();
            } else {
                binding.modelStartOrPauseIv.setSelected(true);
                flag = true;
                // Removing pending callbacks first keeps one tick of each kind, so repeated starts
                // do not stack extra 5-second or 1-second ticks.
                handler.removeCallbacks(updateThread);
                handler.removeCallbacks(mRunnable);
                //这里是模式轮换****************************************
                saveKeyList.clear();
                saveValueList.clear();
                // Snapshot in ascending slot order; e.g. slots {0: "4", 2: "1"} give keys [0, 2]
                // and values ["4", "1"].
                for (int i : selectedModels.keySet()) {
                    saveKeyList.add(i);
                    saveValueList.add(selectedModels.get(i));
                }
                // updateThread runs at once and sends the first mode; mRunnable starts the
                // countdown.
                handler.post(updateThread);
                handler.post(mRunnable);
            }
        }
    }

    private void timechoose(View v) {//时间选择
        // The session length cannot change while a run is active.
        if (flag) {
            return;
        }
        String[] timeArray = getResources().getStringArray(R.array.time_choose);
        OptionPicker picker = new OptionPicker(this, timeArray);
        picker.setOffset(1);
        picker.setSelectedIndex(2);
        picker.setLabel(getString(R.string.minute_text));
        picker.setTextSize(16);
        picker.setTextColor(getResources().getColor(R.color.black_one_color));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // The option text must parse as a whole number of minutes; e.g. "15" sets time and
                // upTime to 900 and shows 15:00.
                time = Integer.parseInt(option) * 60;
                int minute = time / 60;
                int second = time % 60;
                upTime = time;
                binding.timeTv.setText(((String.valueOf(minute).length() == 2 ? minute : ("0" + minute)) + ":" + (String.valueOf(second).length() == 2 ? second : ("0" + second)) + ""));
            }
        });
        picker.show();
    }

    /**
     * Clears flag and writes the device stop command; callers that need the start button
     * unselected do that themselves.
     */
    private void stopModel() {
        flag = false;
        WriteOrNotify.write(SendBytesUtils.stopByte);//发送停止指令
    }

    private void reduce(View v) {//按摩强度减
        // Lowers strength by one but not below 1; e.g. progress 3 becomes 2.
        if (binding.modelSeekBar.getProgress() > 1) {
            mStrength = binding.modelSeekBar.getProgress() - 1;
            binding.modelSeekBar.setProgress(mStrength);
        }

    }

    private void add(View v) {//按摩强度加
        // Raises strength by one, up to 7.
        if (binding.modelSeekBar.getProgress() < 7) {
            mStrength = binding.modelSeekBar.getProgress() + 1;
            binding.modelSeekBar.setProgress(binding.modelSeekBar.getProgress() + 1);
        }
    }


    /**
     * Runs every 5 seconds on the handler from its first post until onDestroy or the
     * empty-selection return; while flag is true it shows one slot pressed and the rest unpressed,
     * and writes that slot's mode.
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            if (flag) {
                // Returning here skips the repost, so the 5-second chain ends until the next
                // start.
                if (selectedModels.size() == 0) {
                    ToastTool.showNormalShort(TypeOneHomeActivity.this, R.string.the_little_model_add);
                    return;
                }
                // Wraps the cursor; e.g. with 3 snapshot entries, successive ticks send entries 0,
                // 1, 2, then 0 again.
                number = number >= saveKeyList.size() ? 0 : number;
                for (int i = 0; i < saveKeyList.size(); i++) {
                    int pImgIDNo = getResources().getIdentifier(chooseModelList.get(Integer
                                    .valueOf(saveValueList.get(i))).getImg(),
                            "mipmap", getPackageName());
                    int pImgIDSelect = getResources().getIdentifier(chooseModelList.get(Integer
                                    .valueOf(saveValueList.get(i))).getImgPress(),
                            "mipmap", getPackageName());
                    if (number == i) {
                        images[saveKeyList.get(i)].setBackground(getResources().
                                getDrawable(pImgIDSelect));
                        images[saveKeyList.get(i)].setSelected(true);
                        // The stored value is the grid position; the device mode is one higher.
                        model = Integer.valueOf(saveValueList.get(i)) + 1;
                        WriteOrNotify.write(SendBytesUtils.writeModelStrength((byte) model, (byte) mStrength, mWhichPlace));
                    } else {
                        images[saveKeyList.get(i)].setBackground(getResources().
                                getDrawable(pImgIDNo));
                        images[saveKeyList.get(i)].setSelected(false);
                    }
                }
                number++;
            }
            handler.postDelayed(updateThread, 5000);
        }
    };


    /**
     * Built while the activity is constructed on the main thread, so its messages and posted
     * runnables run there and can touch views.
     */
    Handler handler = new Handler() {//时间倒数
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEND_BYTE://模式变换
                    int mModel = (int) msg.obj;
                    model = mModel + 1;
                    WriteOrNotify.write(SendBytesUtils.writeModelStrength((byte) model, (byte) mStrength, mWhichPlace));
                    break;
                case SEND_TIME:// 时间跳转
                    // One tick per second: decrement, then show mm:ss; e.g. 61 becomes 60 and
                    // shows 01:00.
                    time--;
                    int minute = time / 60;
                    int second = time % 60;
                    binding.timeTv.setText((String.valueOf(minute).length() == 2 ? minute : ("0" + minute)) + ":" + (String.valueOf(second).length() == 2 ? second : ("0" + second)));
                    // At zero the run ends: flag is cleared, both chains are removed, the button
                    // is unselected, and time is refilled from upTime and shown before stop is
                    // written again.
                    if (time <= 0) {
                        flag = false;
                        stopModel();
                        handler.removeCallbacks(updateThread);
                        handler.removeCallbacks(mRunnable);
                        binding.modelStartOrPauseIv.setSelected(false);
                        time = upTime;
                        int minute1 = time / 60;
                        int second1 = time % 60;
                        binding.timeTv.setText((String.valueOf(minute1).length() == 2 ? minute1 : ("0" + minute1)) + ":" + (String.valueOf(second1).length() == 2 ? second1 : ("0" + second1)));
                        stopModel();
                    } else {
                        // Reposting mRunnable keeps the countdown going, but mRunnable sends the
                        // next SEND_TIME only while flag is true.
                        handler.postDelayed(mRunnable, 1000);
                    }
                    break;
            }
        }
    };

    private DiscreteSeekBar.OnProgressChangeListener progressChangeListener = new DiscreteSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            // The seek bar value becomes the strength; while running, it is sent at once with the
            // current mode and place.
            mStrength = value;
            if (binding.modelStartOrPauseIv.isSelected()) {//档位开启
                WriteOrNotify.write(SendBytesUtils.writeModelStrength((byte) model, (byte) mStrength, mWhichPlace));
            }
        }

        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

        }
    };

    public Runnable mRunnable = new Runnable() {//时间跳转
        public void run() {
            try {
                // Without flag no message is sent, and since only the handler reposts this
                // runnable, the countdown chain ends here.
                if (flag) {
                    Message message = new Message();
                    message.what = SEND_TIME;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {

            }
        }
    };


    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();//创建IntentFilter对象
        intentFilter.addAction("com.selviro.lq.bra.STOP_INDEX_MODEL");//给IntentFilter添加Action
        registerReceiver(MyReceiver, intentFilter);//注册广播
    }

    BroadcastReceiver MyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.selviro.lq.bra.STOP_INDEX_MODEL":
                    // Stops a run on request from elsewhere in the app: the button is unselected,
                    // flag cleared and the stop command written.
                    binding.modelStartOrPauseIv.setSelected(false);
                    flag = false;
                    stopModel();
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver, pending ticks and both Bluetooth listeners so no callback reaches
        // this finished activity.
        unregisterReceiver(MyReceiver);
        handler.removeCallbacks(updateThread);
        handler.removeCallbacks(mRunnable);
        BleManage.getInstance().getMySingleDriver().removeBleStateListener(this);
        BleManage.getInstance().getMySingleDriver().removeBleDataListener(this);
    }

    @Override
    public void onNotifySuccess(String mac) {

    }

    @Override
    public void reConnected(String mac) {

    }

    @Override
    public void notify(String mac, final String charUUID, final byte[] changeByte) {
        // Posted with runOnUiThread so the view updates run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Matches the standard Bluetooth Battery Level characteristic, ignoring case;
                // other characteristics are ignored.
                if (charUUID.toUpperCase().equals("00002A19-0000-1000-8000-00805F9B34FB".toUpperCase())) {
                    // Needs at least four bytes; byte 3 is read as unsigned, e.g. 0x5A gives 90,
                    // stored in BleConstans.battery and used as the icon level.
                    if (changeByte.length >= 4) {
                        BleConstans.battery = changeByte[3] & 0xFF;
                        binding.tvBattery.setText(BleConstans.battery + "");
                        binding.batteryIv.setImageResource(R.drawable.stat_sys_battery);
                        binding.batteryIv.getDrawable().setLevel(BleConstans.battery);
                    }
                }
            }
        });
    }

    @Override
    public void read(String mac, String charUUID, byte[] changeByte) {

    }

    @Override
    public void deviceStateChange(String mac, DeviceState deviceState) {
        // Refreshes the title text and zeroes the battery on any non-connected state; on
        // disconnect or unknown the run is also marked stopped, without writing the stop command.
        initConnectState();
        if (deviceState == DeviceState.DISCONNECT || deviceState == DeviceState.UNKNOW) {
            binding.modelStartOrPauseIv.setSelected(false);//模式暂停****************************************
            binding.batteryIv.setImageLevel(0);//电池
            flag = false;
        }
    }
}
