/*
 * Builds every grid cell in code: a FrameLayout holding a center-cropped thumbnail, with a
 * non-clickable check box in the top end corner. The cell height is the screen width divided by
 * the column count, and decode() uses the same size to decide how far to subsample each image. The
 * caller replaces files; binding reads it by position and sends clicks to activity.onFileClick.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the current folder's files: a thumbnail and a check mark each. A click goes to the
 * album activity.
 */
public final class AlbumFileAdapter extends RecyclerView.Adapter<AlbumFileAdapter.Holder> {
    public final AlbumActivity activity;
    public final int cellSize;
    public List<AlbumFile> files = new ArrayList<>();

    public AlbumFileAdapter(AlbumActivity activity, int columnCount) {
        this.activity = activity;
        // For example, a 1080-pixel-wide screen with 3 columns gives 360-pixel cells. A
        // columnCount of 0 throws ArithmeticException from the integer division.
        this.cellSize = activity.getResources().getDisplayMetrics().widthPixels / columnCount;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CheckBox check = new CheckBox(parent.getContext());
        // The check box only shows state, so taps reach the cell's click listener.
        check.setClickable(false);
        cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new Holder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AlbumFile file = files.get(position);
        // file.a is handed to decode as the path, together with the cell size.
        holder.image.setImageBitmap(decode(file.a, cellSize));
        holder.check.setChecked(file.k);
        // When file.l is true the cell is drawn at 0.4 alpha, but it still takes clicks.
        holder.itemView.setAlpha(file.l ? 0.4f : 1f);
        // file is captured as a final, so the click reports the file bound at that moment.
        holder.itemView.setOnClickListener(v -> activity.onFileClick(file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /** Decodes the image at path scaled down to about size pixels; null if it cannot be read. */
    public static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's width and height into the options and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // inSampleSize doubles as long as one more halving still leaves both sides at least size.
        // For example, a 4000x3000 image with size 360 stops at 8 (500x375), because 16 would give
        // 250x187. A size of 0 or less keeps 1, and an unreadable file leaves non-positive bounds,
        // so the loop does not run.
        while (size > 0 && options.outWidth / (options.inSampleSize * 2) >= size
                && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CheckBox check;

        public Holder(FrameLayout cell, ImageView image, CheckBox check) {
            super(cell);
            this.image = image;
            this.check = check;
        }
    }
}
