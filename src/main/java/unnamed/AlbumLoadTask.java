/*
 * Loads media folders off the UI thread and hands them to the album screen. doInBackground asks
 * the reader to scan images, videos or both into a map of per-folder entries plus one aggregate
 * folder, sorts every folder's file list and puts the aggregate first. It then flags the entries
 * of the aggregate that equal the files passed in as already selected. onPostExecute runs on the
 * main thread and writes the folders and the selection into the activity that the callback must
 * be. It then either opens NullActivity when nothing was found or shows the first folder.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.garvono.shop.share.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.yanzhenjie.album.app.album.NullActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AlbumLoadTask extends AsyncTask {

    /**
     * Selects the scan in doInBackground: 0 for images, 1 for videos, 2 for both; any other value
     * throws AssertionError.
     */
    public final int mediaType;
    /**
     * May be null or empty, in which case nothing is flagged and the returned selection is an
     * empty list.
     */
    public final List<AlbumFile> selectedFiles;
    public final AlbumMediaReader loader;
    public final Callback callback;

    public AlbumLoadTask(int mediaType, ArrayList<AlbumFile> selectedFiles, AlbumMediaReader loader, Callback callback) {
        super();

        this.mediaType = mediaType;
        this.selectedFiles = selectedFiles;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        AlbumMediaReader albumLoader = loader;
        ArrayList<AlbumFolder> albumFolders;
        switch (mediaType) {
            case 0: {
                // Per-folder entries filled by the reader; HashMap iteration order decides the
                // order of every folder after the first.
                HashMap folderMap = new HashMap<>();
                AlbumFolder allFolder = new AlbumFolder();
                // Flag c is set only on the aggregate folder built here, never on the per-folder
                // entries from the map.
                allFolder.c = true;
                allFolder.a = albumLoader.context.getString(R.string.album_all_images);
                albumLoader.scanImages(folderMap, allFolder);
                albumFolders = new ArrayList<>();
                // Sorts by AlbumFile's natural ordering; adding the aggregate first keeps it at
                // index 0, which the selection step and onPostExecute both rely on.
                Collections.sort(allFolder.b);
                albumFolders.add(allFolder);
                for (Object value : folderMap.values()) {
                    AlbumFolder folder = (AlbumFolder) value;
                    Collections.sort(folder.b);
                    albumFolders.add(folder);
                }
                break;
            }
            case 1: {
                HashMap folderMap = new HashMap<>();
                AlbumFolder allFolder = new AlbumFolder();
                allFolder.c = true;
                allFolder.a = albumLoader.context.getString(R.string.album_all_videos);
                albumLoader.scanVideos(folderMap, allFolder);
                albumFolders = new ArrayList<>();
                Collections.sort(allFolder.b);
                albumFolders.add(allFolder);
                for (Object value : folderMap.values()) {
                    AlbumFolder folder = (AlbumFolder) value;
                    Collections.sort(folder.b);
                    albumFolders.add(folder);
                }
                break;
            }
            case 2: {
                HashMap folderMap = new HashMap<>();
                AlbumFolder allFolder = new AlbumFolder();
                allFolder.c = true;
                allFolder.a = albumLoader.context.getString(R.string.album_all_images_videos);
                // Both scans feed the same map and aggregate, so mixed folders hold images and
                // videos together before the single sort below.
                albumLoader.scanImages(folderMap, allFolder);
                albumLoader.scanVideos(folderMap, allFolder);
                albumFolders = new ArrayList<>();
                Collections.sort(allFolder.b);
                albumFolders.add(allFolder);
                for (Object value : folderMap.values()) {
                    AlbumFolder folder = (AlbumFolder) value;
                    Collections.sort(folder.b);
                    albumFolders.add(folder);
                }
                break;
            }
            default: {
                throw new AssertionError("This should not be the case.");
            }
        }

        // Current selected files.
        ArrayList<AlbumFile> currentSelectedFiles = new ArrayList<>();
        if (selectedFiles != null && !selectedFiles.isEmpty()) {
            // Only the aggregate at index 0 is searched, since it receives every scanned file.
            final List<AlbumFile> allFiles = albumFolders.get(0).b;
            for (AlbumFile selectedFile : selectedFiles) {

                // The loop never stops at a match, so every equal entry is flagged and added; a
                // selected file with no equal entry is dropped. With 3 selected files and 200
                // scanned files this makes 600 equals calls.
                for (int j = 0; j < allFiles.size(); j++) {
                    AlbumFile albumFile = allFiles.get(j);

                    if (selectedFile.equals(albumFile)) {
                        // The flag is set on the scanned entry itself, so it also shows in the
                        // folder lists returned with the result.
                        albumFile.k = true;
                        currentSelectedFiles.add(albumFile);
                    }
                }
            }
        }

        Result2 result = new Result2();
        result.folders = albumFolders;
        result.selectedFiles = currentSelectedFiles;

        return result;
    }

    @Override
    public final void onPostExecute(Object o) {
        // The object built by doInBackground; a Result2 with the aggregate folder first.
        Result2 result = (Result2) o;
        ArrayList<AlbumFolder> albumFolders = result.folders;
        ArrayList<AlbumFile> currentSelectedFiles = result.selectedFiles;
        AlbumActivity activity = (AlbumActivity) callback;
        activity.v = null;
        // Mode h must be 1 or 2; any other value throws AssertionError after v is cleared and
        // before the loading display is hidden.
        switch (activity.h) {
            case 1:
            case 2:
                break;
            default:
                throw new AssertionError("This should not be the case.");
        }
        activity.r.setLoadingDisplay(false);
        activity.d_3 = albumFolders;
        activity.p = currentSelectedFiles;
        // An empty aggregate means nothing was scanned; NullActivity then starts with request code
        // 1 and carries the activity's own intent extras.
        if (albumFolders.get(0).b.isEmpty()) {
            Intent intent = new Intent(activity, NullActivity.class);
            intent.putExtras(activity.getIntent());
            activity.startActivityForResult(intent, 1);
        } else {
            // Index e is reset to 0 to match the first folder, which is the one displayed below.
            activity.e = 0;
            AlbumFolder folder = activity.d_3.get(0);
            AlbumPageView view = activity.r;
            view.folderNameText.setText(folder.a);
            AlbumFileAdapter adapter = view.fileAdapter;
            // The adapter takes the folder's list reference, then is notified and scrolled back to
            // the top.
            adapter.files = folder.b;
            adapter.notifyDataSetChanged();
            view.recyclerView.scrollToPosition(0);
            int size = activity.p.size();
            activity.r.setCheckedCount(size);
            // Shows selected count over k; for example 2 selected files and k equal to 9 give
            // "2/9".
            activity.r.setCountText(size + "/" + activity.k);
        }
    }

    /**
     * Carries the background result to onPostExecute: the folders with the aggregate first, and
     * the scanned entries that matched the earlier selection.
     */
    public static final class Result2 {

        public ArrayList<AlbumFolder> folders;
        public ArrayList<AlbumFile> selectedFiles;
    }

    /**
     * Has no methods; onPostExecute casts the callback to AlbumActivity, so any other
     * implementation fails with ClassCastException.
     */
    public interface Callback {}

}
