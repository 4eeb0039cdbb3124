package com.selviro.lq.bra.widget.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the FFT bytes of a Visualizer capture as bars of their magnitude.
 */
public class VisualizerView extends View {
    private byte[] fft;
    private final Paint paint = new Paint();

    public VisualizerView(Context context) {
        super(context);
        paint.setColor(Color.rgb(233, 30, 99));
        paint.setAntiAlias(true);
    }

    public void updateVisualizer(byte[] fft) {
        this.fft = fft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fft == null || fft.length < 4) {
            return;
        }
        int bars = fft.length / 2 - 1;
        float width = (float) getWidth() / bars;
        for (int i = 0; i < bars; i++) {
            // Bytes 2k and 2k+1 are the real and imaginary parts of frequency k.
            float magnitude = (float) Math.hypot(fft[2 * i + 2], fft[2 * i + 3]);
            float height = Math.min(getHeight(), magnitude * getHeight() / 128f);
            canvas.drawRect(i * width, getHeight() - height, (i + 1) * width - 1, getHeight(), paint);
        }
    }
}
