/*
 * Wraps an image stream and splices in a fixed 29-byte Exif segment plus one orientation byte
 * after the stream's first two bytes, so the wrapped stream's remaining bytes come later. A
 * running position counts bytes returned or skipped. Positions 2 through 30 come from EXIF_HEADER,
 * position 31 is the orientation byte, and all other positions read through to the wrapped stream.
 * markSupported returns false, and mark and reset throw.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Adds an Exif orientation header to a given InputStream.
 */
public final class ExifOrientationStream extends FilterInputStream {
  // Exif segment with a single orientation entry, served after the first two bytes of the stream.
  public static final byte[] EXIF_HEADER =
      new byte[] {
          (byte) 0xFF, (byte) 0xE1,
          0x00, 0x1C,
          'E', 'x', 'i', 'f',
          0x00, 0x00,
          'M', 'M', 0x00, 0x00,
          0x00, 0x00, 0x00, 0x08,
          0x00, 0x01,
          0x01, 0x12,
          0x00, 0x02,
          0x00, 0x00, 0x00, 0x01,
          0x00
      };

  // Stream position at which the orientation byte itself is returned.
  public static final int MAX_HEADER_LENGTH = 31;

  /**
   * Stored as a byte after the constructor's range check.
   */
  public final byte orientation;
  /**
   * Decides whether the next bytes are source bytes, header bytes or the orientation byte.
   */
  public int position;

  public ExifOrientationStream(InputStream inputStream, int orientation) {
    super(inputStream);
    // Values -1 through 8 are accepted; anything else throws before any read.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public final boolean markSupported() {
    return false;
  }

  @Override
  public final void reset() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void mark(int readlimit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final long skip(long byteCount) throws IOException {
    // Skipped bytes advance position just as read bytes do, so later splicing decisions use the
    // combined count.
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      position += skipped;
    }
    return skipped;
  }

  @Override
  public final int read() throws IOException {
    int value;
    // At position 2 this returns EXIF_HEADER[0]; masking with 0xFF turns the signed byte 0xFF into
    // 255 rather than -1, which callers would take as end of stream.
    if (position >= 2 && position <= MAX_HEADER_LENGTH) {
      if (position == MAX_HEADER_LENGTH) {
        value = orientation;
      } else {
        value = EXIF_HEADER[position - 2] & 0xFF;
      }
    } else {
      value = super.read();
    }
    // End of stream leaves position unchanged.
    if (value != -1) {
      position++;
    }
    return value;
  }

  @Override
  public final int read(byte[] buffer, int offset, int byteCount) throws IOException {
    int read;
    // Reads never cross a segment boundary, so callers may get fewer bytes than they asked for. At
    // position 0 at most 2 source bytes come back, at position 2 min(29, byteCount) header bytes
    // are copied, and then the orientation byte comes back alone.
    if (position <= MAX_HEADER_LENGTH) {
      if (position == MAX_HEADER_LENGTH) {
        read = 1;
        buffer[offset] = orientation;
      } else if (position < 2) {
        read = super.read(buffer, offset, 2 - position);
      } else {
        read = Math.min(MAX_HEADER_LENGTH - position, byteCount);
        System.arraycopy(EXIF_HEADER, position - 2, buffer, offset, read);
      }
    } else {
      read = super.read(buffer, offset, byteCount);
    }
    // A result of -1 or 0 leaves position unchanged.
    if (read > 0) {
      position += read;
    }
    return read;
  }
}
