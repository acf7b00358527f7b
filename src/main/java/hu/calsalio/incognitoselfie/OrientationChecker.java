/*
 * Tracks the device's coarse rotation from accelerometer readings. Callers register the listener
 * with onResume and remove it with onPause, and the inner listener stores the latest angle in a
 * field that getOrientation returns.
 */
package hu.calsalio.incognitoselfie;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationChecker {
    public final String TAG = getClass().getSimpleName();

    /**
     * Holds 0, 90, 180 or 270, and stays 0 until some reading falls into one of the bands below.
     */
    int mOrientation = 0;
    private SensorManager mSensorManager;
    private SensorEventListener mSensorEventListener = new Listener();

    public OrientationChecker( Activity context ) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void onResume() {
        // Callbacks only arrive after this registration, so until then getOrientation returns the
        // last stored value.
        mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onPause() {
        mSensorManager.unregisterListener(mSensorEventListener);
    }

    public int getOrientation() {
        return mOrientation;
    }

    private class Listener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Derive the device rotation in degrees from which axis gravity dominates;
            // ambiguous readings keep the previous value.
            float x = event.values[0];
            float y = event.values[1];
            // For example, x=1 and y=9.8 gives 0, and x=-9.8 and y=0 gives 90; a phone lying flat
            // with both axes near 0 matches no branch.
            if( x < 5 && x > -5 && y > 5  ) {
                mOrientation = 0;
            }
            else if( x < -5 && y < 5 && y > -5  ) {
                mOrientation = 90;
            }
            else if( x < 5 && x > -5 && y < -5  ) {
                mOrientation = 180;
            }
            else if( x > 5 && y < 5 && y > -5  ) {
                mOrientation = 270;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    }
}
