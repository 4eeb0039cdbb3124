/*
 * Signs a user in with an account name and password once the terms box is ticked. init rounds the
 * logo and wires the register, forgot-password, submit, cancel and terms-row views to click. It
 * also turns two phrases of the terms sentence into links to the privacy and user-terms screens.
 * On submit, validation reads and checks the fields in order. A successful login stores the
 * returned account through SharePreferenceUserInfo and then opens SelectTypeActivity.
 */
package com.selviro.lq.bra.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ys.module.toast.ToastTool;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityLoginBinding;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.lq.bra.text.MyClickSpan;
import com.selviro.lq.bra.text.TextHighLightUtil;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private static final int EXIT_MESSAGE = 0;
    private long exitTime = 0; // 退出时间

    private String mUserName;
    private String mPswd;
    /**
     * A single Toast is kept so that a new message replaces the text of the one on screen.
     */
    private Toast mToast;

    @Override
    protected ActivityLoginBinding initViewBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.fivLogo.setCornerRadius(getResources().getDimension(R.dimen.DIMEN_10PX));
        binding.fivLogo.loadLocalImage("", R.mipmap.ico_login_logo);
        setClick(binding.loginRegisterTv, binding.loginForgetPasswordTv, binding.loginSubmitBtn,binding.cancelLogin,binding.llTermService);
        initTermService();
    }

    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.login_register_tv://注册
                showActivity(RegisterActivity.class);
                break;
            case R.id.login_forget_password_tv://忘记密码

                showActivity(FindPasswordActivity.class);
                break;

            case R.id.login_submit_btn://登录
                login();
                break;
            case R.id.cancel_login:
                finish();
                break;
            case R.id.ll_term_service:
                // Tapping the row flips the image's selected state, and validation treats that
                // state as agreement to the terms.
                binding.ivTermService.setSelected(!binding.ivTermService.isSelected());
                break;

        }
    }

    /**
     * 登录
     */
    private void login() {
        if (validation()) {
            getHttp().login(mUserName, mPswd, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
                @Override
                public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                    //保存用户信息
                    SharePreferenceUserInfo.saveShareMember(LoginActivity.this, data.getData());
                    // The account is saved before SelectTypeActivity opens; FeedbackActivity, for
                    // example, treats a null stored member as not logged in.
                    showActivity(SelectTypeActivity.class);

                }
            });
        }
    }

    /**
     * 校验
     */
    private boolean validation() {
        mUserName = binding.loginPhoneEt.getText().toString().trim();
        mPswd = binding.loginPasswordEt.getText().toString().trim();
        // The terms check runs first, so an unticked box is reported even when both fields are
        // empty.
        if (!binding.ivTermService.isSelected()) {
            ToastTool.showNormalShort(this, R.string.input_read_agree_term_service_text);
            return false;
        }
        if (TextUtils.isEmpty(mUserName)) {
            ToastTool.showNormalShort(this, R.string.failure_username_psd_null);
            return false;
        }
        if (TextUtils.isEmpty(mPswd)) {
            ToastTool.showNormalShort(this, R.string.failure_username_psd_null);
            return false;
        }
        // Same 6 to 16 character rule as the password reset screen, applied to trimmed text, so a
        // 5-character password is rejected before any request is made.
        if (mPswd.length() < 6 || mPswd.length() > 16) {
            ToastTool.showNormalShort(this, R.string.failure_pwd_length);
            return false;
        }
        return true;
    }



    /**
     * The first call creates the toast from the base context. Later calls replace its text and
     * reset the short duration before showing it again.
     */
    public void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Does nothing if showToast has never been called.
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    private void initTermService() {
        // The switch below maps index 0 to the privacy screen and index 1 to the user-terms
        // screen, matching the order of the phrases in this array.
        TextHighLightUtil.setTextHighLightWithClick(binding.tvTermService, getString(R.string.already_read_agree_term_service_text),
                new String[]{getString(R.string.privacy_term_service_text), getString(R.string.user_term_service_text)}, new MyClickSpan.HightLightClick() {


                    @Override
                    public void click(int index, String v) {

                        // Any index other than 0 or 1 falls through and opens nothing.
                        switch (index) {
                            case 0:
                                showActivity(PrivacyPolicyActivity.class,1);
                                break;
                            case 1:
                                showActivity(UserfulProtocolActivity.class,1);
                                break;
                        }
                    }
                });
    }
}
