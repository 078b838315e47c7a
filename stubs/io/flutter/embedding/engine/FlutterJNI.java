// Stand-in for the Flutter JNI bridge (no native library).
package io.flutter.embedding.engine;

import android.graphics.ImageDecoder;

public class FlutterJNI {
    /** Header callback of an image decode: decodes into a software bitmap, since no GPU surface exists. */
    public static void a(long nativeAddress, ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Ignores nativeAddress; the real bridge also reports the image size to native code here.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
