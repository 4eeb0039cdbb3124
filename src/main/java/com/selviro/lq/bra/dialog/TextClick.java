/*
 * A clickable text span. When tapped, it sends an empty message with its fixed what code to the
 * given Handler, and it draws its text in the actionsheet_blue color.
 */
package com.selviro.lq.bra.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selviro.lq.bra.R;

/**
 * 用于协议点击
 */
public class TextClick extends ClickableSpan{

    private Context mContext;
    private Handler handler;
    private int what;

    public TextClick(Context mContext,Handler handler,int what) {
        this.mContext = mContext;
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onClick(View widget) {
        handler.sendEmptyMessage(what);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so only the color is set and the span adds no other link styling.
        ds.setColor(mContext.getResources().getColor(R.color.actionsheet_blue)); //设置文字颜色
    }
}
