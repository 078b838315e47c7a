// Stand-in for a NetEase IM SDK internal (R8 name n.d.b), a type only.
package com.netease.nimlib.n.d;

public class b {
}
