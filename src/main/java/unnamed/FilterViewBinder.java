package unnamed;

import android.view.View;

import com.garvono.shop.share.R;

public final class FilterViewBinder implements ViewBinder {
    public final DisabledTimePicker holder;

    public FilterViewBinder(DisabledTimePicker holder) {
        this.holder = holder;
    }

    @Override
    public final void bindViews(View view) {
        holder.timeText = view.findViewById(R.id.tvTitle);
        holder.iconView = view.findViewById(R.id.img_close);
        holder.startText = view.findViewById(R.id.tv_start_time);
        holder.endText = view.findViewById(R.id.tv_end_time);
        holder.confirmButton = view.findViewById(R.id.btnSubmit);
        holder.iconView.setOnClickListener(new SwitchClickListener(10, this));
        holder.startText.setOnClickListener(new ClickHandler2(9, this));
        holder.endText.setOnClickListener(new ActionClickListener7(6, this));
        holder.confirmButton.setOnClickListener(new ClickHandler3(9, this));
    }
}
