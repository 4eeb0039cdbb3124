/*
 * Gates app start on stored privacy consent: if the flag is already true it starts the SDK and
 * opens SelectTypeActivity after 500 ms, otherwise it shows the protocol dialog and hands it this
 * activity's handler. The handler maps message codes to outcomes: 1 stores false and closes, 2
 * stores true and continues into start(), 3 and 4 open the agreement and privacy pages.
 */
package com.selviro.lq.bra.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.selviro.lq.bra.Constans;
import com.selviro.lq.bra.MyApp;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityWelcomeBinding;
import com.selviro.lq.bra.dialog.UserfulProtocolUtil;
import com.selviro.lq.bra.utils.SPHelper;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {
    @Override
    protected ActivityWelcomeBinding initViewBinding(LayoutInflater inflater) {
        return ActivityWelcomeBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // The default false means a first launch, with nothing stored yet, always goes to the
        // dialog.
        if (SPHelper.get(Constans.SPHELPER_APP_PRIVACY_POLICY, false)) {
            start();
        } else {
            UserfulProtocolUtil.creatDialogToUserInfo(this,handler);
        }

    }
    private void start(){
        MyApp.getInstance().initSdk();
        // The delay runs on the same handler that serves the dialog messages.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showActivity(SelectTypeActivity.class);
            }
        },500);

    }
    @Override
    protected void click(View v) {
    }
    /**
     * Being a field initializer, the handler exists before onCreate calls init(), so it is
     * non-null when passed to the dialog.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SPHelper.put(Constans.SPHELPER_APP_PRIVACY_POLICY, false);
                    finish();
                    break;
                case 2:
                    SPHelper.put(Constans.SPHELPER_APP_PRIVACY_POLICY, true);
                    start();
                    break;
                case 3:
                    // The int 1 travels as the "value" extra through the int overload of
                    // showActivity.
                    showActivity(UserfulProtocolActivity.class,1);
                    break;
                case 4:
                    showActivity(PrivacyPolicyActivity.class,1);
                    break;
            }
        }
    };
}
