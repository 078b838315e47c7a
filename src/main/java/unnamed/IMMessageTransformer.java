/*
 * Bound to one account at construction, transform casts each input to IMMessage and returns what
 * session.j.b gives for that account and message; an input of any other type raises
 * ClassCastException.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class IMMessageTransformer implements TaskExecutor.Task.Callback, com.netease.nimlib.r.e.a {
    public final String account;

    public IMMessageTransformer(String account) {
        this.account = account;
    }

    @Override
    public final void onFinished(Object o) {
        // The result is ignored.
    }

    @Override
    public final Object transform(Object o) {
        return com.netease.nimlib.session.j.b(account, (IMMessage) o);
    }
}
