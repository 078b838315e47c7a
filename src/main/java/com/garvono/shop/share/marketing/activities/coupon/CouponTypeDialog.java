/*
 * Bottom-sheet dialog that shows coupon types in a one-column list. The constructor only stores
 * the style and the listener. The layout, window sizing, views and adapter are set up in onCreate,
 * so the view fields stay null until the dialog is first created. types is the list handed to the
 * adapter.
 */
package com.garvono.shop.share.marketing.activities.coupon;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponTypeData;

import java.util.ArrayList;

import unnamed.ClickHandler2;
import unnamed.ContextMenuClickListener;
import unnamed.CouponTypeAdapter;
import unnamed.SwitchClickListener;

// 卡券类型选择界面
public final class CouponTypeDialog extends Dialog {
   public static final int INITIAL_VALUE = 0;

   public CouponTypeAdapter typeAdapter;
   public TextView cancelView;
    public TextView confirmView;
    public RecyclerView typeRecycler;
    /**
     * The host screen that created the dialog. CouponCardActivity passes itself. The interface
     * declares no methods.
     */
    public final CouponTypeListener listener;

    public final ArrayList<CouponTypeData> types = new ArrayList<>();
    /**
     * Starts at the first entry.
     */
    public int selectedPosition = INITIAL_VALUE;

    // 接口
    public interface CouponTypeListener{

    }

    public CouponTypeDialog( Context context,CouponTypeListener listener) {
        super(context, R.style.SheetActionDialogTheme);
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_type);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width in pixels combined with bottom gravity makes the dialog a sheet along
        // the screen's bottom edge.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // Outside taps and the back key cannot dismiss it, so it closes only through the handlers
        // set on its views.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        typeRecycler = (RecyclerView) findViewById(R.id.coupon_type_recycle);

        cancelView.setOnClickListener(new ContextMenuClickListener(this,9));
        // 初始列表
        typeRecycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        // The adapter receives this dialog and the types list.
        typeAdapter = new CouponTypeAdapter(this,types);
        typeRecycler.setAdapter(typeAdapter);
        confirmView.setOnClickListener(new SwitchClickListener(14, this));
        cancelView.setOnClickListener(new ClickHandler2(11,this));
    }
}
