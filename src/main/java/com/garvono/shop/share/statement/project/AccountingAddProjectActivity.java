/*
 * Drives a screen for adding or editing one statement service item. A StatementServicePresenter,
 * made in createPresenter, calls back into onServiceItemChosen to fill the rows from a
 * StatementServiceItemInfo and into onServiceItemsLoaded to fill the bottom list picker. Listener
 * objects wired in initListeners send taps on the project, tech, bell-type, commission, remark,
 * delete and confirm views back to this activity. The remark and commission popups are built on
 * first use and kept in fields for reuse. A back press runs confirmExit, which compares a request
 * built from the presenter's current item with the presenter's stored request.
 */
package com.garvono.shop.share.statement.project;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.statement.RqStatementService;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.ActionClickListener5;
import unnamed.ActionClickListener9;
import unnamed.ActivityClickListener2;
import unnamed.ActivityClickListener3;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.BottomListDialog;
import unnamed.CallbackDispatcher2;
import unnamed.CancelConfirmListener;
import unnamed.CommissionDialog;
import unnamed.ConfirmDialog;
import unnamed.EventRouter;
import unnamed.LoadMoreListener3;
import unnamed.MoneyFormatter;
import unnamed.RemarkDialog2;
import unnamed.StatementServiceListener;
import unnamed.StatementServicePresenter;
import unnamed.TitleBackListener;
import unnamed.ViewActionListener;

public class AccountingAddProjectActivity extends BaseActivity4 implements StatementServiceListener {

    public static final int DEFAULT_VALUE = 0;

    public TitleView titleView;

    public ConstraintLayout projectLayout;
    public ImageView projectImage;
    public TextView projectText;

    public ConstraintLayout techLayout;
    public ImageView techImage;
    public TextView techText;

    public ConstraintLayout bellTypeLayout;
    public ImageView bellTypeImage;
    public TextView bellTypeText;

    public FrameLayout commissionLayout;
    public TextView commissionText;

    public LinearLayout descriptionAccessLayout;
    public TextView descriptionAccessText;
    public LinearLayout descriptionLayout;
    public TextView descriptionText;

    public Button deleteButton;
    public Button confirmButton;

    public BottomListDialog<BottomListData> bottomListPicker;

    public RemarkDialog2 remarkPopup;
    public CommissionDialog commissionPopup;

    public ConfirmDialog exitDialog;

    @Override
    public final int getLayoutResId() {
        // Runs before the layout id is returned, so whatever it prepares is done ahead of
        // inflating the layout.
        initBeforeLayout();
        return R.layout.activity_accounting_add_project;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new StatementServicePresenter(this);
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        projectLayout = findViewById(R.id.cl_select_project);
        projectImage = findViewById(R.id.img_project_access);
        projectText = findViewById(R.id.tv_project);

        techLayout = findViewById(R.id.cl_select_tech);
        techImage = findViewById(R.id.img_tech_access);
        techText = findViewById(R.id.tv_tech);

        bellTypeLayout = findViewById(R.id.cl_upper_bell_type);
        bellTypeImage = findViewById(R.id.img_upper_bell_type_access);
        bellTypeText = findViewById(R.id.tv_upper_bell_type);

        commissionLayout = findViewById(R.id.fl_project_commission);
        commissionText = findViewById(R.id.tv_commission);

        descriptionAccessLayout = findViewById(R.id.ll_description_access);
        descriptionAccessText = findViewById(R.id.tv_description_access);
        descriptionLayout = findViewById(R.id.ll_description);
        descriptionText = findViewById(R.id.tv_description);

        confirmButton = findViewById(R.id.btn_confirm);
        deleteButton = findViewById(R.id.btn_delete);

        // The picker is created here because initListeners attaches its item listener, so
        // initViews must run before initListeners or that call hits a null field.
        bottomListPicker = new BottomListDialog<>(this);
        bottomListPicker.hideTitle();
    }

    @Override
    public final void initListeners() {
        // Every view dereferenced below is looked up in initViews, so this method depends on that
        // one having run first.
        titleView.setBackListener(new TitleBackListener(this, 2));

        commissionLayout.setOnClickListener(new ActivityClickListener2(this, 0));

        descriptionAccessLayout.setOnClickListener(new ActivityClickListener3(this, 0));

        projectLayout.setOnClickListener(new ViewActionListener(24, this));
        techLayout.setOnClickListener(new ActionClickListener9(8, this));
        bellTypeLayout.setOnClickListener(new ActionClickListener5(7, this));
        bottomListPicker.setItemClickListener(new CallbackDispatcher2(29, this));

        deleteButton.setOnClickListener(new ActivityClickListener2(this, 1));
        confirmButton.setOnClickListener(new ActivityClickListener3(this, 1));
    }

    @Override
    public final void clearTitleIcon() {
        titleView.clearIconBackground();
    }

    @Override
    public final void setTitleIcon() {
        titleView.setIconBackground();
    }

    @Override
    public final void onBackPressed() {
        confirmExit();
    }

