/*
 * Serves as the custom layout hook of a TimePickerDialog. Once the dialog view exists, it finds
 * the title, close icon, start and end time fields and confirm button, stores them on the
 * DisabledTimePicker holder, and attaches click listeners. The holder's view fields stay unset
 * until customLayout runs.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;

public final class FilterViewBinder implements TimePickerDialog.CustomListener {
    public final DisabledTimePicker holder;

    public FilterViewBinder(DisabledTimePicker holder) {
        this.holder = holder;
    }

    @Override
    public final void customLayout(View view) {
        holder.mTime = view.findViewById(R.id.tvTitle);
        holder.mIconBack = view.findViewById(R.id.img_close);
        holder.mStart = view.findViewById(R.id.tv_start_time);
        holder.mEnd = view.findViewById(R.id.tv_end_time);
        holder.mBtn_confirm = view.findViewById(R.id.btnSubmit);
        holder.mIconBack.setOnClickListener(new SwitchClickListener(10, this));
        holder.mStart.setOnClickListener(new ClickHandler2(9, this));
        holder.mEnd.setOnClickListener(new ActionClickListener7(6, this));
        // The confirm listener gets the holder; the other three get this binder.
        holder.mBtn_confirm.setOnClickListener(new ClickHandler3(9, holder));
    }
}
