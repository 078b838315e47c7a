/*
 * Tracks the device's compass heading and turns the map camera and a marker to match it. The
 * constructor picks the sensors once: the orientation sensor (type 3) if the device lists one,
 * otherwise the accelerometer and the magnetometer. registerSensors then subscribes this listener
 * to whichever set was found. onSensorChanged turns each reading into a bearing in degrees and
 * hands it to rotateMap only when it moves at least 3 degrees from the last one. rotateMap does
 * nothing until the marker field has been set from outside.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

public final class CompassSensorListener implements SensorEventListener {
    public final Context context;

    public final IAMapDelegate mapDelegate;

    public SensorManager sensorManager;

    public Sensor rotationSensor;

    public Sensor accelerometer;

    public Sensor magnetometer;

    public Marker marker;

    /**
     * The last bearing handed to rotateMap, in degrees. It starts at 0 and is the reference for
     * the 3-degree threshold.
     */
    public float bearing;
    /**
     * The latest accelerometer and magnetometer readings, zero-filled until the first event of
     * each type arrives. The rotation matrix needs both.
     */
    public float[] gravity;
    public float[] geomagnetic;
    /**
     * Scratch arrays reused on every event: the rotation matrix holds 3x3 values, and orientation
     * receives azimuth, pitch and roll.
     */
    public final float[] orientation;

    public final float[] rotationMatrix;

    /**
     * When true, the camera bearing follows the heading; when false, only the marker turns.
     */
    public boolean rotateMapEnabled;

    public CompassSensorListener(Context context, IAMapDelegate mapDelegate) {
        this.gravity = new float[3];
        this.geomagnetic = new float[3];
        this.orientation = new float[3];
        this.rotationMatrix = new float[9];
        this.rotateMapEnabled = true;
        this.context = context.getApplicationContext();
        this.mapDelegate = mapDelegate;
        // Any failure while looking up sensors is caught and printed. The sensor fields then stay
        // null, and registerSensors subscribes to nothing.
        try {
            this.sensorManager = (SensorManager) context.getSystemService("sensor");
            boolean hasRotationSensor = false;
            if (this.sensorManager != null) {
                // -1 is Sensor.TYPE_ALL. The loop only checks whether a type 3 sensor is listed.
                for (Sensor sensor : this.sensorManager.getSensorList(-1)) {
                    int type = sensor.getType();
                    sensor.getStringType();
                    if (type == 3) {
                        hasRotationSensor = true;
                        break;
                    }
                }
            }
            // Prefer the orientation sensor, else fall back to accelerometer and magnetometer
            if (hasRotationSensor) {
                this.rotationSensor = this.sensorManager.getDefaultSensor(3);
            } else {
                this.accelerometer = this.sensorManager.getDefaultSensor(1);
                this.magnetometer = this.sensorManager.getDefaultSensor(2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void registerSensors() {
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null && this.rotationSensor != null) {
            // Delay 3 is SENSOR_DELAY_NORMAL. The accelerometer and magnetometer are registered
            // only as a pair, because one alone gives no heading.
            sensorManager.registerListener(this, this.rotationSensor, 3);
        }
        if (sensorManager != null && this.accelerometer != null && this.magnetometer != null) {
            sensorManager.registerListener(this, this.accelerometer, 3);
            sensorManager.registerListener(this, this.magnetometer, 3);
        }
    }

    public final void rotateMap(float bearing) {
        if (this.marker != null) {
            try {
                if (this.rotateMapEnabled) {
                    CameraUpdateChange update = new CameraUpdateChange();
                    update.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
                    update.bearing = bearing;
                    this.mapDelegate.moveCamera(update);
                    // With the camera turned, the marker gets -bearing; otherwise it gets 360 -
                    // bearing. For bearing 30 that is -30 or 330, the same angle.
                    this.marker.setRotateAngle(-bearing);
                    return;
                }
                this.marker.setRotateAngle(360.0F - bearing);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        IAMapDelegate iAMapDelegate = mapDelegate;
        try {
            float offset = 0.0f;
            // Readings are ignored while any map engine animation is running.
            if (iAMapDelegate.getGLMapEngine() != null && iAMapDelegate.getGLMapEngine().getAnimateionsCount() > 0) {
                return;
            }
            int type = sensorEvent.sensor.getType();
            if (type == 3) {
                // For the orientation sensor, values[0] is the azimuth in degrees. Display
                // rotations 1, 2 and 3 (90, 180 and 270 degrees) add 90, 180 or -90.
                final float yaw = sensorEvent.values[0];
                if (context != null) {
                    WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
                    if (windowManager != null) {
                        try {
                            switch (windowManager.getDefaultDisplay().getRotation()) {
                                case 1:
                                    offset = 90;
                                    break;
                                case 2:
                                    offset = 180;
                                    break;
                                case 3:
                                    offset = -90;
                                    break;
                            }
                        } catch (Throwable th) {
                        }
                    }
                }
                // Wraps the sum into -180..180. Yaw 300 with offset 90 gives 390 % 360 = 30; yaw
                // 250 with offset 0 gives 250, which becomes -110.
                float offsetYaw = (offset + yaw) % 360.0f;
                if (offsetYaw > 180.0f) {
                    offsetYaw -= 360.0f;
                } else if (offsetYaw < -180.0f) {
                    offsetYaw += 360.0f;
                }
                if (Float.isNaN(offsetYaw)) {
                    offsetYaw = 0.0f;
                }
                // A move from bearing 10 to 12 is under the threshold and leaves the map alone.
                if (Math.abs(this.bearing - offsetYaw) >= 3.0f) {
                    this.bearing = offsetYaw;
                    rotateMap(offsetYaw);
                    return;
                }
                return;
            }
            if (type == 1) {
                // The values are cloned so each stored reading stays fixed when events of the
                // other type arrive; the matrix is recomputed after either one.
                this.gravity = sensorEvent.values.clone();
            } else if (type == 2) {
                this.geomagnetic = sensorEvent.values.clone();
            }
            float[] gravityValues = this.gravity;
            float[] geomagneticValues = this.geomagnetic;
            float[] matrix = this.rotationMatrix;
            // The matrix is filled only when getRotationMatrix returns true. getOrientation then
            // gives the azimuth in radians, which is converted to degrees (-180..180) and written
            // back into orientation[0].
            if (SensorManager.getRotationMatrix(matrix, null, gravityValues, geomagneticValues)) {
                SensorManager.getOrientation(matrix, this.orientation);
                offset = (float) Math.toDegrees(this.orientation[0]);
                this.orientation[0] = offset;
            }
            if (Math.abs(this.bearing - offset) >= 3.0f) {
                this.bearing = offset;
                rotateMap(offset);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
