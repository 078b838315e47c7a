/*
 * The three Object fields mean different things depending on kind and on which method is called.
 * The public three-argument constructor sets kind 0 and stores an application context, SdkInfo and
 * a details string for buildPayload. getRoot casts context to ConstraintLayout for kinds 2 and 3
 * and to LinearLayout otherwise. transform reads context as a BitmapPool and the other two fields
 * as transformers. A method used on the wrong field types fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WrappedTransform implements ResourceTransformer, RootViewProvider {
    public final int kind;
    public final Object context;
    public final Object sdkInfo;
    public final Object details;

    public WrappedTransform(Context ctx, SdkInfo si, String data) {
        this.kind = 0;
        // Keeping the application context means the object does not hold on to a shorter-lived
        // context.
        this.context = ctx.getApplicationContext();
        this.sdkInfo = si;
        this.details = data;
    }

    public WrappedTransform(Object ctx, Object si, Object data, int kind) {
        this.kind = kind;
        this.context = ctx;
        this.sdkInfo = si;
        this.details = data;
    }

    public ConstraintLayout getLayout() {
        // Both branches return the same cast of context.
        switch (this.kind) {
            case 2:
                return (ConstraintLayout) this.context;
            default:
                return (ConstraintLayout) this.context;
        }
    }

    @Override
    public View getRoot() {
        switch (this.kind) {
            case 2:
                return getLayout();
            case 3:
                return getLayout();
            default:
                return (LinearLayout) this.context;
        }
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return ((ResourceTransformer) this.sdkInfo).transform(BitmapResource.obtain(bitmap, (BitmapPool) this.context), options);
        } else if (drawable instanceof LoadableDrawable) {
            return ((ResourceTransformer) this.details).transform(resource, options);
        } else {
            return null;
        }
    }

    /**
     * Builds JSON fields with no surrounding braces, with details appended raw, so details must
     * already be a JSON value. Example: version s, product p, network 1 and details {} give
     * "sdkversion":"s","product":"p","nt":"1","details":{}.
     */
    public byte[] buildPayload() {
        Context context = (Context) this.context;
        SdkInfo ai = (SdkInfo) this.sdkInfo;
        String details = (String) this.details;
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("\"sdkversion\":\"");
            sb.append(ai.getSdkVersion());
            sb.append("\",\"product\":\"");
            sb.append(ai.getProduct());
            sb.append("\",\"nt\":\"");
            // Stays -1 if the network-type lookup throws.
            int nt = -1;
            try {
                nt = ProviderHolder.networkType(context);
            } catch (Throwable err) {
                err.printStackTrace();
            }
            sb.append(nt);
            sb.append("\",\"details\":");
            sb.append(details);
        } catch (Throwable err) {
            err.printStackTrace();
        }
        return LogTags.toBytes(sb.toString());
    }
}
