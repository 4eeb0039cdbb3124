/*
 * Reads dsb_max, dsb_min and dsb_value from the layout and applies them in that order. It then
 * installs one internal OnSeekBarChangeListener that forwards each event to the
 * OnProgressChangeListener if one is set. Callers should use setOnProgressChangeListener, since
 * setOnSeekBarChangeListener would replace the forwarding listener.
 */
package com.ys.module.view.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.ys.module.R;

/**
 * A SeekBar over whole steps from dsb_min to dsb_max, both set in the layout. Every change, by the
 * user or by setProgress, reaches the listener.
 */
public class DiscreteSeekBar extends SeekBar {
    private OnProgressChangeListener listener;

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscreteSeekBar);
        // Max is set first so that dsb_min is checked against the layout's max rather than the
        // default 100.
        setMax(a.getInt(R.styleable.DiscreteSeekBar_dsb_max, 100));
        setMin(a.getInt(R.styleable.DiscreteSeekBar_dsb_min, 0));
        // Without dsb_value the bar starts at the minimum; this runs before the listener is
        // installed, so the start value is never reported.
        setProgress(a.getInt(R.styleable.DiscreteSeekBar_dsb_value, getMin()));
        a.recycle();
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Passes this bar rather than the seekBar argument; they are the same object,
                    // typed as DiscreteSeekBar.
                    listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(DiscreteSeekBar.this);
                }
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
}
