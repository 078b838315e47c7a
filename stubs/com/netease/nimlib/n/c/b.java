// Stand-in for a NetEase IM SDK internal (R8 name n.c.b), a type only.
package com.netease.nimlib.n.c;

public class b {
}
