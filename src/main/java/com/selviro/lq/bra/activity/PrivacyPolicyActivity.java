/*
 * Displays the bundled privacy policy page in a WebView with JavaScript on and a transparent
 * background. The integer extra "value" decides the title bar: 1 shows the policy alone, and any
 * other value adds a continue button that opens the user protocol screen.
 */
package com.selviro.lq.bra.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityWebviewBinding;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity<ActivityWebviewBinding> {

    @Override
    protected ActivityWebviewBinding initViewBinding(LayoutInflater inflater) {
        return ActivityWebviewBinding.inflate(inflater);
    }

    @Override
    public void init() {
        binding.tbTitle.setTitle(R.string.privacy_policy_text);

        // The default of 2 makes a launch without the extra behave like any value other than 1, so
        // the continue button appears.
        int value = getIntent().getIntExtra("value", 2);
        if (value != 1) {
            binding.tbTitle.setRightBtnText(R.string.continue_text);
            binding.tbTitle.setRightCallback(new TitleBar.RightCallback() {
                @Override
                public void rightImgClick(View v) {
                    showActivity(UserfulProtocolActivity.class);
                }
            });
        }

        updateShow();
    }


    public void updateShow() {

        binding.webView.getSettings().setJavaScriptEnabled(true);

        // Color 0 is fully transparent, so the activity background shows behind the page.
        binding.webView.setBackgroundColor(0);

        String url = "file:///android_asset/web/privacy_policy.html";
        binding.webView.loadUrl(url);

        // Returning true without loading anything drops every navigation the page starts, so links
        // inside the policy go nowhere.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }


    @Override
    protected void click(View view) {

    }

}
