/*
 * Shows a web page in the about-us layout: init titles the screen, turns on JavaScript in the
 * WebView and loads the address held in a string resource.
 */
package com.selviro.lq.bra.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected ActivityAboutUsBinding initViewBinding(LayoutInflater inflater) {
        return ActivityAboutUsBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.titleBar.setTitle(R.string.title_about_us);
        // JavaScript is switched on before loadUrl, so scripts on the page can run from the first
        // load.
        binding.aboutUsWebView.getSettings().setJavaScriptEnabled(true);
        //加载需要显示网页
        binding.aboutUsWebView.loadUrl(getString(R.string.about_us_url));

    }

    @Override
    protected void click(View view) {

    }

}
