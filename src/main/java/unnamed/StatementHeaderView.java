/*
 * Header for a statement list that inflates its layout into this frame and wires an accounting
 * area plus four filter buttons: all, unlabelled, labelled and other, each with a count text. Each
 * filter button carries its filter name as a view tag. One shared ClickHandler5 serves all four
 * buttons, while the accounting area gets its own ViewClickDispatcher. setItemInterface stores an
 * ItemSelectListener of strings in a public field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

public final class StatementHeaderView extends FrameLayout {
    public static final int DEFAULT_FILTER = 0;
    public ConstraintLayout accountingContainer;

    public TextView timePeriodView;

    public LinearLayout allButton;
    public TextView allCount;
    public LinearLayout unlabelledButton;
    public TextView unlabelledCount;
    public LinearLayout labelledButton;
    public TextView labelledCount;
    public LinearLayout otherButton;
    public TextView otherCount;
    public ItemSelectListener<String> itemListener;

    public StatementHeaderView(Context context) {
        super(context);
        // The layout is inflated with a null parent, so its root layout attributes are not applied
        // and the root gets this frame's default layout params when added.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_header_statement, null);
        addView(view);

        accountingContainer = view.findViewById(R.id.cl_accounting_container);

        allButton = view.findViewById(R.id.ll_all_btn);
        // Tags serve as filter keys. Each button lookup must find its view, since setTag on a null
        // result would throw.
        allButton.setTag("all");
        allCount = view.findViewById(R.id.tv_all_count);
        unlabelledButton = view.findViewById(R.id.ll_unlabelled_btn);
        unlabelledButton.setTag("unlabelled");
        unlabelledCount = view.findViewById(R.id.tv_unlabelled_count);
        labelledButton = view.findViewById(R.id.ll_labelled_btn);
        labelledButton.setTag("labelled");
        labelledCount = view.findViewById(R.id.tv_labelled_count);
        otherButton = view.findViewById(R.id.ll_other_btn);
        otherButton.setTag("other");
        otherCount = view.findViewById(R.id.tv_other_count);

        LinearLayout subTitleContainer = view.findViewById(R.id.ll_sub_title_container);
        timePeriodView = view.findViewById(R.id.tv_time_period);

        accountingContainer.setOnClickListener(new ViewClickDispatcher(29, this));

        // 各筛选按钮共用一个点击处理，按 tag 区分
        ClickHandler5 clickHandler = new ClickHandler5(28, this);
        allButton.setOnClickListener(clickHandler);
        unlabelledButton.setOnClickListener(clickHandler);
        labelledButton.setOnClickListener(clickHandler);
        otherButton.setOnClickListener(clickHandler);
    }

    /**
     * Replaces any previous listener; null is stored as given.
     */
    public void setItemInterface(ItemSelectListener<String> itemListener) {
        this.itemListener = itemListener;
    }

}
