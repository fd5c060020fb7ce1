/*
 * Keeps one shared light-sensor listener for the app. start registers it with the system sensor
 * service when the device has a light sensor, each event stores the newest value, and stop
 * unregisters it. Calls go getInstance, then start, then getLux as needed, then stop.
 */
package com.test.hybirdweblibrary.Utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the light sensor between start and stop; getLux is the last reading.
 */
public class HbcLightSensorManager implements SensorEventListener {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static HbcLightSensorManager instance;
    private SensorManager sensorManager;
    /**
     * Stays 0 until the first reading arrives; after stop it keeps the last value.
     */
    private float lux;

    public static HbcLightSensorManager getInstance() {
        if (instance == null) {
            instance = new HbcLightSensorManager();
        }
        return instance;
    }

    public void start(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Without a light sensor nothing is registered and getLux keeps its last value, which is 0
        // on a fresh instance.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        // The check covers stop being called before any start, while sensorManager is still null.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public float getLux() {
        return lux;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For TYPE_LIGHT, values[0] is the ambient light in lux.
        lux = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
