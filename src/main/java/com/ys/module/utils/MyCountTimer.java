package com.ys.module.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts a code button down for 60 s, disabled, then gives back its text and enables it.
 */
public class MyCountTimer extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public MyCountTimer(TextView button) {
        super(60000, 1000);
        this.button = button;
        this.text = button.getText();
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
