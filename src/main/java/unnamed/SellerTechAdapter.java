/*
 * Shows SellerTech entries in a RecyclerView, each row with the seller's name and a round-cornered
 * avatar. Rows are inflated from item_consult_tech and wrapped in a WrappedTransform held by
 * TechViewHolder. Binding reads the seller at the row's position from techs, a public field that
 * this class never assigns.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.SellerTech;

import java.util.List;

public final class SellerTechAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final int avatarRadius;

    public List<SellerTech> techs;

    public SellerTechAdapter(Context context) {
        this.context = context;
        // Avatar corner radius: 4 dp, converted to pixels once for this context's density.
        avatarRadius = DensityUtil.dp2px(context, 4.0F);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown until techs is assigned.
        return (techs == null || techs.isEmpty()) ? 0 : techs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SellerTech sellerTech = techs.get(position);
        final WrappedTransform bind = ((TechViewHolder) holder).binding;
        ((TextView) bind.details).setText(sellerTech.getSellerName());
        ImageLoader2.getInstance().loadRoundImage(avatarRadius, 0, (ImageView) bind.sdkInfo, sellerTech.getSellerAvatarUrl());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consult_tech, parent, false);
        // missingId tracks the last child looked up, so the exception names whichever required
        // view was not found: img_avatar first, then tv_nick_name.
        int missingId = R.id.img_avatar;
        ImageView avatarView = (ImageView) MoneyFormatter.findChildView(R.id.img_avatar, view);
        if (avatarView != null) {
            missingId = R.id.tv_nick_name;
            TextView nickNameView = (TextView) MoneyFormatter.findChildView(R.id.tv_nick_name, view);
            if (nickNameView != null) {
                return new TechViewHolder(new WrappedTransform((ConstraintLayout) view, avatarView, nickNameView, 3));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout lacking either child fails here at creation rather than during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class TechViewHolder extends RecyclerView.ViewHolder {
        public final WrappedTransform binding;

        public TechViewHolder(WrappedTransform binding) {
            // The holder's itemView is the binding's root layout.
            super(binding.getLayout());
            this.binding = binding;
        }
    }

}
