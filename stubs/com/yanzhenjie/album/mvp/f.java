// Stand-in for the Album picker's view source base (R8 name f): a holds the host.
package com.yanzhenjie.album.mvp;

public abstract class f<Host> {
    public final Host a;

    public f(Host host) {
        a = host;
    }
}
