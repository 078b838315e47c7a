/*
 * Shows a bottom sheet of award types in two grids of three columns and returns the chosen label
 * to the OnAwardSelectListener given at construction. onCreate makes the window full screen width
 * and fills primaryAwardTypes with three labels and secondaryAwardTypes with nine. It then
 * connects each grid's adapter to PrimaryAwardItemListener or SecondaryAwardItemListener. Those
 * listeners read the clicked label by index from these lists, close the dialog and forward the
 * label with prizeConfig, so the lists exist only once onCreate has run.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;

import java.util.ArrayList;

import unnamed.PrimaryAwardTypeAdapter;
import unnamed.TicketListAdapter;

public final class AddAwardDialog extends Dialog {

    public PrimaryAwardTypeAdapter primaryAdapter;
    public TicketListAdapter secondaryAdapter;

    public ArrayList primaryAwardTypes;
    public ArrayList secondaryAwardTypes;

    public ImageView closeButton;
    public RecyclerView ticketOneRecycler;
    public RecyclerView ticketTwoRecycler;
    public final String triggerCode;

    public interface OnAwardSelectListener {
        void onPrimaryAwardSelected(String awardType, ActivityPrizeConfigDTOBean activityPrizeConfigDTOBean);


        void onSecondaryAwardSelected(String awardType, ActivityPrizeConfigDTOBean activityPrizeConfigDTOBean);
    }


    public final OnAwardSelectListener listener;



    /**
     * Forwarded as-is with every selection to both callbacks; this class only reads it.
     */
    public ActivityPrizeConfigDTOBean prizeConfig;

    public AddAwardDialog(Context context,String triggerCode, OnAwardSelectListener listener) {
        super(context, R.style.SheetActionDialogTheme);
        this.triggerCode = triggerCode;
        // The listener must be non-null, because both item listeners call it without a check.
        this.listener = listener;
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_add_award);
        Window window = this.getWindow();
        // Only the width is changed, to the display width in pixels. With bottom gravity the sheet
        // spans the whole lower edge of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        lp.width = metrics.widthPixels;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        closeButton = findViewById(R.id.img_close);
        ticketOneRecycler = findViewById(R.id.ticket_one_recycle);
        ticketTwoRecycler = findViewById(R.id.ticket_two_recycle);

        primaryAwardTypes = new ArrayList();
        secondaryAwardTypes = new ArrayList();

        // PrizeSetTwoActivity.onPrimaryAwardSelected matches these strings literally, so renaming
        // one here without changing it there makes that choice do nothing. List order is grid
        // order, which the click index relies on.
        primaryAwardTypes.add("项目券");
        primaryAwardTypes.add("商品券");
        primaryAwardTypes.add("次卡");

        // The same rule holds for onSecondaryAwardSelected. The nine labels fill three rows of
        // three.
        secondaryAwardTypes.add("满减券");
        secondaryAwardTypes.add("折扣券");
        secondaryAwardTypes.add("红包");
        secondaryAwardTypes.add("代金券");
        secondaryAwardTypes.add("套票");
        secondaryAwardTypes.add("时效卡");
        secondaryAwardTypes.add("月卡");
        secondaryAwardTypes.add("季卡");
        secondaryAwardTypes.add("年卡");

        ticketOneRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        primaryAdapter = new PrimaryAwardTypeAdapter(AddAwardDialog.this, primaryAwardTypes);
        ticketOneRecycler.setAdapter(primaryAdapter);
        primaryAdapter.onItemClickListener = new PrimaryAwardItemListener(this);

        ticketTwoRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        secondaryAdapter = new TicketListAdapter(AddAwardDialog.this, secondaryAwardTypes);
        ticketTwoRecycler.setAdapter(secondaryAdapter);
        secondaryAdapter.onItemClickListener = new SecondaryAwardItemListener(this);

        // cancel closes the sheet without calling either callback.
        closeButton.setOnClickListener(v -> AddAwardDialog.this.cancel());
    }


}
