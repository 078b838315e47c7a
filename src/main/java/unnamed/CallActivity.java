/*
 * Lets a statistics screen ask its host to switch tabs; LIST selects the call list.
 */
package unnamed;

/**
 * The host of the call statistics that also has the call list tab; the statistics tiles switch it
 * to the list.
 */
public interface CallActivity {
    int LIST = 1;

    void onChangeTabEvent(int tab);
}
