/*
 * A RecyclerView adapter that shows each ServiceTechInfo in techs as a row with an avatar image
 * and a serial number, inflated from item_selected_tech. The list is a public field that callers
 * set, and a null list counts as zero rows. There is one view type, so every holder is a
 * TechViewHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceTechInfo;

import java.util.List;

public final class TechAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ServiceTechInfo> techs;

    @Override
    public final int getItemCount() {
        List<ServiceTechInfo> list = techs;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // RecyclerView binds only positions below getItemCount, which is 0 while techs is null, so
        // techs is non-null here.
        ServiceTechInfo serviceTechInfo = techs.get(position);
        TechViewHolder techViewHolder = (TechViewHolder) viewHolder;
        // The icon_avatar_default resource is passed to the loader along with the avatar URL.
        ImageLoader2.getInstance().display(techViewHolder.avatar, serviceTechInfo.getAvatarUrl(), R.mipmap.icon_avatar_default);
        techViewHolder.serialNo.setText(serviceTechInfo.getSerialNo());
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class TechViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView serialNo;

        public TechViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.img_avatar);
            serialNo = view.findViewById(R.id.tv_serial_no);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false inflates the row without attaching it; RecyclerView attaches the row
        // itself.
        return new TechViewHolder(AppUtils2.inflateView(viewGroup, R.layout.item_selected_tech, viewGroup, false));
    }

}
