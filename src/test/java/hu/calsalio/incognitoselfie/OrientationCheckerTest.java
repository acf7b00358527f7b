/*
 * Checks under Robolectric, with a fake accelerometer, that OrientationChecker turns x and y
 * readings into 0, 90, 180 or 270 degrees, starts at 0, ignores readings while paused, and follows
 * them again after onResume.
 */
package hu.calsalio.incognitoselfie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class OrientationCheckerTest {
    private final Sensor mSensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager mSensors;

    /**
     * The z value is always 0, so only x and y steer the result.
     */
    private void send(float x, float y) {
        mSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(mSensor, new float[] {x, y, 0}).build(), mSensor);
    }

    @Test
    public void followsTheTurnUntilPaused() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        mSensors = shadowOf(activity.getSystemService(SensorManager.class));
        mSensors.addSensor(mSensor);
        OrientationChecker checker = new OrientationChecker(activity);
        checker.onResume();
        assertEquals(0, checker.getOrientation());
        // Each row is x, y and expected degrees; {0, 5} expects the weaker y of 5 to keep 270,
        // while 9 turns it to 0.
        int[][] readings = {{-9, 0, 90}, {0, -9, 180}, {9, 0, 270}, {0, 5, 270}, {0, 9, 0}};
        for (int[] r : readings) {
            send(r[0], r[1]);
            assertEquals(r[2], checker.getOrientation());
        }
        checker.onPause();
        // Sent while paused, so the expected value stays 0 rather than 270.
        send(9, 0);
        assertEquals(0, checker.getOrientation());
        checker.onResume();
        send(9, 0);
        assertEquals(270, checker.getOrientation());
    }
}
