/*
 * Lets the user change their nickname. The field is prefilled from the locally saved member
 * record. The title bar's right button sends the trimmed text to the server, stores the returned
 * account locally and closes the screen. Empty or whitespace-only input shows a toast and sends
 * nothing.
 */
package com.selviro.lq.bra.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ys.module.title.TitleBar;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.StringUtils;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityAlterNameBinding;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;

public class NicknameActivity extends BaseActivity<ActivityAlterNameBinding> {

    @Override
    protected ActivityAlterNameBinding initViewBinding(LayoutInflater inflater) {
        return ActivityAlterNameBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.tbTitle.setTitle(R.string.nickname_text);
        binding.tbTitle.setRightBtnText(R.string.sure);
        binding.tbTitle.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightImgClick(View view) {
                nickName = binding.etNickname.getText().toString().trim();
                if (StringUtils.isEmpty(nickName)) {
                    ToastTool.showNormalShort(NicknameActivity.this, R.string.toast_nike_name_null);
                    return;
                }
                updateInfo(nickName);
            }
        });
        // Without a saved member, or with an empty saved name, the field starts blank.
        if (SharePreferenceUserInfo.readShareMember(this) != null) {
            nickName = SharePreferenceUserInfo.readShareMember(this).getName();
            if (!TextUtils.isEmpty(nickName))
                binding.etNickname.setText(nickName);
        }
    }

    String nickName;

    private void updateInfo(String nick) {
        // Only the nickname argument is given; the six nulls fill the remaining parameters. On
        // success the returned account replaces the saved member before the screen closes, so
        // later reads of the saved member return the new name.
        getHttp().updateInfo(nick, null, null, null, null, null, null, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
            @Override
            public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                SharePreferenceUserInfo.saveShareMember(NicknameActivity.this, data.getData());
                ToastTool.showNormalShort(NicknameActivity.this, R.string.update_success_text);
                finish();
            }
        });
    }

    @Override
    protected void click(View view) {

    }
}
