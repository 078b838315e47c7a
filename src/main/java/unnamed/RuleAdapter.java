/*
 * Shows a list of rule settings as rows, each either an on/off switch or a chosen option, and asks
 * for confirmation before a switch change is sent. getItemViewType picks the row kind from the
 * rule's config type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the row and wires its taps. A switch tap goes through showConfirmDialog, whose confirm listener,
 * RuleSaveClickListener, posts the new value with groupId; cancelling rebinds all rows. groupId
 * and ruleList are public and are set from outside, and a null list shows no rows.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.RuleInfo;
import com.garvono.shop.share.bean.sort.RuleOption;

import java.util.List;

public final class RuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType and tested in onCreateViewHolder; any view type other than this
     * one gets the switch layout.
     */
    private static final int TYPE_OPTION = 2;
    private static final int TYPE_SWITCH = 1;
    public final Context context;

    /**
     * Sent as groupId with every save, so it must be set before a confirmation is accepted.
     */
    public long groupId;
    /**
     * Created on first use and then reused; each call to showConfirmDialog overwrites its title,
     * text and both listeners, so it always acts for the latest rule.
     */
    public ConfirmDialog confirmDialog;
    public List<RuleInfo> ruleList;

    public BottomListDialog<RuleOption> optionPicker;

    public RuleAdapter(Context context) {
        this.context = context;
    }

    public final void showConfirmDialog(final boolean goodValue, final RuleInfo ruleInfo, final RuleOption option) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
        }
        String title = goodValue ? "确认开启" : "确认关闭";
        // With an option, the text names the option instead of the rule; for example, turning on
        // an option named X reads 确定开启X?.
        String text = String.format("确定%s%s?", goodValue ? "开启" : "关闭", ruleInfo.getDescription());
        if (option != null) {
            text = String.format("确定%s%s?", goodValue ? "开启" : "关闭", option.getNameCn());
        }
        confirmDialog.setTitleText(title);
        confirmDialog.setContentText(text);
        confirmDialog.confirmListener = new RuleSaveClickListener(ruleInfo, option, this, goodValue);
        confirmDialog.cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                // Restore the displayed state after the user backs out
                notifyDataSetChanged();
            }
        };
        confirmDialog.show();
    }

    @Override
    public final int getItemCount() {
        return ruleList == null ? 0 : ruleList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the exact config type "option" gives an option row; null or any other type gives a
        // switch row.
        if ("option".equals(ruleList.get(position).getConfigType())) {
            return TYPE_OPTION;
        }

        return TYPE_SWITCH;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final RuleInfo ruleInfo = ruleList.get(position);
        if (viewHolder instanceof OptionViewHolder) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
            optionViewHolder.ruleView.setText(ruleInfo.getDescription());
            String value = ruleInfo.getConfigValue();


            // Stays empty when the option list or the value is null, or when no option code
            // matches, so a recycled row never keeps an old name.
            String optionName = "";
            List<RuleOption> optionList = ruleInfo.getOptionList();
            if (optionList != null && value != null) {
                for (RuleOption option : optionList) {
                    if (value.equals(option.getCode())) {
                        optionName = option.getNameCn();
                        break;
                    }
                }
            }
            optionViewHolder.optionView.setText(optionName);
            optionViewHolder.itemView.setOnClickListener(new ActionClickListener(17, this, ruleInfo));
        } else {
            SwitchViewHolder switchViewHolder = (SwitchViewHolder) viewHolder;
            switchViewHolder.ruleView.setText(ruleInfo.getDescription());
            // Only exactly "Y" shows as on; "N", null or any other value shows as off.
            boolean check = "Y".equals(ruleInfo.getConfigValue());
            switchViewHolder.switchView.setChecked(check);
            // setChecked above ran while the listener from this holder's previous binding was
            // still attached, which is why the press check is needed; the new listener then
            // captures this row's rule.
            switchViewHolder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Only react to user taps, not to setChecked during binding
                    if (!button.isPressed()) {
                        return;
                    }
                    showConfirmDialog(isChecked, ruleInfo, null);
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_OPTION) {
            return new OptionViewHolder(AppUtils2.inflateView(viewGroup, R.layout.item_work_sort_rule_option, viewGroup, false));
        }

        return new SwitchViewHolder(AppUtils2.inflateView(viewGroup, R.layout.item_work_sort_rule, viewGroup, false));
    }

    public final class SwitchViewHolder extends RecyclerView.ViewHolder {
        public final TextView ruleView;
        public final Switch switchView;


        public SwitchViewHolder(View view) {
            super(view);
            ruleView = (TextView) view.findViewById(R.id.tv_rule);
            switchView = (Switch) view.findViewById(R.id.sw_rule);
        }
    }


    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView ruleView;
        public final TextView optionView;


        public OptionViewHolder(View view) {
            super(view);


            ruleView = (TextView) view.findViewById(R.id.tv_rule);
            optionView = (TextView) view.findViewById(R.id.tv_rule_option);
        }
    }
}
