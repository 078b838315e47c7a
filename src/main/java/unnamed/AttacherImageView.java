package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class AttacherImageView extends AppCompatImageView {
	public ImageAttacher attacher;

	public AttacherImageView(Context context) {
		super(context);
	}

	public void setAttacher(ImageAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		ImageAttacher attacher = this.attacher;
		if (attacher != null) {
			ImageView imageView = attacher.getImageView();
			if (imageView != null) {
				// A fit-to-screen attacher needs MATRIX scale type, except on PhotoOverlay, and is
				// refitted to the new drawable.
				if (attacher.fitToScreen) {
					if (!(imageView instanceof PhotoOverlay)
							&& !ImageView.ScaleType.MATRIX.equals(imageView.getScaleType())) {
						imageView.setScaleType(ImageView.ScaleType.MATRIX);
					}
					attacher.updateDrawable(imageView.getDrawable());
				} else {
					// Without fit-to-screen, the base matrix goes back to identity and the display
					// matrix is reapplied.
					Matrix matrix = attacher.matrix;
					matrix.reset();
					matrix.postRotate(0);
					attacher.resetState();
					attacher.setDisplayMatrix(attacher.getDisplayMatrix());
					attacher.checkView();
				}
			}
		}
	}
}
