/*
 * Public mutable fields: a Context, an SdkInfo client, an enabled flag that defaults to true, and
 * one LockHolder.
 */
package unnamed;

import android.content.Context;

public final class ConfigHolder {

    public Context context;

    public SdkInfo client;

    public boolean enabled = true;

    public final LockHolder cache = new LockHolder();
}
