/*
 * Forwards ImageDecoder header callbacks to Flutter's native side with the native address captured
 * at construction, along with the decoder, image info and source.
 */
package unnamed;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

public final class ImageHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    /**
     * Only passed through to FlutterJNI and never read here otherwise.
     */
    public final long nativeAddress;

    public ImageHeaderDecodedListener(long nativeAddress) {
        this.nativeAddress = nativeAddress;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        FlutterJNI.a(this.nativeAddress, imageDecoder, imageInfo, source);
    }
}
