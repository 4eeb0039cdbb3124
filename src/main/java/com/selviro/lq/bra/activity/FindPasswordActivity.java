/*
 * Resets a forgotten password with a verification code. The get-code button reads and checks the
 * address, asks for a code of the FIND_MOBILE type, and on success starts a countdown tied to that
 * button. The submit button re-reads all four fields in validation, then sends the address, new
 * password and code. The fields keep the last values read and are overwritten on each pass, so
 * submit uses the current text, which may differ from the address the code was requested for.
 */
package com.selviro.lq.bra.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ys.module.toast.ToastTool;
import com.ys.module.utils.MyCountTimer;
import com.ys.module.utils.StringUtils;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityFindPasswordBinding;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.sdk.VcodeType;

public class FindPasswordActivity extends BaseActivity<ActivityFindPasswordBinding> {

    /**
     * Named phone but holds the trimmed address text, which getCode and validation both require to
     * pass StringUtils.isEmail.
     */
    private String phone = "";
    private String code = "";
    private String pwd = "";
    private String surePwd = "";


    @Override
    protected ActivityFindPasswordBinding initViewBinding(LayoutInflater inflater) {
        return ActivityFindPasswordBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        setClick(binding.findSubmitBtn, binding.btnGetCode);

    }

    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                getCode();
                break;
            case R.id.find_submit_btn://修改密码
                submit();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void submit() {
        if (validation()) {
            // The confirmation entry is only compared locally in validation; it is not part of the
            // request.
            getHttp().updatePasswordBySmsCode(phone, pwd, code, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO data) {
                    ToastTool.showNormalShort(FindPasswordActivity.this, R.string.find_pwd_success_text);
                    finish();
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        phone = binding.findPhoneEt.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastTool.showNormalShort(this, R.string.hint_input_email);
            return;
        }
        // These are the same empty and format checks that validation runs, so a code can only be
        // requested for an address that would also pass at submit time.
        if (!StringUtils.isEmail(phone)) {
            ToastTool.showNormalShort(this, R.string.email_error);
            return;
        }
        getHttp().getVcode(phone, VcodeType.FIND_MOBILE, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
            @Override
            public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                // The timer is bound to the get-code button and is started only after the code
                // request succeeds.
                new MyCountTimer(binding.btnGetCode).start();
                ToastTool.showNormalShort(FindPasswordActivity.this, R.string.success_code_text);
            }
        });
    }

    /**
     * 数据校验
     */
    private boolean validation() {
        phone = binding.findPhoneEt.getText().toString().trim();
        code = binding.findCodeEt.getText().toString().trim();
        pwd = binding.findNewPasswordEt.getText().toString().trim();
        surePwd = binding.findPasswordEt.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastTool.showNormalShort(this, R.string.hint_input_email);
            return false;
        }
        if (!StringUtils.isEmail(phone)) {
            ToastTool.showNormalShort(this, R.string.email_error);
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastTool.showNormalShort(this, R.string.failure_code_null);
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastTool.showNormalShort(this, R.string.failure_psd_null);
            return false;
        }
        if (TextUtils.isEmpty(surePwd)) {
            ToastTool.showNormalShort(this, R.string.failure_surepsd_null);
            return false;
        }
        // Length is measured on trimmed text: "abc12" (5) fails, "abcdef" (6) passes, a
        // 16-character entry passes and a 17-character one fails.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastTool.showNormalShort(this, R.string.failure_pwd_length);
            return false;
        }
        // This check runs last, so a mismatch is reported only after the new password has passed
        // the length rule.
        if (!pwd.equals(surePwd)) {
            ToastTool.showNormalShort(this, R.string.failure_pwd_no_equal);
            return false;
        }
        return true;
    }
}
