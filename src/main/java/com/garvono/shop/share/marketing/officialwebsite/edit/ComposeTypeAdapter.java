/*
 * Shows each ComposeBean in the list as a row with its name and a show/hide switch. The same list
 * is passed to the base adapter. Each bind gives the switch a new ComposeHiddenSwitchListener that
 * holds this adapter and the bean. HiddenToggleClickListener later reads this adapter's listener
 * field to reach the screen's presenter.
 */
package com.garvono.shop.share.marketing.officialwebsite.edit;

import androidx.appcompat.widget.SwitchCompat;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ComposeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ComposeHiddenSwitchListener;
import unnamed.ConfirmDialog;
import unnamed.ViewHolder;

public final class ComposeTypeAdapter<T> extends BaseRecyclerAdapter {

    public ConfirmDialog recyclerHelper;

    public interface ComposeTypeListener<T> {

    }

    public final List<ComposeBean> composes;

    /**
     * HiddenToggleClickListener casts this to WebsiteEditTypeSetActivity, so the listener passed
     * in must be that activity.
     */
    public final ComposeTypeListener<T> listener;

    public ComposeTypeAdapter(ArrayList composeBeans, ComposeTypeListener listener) {
        super(R.layout.item_list_website_type_set_activity, composeBeans);
        this.composes = composeBeans;
        this.listener = listener;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        ComposeBean composeBean = (ComposeBean) obj;
        viewHolder.setText2(R.id.item_type_set_name, composeBean.getComposeName());
        SwitchCompat switchCompat = (SwitchCompat) viewHolder.findView(R.id.common_view_bt_switch_tb);
        // isHidden 0 means shown: the switch reads 显示 (show) and is checked. Any other value reads
        // 隐藏 (hide) and leaves it unchecked.
        switchCompat.setText(composeBean.getIsHidden() == 0 ? "显示" : "隐藏");
        switchCompat.setChecked(composeBean.getIsHidden() == 0 ? Boolean.TRUE : Boolean.FALSE);
        // The listener is attached only after the checked state is set, so setting the state here
        // does not go through this bean's new listener.
        switchCompat.setOnCheckedChangeListener(new ComposeHiddenSwitchListener(this, composeBean));
    }
}
