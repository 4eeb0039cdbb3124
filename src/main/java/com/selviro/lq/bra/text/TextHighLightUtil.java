/*
 * Rebuilds a TextView's text as a SpannableString in which every literal occurrence of each
 * keyword gets its own MyClickSpan. Each span carries that keyword's array index. Installs the
 * movement method that makes the spans respond to taps.
 */
package com.selviro.lq.bra.text;

import android.text.SpannableString;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView 部分文字高亮显示
 */
public class TextHighLightUtil {

    public static void setTextHighLightWithClick(TextView tv, String key, String[] highLightKeys,MyClickSpan.HightLightClick hightLightClick) {

        //设置高亮和点击的动作必须加
        tv.setClickable(true);
        // Colour 0 is fully transparent, so tapping a span shows no press background.
        tv.setHighlightColor(0);
        tv.setMovementMethod(CustomLinkMovementMethod.getInstance());

        SpannableString spannableString = new SpannableString(key+"\u200B");//必须在最后加\u200B，否则点击最后一个文字，无法左右移动，会出现异常

        for (int i = 0; i < highLightKeys.length; i++) {
            String highLightKey = highLightKeys[i];
            // Pattern.quote makes characters such as "." match literally, so key "a.b" matches
            // "a.b" but not "axb".
            Pattern pattern = Pattern.compile(Pattern.quote(highLightKey));
            Matcher matcher = pattern.matcher(spannableString);
            // Every occurrence is spanned: for text "cat cat" and key "cat", spans cover 0-3 and
            // 4-7, both carrying index i.
            while (matcher.find()) {
                int start = matcher.start();//高亮的字符串开始位置
                int end = matcher.end();//高亮的字符串的结束位置
                spannableString.setSpan(new MyClickSpan(i, highLightKey, hightLightClick), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);//前后都不包括
            }
        }
        tv.setText(spannableString);

    }


}
