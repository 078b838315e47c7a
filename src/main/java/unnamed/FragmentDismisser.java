/*
 * Dismisses whatever the host's fragmentManager field refers to by calling its dismiss.
 */
package unnamed;

public final class FragmentDismisser {
    public final FragmentHost<?> host;

    public FragmentDismisser(FragmentHost<?> host) {
        this.host = host;
    }

    public final void dismiss() {
		host.fragmentManager.dismiss();
    }
}
