package com.ys.module.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts a code button down for 60 s, disabled, then gives back its label and enables it. The
 * first timer made for a button keeps the label in the button's tag, so a timer made while another
 * counts gives back the label and not the count.
 */
public class MyCountTimer extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public MyCountTimer(TextView button) {
        super(60000, 1000);
        this.button = button;
        if (button.getTag() == null) {
            button.setTag(button.getText());
        }
        this.text = (CharSequence) button.getTag();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
