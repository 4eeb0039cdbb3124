package com.selviro.lq.bra.utils.step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Counts a step each time the acceleration rises above a peak level after having fallen back
 * below the rest level, at most one step per MIN_INTERVAL_MS.
 */
public class StepDetector implements SensorEventListener {
    public static int CURRENT_SETP = 0;

    private static final float PEAK = 11.5f;
    private static final float REST = 10.5f;
    private static final long MIN_INTERVAL_MS = 250;

    private boolean armed = true;
    private long lastStepNanos = -MIN_INTERVAL_MS * 1000000L;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double magnitude = Math.sqrt(x * x + y * y + z * z);
        if (armed && magnitude > PEAK && event.timestamp - lastStepNanos >= MIN_INTERVAL_MS * 1000000L) {
            CURRENT_SETP++;
            lastStepNanos = event.timestamp;
            armed = false;
        } else if (magnitude < REST) {
            armed = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
