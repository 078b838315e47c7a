/*
 * Holds a title bar and a single image view. The back and add buttons are wired to helper
 * listeners created with numeric codes. PermissionList and PermissionCallback supply the storage
 * permission and the album launch, which allows one pick. The album's result arrives through a
 * DispatchListener2 bound to this activity, and onMessagesLoaded draws the first file into
 * contentView. Nothing in this screen uploads or stores the picture.
 */
package com.garvono.shop.share.marketing.officialwebsite.message;

import android.view.View;
import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

import unnamed.AlbumWorkflow;
import unnamed.AppContextHolder;
import unnamed.BaseActivity3;
import unnamed.ContextMenuClickListener;
import unnamed.DispatchListener2;
import unnamed.ImageLoader2;
import unnamed.SwitchClickListener;
import unnamed.ToastUtils;

/**
 * Message picture of the micro-site: the picture is picked from the album and shown in the content
 * view.
 */
public class MessageActivity extends BaseActivity3 {

    /**
     * Storage, for reading the album.
     */
    public static final class PermissionList extends ArrayList<String> {
        /**
         * The constructor seeds the list, so every new instance already holds the storage
         * permission.
         */
        public PermissionList() {
            add("android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    /**
     * Opens the album once reading it is allowed.
     */
    public static final class PermissionCallback implements unnamed.PermissionCallback {
        /**
         * The activity is kept both for building the album helper and for routing the album's
         * result back to it.
         */
        public final MessageActivity activity;

        public PermissionCallback(MessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            AlbumWorkflow workflow = new AppContextHolder(activity).createHelper();
            // The album shows 3 columns and accepts at most one picture.
            workflow.columnCount = 3;
            workflow.selectLimit = 1;
            // The result goes to a DispatchListener2 bound to the activity.
            workflow.resultCallback = new DispatchListener2(12, activity);
            workflow.start();
        }

        @Override
        public void onDenied() {
            // A refusal only shows a toast, and the album stays closed.
            ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
        }
    }

    /**
     * The list is created once per activity and already contains the storage permission.
     */
    public final PermissionList permissions = new PermissionList();
    public TitleView titleView;
    public ImageView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_website_message;
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.img_content);
    }

    @Override
    public void bindListeners() {
        titleView.setBackListener(new SwitchClickListener(23, this));
        findViewById(R.id.tv_add).setOnClickListener(new ContextMenuClickListener(this, 18));
    }

    /**
     * Shows the content view the picture goes into.
     */
    public final void bindView(View view) {
        // Whatever view is passed in is made visible; it is not tied to contentView here.
        view.setVisibility(View.VISIBLE);
    }

    public final void onMessagesLoaded(ArrayList<AlbumFile> files) {
        // A missing or empty result, or a null first file, ends with a toast and leaves the
        // current picture unchanged.
        if (files == null || files.isEmpty() || files.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        ImageLoader2.getInstance().displayImage(contentView, "file://" + files.get(0).a);
    }
}
