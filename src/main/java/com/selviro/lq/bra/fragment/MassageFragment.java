/*
 * Runs the massage screen against the single BLE driver. Grid taps fill six image slots and a tap
 * on a filled slot empties it. Start posts two main-thread runnables: one cycles through the
 * filled slots every 5 s and sends each mode with the current strength and place, and the other
 * counts down seconds until it calls stop. Strength and place changes resend a mode at once while
 * running. The driver's callbacks update the connection label, halt the run on disconnect and show
 * the battery level. Both runnables share one handler, so removeCallbacksAndMessages(null) cancels
 * them together.
 */
package com.selviro.lq.bra.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.SpaceItemDecoration;
import com.ys.module.view.seekbar.DiscreteSeekBar;
import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.listener.BleDataListener;
import com.selviro.blue.listener.BleStateListener;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.MusicModeActivity1;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.DoubleModelAdapter;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.ble.BleConstans;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.ble.WriteOrNotify;
import com.selviro.lq.bra.ble.scan.BleScannerActivity;
import com.selviro.lq.bra.databinding.FragmentMassageBinding;
import com.selviro.lq.bra.entity.ModelGsonEntity;
import com.selviro.lq.bra.fragment.base.BaseFragment;
import com.selviro.lq.bra.utils.SmartBarTool;
import com.selviro.lq.bra.widget.wheel2.OptionPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The massage tab: the type-one controls of TypeOneHomeActivity on the same layout. Up to six
 * grid modes fill the slots; a run sends the filled slots in turn every 5 s at the chosen strength
 * and place, and a countdown stops it.
 */
public class MassageFragment extends BaseFragment<FragmentMassageBinding> implements BleStateListener, BleDataListener {
    /**
     * Compared with the upper-cased UUID the driver delivers, so it is written in upper case.
     */
    private static final String BATTERY_UUID = "00002A19-0000-1000-8000-00805F9B34FB";

    /**
     * Shared by rotate and countdown; clearing it with null cancels both, along with anything else
     * posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView[] images;
    /**
     * Mode images from model_data.json, indexed by grid position, while the grid itself is filled
     * from model_data2.json, so both lists must line up position by position.
     */
    private List<ModelGsonEntity> chooseModelList;
    /** Slot index to grid position, kept in slot order. */
    private final Map<Integer, Integer> slots = new TreeMap<>();
    /**
     * Snapshot of the filled slot indices in ascending order, taken at start so that rotate cycles
     * a fixed list.
     */
    private final List<Integer> runSlots = new ArrayList<>();
    private boolean running;
    /**
     * Position in runSlots of the next mode to send; rotate advances it after each send and wraps
     * it to 0 past the end.
     */
    private int number;
    /**
     * Seek bar value, sent as the strength byte; the plus and minus buttons keep it within 1 to 7.
     */
    private int strength = 1;
    /**
     * 0 for the center button, 1 for left and 2 for right, as set in click.
     */
    private byte place = 0;
    /**
     * Remaining run time in seconds; 480 is 8 minutes, shown as 08:00.
     */
    private int time = 480;
    /**
     * Full run length, put back into time when the countdown ends.
     */
    private int upTime = 480;

