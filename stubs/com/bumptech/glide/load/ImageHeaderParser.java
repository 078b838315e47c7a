// Stand-in for Glide's image header parser interface.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    ImageType getType(InputStream is) throws IOException;

    /**
     * Glide's enum also names JPEG, PNG, WEBP and other types.
     */
    enum ImageType {
        GIF,
        UNKNOWN
    }
}
