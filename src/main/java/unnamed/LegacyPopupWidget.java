/*
 * Adds nothing to LegacyPopupBase beyond a constructor that passes the context through.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public final class LegacyPopupWidget
    extends LegacyPopupBase
{
    public LegacyPopupWidget(Context context)
    {
        super(context);
    }
}
