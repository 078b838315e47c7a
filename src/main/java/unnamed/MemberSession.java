/*
 * Holds the current MemberInfo in one lazily created shared instance. getInstance uses
 * double-checked locking, and the volatile field makes the finished object visible to other
 * threads.
 */
package unnamed;

import com.garvono.shop.share.bean.member.MemberInfo;

public final class MemberSession {
    public MemberInfo memberInfo;

    public static MemberSession getInstance() {
        if (instance == null) {
            synchronized (MemberSession.class) {
                if (instance == null) {
                    instance = new MemberSession();
                }
            }
        }
        return instance;
    }
    public static volatile MemberSession instance;
}
