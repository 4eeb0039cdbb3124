/*
 * Switches a TextView's text between plain, underlined and struck-through by replacing its paint
 * flags.
 */
package com.selviro.lq.bra.text;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextUtil {

    public static void setTextViewLine(TextView textView, int type) {
        switch (type) {
            case 0:
                // 正常
                textView.getPaint().setFlags(0);
                break;
            case 1:
                // 下划线
                textView.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                break;
            case 2:
                // 删除线
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                break;
            default:

                break;
        }
    }
}
