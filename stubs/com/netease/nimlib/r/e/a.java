// Stand-in for a NetEase IM SDK internal transform callback (R8 name r.e.a).
package com.netease.nimlib.r.e;

public interface a {
    Object transform(Object value);
}
