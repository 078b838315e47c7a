/*
 * Runnable that sets the held ViewRef's visibility to GONE each time it runs.
 */
package unnamed;

import android.view.View;

public final class HideViewRunnable
    implements Runnable
{
    public final ViewRef target;

    public HideViewRunnable(ViewRef target)
    {
        this.target = target;
    }

    @Override
    public void run()
    {
        target.setVisibility(View.GONE);
    }
}
