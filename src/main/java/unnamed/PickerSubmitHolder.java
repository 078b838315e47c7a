/*
 * Links the holder to a host object that owns the time picker dialog.
 */
package unnamed;

/**
 * The submit button of a time picker's own layout (ViewActionListener case 2): the time on the
 * wheels of host's dialog goes to its listener.
 */
public final class PickerSubmitHolder {
    public Host host;

    public static final class Host {
        public TimePickerDialog dialog;
    }
}
