/*
 * Dialog base that uses R.style.customDialog and resizes its window each time it is shown. The
 * width becomes 80% of the default display's width, and the height wraps its content.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.garvono.shop.share.R;

/**
 * 将 Dialog 的宽度设为屏幕宽度的 0.8 倍
 */
public abstract class WidthRatioDialog extends Dialog {


    /**
     * 构造一个Dialog
     */
    public WidthRatioDialog(Context context) {
        super(context, R.style.customDialog);
    }

    public void applyWidthRatio(double ratio) {
        Display display = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();  //获取对话框当前的参数值
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度自适应
        // A display 1080 pixels wide gives (int)(1080 * 0.8) = 864; the cast drops any fraction.
        params.width = (int) (width * 0.8);    //宽度设置为屏幕宽度的 0.8 倍
        getWindow().setAttributes(params);     //设置生效
    }

    @Override
    public void show() {
        super.show();
        // Resizing runs after super.show(), so the width is reapplied on every show.
        applyWidthRatio(0.8);
    }
}
