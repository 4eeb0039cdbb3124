/*
 * Shows a modal dialog built from dialog_userful_protocol and reports results only as Handler
 * messages. Tapping the two clickable spans in its text sends what codes 3 and 4 and leaves the
 * dialog open. The left and right buttons send 1 and 2 and then dismiss it. Touching outside does
 * not cancel it, and the caller's Handler decides what each code means.
 */
package com.selviro.lq.bra.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviro.lq.bra.R;

public class UserfulProtocolUtil {

    public static void creatDialogToUserInfo(final Activity activity, final Handler handler){

        final Dialog dialog = new Dialog(activity,R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_userful_protocol, null);

        TextView txts = layout.findViewById(R.id.txt_content);

        String sgin_details = activity.getResources().getString(R.string.userful_protocol_confirm_text);
        SpannableStringBuilder style = new SpannableStringBuilder(sgin_details);
        // The offsets are fixed: the spans cover characters 107 to 112 and 114 to 119 (end
        // exclusive). The string resource must therefore be at least 120 characters long in every
        // locale, or setSpan throws IndexOutOfBoundsException.
        style.setSpan(new TextClick(activity,handler, 3),107,113,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
        style.setSpan(new TextClick(activity,handler, 4),114,120,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        txts.setMovementMethod(LinkMovementMethod.getInstance()); //设置响应
        txts.setText(style);

        final LinearLayout lLayout_bg = layout.findViewById(R.id.lLayout_bg);

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);

        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lLayout_bg.setLayoutParams(lParams);
        layout.findViewById(R.id.btn_left).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1);
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.btn_right).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(2);
                dialog.dismiss();

            }
        });

        dialog.show();
    }
}
