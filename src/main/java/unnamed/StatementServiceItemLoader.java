/*
 * Backs the screen that edits one service line of a statement. onStart must run first: it reads
 * the line, the statement id and the order type from the intent and builds the request. Picking
 * goods (request 10000) or a technician (request 10001) comes back through onActivityResult and
 * fills in the line. saveRemark and saveCommission edit the line directly. Every change is
 * redisplayed through bindServiceInfo, and submit either saves the line to the server or hands it
 * back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.statement.RqStatementService;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;

import java.util.ArrayList;

public final class StatementServiceItemLoader extends BasePresenter4<AccountingView, Object> {
    public StatementServiceItemInfo statementServiceItem;
    public RqStatementService statementRequest;
    public long statementId;
    public String orderType;

    public StatementServiceItemLoader(Context context) {
        super(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null)
            return;
        // Both branches require result code 9898; any other result leaves the line untouched.
        if (requestCode == 10000 && resultCode == 9898) {
            GoodsInfo goodsInfo = (GoodsInfo) data.getSerializableExtra("goodsInfo");
            statementServiceItem.setObjectId(goodsInfo.getGoodsId());
            statementServiceItem.setGoodsType(goodsInfo.getType());
            statementServiceItem.setNum(goodsInfo.getNum());
            statementServiceItem.setName(goodsInfo.getGoodsName());
            statementServiceItem.setPrice(goodsInfo.getPrice());
            statementServiceItem.setHeadImageUrl(goodsInfo.getHeadImageUrl());

            // The rate branch reads the price just copied from goodsInfo, so this block must stay
            // after setPrice.
            final int commission = goodsInfo.getCommission();
            final int commissionType = goodsInfo.getCommissionType();
            final int num = goodsInfo.getNum();
            // A commission or type of zero or less leaves the earlier commission amount and status
            // unchanged.
            if (commission > 0 && commissionType > 0)
                if (commissionType == 1) {
                    // A fixed amount per unit: commission 500 with num 2 gives 1000.
                    statementServiceItem.setCommissionAmount(commission * num);
                    statementServiceItem.setStatus(5);
                } else if (commissionType == 2) {
                    // A rate out of 10000: commission 1000, price 5000 and num 2 give 1000 * 5000
                    // * 2 / 10000 = 1000. The long cast keeps the product from overflowing int
                    // before the division.
                    statementServiceItem.setCommissionAmount((int) ((long) commission * (statementServiceItem.getPrice()) * num / 10000));
                    statementServiceItem.setStatus(5);
                }

            view.bindServiceInfo(statementServiceItem, orderType);
        } else if (requestCode == 10001 && resultCode == 9898) {
            ArrayList<ServiceTechInfo> techInfoList = data.getParcelableArrayListExtra("list");
            if (techInfoList != null && !techInfoList.isEmpty()) {
                // Only the first selected technician is used; an empty or missing list changes
                // nothing.
                statementServiceItem.setTechId(techInfoList.get(0).getTechId());
                statementServiceItem.setSerialNo(techInfoList.get(0).getSerialNo());
                view.bindServiceInfo(statementServiceItem, orderType);
            }
        }
    }

    @Override
    public final void onStart() {
        statementServiceItem = getIntent().getParcelableExtra("serviceData");
        statementId = getIntent().getLongExtra("statementId", 0L);
        orderType = getIntent().getStringExtra("orderType");
        // Without a line in the intent, a blank line is created and the request is built without
        // the statement id.
        if (statementServiceItem == null) {
            statementServiceItem = new StatementServiceItemInfo();
            statementRequest = new RqStatementService();
        } else
            statementRequest = new RqStatementService(statementServiceItem, statementId);

        view.bindServiceInfo(statementServiceItem, orderType);
    }
    /**
     * A line of a saved statement is saved on the server; a line of a statement not saved yet goes
     * back to the statement page (result 9898).
     */
    public final void submit() {
        if (statementId > 0) {
            view.showLoading();
            // The request is rebuilt here so it carries the edits made since onStart.
            statementRequest = new RqStatementService(statementServiceItem, statementId);
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopApi.class).saveStatementService(statementRequest), new SaveGoodsCallback(this));
        } else {
            statementServiceItem.setType(2);
            // Status becomes 5 when a commission amount is set, else 1. This matches the 5 set
            // wherever a commission is computed.
            statementServiceItem.setStatus(statementServiceItem.getCommissionAmount() != 0 ? 5 : 1);
            ((Activity) getContext()).setResult(9898, new Intent().putExtra("serviceData", statementServiceItem));
            view.finishPage();
        }
    }

    public final void saveRemark(String remark) {
        statementServiceItem.setRemark(remark);
        view.bindServiceInfo(statementServiceItem, orderType);
    }

    /**
     * The commission is typed in yuan.
     */
    public final void saveCommission(String amount) {
        statementServiceItem.setCommissionAmount(MoneyFormatter.parseMoney(amount));
        // Status 5 is set whatever the parsed amount is, even zero.
        statementServiceItem.setStatus(5);
        view.bindServiceInfo(statementServiceItem, orderType);
    }
}
