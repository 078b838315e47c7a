/*
 * Binds each ClubGeoPositionEntityBean in the list to an item_location_view row. The row shows the
 * short address and the city followed by the address. The check icon is visible only on the row
 * whose position equals the activity's selectedIndex, and clicks go to a LocationItemClickListener
 * that gets this adapter, the holder and the bean.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity;

import java.util.ArrayList;

public final class LocationAdapter extends BaseRecyclerAdapter
{

    public final LocationActivity activity;

    public LocationAdapter(LocationActivity activity, ArrayList list)
    {
        super(R.layout.item_location_view, list);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item)
    {
        // Items must be ClubGeoPositionEntityBean; any other type throws ClassCastException here.
        ClubFunction.ClubGeoPositionEntityBean bean = (ClubFunction.ClubGeoPositionEntityBean) item;
        String shortAddress = bean.getShortAddress();
        String address = bean.getAddress();
        holder.setText2(R.id.short_address, shortAddress);
        // City and address are joined with no separator, and a null city shows up as the text
        // "null".
        holder.setText2(R.id.detail_address, bean.getCity() + address);
        ImageView checkView = (ImageView) holder.findView(R.id.img_check);
        if (activity.selectedIndex == holder.getPosition())
        {
            // Unselected rows are GONE below, so they take no space.
            checkView.setVisibility(View.VISIBLE);
        } else
        {
            checkView.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, replacing the one left on the recycled view.
        holder.itemView.setOnClickListener(new LocationItemClickListener(this, holder, bean));
    }
}
