/*
 * Builds an AlbumFile for one file path on a background thread and hands it back to an
 * AlbumActivity. Before the work starts, the activity's j2() runs and the converting text is set
 * on its dialog u, which is dismissed afterwards if it is still showing. The background step fills
 * in the path, parent directory name, MIME type, current time and length, applies the loader's
 * size and MIME filters, and reads a video's duration. The UI step then uses the filter result to
 * decide whether the file goes to p1 or only a toast is shown.
 */
package unnamed;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.garvono.shop.share.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;

public final class AlbumFileLoadTask extends AsyncTask {
    @Override
    public final void onPreExecute() {
        AlbumActivity albumActivity = (AlbumActivity) this.activity;
        albumActivity.j2();
        albumActivity.u.b.setText(R.string.album_converting);
    }

    @Override
    public final void onPostExecute(Object result) {
        AlbumFile file = (AlbumFile) result;
        AlbumActivity albumActivity = (AlbumActivity) this.activity;

        // A file flagged by either filter gets k set to false and reaches p1 only when o is set;
        // otherwise the unavailable toast is shown instead.
        boolean disabled = file.l;
        file.k = !disabled;
        if (disabled) {
            if (albumActivity.o) {
                albumActivity.p1(file);
            } else {
                albumActivity.r.showToast(albumActivity.getString(R.string.album_take_file_unavailable));
            }
        } else {
            albumActivity.p1(file);
        }

        Dialog dialog = albumActivity.u;
        if (dialog != null && dialog.isShowing()) {
            albumActivity.u.dismiss();
        }

    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first path is used; any further entries are ignored.
        String[] paths = (String[]) params;
        byte mediaType = 0;
        String path = paths[0];
        IdNamePair loader = this.loader;

        File file = new File(path);
        AlbumFile albumFile = new AlbumFile();
        albumFile.a = path;
        albumFile.b = file.getParentFile().getName();
        String mimeType = MiscUtils.getMimeType(path);
        albumFile.c = mimeType;
        albumFile.d = System.currentTimeMillis();
        albumFile.g = file.length();
        // The media type stays 0 for an empty or unrelated MIME type, becomes 2 for "video/mp4"
        // and 1 for "image/png"; the image test runs second, so it wins if both words appear.
        if (!TextUtils.isEmpty(mimeType)) {
            if (mimeType.contains("video")) {
                mediaType = 2;
            }
            if (mimeType.contains("image")) {
                mediaType = 1;
            }
        }

        albumFile.j = mediaType;
        // Each filter is optional; a true result from either one sets l, and nothing later clears
        // it.
        ObservableValue<Long> sizeFilter = loader.ids;
        if (sizeFilter != null) {
            Long size = file.length();
            if (sizeFilter.filter(size)) {
                albumFile.l = true;
            }
        }

        ObservableValue<String> mimeFilter = loader.names;
        if (mimeFilter != null && mimeFilter.filter(mimeType)) {
            albumFile.l = true;
        }

        if (mediaType == 2) {
            MediaPlayer mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                albumFile.h = mediaPlayer.getDuration();
            } catch (Exception ignored) {
            } finally {
                mediaPlayer.release();
            }
        }

        return albumFile;
    }

    public AlbumFileLoadTask(IdNamePair loader, AlbumActivity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    public final IdNamePair loader;
    public final AlbumTaskListener activity;

    public interface AlbumTaskListener {
    }
}
