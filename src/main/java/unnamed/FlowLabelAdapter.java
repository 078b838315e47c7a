/*
 * Supplies label chips to a flow layout. Its item count is the list size, or 0 when the list is
 * null. Each view is inflated from the flow item layout, given the label's name, and colored by
 * the label's type.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CustomerDetail;

import java.util.List;

/**
 * @Description 标识适配器
 */
public final class FlowLabelAdapter extends FlowAdapterBase {

  /**
   * 标签
   */
  public final List<CustomerDetail.LabelBean> labels;


  /**
   * 构造函数
   *
   * @param labels 标签列表
   */
  public FlowLabelAdapter(List<CustomerDetail.LabelBean> labels) {
    this.labels = labels;

  }

  @Override
  public final View getView(Context context, int position) {
    // Inflating with a null parent means the root's layout params are not resolved against any
    // parent here.
    View view = LayoutInflater.from(context).inflate(R.layout.item_list_flow, null);
    TextView label = view.findViewById(R.id.list_flow_tv);
    label.setText(labels.get(position).getName());
    // Type 4 uses the tag color, 2 the empty color and 3 the primary color; every other type falls
    // back to the busy color. The one resolved color is applied both to the text and to the
    // background tint.
    final int type = labels.get(position).getType();
    int bgColor;
    if (type == 4) {
      bgColor = R.color.tagBg;
    } else if (type == 2) {
      bgColor = R.color.emptyBg;
    } else if (type == 3) {
      bgColor = R.color.colorPrimary;
    } else {
      bgColor = R.color.busyBg;
    }
    label.setBackgroundResource(R.drawable.shape_upper_bell_bg);
    label.setTextColor(ColorResources.Resolver.resolve(context, bgColor));
    label.setBackgroundTintList(
        ColorStateList.valueOf(ColorResources.Resolver.resolve(context, bgColor)));
    return view;
  }

  @Override
  public final int getItemCount() {
    return labels == null ? 0 : labels.size();
  }

}
