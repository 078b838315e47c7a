/*
 * Holds no state and only declares the Callback through which an upload reports its byte count.
 */
package unnamed;

/**
 * Upload of the device information record; Callback is told the bytes uploaded, or -1.
 */
public final class DeviceInfoUploader {
    public interface Callback {
        void onResult(int uploadedBytes);
    }
}
