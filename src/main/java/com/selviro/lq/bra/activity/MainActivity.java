/*
 * Hosts the home screen as two fragment tabs, MassageFragment and MineFragment, and handles
 * quitting the app. init runs super.init(), sets Constant.isMain and builds the tabs from parallel
 * arrays of icons, labels and fragment classes. A back press within 1.5 seconds of the previous
 * one posts a delayed message. Its handler writes the stop bytes to the device, finishes every
 * collected activity and ends the process.
 */
package com.selviro.lq.bra.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.ys.module.databinding.ActivityMainBinding;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.LogUtils;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseReconnectBlueActivity;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.ble.WriteOrNotify;
import com.selviro.lq.bra.fragment.MassageFragment;
import com.selviro.lq.bra.fragment.MineFragment;
import com.selviro.lq.bra.utils.Constant;

public class MainActivity extends BaseReconnectBlueActivity<ActivityMainBinding> {

    private long exitTime = 0;
    private static final int EXIT_MESSAGE = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity.
     * EXIT_MESSAGE is the only message it acts on.
     */
    Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case EXIT_MESSAGE:
                    // The device is told to stop before the process ends.
                    WriteOrNotify.write(SendBytesUtils.stopByte);
                    // Collected activities are closed after the stop write and before the process
                    // is ended.
                    ActivityCollectorUtils.finishAll();
                    finish();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
            }
        }
    };

    @Override
    protected ActivityMainBinding initViewBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // The inherited init runs before the home flag is set and before the tabs are built.
        super.init();

        //标记当前处于首页
        Constant.isMain = true;
        initTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTab() {
        //定义图标数组
        int mImageViewArrayTwo[] = {R.drawable.selector_tab_one, R.drawable.selector_tab_two};

        //定义图标下方显示的文字数组
        String[] mTextViewArrayTwo = getResources().getStringArray(R.array.home_text);

        //定义每个Tab项对应的Fragment
        Class[] cls = new Class[]{MassageFragment.class, MineFragment.class};
        // setup has to run before addTab; R.id.realtabcontent is the container that the tab
        // fragments are shown in.
        binding.tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        //分别对每一个Tab项进行初始化
        for (int i = 0; i < cls.length; i++) {
            // The three arrays are read by the same index, so R.array.home_text needs at least two
            // entries. Each label also becomes the tab's id.
            TabHost.TabSpec tabSpec = binding.tabhost.newTabSpec(mTextViewArrayTwo[i])
                    .setIndicator(getTabItemView(mImageViewArrayTwo[i], mTextViewArrayTwo[i]));
            //取消tabhost项之间的白线
            binding.tabhost.getTabWidget().setDividerDrawable(null);
            binding.tabhost.addTab(tabSpec, cls[i], null); //为每一项的内容设置对应的Fragment

        }

        //改变tabhost选项事件
        binding.tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Tab ids are the label strings, so tabId is the text shown under the tab's icon.
                LogUtils.e("tabId::" + tabId);
                tabId.equals(getString(R.string.mine));
            }
        });
    }

    private View getTabItemView(int image, String text) {
        // The view is inflated with no parent because the tab widget attaches it when the
        // indicator is added.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);
        //修改每一项的图标
        ImageView b = view.findViewById(R.id.imageview);
        b.setImageResource(image);

        //修改每一项的标题
        TextView v = view.findViewById(R.id.textview);
        v.setText(text);
        return view;
    }


    //再按一次退出程序

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: a first press at 10000 ms shows the toast and records 10000. A press at
            // 11200 (1200 ms later) exits. A press at 11600 (1600 ms later) shows the toast again
            // and restarts the window.
            if (System.currentTimeMillis() - exitTime > 1500) {
                showToast(getString(R.string.again_exit_app));
                exitTime = System.currentTimeMillis();
            } else {
                cancelToast();
                // The toast is cancelled first, and the exit message is delivered 200 ms later.
                mTimeHandler.sendEmptyMessageDelayed(EXIT_MESSAGE, 200);
            }
            // Every back press is consumed, so the default back handling never closes this
            // activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private Toast mToast;

    /**
     * Same reuse scheme as LoginActivity.showToast: one Toast whose text is replaced on each call.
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
        // Does nothing if no toast has been shown yet.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Override
    protected void click(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
