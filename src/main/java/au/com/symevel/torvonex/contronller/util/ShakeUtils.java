/*
 * Turns accelerometer readings into shake callbacks. The constructor fetches SensorManager,
 * onResume registers this object for the default accelerometer, and onPause unregisters it, so the
 * two calls belong in the matching activity lifecycle methods. Readings arrive in onSensorChanged,
 * which notifies the listener if one is set.
 */
package au.com.symevel.torvonex.contronller.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import au.com.symevel.torvonex.contronller.utils.BadgeUtil;

public class ShakeUtils implements SensorEventListener {

    private SensorManager mSensorManager=null;
    private OnShakeListener mOnShakeListener=null;
    public ShakeUtils(Context context){
        mSensorManager=(SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
    }
    public void setOnShakeListener(OnShakeListener listener){
        mOnShakeListener=listener;
    }

    public void onResume(){
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onPause(){
        // Unregistering with only the listener removes it from every sensor it was registered for.
        mSensorManager.unregisterListener(this);
    }

    public interface OnShakeListener{
        public void onShake();
    }
    @Override
    public void onSensorChanged(SensorEvent event){
        int sensorType=event.sensor.getType();
        float[] values=event.values;
        if(sensorType==Sensor.TYPE_ACCELEROMETER){
            // Only the x axis is tested against the threshold returned by
            // BadgeUtil.checkWhatPhone. Every reading above it fires onShake, so one sustained
            // shake can fire it many times; with a threshold of 15, an x value of -17 fires.
            if(Math.abs(values[0])> BadgeUtil.checkWhatPhone()){
                //监听到摇动后执行的动作
                if(mOnShakeListener!=null){
                    mOnShakeListener.onShake();
                }
            }
        }
        if(sensorType==Sensor.TYPE_AMBIENT_TEMPERATURE){
            System.out.print("--->"+event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
