/*
 * Shows a screen whose body is a bundled local HTML page in a WebView with JavaScript turned on,
 * under a titled bar and a status bar tinted with the title color.
 */
package com.selviro.lq.bra.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.ys.module.utils.StatusBarUtil;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityPhysiPeriodCalculatedBinding;

/**
 * 生理期计算页面
 */
public class PhysiologicalPeriodCalculatedActivity extends BaseActivity<ActivityPhysiPeriodCalculatedBinding> {

    @Override
    protected ActivityPhysiPeriodCalculatedBinding initViewBinding(LayoutInflater inflater) {
        return ActivityPhysiPeriodCalculatedBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        binding.titleBar.setTitle(R.string.column_physical_period_calculated);
        // JavaScript is switched on before loadUrl so the setting already applies when the asset
        // page starts loading.
        binding.webViewPhysic.getSettings().setJavaScriptEnabled(true);
        binding.webViewPhysic.loadUrl("file:///android_asset/index.html");
    }

    /**
     * Nothing here calls setClick, so no views route clicks to this empty handler.
     */
    @Override
    protected void click(View v) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.title_color), 0);
    }
}
