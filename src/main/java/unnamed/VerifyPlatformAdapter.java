/*
 * Supplies one view per verification platform to a flow layout, showing the platform name next to
 * a delete icon whose click goes to ListClickListener with that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.VerifyPlatform;

import java.util.ArrayList;
import java.util.List;

public final class VerifyPlatformAdapter extends FlowAdapterBase {

    public final List<VerifyPlatform> platforms;


    public VerifyPlatformAdapter(ArrayList platforms) {
        this.platforms = platforms;
    }

    @Override
    public final View getView(Context mContext, int mRealPosition) {
        View view;
        // Inflating with a null parent means the layout's root layout parameters are not applied,
        // and a new view is built on every call.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_list_disable_verify_add_activity, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_description);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.img_delete);

        textView.setText(platforms.get(mRealPosition).getName());
        ivDelete.setOnClickListener(new ListClickListener(mRealPosition, 0, this));

        return view;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty.
        return platforms == null ? 0 : platforms.size();
    }
}
