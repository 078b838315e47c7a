package unnamed;

public final class StatusTextListener implements DatePickerDialog.OnDateSelectListener {
    public final BusinessPickerDialog owner;

    public StatusTextListener(BusinessPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(String date) {
        // Keeps only the hour and minute of the picked date-time.
        String statusText = DateFormatUtil.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        BusinessPickerDialog dialog = this.owner;
        int mode = dialog.selectedMode;
        // Mode 1 (the start time tapped) writes the title, mode 2 (the end time) the subtitle, and
        // any other mode ignores the pick.
        if (mode == 1) {
            dialog.titleView.setText(statusText);
        } else if (mode == 2) {
            dialog.subtitleView.setText(statusText);
        }
    }
}
