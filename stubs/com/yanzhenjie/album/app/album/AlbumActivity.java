// Stand-in for the Album picker screen (R8 member names): lists the device's images from the media store, lets the user check up to the limit and hands the chosen files to z.
package com.yanzhenjie.album.app.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.widget.LoadingDialog;

import java.util.ArrayList;

import unnamed.AlbumFileLoadTask;
import unnamed.AlbumFolderDialog;
import unnamed.AlbumLoadTask;
import unnamed.AlbumMediaReader;
import unnamed.AlbumPageView;
import unnamed.ObservableValue;
import unnamed.ResultCallback2;
import unnamed.ThumbnailTask;

public class AlbumActivity extends Activity
        implements AlbumLoadTask.Callback, AlbumFileLoadTask.AlbumTaskListener, ThumbnailTask.ThumbnailHost {
    public static final int CHOICE_MULTIPLE = 1;
    public static final int CHOICE_SINGLE = 2;

    /** Receives the chosen files. */
    public static ResultCallback2 z;
    /** Told when the user leaves without choosing. */
    public static ResultCallback2 cancelAction;
    public static ObservableValue<Long> sizeFilter;
    public static ObservableValue<String> mimeFilter;

    public Widget widget;
    /** choice mode */
    public int h;
    /** limit count */
    public int k;
    /** filtered-out files stay visible and may be chosen */
    public boolean o;
    public AlbumLoadTask v;
    public AlbumPageView r;
    public ArrayList<AlbumFolder> d_3 = new ArrayList<>();
    public ArrayList<AlbumFile> p = new ArrayList<>();
    /** current folder */
    public int e;
    public LoadingDialog u;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        widget = intent.getParcelableExtra("KEY_INPUT_WIDGET");
        h = intent.getIntExtra("KEY_INPUT_CHOICE_MODE", CHOICE_MULTIPLE);
        k = intent.getIntExtra("KEY_INPUT_LIMIT_COUNT", 1);
        o = intent.getBooleanExtra("KEY_INPUT_FILTER_VISIBILITY", true);
        setTitle(widget.f);
        r = new AlbumPageView(this, widget, intent.getIntExtra("KEY_INPUT_COLUMN_COUNT", 3));
        setContentView(r.root);
        r.setLoadingDisplay(true);
        v = new AlbumLoadTask(0, null, new AlbumMediaReader(this, sizeFilter, mimeFilter, o), this);
        v.execute();
    }

    public void showFolder(int index) {
        e = index;
        AlbumFolder folder = d_3.get(index);
        r.folderNameText.setText(folder.a);
        r.fileAdapter.files = folder.b;
        r.fileAdapter.notifyDataSetChanged();
        r.recyclerView.scrollToPosition(0);
    }

    public void showFolders() {
        if (!d_3.isEmpty()) {
            new AlbumFolderDialog(this, widget, d_3, new AlbumActivity$a(this)).show();
        }
    }

    public void onFileClick(AlbumFile file) {
        if (file.l) {
            r.showToast("该文件不可选");
            return;
        }
        if (h == CHOICE_SINGLE) {
            p.clear();
            p.add(file);
            complete();
            return;
        }
        if (!file.k && p.size() >= k) {
            r.showToast("最多选择" + k + "个");
            return;
        }
        file.k = !file.k;
        if (file.k) {
            p.add(file);
        } else {
            p.remove(file);
        }
        showChecked();
    }

    private void showChecked() {
        r.fileAdapter.notifyDataSetChanged();
        r.setCheckedCount(p.size());
        r.setCountText(p.size() + "/" + k);
    }

    /** Makes the thumbnails, then hands the chosen files to z. */
    public void complete() {
        if (!p.isEmpty()) {
            new ThumbnailTask(this, p, this).execute();
        }
    }

    /** Shows the progress dialog. */
    public void j2() {
        if (u == null) {
            u = new LoadingDialog(this);
        }
        if (!u.isShowing()) {
            u.show();
        }
    }

    /** Adds a file that was not in the list to the first folder, and to the choice if it is checked. */
    public void p1(AlbumFile file) {
        if (!d_3.isEmpty()) {
            d_3.get(0).b.add(0, file);
        }
        if (file.k) {
            p.add(file);
        }
        if (h == CHOICE_SINGLE && file.k) {
            complete();
        } else {
            showChecked();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (cancelAction != null) {
            cancelAction.onResult("User canceled.");
        }
        finish();
    }

    @Override
    public void finish() {
        z = null;
        cancelAction = null;
        sizeFilter = null;
        mimeFilter = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (v != null) {
            v.cancel(true);
        }
        super.onDestroy();
    }
}
