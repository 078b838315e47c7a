/*
 * Edits one goods line of a statement. The StatementServiceItemLoader presenter holds the item
 * being edited, the statement id and the statementRequest, and calls bindServiceInfo to fill the
 * fields. Taps open a goods picker, a tech picker, and commission and remark dialogs that are
 * created on first use and pass their values back through saveCommission and saveRemark. Leaving
 * by the title back button or the system back key always goes through confirmLeave, which builds a
 * request from the current item and compares it with statementRequest before discarding anything,
 * while confirm calls presenter.submit.
 */
package com.garvono.shop.share.statement.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statement.RqStatementService;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;
import com.garvono.shop.share.widget.TitleView;

import unnamed.AccountingView;
import unnamed.AppUtils;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickDispatcher;
import unnamed.CommissionDialog;
import unnamed.ConfirmDialog;
import unnamed.MoneyFormatter;
import unnamed.RemarkDialog2;
import unnamed.StatementServiceItemLoader;

public class AccountingAddGoodsActivity extends BaseActivity4<StatementServiceItemLoader>
        implements AccountingView {


    public static final int DEFAULT_VALUE = 0;

    public TitleView titleView;
    public ConstraintLayout selectGoodsLayout;
    public ImageView goodsImage;
    public TextView goodsNameText;
    public FrameLayout techSelectLayout;
    public TextView techNameText;
    public FrameLayout commissionLayout;
    public TextView commissionText;
    public TextView accessDescriptionText;
    public LinearLayout accessDescriptionLayout;
    public LinearLayout descriptionLayout;
    public TextView descriptionText;
    public Button btnConfirm;
    public Button btnDelete;
    public RemarkDialog2 remarkDialog;
    public ConfirmDialog exitDialog;
    public CommissionDialog commissionDialog;

    /**
     * One listener class serves two buttons. Type 0 (title back) leads to confirmLeave, type 1
     * (confirm) leads to presenter.submit, and any other type does nothing.
     */
    public class AccountingActionClickListener implements View.OnClickListener {
        private int type;

        AccountingActionClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type){
                case 0:
                    confirmLeave();
                    break;
                case 1:
                    presenter.submit();
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The window style is applied as a side effect of the layout-id query, so it runs whenever
        // the base class asks for the layout.
        applyWindowStyle();
        return R.layout.activity_accounting_add_goods;
    }

    @Override
    public void bindEvents() {
        titleView.setBackListener(new AccountingActionClickListener(0));
        commissionLayout.setOnClickListener(v-> {
            getCommissionDialog().show();
        });

        accessDescriptionLayout.setOnClickListener(v->{
           getRemarkDialog().show();
        });

        selectGoodsLayout.setOnClickListener(v->{
            // Starts the goods picker for a result under request code 10000; whatever reads that
            // result must use the same code.
            AppUtils.startActivityForResultCode(this, new Intent(this, AccountingSelectGoodsActivity.class), 10000);
        });
        techSelectLayout.setOnClickListener(v->{
            // The current tech id goes in as a one-element array with false as the second
            // argument; an id of 0 is passed as it stands.
            AccountingSelectTechActivity.launch(this, new long[]{presenter.statementServiceItem.getTechId()}, false);
        });

        btnDelete.setOnClickListener(this::OnDelete);

        btnConfirm.setOnClickListener(new AccountingActionClickListener(1));
    }

    private void OnDelete(View v) {
        new ClickDispatcher(22, this).onClick(v);
    }


    @Override
    public void findViews() {
        titleView = (TitleView) findViewById(R.id.title);
        selectGoodsLayout = (ConstraintLayout)findViewById(R.id.cl_select_goods);
        goodsImage = (ImageView) findViewById(R.id.img_goods_access);
        goodsNameText = (TextView)findViewById(R.id.tv_goods);
        techSelectLayout = (FrameLayout)findViewById(R.id.fl_select_tech);
        techNameText = (TextView)findViewById(R.id.tv_tech);
        commissionLayout = (FrameLayout)findViewById(R.id.fl_goods_commission);
        commissionText = (TextView)findViewById(R.id.tv_commission);
        accessDescriptionLayout = (LinearLayout)findViewById(R.id.ll_description_access);
        accessDescriptionText = (TextView)findViewById(R.id.tv_description_access);
        descriptionLayout = (LinearLayout)findViewById(R.id.ll_description);
        descriptionText = (TextView)findViewById(R.id.tv_description);
        btnConfirm = (Button)findViewById(R.id.btn_confirm);
        btnDelete = (Button)findViewById(R.id.btn_delete);

    }

    @Override
    public void showTitleLoading() {
        titleView.clearIconBackground();
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new StatementServiceItemLoader(this);
    }

    /**
     * Nothing is closed directly here. The page closes at once only when statementRequest reports
     * no difference from a request rebuilt from the current item and statement id; otherwise a
     * dialog warns that edits will be lost.
     */
    public void confirmLeave() {
        StatementServiceItemLoader statementServiceItemLoader = presenter;
        RqStatementService statementService =
                new RqStatementService(statementServiceItemLoader.statementServiceItem,
                        statementServiceItemLoader.statementId);
        // nothing was edited: leave without asking
        if (!statementServiceItemLoader.statementRequest.isDiff(statementService)) {
            closePage();
        } else {
            // The exit dialog is built once and reused. Its title, content and confirm listener
            // are reset before every show, so repeated back presses share one instance.
            if (null == exitDialog) {
                exitDialog = new ConfirmDialog(this);
            }
            exitDialog.titleText.setText("关闭页面");
            exitDialog.contentText.setText("关闭后，编辑信息将丢失");
            exitDialog.confirmListener = (dialog, which) -> closePage();
            exitDialog.show();
        }
    }

    /**
     * Does not call super, so the system back key can only close the page through confirmLeave.
     */
    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    /**
     * A positive service id marks an existing line, which gets the edit title and a visible delete
     * button. With type "intranet" delete always stays hidden, and the goods row is made
     * unclickable with its image hidden. For example, serviceId 12 with type "intranet" shows the
     * edit title but no delete button.
     */
    @Override
    public void bindServiceInfo(StatementServiceItemInfo statementServiceItem, String type) {
        titleView.setTitleText(statementServiceItem.getServiceId() > 0 ? "编辑商品" : "添加商品");
        btnDelete.setVisibility(TextUtils.equals(type, "intranet") ? View.GONE : statementServiceItem.getServiceId() > 0 ? View.VISIBLE : View.GONE);
        if(TextUtils.equals(type, "intranet")){
            selectGoodsLayout.setOnClickListener(null);
            selectGoodsLayout.setClickable(false);
            goodsImage.setVisibility(View.GONE);
        }
        // The name and quantity appear only once a goods object is set. For example, name
        // "Shampoo" and num 2 shows "Shampoo*2". When objectId is 0 the existing text is left
        // untouched.
        if(0 != statementServiceItem.getObjectId()){
            goodsNameText.setText(statementServiceItem.getName() + "*" + statementServiceItem.getNum());
        }
        // The tech row shows the serial number, and only when a tech id is set.
        if(0 != statementServiceItem.getTechId()){
            techNameText.setText(statementServiceItem.getSerialNo());
        }
        // Only status 5 shows the stored commission, in both the row (with a ￥ prefix) and the
        // dialog's starting amount; any other status blanks both. Calling getCommissionDialog here
        // creates the dialog if it does not exist yet.
        if(5 == statementServiceItem.getStatus()){
            commissionText.setText("￥" + MoneyFormatter.formatAmount(statementServiceItem.getCommissionAmount()));
            getCommissionDialog().amountText.setText(MoneyFormatter.formatAmount(statementServiceItem.getCommissionAmount()));
        }else{
            commissionText.setText("");
            getCommissionDialog().amountText.setText("");
        }
        // A null or empty remark hides the remark block and labels the action "add". Otherwise the
        // block shows the remark, the label becomes "edit", and the remark dialog is prefilled.
        if (TextUtils.isEmpty(statementServiceItem.getRemark())) {
            descriptionLayout.setVisibility(View.GONE);
            accessDescriptionText.setText("添加");
        } else {
            descriptionLayout.setVisibility(View.VISIBLE);
            accessDescriptionText.setText("编辑");
            descriptionText.setText(statementServiceItem.getRemark());
            getRemarkDialog().input.setText(statementServiceItem.getRemark());

        }
        // Confirm is enabled only when a goods object is chosen. The background alpha drops from
        // 255 to 155 when it is disabled.
        boolean enable = statementServiceItem.getObjectId() != 0;
        btnConfirm.setEnabled(enable);
        btnConfirm.getBackground().setAlpha(enable ? 0xFF : 155);
    }

    @Override
    public void hideTitleLoading() {
        titleView.setIconBackground();
    }

    /**
     * Created once and kept. The callback ignores position and forwards the remark text to
     * presenter.saveRemark.
     */
    private RemarkDialog2 getRemarkDialog(){
        if(null == remarkDialog){
            remarkDialog = new RemarkDialog2(this);
            remarkDialog.listener = (position, remark) -> {
                presenter.saveRemark(remark);
            };
        }
        return remarkDialog;
    }

    /**
     * Created once, titled when its title view exists, and wired so entered amounts reach
     * presenter.saveCommission. Later calls return the same instance, which is how bindServiceInfo
     * can prefill its amount.
     */
    public CommissionDialog getCommissionDialog(){
        if(null == commissionDialog){
            commissionDialog = new CommissionDialog(this);
            if (!TextUtils.isEmpty("商品提成金额")) {
                TextView titleText = commissionDialog.titleText;
                if (titleText != null) {
                    titleText.setText("商品提成金额");
                }
            }
            commissionDialog.listener = (position, amount) -> {
                presenter.saveCommission(amount);
            };
        }
        return commissionDialog;
    }
}
