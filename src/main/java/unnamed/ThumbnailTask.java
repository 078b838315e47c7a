/*
 * Builds cached thumbnails for a list of AlbumFile entries on a background thread and hands the
 * list back to the album screen. Before the work starts, the host is cast to AlbumActivity, its j2
 * is called and u.b's text is set to the thumbnail string. In the background, an entry whose j is
 * 1 is handled as an image and one whose j is 2 as a video, and the cache path, or null, is
 * written to its i. Afterwards the list goes to the static z listener when one is set, the u
 * dialog is dismissed if showing, and the activity finishes. The host must be an AlbumActivity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.garvono.shop.share.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class ThumbnailTask extends AsyncTask<Void, Integer, ArrayList<AlbumFile>> {
    public final ArrayList<AlbumFile> albumFiles;
    public final ThumbnailHost host;
    /**
     * Maps each source path to its cache file through getAlbumFile; any file already existing
     * there counts as a finished thumbnail.
     */
    public final AlbumCacheDir cache;

    public interface ThumbnailHost {
    }

    public ThumbnailTask(Context context, ArrayList<AlbumFile> albumFiles, ThumbnailHost host) {
        this.albumFiles = albumFiles;
        this.host = host;
        this.cache = new AlbumCacheDir(context);
    }

    @Override
    public final ArrayList<AlbumFile> doInBackground(Void... voids) {
        // Entries are changed in place and the same list is returned. An entry whose j is neither
        // 1 nor 2 keeps its i unchanged.
        ArrayList<AlbumFile> files = this.albumFiles;
        for (AlbumFile albumFile : files) {
            if (albumFile.j == 1) {
                String sourcePath = albumFile.a;
                String path = null;
                AlbumCacheDir cache = this.cache;
                cache.getClass();
                // An empty path, or one that AppUtils2.fileExists rejects, skips all work and
                // leaves path null.
                if (!TextUtils.isEmpty(sourcePath) && AppUtils2.fileExists(sourcePath)) {
                    File cacheFile = cache.getAlbumFile(sourcePath);
                    // A cache hit returns at once, so a source changed after caching keeps its old
                    // thumbnail until the cache file is deleted.
                    if (cacheFile.exists()) {
                        path = cacheFile.getAbsolutePath();
                    } else {
                        Bitmap bitmap = null;
                        File sourceFile = new File(sourcePath);
                        if (sourceFile.exists()) {
                            try {
                                BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(sourceFile));
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // The first pass only reads the size into outWidth and outHeight
                                // without allocating pixels, so the file is opened again for the
                                // real decode.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeStream(bufferedInputStream, null, options);
                                bufferedInputStream.close();
                                options.inJustDecodeBounds = false;
                                int width = options.outWidth;
                                int height = options.outHeight;
                                // Takes the smaller of the two ratios to 360, each rounded. For
                                // example, 4000x3000 gives min(11, 8) = 8, which decodes to about
                                // 500x375. An image no larger than 360 on both sides keeps 1.
                                options.inSampleSize = (width > 360 || height > 360) ? Math.min(Math.round(width / 360f), Math.round(height / 360f)) : 1;
                                Bitmap decoded = null;
                                boolean done = false;
                                // Retry with a coarser sample size until decoding succeeds
                                while (!done) {
                                    // Each attempt reopens the file because the previous stream
                                    // has already been read. An exception or OutOfMemoryError
                                    // doubles inSampleSize, for example from 8 to 16, and the
                                    // decode is tried again.
                                    BufferedInputStream decodeInput = new BufferedInputStream(new FileInputStream(sourceFile));
                                    try {
                                        decoded = BitmapFactory.decodeStream(decodeInput, null, options);
                                        done = true;
                                    } catch (Exception | OutOfMemoryError e) {
                                        options.inSampleSize *= 2;
                                    }
                                    decodeInput.close();
                                }
                                // Rotation is only considered for names ending in .jpg or .jpeg,
                                // in any letter case; other formats are kept as decoded.
                                String lowerCase = sourcePath.toLowerCase();
                                if (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg")) {
                                    int degrees;
                                    try {
                                        // EXIF orientation 3, 6 and 8 map to 180, 90 and 270
                                        // degrees. Any other value, including the mirrored ones,
                                        // and any read error give 0.
                                        switch (new ExifInterface(sourcePath).getAttributeInt("Orientation", 1)) {
                                            case 3:
                                                degrees = 180;
                                                break;
                                            case 6:
                                                degrees = 90;
                                                break;
                                            case 8:
                                                degrees = 270;
                                                break;
                                            default:
                                                degrees = 0;
                                                break;
                                        }
                                    } catch (Exception e) {
                                        degrees = 0;
                                    }
                                    if (degrees > 0) {
                                        Matrix matrix = new Matrix();
                                        matrix.setRotate(degrees);
                                        // createBitmap may hand back the same bitmap, so the
                                        // source is recycled only when a new one was made. A null
                                        // decode result makes getWidth throw here, and the outer
                                        // catch turns that into a null bitmap.
                                        bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                                        if (bitmap != decoded) {
                                            decoded.recycle();
                                        }
                                    } else {
                                        bitmap = decoded;
                                    }
                                } else {
                                    // decoded is null when the stream could not be decoded, and
                                    // the null check below then skips writing.
                                    bitmap = decoded;
                                }
                            } catch (Exception e) {
                                bitmap = null;
                            }
                        }
                        if (bitmap != null) {
                            // The bitmap is compressed to JPEG at quality 80 in memory first, then
                            // the bytes are written to the cache file. Any I/O failure leaves path
                            // null.
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                            try {
                                byteArrayOutputStream.close();
                                cacheFile.createNewFile();
                                FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                path = cacheFile.getAbsolutePath();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // This is null when the path was empty or rejected, decoding failed, or the write
                // failed.
                albumFile.i = path;
            } else if (albumFile.j == 2) {
                String videoPath = albumFile.a;
                String iconPath = null;
                AlbumCacheDir cache2 = this.cache;
                cache2.getClass();
                // Unlike the image branch, only emptiness is checked, so network URLs reach the
                // retriever, which is given an empty header map for them.
                if (!TextUtils.isEmpty(videoPath)) {
                    File thumbFile = cache2.getAlbumFile(videoPath);
                    if (thumbFile.exists()) {
                        iconPath = thumbFile.getAbsolutePath();
                    } else {
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            if (URLUtil.isNetworkUrl(videoPath)) {
                                mediaMetadataRetriever.setDataSource(videoPath, new HashMap());
                            } else {
                                mediaMetadataRetriever.setDataSource(videoPath);
                            }
                            // If no frame is returned, compress throws, the catch runs and
                            // iconPath stays null.
                            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime();
                            thumbFile.createNewFile();
                            frameAtTime.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(thumbFile));
                            iconPath = thumbFile.getAbsolutePath();
                        } catch (Exception e) {
                        }
                    }
                }
                albumFile.i = iconPath;
            }
        }
        return files;
    }

    @Override
    public final void onPostExecute(ArrayList<AlbumFile> files) {
        AlbumActivity albumActivity = (AlbumActivity) this.host;
        if (AlbumActivity.z != null) {
            albumActivity.getClass();
            AlbumActivity.z.onResult(files);
        }
        Dialog dialog = albumActivity.u;
        if (dialog != null && dialog.isShowing()) {
            albumActivity.u.dismiss();
        }
        albumActivity.finish();
    }

    @Override
    public final void onPreExecute() {
        AlbumActivity albumActivity = (AlbumActivity) this.host;
        albumActivity.j2();
        albumActivity.u.b.setText(R.string.album_thumbnail);
    }
}