    @Override
    public final void onServiceItemChosen(StatementServiceItemInfo serviceItem, String projectType) {
        // A positive service id means an existing item, so the edit title is shown. Zero or
        // negative means a new item and gets the add title.
        titleView.setTitleText(serviceItem.getServiceId() > 0 ? "编辑项目" : "添加项目");
        // Delete appears only for an existing item (id > 0) whose project type is not "intranet".
        // An id of 0 or an intranet item hides it.
        deleteButton.setVisibility("intranet".equals(projectType) || serviceItem.getServiceId() <= 0 ? View.GONE : View.VISIBLE);

        // For intranet items, the project, tech and bell-type rows are locked: the click listener
        // is removed, clicks are disabled and the arrow image is hidden.
        if ("intranet".equals(projectType)) {
            projectLayout.setOnClickListener(null);
            projectLayout.setClickable(false);
            projectImage.setVisibility(View.GONE);

            techLayout.setOnClickListener(null);
            techLayout.setClickable(false);
            techImage.setVisibility(View.GONE);

            bellTypeLayout.setOnClickListener(null);
            bellTypeLayout.setClickable(false);
            bellTypeImage.setVisibility(View.GONE);
        }

        // Each row's text is written only when its id is non-zero, so a zero id leaves whatever
        // text the row already had.
        if (serviceItem.getObjectId() != 0) {
            String price = MoneyFormatter.formatPrice(serviceItem.getPrice());
            // The row reads name(price元/num unit). For example, num 1 with unit name "次" gives
            // "…元/1次)".
            projectText.setText(serviceItem.getName() + "(" + price + "元/" + serviceItem.getNum() + serviceItem.getUnitName() + ")");
        }
        if (serviceItem.getTechId() != 0) {
            techText.setText(serviceItem.getSerialNo());
        }
        if (serviceItem.getBellId() != 0) {
            bellTypeText.setText(serviceItem.getBellName());
        }

        // Status 5 shows the commission in the row with a ￥ prefix and also preloads it into the
        // popup's amount field. Any other status clears both. This call creates the commission
        // popup if it does not exist yet.
        if (serviceItem.getStatus() == 5) {
            commissionText.setText("￥" + MoneyFormatter.formatCommission(serviceItem.getCommissionAmount()));
            getCommissionPopup().amountText.setText(MoneyFormatter.formatCommission(serviceItem.getCommissionAmount()));
        } else {
            commissionText.setText("");
            getCommissionPopup().amountText.setText("");
        }

        if (TextUtils.isEmpty(serviceItem.getRemark())) {
            descriptionLayout.setVisibility(View.GONE);
            descriptionAccessText.setText("添加");
        } else {
            descriptionLayout.setVisibility(View.VISIBLE);
            descriptionAccessText.setText("编辑");
            descriptionText.setText(serviceItem.getRemark());

            // The remark popup is built lazily and given its listener once. It is then preloaded
            // with the current remark, so editing starts from that text.
            if (remarkPopup == null) {
                remarkPopup = new RemarkDialog2(this);
                remarkPopup.listener = new EventRouter(this, 3);
            }
            remarkPopup.input.setText(serviceItem.getRemark());
        }

        // Confirm is enabled only when project, tech and bell ids are all non-zero. If any is 0,
        // the button is disabled and its background alpha drops from 255 to 155 to dim it.
        boolean isEnabled = serviceItem.getObjectId() != 0 && serviceItem.getTechId() != 0 && serviceItem.getBellId() != 0;
        confirmButton.setEnabled(isEnabled);
        confirmButton.getBackground().setAlpha(isEnabled ? 255 : 155);
    }

    @Override
    public final void onServiceItemsLoaded(ArrayList items) {
        bottomListPicker.setItems(items);
    }

    /**
     * Lazily builds the commission popup on first call, sets its title and listener once, and
     * returns the same instance afterwards.
     */
    public final CommissionDialog getCommissionPopup() {
        if (commissionPopup == null) {
            commissionPopup = new CommissionDialog(this);
            String title = "项目提成金额";
            if (!TextUtils.isEmpty(title)) {
                TextView titleText = commissionPopup.titleText;
                if (titleText != null) {
                    titleText.setText(title);
                }
            }
            commissionPopup.listener = new LoadMoreListener3(2, this);
        }
        return commissionPopup;
    }

    // Leaves directly when nothing was edited, otherwise asks before closing.
    public final void confirmExit() {
        // The cast holds because createPresenter returns a StatementServicePresenter.
        StatementServicePresenter presenter = (StatementServicePresenter) this.presenter;
        RqStatementService request = new RqStatementService(presenter.serviceItem, Long.valueOf(presenter.statementId));
        // The dialog instance is reused, but its texts and confirm listener are set again before
        // each show.
        if (presenter.request.isDiff(request)) {
            if (exitDialog == null) {
                exitDialog = new ConfirmDialog(this);
            }
            exitDialog.titleText.setText("关闭页面");
            exitDialog.contentText.setText("关闭后，编辑信息将丢失");
            exitDialog.confirmListener = new CancelConfirmListener(10, this);
            exitDialog.show();
        } else {
            finishPage();
        }
    }
}
