/*
 * Runs email sign-up. The user requests a verification code, enters the code and a password twice,
 * ticks the terms box and submits. The four fields hold the trimmed input. validation reloads all
 * of them before checking, so submit always sends the latest text, while getCode only refreshes
 * the account field. Both server calls go through getHttp with listeners that handle success only:
 * a code success starts a countdown on the button, and a register success shows a toast and closes
 * the screen.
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
import com.selviro.lq.bra.databinding.ActivityRegisterBinding;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.sdk.VcodeType;
import com.selviro.lq.bra.text.MyClickSpan;
import com.selviro.lq.bra.text.TextHighLightUtil;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    /**
     * Holds the trimmed text of the account field, which is checked as an email address and sent
     * as the account in both requests.
     */
    private String phone = "";
    private String code = "";
    private String pwd = "";
    private String surePwd = "";

    @Override
    protected ActivityRegisterBinding initViewBinding(LayoutInflater inflater) {
        return ActivityRegisterBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.titleBar.setTitleColor(0,getResources().getString(R.string.register_str),0, android.R.color.transparent);

        setClick(binding.btnGetCode, binding.registerSubmitBtn, binding.llTermService);

        initTermService();
    }

    private void initTermService() {
        // Span positions follow the array order, so position 0 is the privacy term text and
        // position 1 the user term text, and each opens its screen with the extra 1.
        TextHighLightUtil.setTextHighLightWithClick(binding.tvTermService, getString(R.string.already_read_agree_term_service_text),
                new String[]{getString(R.string.privacy_term_service_text), getString(R.string.user_term_service_text)}, new MyClickSpan.HightLightClick() {
                    @Override
                    public void click(int position, String value) {
                        switch (position) {
                            case 0://隐私政策
                                showActivity(PrivacyPolicyActivity.class, 1);
                                break;
                            case 1://用户服务协议
                                showActivity(UserfulProtocolActivity.class, 1);
                                break;
                        }

                    }
                });
    }

    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                getCode(view);
                break;
            case R.id.register_submit_btn:
                submit(view);
                break;
            case R.id.ll_term_service:
                // The tick icon's selected state is the only record of agreement, and validation
                // reads it back before allowing a submit.
                binding.ivTermService.setSelected(!binding.ivTermService.isSelected());
                break;
        }
    }

    private void getCode(View v) {
        phone = binding.registerPhoneEt.getText().toString().trim();

        // Only the account is checked before requesting a code; terms, code and passwords are not
        // needed yet.
        if (TextUtils.isEmpty(phone)) {
            ToastTool.showNormalShort(this, R.string.hint_input_email);
            return;
        }

        if (!StringUtils.isEmail(phone)) {
            ToastTool.showNormalShort(this, R.string.email_error);
            return;
        }

        // The countdown starts only inside onSuccess, so the button is not locked until the server
        // accepts the request.
        getHttp().getVcode(phone, VcodeType.REGISTER_MOBILE, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
            @Override
            public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                new MyCountTimer(binding.btnGetCode).start();
                ToastTool.showNormalShort(RegisterActivity.this, R.string.success_code_text);
            }
        });

    }

    private void submit(View v) {
        if (!validation()) {
            return;
        }
        // phone, pwd and code hold the values validation has just read, not whatever getCode
        // stored earlier.
        getHttp().register(phone, pwd, code, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
            @Override
            public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                ToastTool.showNormalShort(RegisterActivity.this, R.string.register_success_text);
                finish();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with one toast: terms
     * ticked, email present and well formed, code, password and confirmation present, password
     * length, then match. Example: "abc12" passes the empty checks but fails on length with 5
     * characters, while "abc123" with the confirmation "abc124" passes length and fails the match.
     */
    private boolean validation() {
        // All four fields are reloaded before any check, so they stay updated even when a check
        // returns early.
        phone = binding.registerPhoneEt.getText().toString().trim();
        code = binding.registerCodeEt.getText().toString().trim();
        pwd = binding.registerNewPasswordEt.getText().toString().trim();
        surePwd = binding.registerPasswordAgainEt.getText().toString().trim();

        if (!binding.ivTermService.isSelected()) {
            ToastTool.showNormalShort(RegisterActivity.this, R.string.input_read_agree_term_service_text);
            return false;
        }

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
        // The allowed range is 6 to 16 characters inclusive after trimming. Only pwd is measured,
        // because the confirmation must then equal it exactly.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastTool.showNormalShort(this, R.string.failure_pwd_length);
            return false;
        }

        if (!pwd.equals(surePwd)) {
            ToastTool.showNormalShort(this, R.string.failure_pwd_no_equal);
            return false;
        }


        return true;
    }
}
