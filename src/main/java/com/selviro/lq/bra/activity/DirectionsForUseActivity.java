/*
 * Shows the usage-instructions page using the about-us layout. It uses the same WebView and
 * JavaScript setting as AboutUsActivity, but with its own title and URL string resources, and it
 * ignores clicks.
 */
package com.selviro.lq.bra.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityAboutUsBinding;

public class DirectionsForUseActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected ActivityAboutUsBinding initViewBinding(LayoutInflater inflater) {
        return ActivityAboutUsBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.titleBar.setTitle(R.string.direction_for_use);
        binding.aboutUsWebView.getSettings().setJavaScriptEnabled(true);
        //加载需要显示网页
        binding.aboutUsWebView.loadUrl(getString(R.string.direction_url_text));

    }

    /**
     * No view is passed to setClick in this class, so this handler has nothing to respond to.
     */
    @Override
    protected void click(View view) {
    }
}
