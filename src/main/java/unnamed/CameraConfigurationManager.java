/*
 * Configures a legacy android.hardware.Camera for preview from the display state and shared
 * preferences. configureOrientation must run first: it sets zoom, derives displayOrientation and
 * clockwiseRotation from the display rotation and the CameraHandle's orientation and facing, and
 * picks bestPreviewSize. applyCameraParameters reads those fields and would throw a
 * NullPointerException if bestPreviewSize were still null. It chooses flash, exposure, focus,
 * color, scene, metering and stabilization settings through setFlashAndExposure and
 * CameraConfigUtils, commits them, and writes the preview size the camera actually accepted back
 * into bestPreviewSize. safeMode skips exposure and most optional settings, but flash and preview
 * size are still applied.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Collections;
import java.util.List;

public final class CameraConfigurationManager
{
    public final Context context;

    /**
     * Display size from Display.getSize in the current orientation, filled in by
     * configureOrientation.
     */
    public Point screenResolution;

    public Point cameraResolution;

    /**
     * Preview size chosen by configureOrientation and requested in applyCameraParameters; after
     * the commit it is overwritten in place with the size the camera reports.
     */
    public Point bestPreviewSize;

    /**
     * Either the same Point object as bestPreviewSize or a swapped copy; when it is the same
     * object, the in-place correction in applyCameraParameters changes it too.
     */
    public Point previewSizeOnScreen;

    /**
     * Degrees passed to Camera.setDisplayOrientation, always in 0..359 because of the modulo in
     * configureOrientation.
     */
    public int displayOrientation;

    /**
     * Rotation in degrees from display to camera; equal to displayOrientation except for facing 2,
     * where it is mirrored.
     */
    public int clockwiseRotation;

    public CameraConfigurationManager(Application context)
    {
        this.context = context;
    }

    /**
     * Sets flash and, when allowed, exposure compensation on the given parameters without
     * committing them, so the caller must still pass them to Camera.setParameters. frontLight asks
     * for torch or on; otherwise off is requested.
     */
    public final void setFlashAndExposure(Camera.Parameters parameters, boolean frontLight, boolean safeMode)
    {
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        String flashMode;
        if (frontLight)
        {
            flashMode = CameraConfigUtils.findSettableValue("flash mode", supportedFlashModes, new String[] {"torch", "on"});
        } else
        {
            flashMode = CameraConfigUtils.findSettableValue("flash mode", supportedFlashModes, new String[] {"off"});
        }
        // A null result from findSettableValue leaves the current flash mode unchanged.
        if (flashMode != null)
        {
            if (flashMode.equals(parameters.getFlashMode()))
            {
                Log.i("CameraConfiguration", "Flash mode already set to " + flashMode);
            } else
            {
                Log.i("CameraConfiguration", "Setting flash mode to " + flashMode);
                parameters.setFlashMode(flashMode);
            }
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference defaults to true, so exposure is adjusted only when it is stored as false
        // and safeMode is off.
        if (!safeMode && !preferences.getBoolean("preferences_disable_exposure", true))
        {
            int minExposure = parameters.getMinExposureCompensation();
            int maxExposure = parameters.getMaxExposureCompensation();
            float step = parameters.getExposureCompensationStep();
            // Min and max both 0 means the camera reports no compensation range; a step of zero or
            // less also falls through to the unsupported log below.
            if (minExposure != 0 || maxExposure != 0)
            {
                if (step > 0.0F)
                {
                    // Brighter exposure when the light is off, none when it is on
                    int steps = Math.round((frontLight ? 0.0F : 1.5F) / step);
                    // Example: step 0.5 with the light off gives steps = round(1.5 / 0.5) = 3 and
                    // compensation 1.5; with the light on steps is 0.
                    float compensation = step * steps;
                    // Clamped into the camera's range: with max 2, steps 3 becomes value 2, while
                    // the logged compensation still uses the unclamped steps.
                    int value = Math.max(Math.min(steps, maxExposure), minExposure);
                    // Returning here skips a redundant setExposureCompensation; nothing else in
                    // the method follows either return.
                    if (parameters.getExposureCompensation() == value)
                    {
                        Log.i("CameraConfiguration", "Exposure compensation already set to " + value + " / " + compensation);
                        return;
                    }
                    Log.i("CameraConfiguration", "Setting exposure compensation to " + value + " / " + compensation);
                    parameters.setExposureCompensation(value);
                    return;
                }
            }
            Log.i("CameraConfiguration", "Camera does not support exposure compensation");
        }
    }

    /**
     * Reads parameters once, commits the zoom at once, then derives orientation and preview sizes
     * from the display. It must run before applyCameraParameters.
     */
    public final void configureOrientation(CameraHandle cameraHandle)
    {
        Camera.Parameters parameters = cameraHandle.camera.getParameters();
        if (parameters.isZoomSupported())
        {
            // Zoom index is a tenth of the maximum by integer division: max 30 gives 3, max 9
            // gives 0.
            parameters.setZoom(parameters.getMaxZoom() / 10);
            cameraHandle.camera.setParameters(parameters);
        }
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        int rotation = display.getRotation();
        int displayRotation;
        // Display rotation constants 0 to 3 map to 0, 90, 180 and 270 degrees.
        switch (rotation)
        {
        case 0:
            displayRotation = 0;
            break;

        case 1:
            displayRotation = 90;
            break;

        case 2:
            displayRotation = 180;
            break;

        case 3:
            displayRotation = 270;
            break;

        default:
            // Other values must be multiples of 90, else this throws; they are shifted by 360 and
            // reduced, so -90 becomes 270 and 450 becomes 90.
            if (rotation % 90 != 0)
            {
                throw new IllegalArgumentException(TextStyler.concat("Bad rotation: ", rotation));
            }
            displayRotation = (rotation + 360) % 360;
            break;
        }
        Log.i("CameraConfiguration", "Display at: " + displayRotation);
        int cameraRotation = cameraHandle.orientation;
        Log.i("CameraConfiguration", "Camera at: " + cameraRotation);
        int facing = cameraHandle.facing;
        if (facing == 2)
        {
            // Camera orientation is mirrored for facing 2: 270 becomes 90, and 0 stays 0 through
            // the final modulo.
            cameraRotation = (360 - cameraRotation) % 360;
            Log.i("CameraConfiguration", "Front camera overriden to: " + cameraRotation);
        }
        // Adding 360 keeps the result non-negative: camera 90 with display 270 gives (360 + 90 -
        // 270) % 360 = 180.
        displayOrientation = (360 + cameraRotation - displayRotation) % 360;
        Log.i("CameraConfiguration", "Final display orientation: " + displayOrientation);
        if (facing == 2)
        {
            Log.i("CameraConfiguration", "Compensating rotation for front camera");
            // For facing 2 the clockwise rotation is the mirror image, so displayOrientation 90
            // gives 270.
            clockwiseRotation = (360 - displayOrientation) % 360;
        } else
        {
            clockwiseRotation = displayOrientation;
        }
        Log.i("CameraConfiguration", "Clockwise rotation from display to camera: " + clockwiseRotation);
        Point point = new Point();
        display.getSize(point);
        screenResolution = point;
        Log.i("CameraConfiguration", "Screen resolution in current orientation: " + screenResolution);
        // cameraResolution and bestPreviewSize come from the same call with the same inputs; only
        // bestPreviewSize is read later in this class.
        cameraResolution = CameraConfigUtils.findBestPreviewSize(parameters, screenResolution);
        Log.i("CameraConfiguration", "Camera resolution: " + cameraResolution);
        bestPreviewSize = CameraConfigUtils.findBestPreviewSize(parameters, screenResolution);
        Log.i("CameraConfiguration", "Best available preview size: " + bestPreviewSize);
        // Portrait means width smaller than height, so a square size counts as landscape.
        boolean screenPortrait = screenResolution.x < screenResolution.y;
        boolean previewPortrait = bestPreviewSize.x < bestPreviewSize.y;
        if (screenPortrait == previewPortrait)
        {
            previewSizeOnScreen = bestPreviewSize;
        } else
        {
            // When the orientations differ, width and height are swapped: screen 1080x1920 with
            // preview 1920x1080 gives 1080x1920.
            previewSizeOnScreen = new Point(bestPreviewSize.y, bestPreviewSize.x);
        }
        Log.i("CameraConfiguration", "Preview size on screen: " + previewSizeOnScreen);
    }

    /**
     * Builds the parameter set from preferences, commits it, sets the display orientation, then
     * checks the preview size. bestPreviewSize and displayOrientation must already be set by
     * configureOrientation.
     */
    public final void applyCameraParameters(CameraHandle cameraHandle, boolean safeMode)
    {
        Camera camera = cameraHandle.camera;
        Camera.Parameters parameters = camera.getParameters();
        // With no parameters nothing is configured, not even the display orientation.
        if (parameters == null)
        {
            Log.w("CameraConfiguration", "Device error: no camera parameters are available. Proceeding without configuration.");
            return;
        }
        Log.i("CameraConfiguration", "Initial camera parameters: " + parameters.flatten());
        if (safeMode)
        {
            Log.w("CameraConfiguration", "In camera config safe mode -- most settings will not be honored");
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String frontLightMode = preferences.getString("preferences_front_light_mode", "OFF");
        // A null mode string maps to 3. The light is requested only when the mode parses to 1, so
        // whether the default string turns it on depends on CalendarUtils.parseMode.
        setFlashAndExposure(parameters, (frontLightMode == null ? 3 : CalendarUtils.parseMode(frontLightMode)) == 1, safeMode);
        boolean autoFocus = preferences.getBoolean("preferences_auto_focus", true);
        boolean disableContinuousFocus = preferences.getBoolean("preferences_disable_continuous_focus", true);
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        String focusMode;
        if (autoFocus)
        {
            // Continuous modes are tried only with autofocus on, safeMode off and continuous focus
            // not disabled. That preference defaults to disabled, so by default only auto is
            // tried.
            if (!safeMode && !disableContinuousFocus)
            {
                focusMode = CameraConfigUtils.findSettableValue("focus mode", supportedFocusModes, new String[] {"continuous-picture", "continuous-video", "auto"});
            } else
            {
                focusMode = CameraConfigUtils.findSettableValue("focus mode", supportedFocusModes, new String[] {"auto"});
            }
        } else
        {
            focusMode = null;
        }
        // With autofocus off or no match, macro or edof are tried as a fallback outside safeMode;
        // in safeMode a null mode leaves focus as it was.
        if (!safeMode && focusMode == null)
        {
            focusMode = CameraConfigUtils.findSettableValue("focus mode", supportedFocusModes, new String[] {"macro", "edof"});
        }
        if (focusMode != null)
        {
            if (focusMode.equals(parameters.getFocusMode()))
            {
                Log.i("CameraConfiguration", "Focus mode already set to " + focusMode);
            } else
            {
                parameters.setFocusMode(focusMode);
            }
        }
        if (!safeMode)
        {
            if (preferences.getBoolean("preferences_invert_scan", false))
            {
                if ("negative".equals(parameters.getColorEffect()))
                {
                    Log.i("CameraConfiguration", "Negative effect already set");
                } else
                {
                    List<String> supportedColorEffects = parameters.getSupportedColorEffects();
                    String colorEffect = CameraConfigUtils.findSettableValue("color effect", supportedColorEffects, new String[] {"negative"});
                    if (colorEffect != null)
                    {
                        parameters.setColorEffect(colorEffect);
                    }
                }
            }
            // This preference and the metering one default to true, so their blocks run only when
            // the stored value is false.
            if (!preferences.getBoolean("preferences_disable_barcode_scene_mode", true))
            {
                if ("barcode".equals(parameters.getSceneMode()))
                {
                    Log.i("CameraConfiguration", "Barcode scene mode already set");
                } else
                {
                    List<String> supportedSceneModes = parameters.getSupportedSceneModes();
                    String sceneMode = CameraConfigUtils.findSettableValue("scene mode", supportedSceneModes, new String[] {"barcode"});
                    if (sceneMode != null)
                    {
                        parameters.setSceneMode(sceneMode);
                    }
                }
            }
            if (!preferences.getBoolean("preferences_disable_metering", true))
            {
                if (parameters.isVideoStabilizationSupported())
                {
                    if (parameters.getVideoStabilization())
                    {
                        Log.i("CameraConfiguration", "Video stabilization already enabled");
                    } else
                    {
                        Log.i("CameraConfiguration", "Enabling video stabilization...");
                        parameters.setVideoStabilization(true);
                    }
                } else
                {
                    Log.i("CameraConfiguration", "This device does not support video stabilization");
                }
                if (parameters.getMaxNumFocusAreas() > 0)
                {
                    Log.i("CameraConfiguration", "Old focus areas: " + CameraConfigUtils.areasToString(parameters.getFocusAreas()));
                    // Camera.Area coordinates span -1000..1000, so this rectangle is the centered
                    // 40% of each axis, with weight 1.
                    List<Camera.Area> focusAreas = Collections.singletonList(new Camera.Area(new Rect(-400, -400, 400, 400), 1));
                    Log.i("CameraConfiguration", "Setting focus area to : " + CameraConfigUtils.areasToString(focusAreas));
                    parameters.setFocusAreas(focusAreas);
                } else
                {
                    Log.i("CameraConfiguration", "Device does not support focus areas");
                }
                if (parameters.getMaxNumMeteringAreas() > 0)
                {
                    Log.i("CameraConfiguration", "Old metering areas: " + parameters.getMeteringAreas());
                    List<Camera.Area> meteringAreas = Collections.singletonList(new Camera.Area(new Rect(-400, -400, 400, 400), 1));
                    Log.i("CameraConfiguration", "Setting metering area to : " + CameraConfigUtils.areasToString(meteringAreas));
                    parameters.setMeteringAreas(meteringAreas);
                } else
                {
                    Log.i("CameraConfiguration", "Device does not support metering areas");
                }
            }
            parameters.setRecordingHint(true);
        }
        // The preview size is set in safeMode too, so bestPreviewSize must be non-null here in
        // every mode.
        parameters.setPreviewSize(bestPreviewSize.x, bestPreviewSize.y);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(displayOrientation);
        // Parameters are read back after the commit because the camera may apply a different
        // preview size than the one requested.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        if (previewSize != null)
        {
            if (bestPreviewSize.x != previewSize.width || bestPreviewSize.y != previewSize.height)
            {
                Log.w("CameraConfiguration", "Camera said it supported preview size " + bestPreviewSize.x + "x" + bestPreviewSize.y + ", but after setting it, preview size is " + previewSize.width + "x" + previewSize.height);
                // Mutates the shared Point in place: asking for 1920x1080 and reading back
                // 1280x720 leaves bestPreviewSize at 1280x720, and previewSizeOnScreen too when it
                // is the same object.
                bestPreviewSize.x = previewSize.width;
                bestPreviewSize.y = previewSize.height;
            }
        }
    }
}
