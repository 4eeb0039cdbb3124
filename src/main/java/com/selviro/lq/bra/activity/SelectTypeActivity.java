/*
 * Entry screen where the user picks one of two device types, each starting its own Bluetooth setup
 * on the app object before opening its home screen, or opens user info. Leaving takes two back
 * presses within 1.5 seconds. The first press shows a reused hint toast and records the time. The
 * second cancels the toast and posts a message that, 200 ms later, writes a stop command to the
 * device, finishes every tracked activity and ends the process.
 */
package com.selviro.lq.bra.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ys.module.utils.ActivityCollectorUtils;
import com.selviro.lq.bra.MyApp;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.ble.WriteOrNotify;
import com.selviro.lq.bra.databinding.ActivitySelectTypeBinding;

/**
 * 选择设备类型页面
 */
public class SelectTypeActivity extends BaseActivity<ActivitySelectTypeBinding> {

    /**
     * Time of the last back press that showed the hint; the start value 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;
    private static final int EXIT_MESSAGE = 0;

    private Toast mToast;



    /**
     * Created without an explicit looper, so it uses the looper of the thread that builds the
     * activity, and the exit steps run there.
     */
    Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EXIT_MESSAGE) {
                // The device is told to stop before the process ends.
                WriteOrNotify.write(SendBytesUtils.stopByte);
                ActivityCollectorUtils.finishAll();
                finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    };

    @Override
    protected ActivitySelectTypeBinding initViewBinding(LayoutInflater inflater) {
        return ActivitySelectTypeBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        setClick(binding.rightImage,binding.llTypeTwo,binding.llTypeOne);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: presses at 10,000 ms and 11,200 ms are 1,200 apart, so the second one
            // exits. A press at 11,600 ms instead is 1,600 apart, so the hint shows again and the
            // timer resets.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                showToast(getString(R.string.again_exit_app));
                exitTime = System.currentTimeMillis();
            } else {
                cancelToast();
                mTimeHandler.sendEmptyMessageDelayed(EXIT_MESSAGE, 200);
            }
            // Consuming the key means the default back handling never finishes this activity on
            // its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void click(View v) {
        switch (v.getId()){
            case R.id.right_image:
                showActivity(UserInfoHomeActivity.class);
                break;
            case R.id.ll_type_one:
                // Each type calls its own Bluetooth initializer on the app singleton before its
                // home screen opens.
                MyApp.getInstance().initBle();
                showActivity(TypeOneHomeActivity.class);
                break;
            case R.id.ll_type_two:
                MyApp.getInstance().initBleNK();
                showActivity(TypeTwoHomeActivity.class);
                break;

        }
    }

    /**
     * One toast is reused with its text replaced, so repeated back presses update the visible
     * message instead of queuing new toasts.
     */
    public void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(getBaseContext(), text,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }


}
