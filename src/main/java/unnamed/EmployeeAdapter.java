/*
 * Shows the employee list as rows plus one trailing load-more footer. getItemCount adds the footer
 * slot and getItemViewType marks it with type 1122. onCreateViewHolder builds the footer or a row
 * holder from that type, and onBindViewHolder sends the footer to bindFooter and fills rows from
 * data. The row holder is shared with EmployeeRecordAdapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

/**
 * Techs of the tech management list: avatar, serial number and nickname, phone and category. A
 * tap reports the tech to itemCallback.
 */
public final class EmployeeAdapter extends BaseRecyclerAdapter<EmployeeInfo> {

    public EmployeeAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        // The last slot is the load-more footer when there is data.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 3 employees the count is 4, so position 3 is the footer (type 1122) and 0 to 2 are
        // rows.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
            return;
        }
        EmployeeViewHolder vh = (EmployeeViewHolder) holder;
        // Rows sit at the same index in data, since the footer comes after them.
        EmployeeInfo info = data.get(position);
        ImageLoader2.getInstance().load(vh.avatar, info.getAvatarUrl(), R.mipmap.icon_avatar_default);
        // Serial 12 and nickname Li give [12] Li; a null or empty serial shows just the nickname.
        vh.nameView.setText(TextUtils.isEmpty(info.getSerialNo()) ? info.getNickname()
                : String.format("[%s] %s", info.getSerialNo(), info.getNickname()));
        vh.phoneView.setText(info.getPhone());
        vh.roleView.setText(info.getCategoryName());
        // The position and item are fixed at bind time; 3 is passed to ItemClickListener as given.
        vh.itemView.setOnClickListener(new ItemClickListener(this, position, info, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }
        return new EmployeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_employee, parent, false));
    }

    /**
     * Looks up the four views of item_employee once per holder, so binding does no further
     * searches.
     */
    public static final class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nameView;
        public final TextView phoneView;
        public final TextView roleView;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            roleView = itemView.findViewById(R.id.tv_role);
        }
    }
}
