/*
 * Watches the device's orientation sensor and reports, through a MovingStateListener, when the
 * heading has held on one whole degree for 2.5 seconds (still) and when it then changes (moving).
 * register stores the callback and then attaches the sensor listener at the fastest rate, and
 * unregister detaches it. Between events the listener keeps three fields: the angle being timed,
 * when timing began, and whether still has already been reported.
 */
package com.brivinor.location.receiver;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GuideListener {

    private Context mContext;
    private SensorManager mSensorManager;
    private MovingStateListener movingStateListener;

    private long stillStartTime;
    private int stillStartAngle;
    private boolean isStartAlarm;

    public GuideListener(Context context) {
        mContext = context;

        this.stillStartTime = 0;
        this.stillStartAngle = 0;
        this.isStartAlarm = false;

        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public interface MovingStateListener {
        void onStateStill();
        void onStateMoving();
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // values[0] of the orientation sensor is the azimuth in degrees, and the int cast
            // truncates it, so 90.2 and 90.9 both count as 90.
            int dirAngle = (int) sensorEvent.values[0];

            // Once still has been reported, a change of one whole degree or more clears the flag
            // and reports moving exactly once.
            if (isStartAlarm) {
                int diffAngle = dirAngle - stillStartAngle;
                if (Math.abs(diffAngle) >= 1) {
                    isStartAlarm = false;
                    movingStateListener.onStateMoving();
                }
            } else {
                if (dirAngle == stillStartAngle) {
                    long currentTime = System.currentTimeMillis();
                    long diffTime = currentTime - stillStartTime;
                    long stillDuration = 2500;
                    // Example: the angle settles at t=1000 ms and a reading at t=3600 ms gives
                    // 2600 >= 2500, so still is reported; the flag then keeps this branch from
                    // firing again.
                    if (diffTime >= stillDuration) {
                        isStartAlarm = true;
                        movingStateListener.onStateStill();
                    }
                } else {
                    // A different angle restarts the still window at the new heading and the
                    // current time.
                    stillStartAngle = dirAngle;
                    stillStartTime = System.currentTimeMillis();
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    public void register(final MovingStateListener movingStateListener) {
        // The callback is stored before the sensor listener is attached, so the first event
        // already has a callback to call.
        this.movingStateListener = movingStateListener;
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            mSensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void unregister() {
        if (mSensorManager != null) {
            // The three state fields are not reset, so a later register carries on from the last
            // angle and still flag.
            mSensorManager.unregisterListener(sensorEventListener);
        }
    }
}
