/*
 * Builds the list of prize configs for an activity, where each config holds coupon configs.
 * Selections come from AddAwardDialog, which is built with the activity's triggerCode. The two
 * selection callbacks remember the target config in selectConfig and open the matching award
 * editor with request code 1 and a coupon type number. openAwardEditor reopens an existing coupon
 * with request code 2. onActivityResult appends or replaces that coupon in selectConfig, sets its
 * amount to 1 and refreshes the adapter. AmountInputFilter limits how money values can be typed.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardGoodsActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardRedPacketActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClickHandler3;
import unnamed.ClickHandler;
import unnamed.IntentUtils;
import unnamed.JsonBase;
import unnamed.Logger;

public class PrizeSetMultiActivity extends BaseActivity implements AddAwardDialog.OnAwardSelectListener{

    public RecyclerView prizeRecycler;
    public ConstraintLayout addLayout;
    public Button nextBt;
    /**
     * Final and handed to the adapter, so it is only changed in place; replacing it would leave
     * the adapter showing the old list.
     */
    public final ArrayList<ActivityPrizeConfigDTOBean> prizeList = new ArrayList<>();
    public PrizeAwardAdapter adapter;
    public AddAwardDialog prizePresenter;
    /**
     * Set by both selection callbacks. Results for request 2 replace the coupon at indexOnList in
     * this config, so both fields must point at the edited coupon before openAwardEditor runs.
     */
    public ActivityPrizeConfigDTOBean selectConfig;
    public ActivityDetailInfo detailInfo;
    public ActivityDetailInfo upgradeDetail;
    public int indexOnList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prize_set_multi;
    }

    @Override
    public final void bindListeners() {
        addLayout.setOnClickListener(new ClickHandler3(19, this));
        nextBt.setOnClickListener(new ClickHandler(21, this));
    }

    @Override
    public final void initViews() {
        prizeRecycler = findViewById(R.id.set_recycler);
        addLayout = findViewById(R.id.add_layout);
        TitleView setMultiTitle = findViewById(R.id.award_set_title);
        nextBt = findViewById(R.id.btn_next);
        detailInfo = (ActivityDetailInfo) getIntent().getSerializableExtra("key_1");
        upgradeDetail = (ActivityDetailInfo) getIntent().getSerializableExtra("key_2");

        // Without "key_1", no dialog or adapter is created.
        if (detailInfo != null){
            prizePresenter = new AddAwardDialog(this,detailInfo.triggerCode,this);
            prizeRecycler.setLayoutManager(new LinearLayoutManager(this));
            adapter = new PrizeAwardAdapter(this,prizeList);
            prizeRecycler.setAdapter(adapter);

            if (upgradeDetail !=null) {
                List<ActivityPrizeConfigDTOBean> list = upgradeDetail.activityPrizeConfigDTO;
                Logger.log(Log.INFO, "activityPrizeConfigDTOs", JsonBase.toJsonString(list));
                if (list != null && !list.isEmpty()) {
                    // addAll copies references, so later coupon changes also change the config
                    // objects inside upgradeDetail.
                    prizeList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    public final void openAwardEditor(ActivityCouponConfigDTOSBean bean) {
        // Uses request code 2 and passes the coupon type and the bean itself. Types 2 and 15 share
        // the goods editor; any type other than 1 to 6 and 15 opens nothing.
        switch (bean.couponType){
            case 1: //项目券
                IntentUtils.startActivityForResultWithArgs(this,AddAwardProjectActivity.class,2,bean.couponType,bean);
                break;
            case 2: //商品券
            case 15:
                IntentUtils.startActivityForResultWithArgs(this,AddAwardGoodsActivity.class,2,bean.couponType,bean);
                break;
            case 3: //次卡
                IntentUtils.startActivityForResultWithArgs(this,AddAwardCountCardActivity.class,2,bean.couponType,bean);
                break;
            case 4: //满减券
                IntentUtils.startActivityForResultWithArgs(this,AddAwardFullReduceActivity.class,2,bean.couponType,bean);
                break;
            case 5: //红包
                IntentUtils.startActivityForResultWithArgs(this,AddAwardRedPacketActivity.class,2,bean.couponType,bean);
                break;
            case 6: //折扣券
                IntentUtils.startActivityForResultWithArgs(this,AddAwardDiscountActivity.class,2,bean.couponType,bean);
                break;
        }
    }

    @Override
    public final void onPrimaryAwardSelected(String string, ActivityPrizeConfigDTOBean configBean) {
        selectConfig = configBean;
        if (string.equals("项目券")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardProjectActivity.class,1,1);
        }else if (string.equals("次卡")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardCountCardActivity.class,1,3);
        }else if (string.equals("商品券")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardGoodsActivity.class,1,2);
        }
    }

    @Override
    public final void onSecondaryAwardSelected(String string, ActivityPrizeConfigDTOBean configBean) {
        selectConfig =configBean;
        if (string.equals("满减券")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardFullReduceActivity.class,1,4);
        }else if (string.equals("红包")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardRedPacketActivity.class,1,5);
        }else if (string.equals("折扣券")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardDiscountActivity.class,1,6);
        }else if (string.equals("套票")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardTicketPackageActivity.class,1,7);
        }else if (string.equals("代金券")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardVoucherActivity.class,1,8);
        }else if (string.equals("月卡")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardMonthCardActivity.class,1,9);
        }else if (string.equals("季卡")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardMonthCardActivity.class,1,10);
        }else if (string.equals("年卡")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardMonthCardActivity.class,1,11);
        }else if (string.equals("时效卡")){
            IntentUtils.startActivityForResultWithArgs(this,AddAwardMonthCardActivity.class,1,12);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor that returns no intent ends here, before the request code is checked.
        if (data==null){
            return;
        }
        switch (requestCode){
            case 1:
                if (resultCode == RESULT_OK){
                    ActivityCouponConfigDTOSBean bean = (ActivityCouponConfigDTOSBean)data.getSerializableExtra("key_1");
                    if (bean == null){
                        return;
                    }
                    // Every coupon coming back from an editor is counted as one unit, whatever the
                    // editor set.
                    bean.couponAmount = 1;
                    Logger.log(Log.INFO, "coupon",JsonBase.toJsonString(bean));
                    if (selectConfig ==null){
                        return;
                    }
                    List<ActivityCouponConfigDTOSBean> list = selectConfig.activityCouponConfigDTOS;
                    // The coupon list is created on first use, so a config with no coupons can
                    // receive its first one.
                    if (list ==null){
                        list = new ArrayList<>();
                        selectConfig.activityCouponConfigDTOS = list;
                    }
                    list.add(bean);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK){
                    ActivityCouponConfigDTOSBean bean = (ActivityCouponConfigDTOSBean)data.getSerializableExtra("key_1");
                    if (bean == null){
                        return;
                    }
                    bean.couponAmount = 1;
                    if (selectConfig ==null){
                        return;
                    }
                    // Replacing requires the list to be non-null and indexOnList to be in range;
                    // otherwise set throws.
                    selectConfig.activityCouponConfigDTOS.set(indexOnList,bean);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Builds the text as it would look after the edit and rejects the change by returning the
     * replaced slice of dest, which leaves the field unchanged; returning source accepts the edit.
     */
    public final class AmountInputFilter implements InputFilter {

        @Override
        public final CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            String beforText = dest.subSequence(0,dstart).toString();
            String afterText = dest.subSequence(dend,dest.length()).toString();
            String Text = beforText+source+afterText;
            CharSequence dest2 = dest.subSequence(dstart,dend);
            // With a dot, at most 11 characters are allowed; without a dot, at most 8, so
            // "123456789" is refused.
            if(Text.contains(".") && Text.length()>11){//防止.加的位数太多

                return dest2;
            }

            if(!Text.contains(".") && Text.length()>8){//防止位数太多

                return dest2;
            }

            // Typing "." into an empty field yields "0.", because the inserted source becomes
            // "0.".
            if (Text.startsWith(".")){  //如果第一个字符以“.”开头 拼接一个 0
                return "0" + source;
            }
            //第一个字符不能以 0 开头 如果删除小数点,只剩下的以 0开头 0002类型则不允许输入
            if (Text.startsWith("0") && !Text.startsWith("0.") && !"0".equals(Text)){
                return dest2;
            }

            int ponits = Text.indexOf(".");
            // The edit is rejected when more than two digits follow the dot. For "1.234" the dot
            // is at index 1 and 1+4=5 is not over the length 5, so it is refused; "1.23" has
            // length 4 and passes.
            if (ponits>=0 && (ponits+2+2)<=Text.length()){ //.后面最多允许2位小数
                return dest2;
            }

            return source;
        }
    }
}
