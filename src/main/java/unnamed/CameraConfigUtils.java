/*
 * Chooses camera parameters from what a Camera.Parameters reports as supported. It picks a string
 * setting by caller priority and a preview size that matches the screen's shape, and it formats
 * focus or metering areas for logging.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks camera settings from what the camera supports.
 */
public final class CameraConfigUtils {
    private static final String TAG = "CameraConfiguration";
    /**
     * 480 times 320 is 153600 pixels; smaller preview sizes are never chosen.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;
    /**
     * The largest allowed gap between a size's long-to-short ratio and the screen's, e.g. 1.78
     * against 1.70 passes, 1.78 against 1.33 does not.
     */
    private static final double MAX_ASPECT_DISTORTION = 0.15;

    /**
     * The first wanted value the camera supports, or null.
     */
    public static String findSettableValue(String name, Collection<String> supportedValues, String[] desiredValues) {
        Log.i(TAG, "Requesting " + name + " value from among: " + java.util.Arrays.toString(desiredValues));
        Log.i(TAG, "Supported " + name + " values: " + supportedValues);
        // A null supported list means nothing can be chosen, and the method falls through to null;
        // desiredValues is walked in order, so its first entry has the highest priority.
        if (supportedValues != null) {
            for (String desiredValue : desiredValues) {
                if (supportedValues.contains(desiredValue)) {
                    Log.i(TAG, "Can set " + name + " to: " + desiredValue);
                    return desiredValue;
                }
            }
        }
        Log.i(TAG, "No supported values match");
        return null;
    }

    /**
     * The preview size with the screen's exact size, or else the largest one whose aspect ratio is
     * within 15% of the screen's; the current preview size when none qualifies.
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
        List<Camera.Size> rawSizes = parameters.getSupportedPreviewSizes();
        Camera.Size defaultSize = parameters.getPreviewSize();
        // Without a list the current preview size is the only answer, and it must exist.
        if (rawSizes == null) {
            Log.w(TAG, "Device returned no supported preview sizes; using default");
            if (defaultSize == null) {
                throw new IllegalStateException("Parameters contained no preview size!");
            }
            return new Point(defaultSize.width, defaultSize.height);
        }
        List<Camera.Size> sizes = new ArrayList<>(rawSizes);
        // Sorting by area, largest first, means the first size that passes the checks below is
        // also the largest suitable one.
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return Integer.compare(b.width * b.height, a.width * a.height);
            }
        });
        // The ratio is always the long side over the short side, so it is at least 1 in portrait
        // and landscape alike, e.g. 1080x1920 gives 1920/1080 ≈ 1.778.
        double screenAspectRatio = screenResolution.x < screenResolution.y
                ? (double) screenResolution.y / screenResolution.x
                : (double) screenResolution.x / screenResolution.y;
        Camera.Size largestSuitable = null;
        for (Camera.Size size : sizes) {
            int width = size.width;
            int height = size.height;
            if (width * height < MIN_PREVIEW_PIXELS) {
                continue;
            }
            boolean portrait = width < height;
            int longSide = portrait ? height : width;
            int shortSide = portrait ? width : height;
            // Example against a 1080x1920 screen: 1280x720 gives 1.778, a distortion of about 0,
            // and is kept; 640x480 gives 1.333, about 0.444 off, and is skipped.
            double distortion = Math.abs((double) longSide / shortSide - screenAspectRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                continue;
            }
            // A size equal to the screen in either orientation is returned at once, ahead of any
            // larger candidate.
            if (longSide == Math.max(screenResolution.x, screenResolution.y)
                    && shortSide == Math.min(screenResolution.x, screenResolution.y)) {
                return new Point(width, height);
            }
            // Only the first size that passes is kept; because of the sort, it is the largest.
            if (largestSuitable == null) {
                largestSuitable = size;
            }
        }
        if (largestSuitable != null) {
            Log.i(TAG, "Using largest suitable preview size: " + largestSuitable.width + "x" + largestSuitable.height);
            return new Point(largestSuitable.width, largestSuitable.height);
        }
        if (defaultSize == null) {
            throw new IllegalStateException("Parameters contained no preview size!");
        }
        Log.i(TAG, "No suitable preview sizes, using default: " + defaultSize.width + "x" + defaultSize.height);
        return new Point(defaultSize.width, defaultSize.height);
    }

    /**
     * Writes each area as its rect, a colon, its weight and a trailing space; null in gives null,
     * and an empty iterable gives an empty string.
     */
    public static String areasToString(Iterable<Camera.Area> areas) {
        if (areas == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (Camera.Area area : areas) {
            result.append(area.rect).append(':').append(area.weight).append(' ');
        }
        return result.toString();
    }
}
