/*
 * A clickable text span that paints its range in a chosen colour, optionally underlined. On a tap
 * it reports its stored index and text to a HightLightClick callback, which TextHighLightUtil
 * supplies for each highlighted keyword.
 */
package com.selviro.lq.bra.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickSpan extends ClickableSpan {
    private HightLightClick hightLightClick;
    private int mHighLightColor = Color.BLUE;//设置高亮颜色
    private boolean mUnderLine = false;
    /**
     * Position of the matched keyword in the caller's keyword array, handed back on click.
     */
    private int index;
    private String text;


    /**
     * Keeps the field defaults: blue text, no underline.
     */
    public MyClickSpan(int index, String text, HightLightClick hightLightClick) {
        this.index = index;
        this.text = text;
        this.hightLightClick = hightLightClick;
    }

    public MyClickSpan(int mHighLightColor, boolean mUnderLine, int index, String text, HightLightClick hightLightClick) {//通过构造方法获取设置点击颜色
        this.mHighLightColor = mHighLightColor;
        this.mUnderLine = mUnderLine;
        this.index = index;
        this.text = text;
        this.hightLightClick = hightLightClick;
    }


    @Override
    public void onClick(View widget) {
        // With a null callback, taps do nothing while the colour still applies.
        if (hightLightClick != null) {
            hightLightClick.click(index, text);
        }
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mHighLightColor);
        ds.setUnderlineText(mUnderLine);
    }

    public interface HightLightClick {
        void click(int index, String text);
    }
}
