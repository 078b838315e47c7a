// Stand-in for the Album picker's folder-choice listener (R8 name AlbumActivity$a): shows the chosen folder.
package com.yanzhenjie.album.app.album;

import android.view.View;

import unnamed.AlbumFolderListener;

public class AlbumActivity$a implements AlbumFolderListener {
    public final AlbumActivity activity;

    public AlbumActivity$a(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        activity.showFolder(position);
    }
}
