/*
 * Wraps a platform NumberPicker and a TextView in an AlertDialog that show() builds. The
 * constructor fixes the wheel's range to the item indices, and the setters change the wheel and
 * label in place before show(). On OK the listener, if set, gets the wheel's current value and the
 * item at that index, so index and text always agree; Cancel does nothing.
 */
package com.selviro.lq.bra.widget.wheel2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selviro.lq.bra.R;

/**
 * A dialog with a wheel over the given items and an optional label beside it; OK hands the
 * picked index and item to the listener.
 */
public class OptionPicker {
    private final Activity activity;
    private final String[] items;
    private final NumberPicker wheel;
    private final TextView label;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
        wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        // The range 0 to length - 1 makes the wheel value an index into items, so items needs at
        // least one entry.
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        // With wrap off, scrolling stops at the first and last item instead of cycling round.
        wheel.setWrapSelectorWheel(false);
        label = new TextView(activity);
    }

    /**
     * Rows shown on each side of the selected one; the wheel shows one.
     */
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        wheel.setValue(index);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setTextSize(int sp) {
        // NumberPicker.setTextSize takes pixels while TextView.setTextSize takes sp, so the
        // wheel's size is scaled: 16 sp at a scaled density of 2 gives 32 px, matching the label.
        wheel.setTextSize(sp * activity.getResources().getDisplayMetrics().scaledDensity);
        label.setTextSize(sp);
    }

    public void setTextColor(int color) {
        wheel.setTextColor(color);
        label.setTextColor(color);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(wheel);
        layout.addView(label);
        new AlertDialog.Builder(activity).setView(layout)
                .setNegativeButton(R.string.cancel_text, null)
                .setPositiveButton(R.string.comfirm_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionPicked(wheel.getValue(), items[wheel.getValue()]);
                        }
                    }
                }).show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
