// Stand-in for the Album picker's media file (R8 field names: a path, b bucket, c mime type, d date, g size, h duration, i thumbnail, j media type, k checked, l disabled).
package com.yanzhenjie.album;

public class AlbumFile implements Comparable<AlbumFile> {
    public String a;
    public String b;
    public String c;
    public long d;
    public long g;
    public long h;
    public String i;
    public int j;
    public boolean k;
    public boolean l;

    public String getPath() {
        return a;
    }

    /** Newest first. */
    @Override
    public int compareTo(AlbumFile other) {
        return Long.compare(other.d, d);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlbumFile && a != null && a.equals(((AlbumFile) o).a);
    }

    @Override
    public int hashCode() {
        return a == null ? 0 : a.hashCode();
    }
}
