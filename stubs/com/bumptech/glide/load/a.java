// Stand-in for Glide's header-parser helper (R8 name a): asks each parser for the stream's image type.
package com.bumptech.glide.load;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.ObjectStore;

public final class a {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, ObjectStore arrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // arrayPool is ignored here; Glide wraps the stream in a RecyclableBufferedInputStream
        // that takes its buffer from that pool.
        if (!is.markSupported()) {
            is = new BufferedInputStream(is);
        }
        is.mark(MARK_LIMIT);
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
