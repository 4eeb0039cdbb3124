/*
 * Renders the HTML body of a SystemDTO, supplied through getValue, in the about-us WebView layout
 * under the system-info title.
 */
package com.selviro.lq.bra.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityAboutUsBinding;
import com.selviro.lq.bra.dto.SystemDTO;

public class InfoDetailActivity  extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected ActivityAboutUsBinding initViewBinding(LayoutInflater inflater) {
        return ActivityAboutUsBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.titleBar.setTitle(R.string.system_info);
        // getValue must return a SystemDTO. Any other type throws ClassCastException, and null
        // fails when getContent is called.
        SystemDTO systemDTO = (SystemDTO) getValue();
        // The HTML string is given no base URL, and about:blank is recorded as its history URL.
        binding.aboutUsWebView.loadDataWithBaseURL(null, systemDTO.getContent(), "text/html", "UTF-8",  "about:blank");
        binding.aboutUsWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void click(View view) {

    }
}
