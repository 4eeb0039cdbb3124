/*
 * Shows the user agreement page bundled in the app's assets in a WebView. When the value extra is
 * anything but 1, including when it is absent and defaults to 2, the title bar gets a continue
 * button. That button opens MainActivity, stores the privacy-policy flag as true and closes this
 * screen.
 */
package com.selviro.lq.bra.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ys.module.title.TitleBar;
import com.selviro.lq.bra.Constans;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityWebviewBinding;
import com.selviro.lq.bra.utils.SPHelper;

public class UserfulProtocolActivity extends BaseActivity<ActivityWebviewBinding> {

    @Override
    protected ActivityWebviewBinding initViewBinding(LayoutInflater inflater) {
        return ActivityWebviewBinding.inflate(inflater);
    }

    @Override
    public void init() {
        binding.tbTitle.setTitle(R.string.userful_protocol_text);
        int value = getIntent().getIntExtra("value", 2);
        if (value != 1) {
            binding.tbTitle.setRightBtnText(R.string.continue_text);
            binding.tbTitle.setRightCallback(new TitleBar.RightCallback() {
                @Override
                public void rightImgClick(View v) {
                    showActivity(MainActivity.class);
                    SPHelper.put(Constans.SPHELPER_APP_PRIVACY_POLICY, true);
                    finish();
                }
            });
        }
        updateShow();

    }

    public void updateShow() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A colour of 0 is fully transparent, so the layout behind shows through the page.
        binding.webView.setBackgroundColor(0);
        binding.webView.loadUrl("file:///android_asset/web/user_agrment.html");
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
