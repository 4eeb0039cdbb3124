/*
 * Settings screen showing the app version, links to feedback and about pages, an update check,
 * logout, and an account deregistration entry shown only for a stored user with a token. On open
 * it asks the server for the current app version and shows a red marker when the installed
 * versionCode is lower. Deregistration asks for confirmation, deletes the account by token, then
 * takes the same logout path, which clears stored user data, closes this screen and opens login.
 */
package com.selviro.lq.bra.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.utils.AppUtils;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivitySettingBinding;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.sdk.UpdatedVersionDTO;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.lq.bra.utils.AutoUpdate;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    protected ActivitySettingBinding initViewBinding(LayoutInflater inflater) {
        return ActivitySettingBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.titleBar.setTitle(R.string.title_setting);
        binding.versionTv.setText("V" + AppUtils.getVersion(this));
        UsrAccountDTO uDTO = SharePreferenceUserInfo.readShareMember(this);
        // A stored record without a token counts as logged out here, so the deregister entry is
        // hidden.
        if (uDTO != null && uDTO.getToken() != null) {
            binding.settingDeregisterAccount.setVisibility(View.VISIBLE);
        } else {
            binding.settingDeregisterAccount.setVisibility(View.GONE);
        }

        // Runs once each time the screen is created, so the marker reflects the server's answer at
        // that moment.
        checkVersionUpdate();
        setClick(binding.settingAboutUsRl,binding.settingSuggestionRl,binding.settingUpdatePasswordRl,
                binding.settingLogoutBtn,binding.settingDeregisterAccount);
    }


    @Override
    protected void click(View view) {
        switch (view.getId()) {
            // This view id creates an AutoUpdate for this activity with the flag true, starting an
            // update check.
            case R.id.setting_update_password_rl://检查更新
                new AutoUpdate(this, true);
                break;

            case R.id.setting_suggestion_rl://帮助与反馈
                showActivity(FeedbackActivity.class);
                break;
            case R.id.setting_about_us_rl://关于我们
                showActivity(AboutUsActivity.class);
                break;
            case R.id.setting_logout_btn://退出登录
                logout();
                break;
            case R.id.setting_deregister_account://注销账号
                new ConfigDialogUtils(this).builder().setTitle(R.string.deregister_account)
                        .setContent(R.string.deregister_account_content)
                        .setLeft(R.string.cancel)
                        .setRight(R.string.config_text)
                        .setRightBack(new ConfigDialogUtils.RightCallBack() {
                            @Override
                            public void rightBtn(int what) {
                                // Runs only when the dialog's right button is pressed; the what
                                // argument is not used.
                                dereisterAccount();
                            }
                        })
                        .show();
                break;

        }
    }

    private void dereisterAccount() {
        UsrAccountDTO uDTO = SharePreferenceUserInfo.readShareMember(this);
        // The token is read from storage again at confirmation time, and without one no request is
        // sent.
        if (uDTO != null && uDTO.getToken() != null) {
            getHttp().deleteByToken(uDTO.getToken(), new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO data) {
                    // Logout follows only a successful delete, so the stored session is kept when
                    // the request does not succeed.
                    logout();
                }
            });
        }

    }

    private void logout() {
        // Stored user data is cleared first, then this screen is finished and login is started.
        // finish only marks the activity to close, so starting the next one afterwards still
        // works.
        SharePreferenceUserInfo.clearAll(this);
        finish();
        showActivity(LoginActivity.class);
    }

    private void checkVersionUpdate() {
        getHttp().curApp(new RequestListener<DataMessageDTO<UpdatedVersionDTO>>(false) {
            @Override
            public void onSuccess(DataMessageDTO<UpdatedVersionDTO> data) {
                // Only a response carrying data updates the marker; otherwise it keeps the
                // visibility set by the layout.
                if (data.getData() != null) {
                    int version = data.getData().getVersion();
                    checkUpdateInfo(version);
                }
            }
        });
    }


    /**
     * 查询当前版本信息
     *
     * @param str 服务器版本号
     */
    public void checkUpdateInfo(int str) {
        // 获取本地apk版本
        int currentVersionCode = 0;
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Compares the server number with the installed versionCode. For example, server 12
            // against installed 10 shows the marker, and a server value of 10 or lower hides it.
            // If the package lookup fails, the marker is left unchanged.
            info = manager.getPackageInfo(this.getPackageName(), 0);
            currentVersionCode = info.versionCode;
            if (currentVersionCode < str) {
                binding.redIconZoneIv.setVisibility(View.VISIBLE);
            } else {
                binding.redIconZoneIv.setVisibility(View.GONE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
