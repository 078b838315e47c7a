/*
 * Presenter for editing one service line of a statement. onStart reads the item, statement id and
 * order type from the launching intent, builds the request object, shows the item and starts a
 * bell type list request. onActivityResult applies a chosen technician or project to the same
 * serviceItem in place and pushes it back to the view. Choosing a project also stores its
 * commission rules and recomputes the commission. The result handler dereferences serviceItem,
 * which onStart leaves non-null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.CommissionInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.statement.RqStatementService;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;

import java.util.ArrayList;
import java.util.List;

public final class StatementServicePresenter extends BasePresenter4<StatementServiceListener, Object>{
    public long statementId;
    public StatementServiceItemInfo serviceItem;
    public List<CommissionInfo> commissionList;
    public String orderType;
    public RqStatementService request;
    public StatementServicePresenter(Context context){
        super(context);
    }

    @Override
    public void onStart() {
        serviceItem = getIntent().getParcelableExtra("serviceData");
        statementId = getIntent().getLongExtra("statementId", 0L);
        orderType = getIntent().getStringExtra("orderType");
        // Without a serviceData extra, a blank item and a no-argument request are used. Otherwise
        // the request is built from the item and statementId, which is 0 when that extra is
        // missing.
        if (serviceItem == null) {
            serviceItem = new StatementServiceItemInfo();
            request = new RqStatementService();
        } else {
            request = new RqStatementService(serviceItem, Long.valueOf(statementId));
        }
        view.onServiceItemChosen(serviceItem, orderType);
        view.showLoading();
        //请求钟数列表
        HttpRequest bellTypesRequest = HttpEngine.getInstance().getService(ShopApi.class).getBellTypes("bookkeeping");
        HttpEngine.getInstance().request(bellTypesRequest, new BellTypeListCallback(this));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // Request codes 10001 and 10002 select the handler, and both require result code 9898.
        // Only the first technician in the returned list is applied.
        if (requestCode == 10001 && resultCode == 9898) {
            //技师修改
            ArrayList<ServiceTechInfo> techList = data.getParcelableArrayListExtra("list");
            if (techList == null || techList.isEmpty()) {
                return;
            }
            serviceItem.setTechId(techList.get(0).getTechId());
            serviceItem.setSerialNo(techList.get(0).getSerialNo());
            view.onServiceItemChosen(serviceItem, orderType);
        } else if (requestCode == 10002 && resultCode == 9898) {
            //项目修改
            ProjectInfo.ProjectSubData project = data.getParcelableExtra("projectData");
            serviceItem.setObjectId(project.getItemId());
            serviceItem.setName(project.getItemName());
            serviceItem.setHeadImageUrl(project.getHeadImageUrl());
            List<ProjectInfo.ProjectPrice> priceList = project.getPriceDetail();
            if (priceList != null) {
                // Later entries overwrite earlier ones: type 1 sets both base and renew fields,
                // while types 2 and 3 set only the renew fields. E.g. [type 1 at 100, type 2 at
                // 150] ends with price 100 and renewPrice 150, but the reverse order ends with
                // renewPrice 100.
                for (ProjectInfo.ProjectPrice price : priceList) {
                    if (price.getType() == 1) {
                        serviceItem.setNum(price.getNum());
                        serviceItem.setPrice(price.getPrice());
                        serviceItem.setUnitName(price.getUnitName());
                        serviceItem.setRenewPrice(price.getPrice());
                        serviceItem.setRenewNum(price.getNum());
                        serviceItem.setRenewUnitName(price.getUnitName());
                    } else if (price.getType() == 2 || price.getType() == 3) {
                        serviceItem.setRenewPrice(price.getPrice());
                        serviceItem.setRenewNum(price.getNum());
                        serviceItem.setRenewUnitName(price.getUnitName());
                    }
                }
            }
            // Stored in the field that calculateCommission reads.
            commissionList = project.getItemCommissionList();
            calculateCommission();
            view.onServiceItemChosen(serviceItem, orderType);
        }
    }

    public void calculateCommission() {
        // Needs rules, a chosen project and a chosen bell. If any is missing, the current
        // commission is left as it is.
        if (commissionList == null || serviceItem.getObjectId() == 0 || serviceItem.getBellId() == 0) {
            return;
        }
        for (CommissionInfo commission : commissionList) {
            // Only the first rule whose bellId matches is used. The break also applies when that
            // rule's type is neither 1 nor 2, which leaves the amount unchanged.
            if (serviceItem.getBellId() == commission.getBellId()) {
                if (commission.getCommissionType() == 1) {
                    //按固定金额
                    serviceItem.setCommissionAmount(commission.getCommission());
                    serviceItem.setStatus(5);
                } else if (commission.getCommissionType() == 2) {
                    //按比例
                    long commissionAmount = (long) commission.getCommission() * serviceItem.getPrice() / 10000L;
                    serviceItem.setCommissionAmount((int) commissionAmount);
                    serviceItem.setStatus(5);
                }
                break;
            }
        }
    }

}
