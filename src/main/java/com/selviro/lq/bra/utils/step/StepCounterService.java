package com.selviro.lq.bra.utils.step;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;

/**
 * Counts steps while it runs, through a StepDetector on the accelerometer.
 */
public class StepCounterService extends Service {
    /**
     * True while the service runs.
     */
    public static Boolean FLAG = false;

    private SensorManager sensorManager;
    private StepDetector detector;

    @Override
    public void onCreate() {
        super.onCreate();
        FLAG = true;
        detector = new StepDetector();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(detector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(detector);
        FLAG = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
