/*
 * Nickname edit screen whose submit button is registered through setClick. The click handler only
 * checks the field and shows a hint toast when it is empty; a non-empty name goes no further here.
 */
package com.selviro.lq.bra.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ys.module.toast.ToastTool;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityUpdateNickNameBinding;

public class UpdateNickNameActivity extends BaseActivity<ActivityUpdateNickNameBinding> {

    @Override
    protected ActivityUpdateNickNameBinding initViewBinding(LayoutInflater inflater) {
        return ActivityUpdateNickNameBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.tbTitle.setTitle(R.string.update_nick_name);
        setClick(binding.submitBtn);
    }

    @Override
    public void click(View v) {
        // The text is not trimmed, so input made only of spaces passes this check.
        if (TextUtils.isEmpty(binding.nickNameEt.getText().toString())) {
            ToastTool.showNormalShort(UpdateNickNameActivity.this, R.string.input_nickname_hint_text);
            return;
        }

    }
}
