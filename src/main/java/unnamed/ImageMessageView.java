/*
 * Chat-row holder for picture messages. The base class calls one init method for each side's
 * container, and each builds a square ImageView. The image is cropped to fill the square, and each
 * side is wrapped in its own ConstraintLayout. The incoming side keeps its image inside a Bubble,
 * while the outgoing side keeps the ImageView directly.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An image on each side. The images sit in ConstraintLayouts, whose layout params the holder
 * resizes.
 */
public final class ImageMessageView extends ChatBaseViewHolder {
    public Bubble leftBubble;
    public ImageView rightImage;

    /**
     * viewType is not read here, and only context and parent go to the base class.
     */
    public ImageMessageView(Context context, ViewGroup parent, int viewType) {
        super(context, parent);
    }

    @Override
    public final void initFromContainer(FrameLayout fromContainer) {
        leftBubble = new Bubble(createImage(fromContainer));
    }

    @Override
    public final void initMeContainer(FrameLayout meContainer) {
        rightImage = createImage(meContainer);
    }

    /**
     * The square's side is a third of screenWidth. For example, a width of 1080 gives a 360 by 360
     * image. CENTER_CROP scales the picture to cover the square and crops whatever overflows.
     */
    public final ImageView createImage(FrameLayout container) {
        ConstraintLayout layout = new ConstraintLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new ConstraintLayout.LayoutParams(screenWidth / 3, screenWidth / 3));
        // The new layout is added to the container, so each call adds one more image to it.
        container.addView(layout);
        return imageView;
    }

    /** The incoming side's image. */
    public static final class Bubble {
        public final ImageView image;

        public Bubble(ImageView image) {
            this.image = image;
        }
    }
}
