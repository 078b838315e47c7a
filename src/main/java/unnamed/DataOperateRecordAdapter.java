/*
 * Binds data operation records to recycler rows and adds a load-more footer as the final row.
 * getItemCount counts one row more than there are records, and getItemViewType gives that extra
 * position type 1122. onCreateViewHolder builds either the footer or a RecordHolder by that type.
 * onBindViewHolder passes the footer to bindFooter and fills record rows from data.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.control.DataOperateRecord;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.util.Locale;

/**
 * 数据操作记录 rows: who cleared what, when, for which period, and how many records of each kind.
 */
public final class DataOperateRecordAdapter extends BaseRecyclerAdapter<DataOperateRecord> {

    public DataOperateRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        // A null or empty list shows no rows, not even the footer. Otherwise one extra position
        // holds the footer, so 5 records give 6 rows.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position is the footer, so positions 0 to size-1 map directly to indices
        // in data.
        return position == getItemCount() - 1 ? 1122 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }
        return new RecordHolder(AppUtils2.inflateView(parent, R.layout.item_data_operate_record, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer is told apart by its holder class, so this check must come before the cast to
        // RecordHolder.
        if (viewHolder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) viewHolder);
            return;
        }
        DataOperateRecord record = data.get(position);
        RecordHolder holder = (RecordHolder) viewHolder;
        holder.operatorText.setText(String.format("%s  %s", record.getOperatorName(), record.getModeTypeStr()));
        holder.timeText.setText(record.getOperatorTime());
        holder.periodText.setText(String.format("%s ~ %s", record.getFindStartTime(), record.getFindEndTime()));
        // Module lines are formatted as "type：count笔" with the CHINA locale. A null module list
        // leaves the text empty; two modules give "A：3笔\nB：1笔".
        StringBuilder modules = new StringBuilder();
        if (record.getModuleDTOS() != null) {
            for (DataOperateRecord.ModuleDTOS module : record.getModuleDTOS()) {
                // A newline goes before every line except the first, so the text never ends with a
                // break.
                if (!TextUtils.isEmpty(modules)) {
                    modules.append('\n');
                }
                modules.append(String.format(Locale.CHINA, "%s：%d笔", module.getModuleType(), module.getHandleCount()));
            }
        }
        holder.moduleText.setText(modules);
    }

    /**
     * Holds the four text views of one record row, looked up once when the row view is created.
     */
    public static final class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView operatorText;
        public final TextView timeText;
        public final TextView periodText;
        public final TextView moduleText;

        public RecordHolder(View view) {
            super(view);
            operatorText = view.findViewById(R.id.tv_operator);
            timeText = view.findViewById(R.id.tv_time);
            periodText = view.findViewById(R.id.tv_period);
            moduleText = view.findViewById(R.id.tv_module);
        }
    }
}
