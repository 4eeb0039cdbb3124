/*
 * Sends a feedback text and a contact address to the server as an advice-type request. The submit
 * button is wired in setStatusBar rather than init, so taps reach click only once the base class
 * has called setStatusBar. click first requires a stored logged-in member, then checks both
 * fields. On success it shows a toast and closes the screen.
 */
package com.selviro.lq.bra.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.ys.module.toast.ToastTool;
import com.ys.module.utils.StatusBarUtil;
import com.ys.module.utils.StringUtils;
import com.selviro.lq.bra.MyApp;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityFeedbackBinding;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.FeedbackType;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;

public class FeedbackActivity  extends BaseActivity<ActivityFeedbackBinding> {

    private String content;
    private String email;

    @Override
    protected ActivityFeedbackBinding initViewBinding(LayoutInflater inflater) {
        return ActivityFeedbackBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.tbTitle.setTitle(R.string.submit_suggestion);
    }
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.title_color),0);
        setClick(binding.btSubmit);
    }
    @Override
    public void click(View view) {
        // A null stored member means nobody is logged in, so no request is sent.
        if (SharePreferenceUserInfo.readShareMember(MyApp.getInstance())==null){
            ToastTool.showNormalShort(this,R.string.please_login_text);
            return;
        }
        content = binding.etContent.getText().toString().trim();
        email = binding.etEmail.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastTool.showNormalShort(this, R.string.failure_content_null);
            return;
        }
        if (StringUtils.isEmpty(email)) {
            ToastTool.showNormalShort(this, R.string.failure_email_null);
            return;
        }
        // The contact field may be an email address or a phone number; it is rejected only when
        // both format checks fail.
        if (!StringUtils.isEmail(email) && !StringUtils.isPhone(email)) {
            ToastTool.showNormalShort(this, R.string.failure_email_format);
            return;
        }
        getHttp().feedback(content, email, FeedbackType.ADVICE, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO data) {
                ToastTool.showNormalShort(FeedbackActivity.this, R.string.message_send_content_succ);
                // The screen closes only after the server reports success, so the typed text stays
                // on screen when the request does not succeed.
                finish();
            }
        });
    }
}
