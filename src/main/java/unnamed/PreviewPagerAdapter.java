/*
 * Builds each page as a new ImageView on demand, leaves image loading to a subclass through
 * loadPreview and removes the page in destroyItem; the page view is also the key object the pager
 * tracks.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One full-screen image page per preview item. A click on a page goes to clickListener, a long
 * click to itemClickListener.
 */
public abstract class PreviewPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List previewList;
    public View.OnClickListener clickListener;
    public View.OnClickListener itemClickListener;

    public PreviewPagerAdapter(Context context, List previewList) {
        this.context = context;
        this.previewList = previewList;
    }

    public abstract void loadPreview(ImageView imageView, Object item);

    @Override
    public int getCount() {
        // A null list gives zero pages; instantiateItem expects a position within previewList.
        return previewList == null ? 0 : previewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        loadPreview(imageView, previewList.get(position));
        // clickListener is read when a page is built, so changing it later affects only pages
        // created afterwards.
        imageView.setOnClickListener(clickListener);
        if (itemClickListener != null) {
            imageView.setOnLongClickListener(v -> {
                itemClickListener.onClick(v);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