    @Override
    protected FragmentMassageBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMassageBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // Returns early once images are set, so listeners and click handlers are added only on the
        // first call.
        if (images != null) {
            return;
        }
        binding.tbTitle.setLeftImage(R.mipmap.ico_menu);
        binding.tbTitle.setTitle(R.string.type_one);
        binding.centerSelectModelIv.setSelected(true);
        // The Bluetooth permissions exist from Android 12 on; before that location is all a scan needs.
        binding.tbTitle.setRightCallback(v -> mActivity.requestPermission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE}
                : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new BaseActivity.PermissionsCall() {
            @Override
            public void okPermissions() {
                // The run is stopped, which also sends the stop bytes, before the scanner screen
                // opens.
                stop();
                showActivity(BleScannerActivity.class);
            }

            @Override
            public void notPermissions(ArrayList<String> indexs) {
            }
        }));
        images = new ImageView[]{binding.model1Iv, binding.model2Iv, binding.model3Iv, binding.model4Iv, binding.model5Iv, binding.model6Iv};
        TypeToken<List<ModelGsonEntity>> type = new TypeToken<List<ModelGsonEntity>>() {
        };
        // Parsed with Gson into ModelGsonEntity items, whose img and imgPress names are resolved
        // to resources later by mipmap().
        chooseModelList = new Gson().fromJson(SmartBarTool.getStrFromAssets(mActivity, "model_data.json"), type.getType());
        DoubleModelAdapter adapter = new DoubleModelAdapter(mActivity);
        binding.modelGridView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.modelGridView.addItemDecoration(new SpaceItemDecoration(mActivity, R.drawable.divider_shape_widht_height_thirty_five));
        binding.modelGridView.setAdapter(adapter);
        adapter.setList(new Gson().fromJson(SmartBarTool.getStrFromAssets(mActivity, "model_data2.json"), type.getType()));
        adapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                addMode(position);
            }
        });
        binding.modelSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                strength = value;
                // Resends the mode of runSlots at number, or of the first slot once number has
                // passed the end; rotate has already advanced number after its last send.
                if (running) {
                    send(runSlots.get(number < runSlots.size() ? number : 0));
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        showState();
        BleManage.getInstance().getMySingleDriver().addBleStateListener(this);
        BleManage.getInstance().getMySingleDriver().addBleDataListener(this);
        setClick(binding.model1Iv, binding.model2Iv, binding.model3Iv, binding.model4Iv, binding.model5Iv, binding.model6Iv,
                binding.musicInIv, binding.leftSelectModelIv, binding.centerSelectModelIv, binding.rightSelectModelIv,
                binding.modelStartOrPauseIv, binding.timeTv, binding.increaseIv, binding.addIv);
    }

    @Override
    protected void click(View v) {
        int id = v.getId();
        // Slot images are matched first by identity, so a tap on a slot empties it instead of
        // reaching the id branches.
        for (int slot = 0; slot < images.length; slot++) {
            if (images[slot] == v) {
                removeMode(slot);
                return;
            }
        }
        if (id == R.id.music_in_iv) {
            stop();
            showActivity(MusicModeActivity1.class);
        } else if (id == R.id.left_select_model_iv || id == R.id.center_select_model_iv || id == R.id.right_select_model_iv) {
            binding.leftSelectModelIv.setSelected(id == R.id.left_select_model_iv);
            binding.centerSelectModelIv.setSelected(id == R.id.center_select_model_iv);
            binding.rightSelectModelIv.setSelected(id == R.id.right_select_model_iv);
            // Left maps to 1, right to 2 and center to 0; the value is used as the place byte of
            // every later send.
            place = (byte) (id == R.id.left_select_model_iv ? 1 : id == R.id.right_select_model_iv ? 2 : 0);
            if (running) {
                send(runSlots.get(number < runSlots.size() ? number : 0));
            }
        } else if (id == R.id.model_start_or_pause_iv) {
            startOrPause();
        } else if (id == R.id.time_tv) {
            chooseTime();
        } else if (id == R.id.increase_iv && binding.modelSeekBar.getProgress() > 1) {
            binding.modelSeekBar.setProgress(binding.modelSeekBar.getProgress() - 1);
        } else if (id == R.id.add_iv && binding.modelSeekBar.getProgress() < 7) {
            binding.modelSeekBar.setProgress(binding.modelSeekBar.getProgress() + 1);
        }
    }

    private void addMode(int position) {
        if (running) {
            ToastTool.showNormalShort(mActivity, R.string.massage_run_not_add);
            return;
        }
        for (int slot = 0; slot < images.length; slot++) {
            // A slot counts as empty when its background is null, which removeMode produces by
            // setting resource 0.
            if (images[slot].getBackground() == null) {
                images[slot].setSelected(false);
                images[slot].setBackgroundResource(mipmap(chooseModelList.get(position).getImg()));
                // The same grid mode may fill several slots; slots keys each one by its slot
                // index.
                slots.put(slot, position);
                // number is reset so that the next run starts from the first filled slot.
                number = 0;
                return;
            }
        }
        // All six slots already hold a mode.
        ToastTool.showNormalShort(mActivity, R.string.the_more_model_add2);
    }

    private void removeMode(int slot) {
        if (running) {
            ToastTool.showNormalShort(mActivity, R.string.massage_run_text);
        } else if (images[slot].getBackground() != null) {
            images[slot].setBackgroundResource(0);
            slots.remove(slot);
            number = 0;
        }
    }

    private void startOrPause() {
        // Returns without a message when mActivity.isConnect is false.
        if (!mActivity.isConnect()) {
            return;
        }
        if (slots.isEmpty()) {
            ToastTool.showNormalShort(mActivity, R.string.the_little_model_add);
        } else if (running) {
            stop();
        } else {
            running = true;
            binding.modelStartOrPauseIv.setSelected(true);
            runSlots.clear();
            // TreeMap keys come out ascending, so modes run in slot order rather than in the order
            // they were added.
            runSlots.addAll(slots.keySet());
            // Clears earlier posts so that rotate and countdown each run once.
            handler.removeCallbacksAndMessages(null);
            // rotate sends at once and then every 5 s; countdown also runs at once, so one second
            // is taken off time immediately.
            handler.post(rotate);
            handler.post(countdown);
        }
    }

    /** Lights the next filled slot with its pressed image and sends its mode, every 5 s. */
    private final Runnable rotate = new Runnable() {
        @Override
        public void run() {
            // Wraps to 0 when number has run past the end; e.g. with three filled slots, number
            // goes 0, 1, 2, 0.
            number = number >= runSlots.size() ? 0 : number;
            for (int i = 0; i < runSlots.size(); i++) {
                ModelGsonEntity mode = chooseModelList.get(slots.get(runSlots.get(i)));
                // Only the slot at number shows its pressed image and is selected; the others get
                // their normal image.
                images[runSlots.get(i)].setBackgroundResource(mipmap(i == number ? mode.getImgPress() : mode.getImg()));
                images[runSlots.get(i)].setSelected(i == number);
            }
            send(runSlots.get(number));
            number++;
            // Reposts itself, so it keeps running until the handler is cleared.
            handler.postDelayed(this, 5000);
        }
    };

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // One tick per second; e.g. 480 reaches 0 after 480 ticks, about 8 minutes after
            // start.
            time--;
            if (time <= 0) {
                // stop clears the handler, and time is reset to upTime so that the next start runs
                // the full length; a pause through startOrPause keeps the remaining time instead.
                stop();
                time = upTime;
            } else {
                handler.postDelayed(this, 1000);
            }
            showTime();
        }
    };

    private void send(int slot) {
        // The mode byte is the grid position plus 1, so the first grid mode goes out as 1;
        // strength is narrowed to a byte.
        WriteOrNotify.write(SendBytesUtils.writeModelStrength((byte) (slots.get(slot) + 1), (byte) strength, place));
    }

    private void stop() {
        // Cancels both runnables; the stop bytes are written even when no run was active.
        handler.removeCallbacksAndMessages(null);
        running = false;
        binding.modelStartOrPauseIv.setSelected(false);
        WriteOrNotify.write(SendBytesUtils.stopByte);
    }

    private void chooseTime() {
        // The run length can't change during a run.
        if (running) {
            return;
        }
        OptionPicker picker = new OptionPicker(mActivity, getResources().getStringArray(R.array.time_choose));
        picker.setOffset(1);
        picker.setSelectedIndex(2);
        picker.setLabel(getString(R.string.minute_text));
        picker.setTextSize(16);
        picker.setTextColor(getResources().getColor(R.color.black_one_color));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Items are minute strings from R.array.time_choose, so e.g. "10" becomes 600
                // seconds; an item that isn't a number would throw NumberFormatException.
                time = Integer.parseInt(item) * 60;
                upTime = time;
                showTime();
            }
        });
        picker.show();
    }

    private void showTime() {
        // Formats seconds as mm:ss; e.g. 480 becomes 08:00 and 75 becomes 01:15.
        binding.timeTv.setText(String.format("%02d:%02d", time / 60, time % 60));
    }

    private int mipmap(String name) {
        // Looks the name up as a mipmap in the app's package; an unknown name gives 0, which
        // clears the background.
        return getResources().getIdentifier(name, "mipmap", mActivity.getPackageName());
    }

    private void showState() {
        DeviceState state = BleManage.getInstance().getMySingleDriver().getDeviceState();
        binding.tbTitle.setRightBtnText(DeviceState.getDeviceState(mActivity, state));
        // The battery display is zeroed whenever the link is not CONNECT, and only a battery
        // notification fills it again.
        if (state != DeviceState.CONNECT) {
            binding.batteryIv.setImageLevel(0);
            binding.tvBattery.setText("0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending rotate and countdown posts so that they don't touch the binding after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        BleManage.getInstance().getMySingleDriver().removeBleStateListener(this);
        BleManage.getInstance().getMySingleDriver().removeBleDataListener(this);
    }

    @Override
    public void deviceStateChange(String mac, DeviceState deviceState) {
        showState();
        // On a lost link the timers stop and the button resets, but no stop bytes are written and
        // time keeps its remaining value.
        if (deviceState == DeviceState.DISCONNECT || deviceState == DeviceState.UNKNOW) {
            handler.removeCallbacksAndMessages(null);
            running = false;
            binding.modelStartOrPauseIv.setSelected(false);
        }
    }

    @Override
    public void notify(String mac, String uuid, byte[] data) {
        // The battery level is taken from the fourth byte as unsigned, e.g. 0x50 gives 80; shorter
        // packets are ignored.
        if (BATTERY_UUID.equals(uuid) && data.length >= 4) {
            BleConstans.battery = data[3] & 0xFF;
            binding.tvBattery.setText(String.valueOf(BleConstans.battery));
            binding.batteryIv.setImageResource(R.drawable.stat_sys_battery);
            // The level is set only after setImageResource, because the drawable exists only once
            // the resource is set.
            binding.batteryIv.getDrawable().setLevel(BleConstans.battery);
        }
    }

    @Override
    public void read(String mac, String uuid, byte[] data) {
    }

    @Override
    public void onNotifySuccess(String mac) {
    }

    @Override
    public void reConnected(String mac) {
    }
}
