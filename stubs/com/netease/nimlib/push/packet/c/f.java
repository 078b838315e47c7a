// Stand-in for a NetEase IM SDK internal packet (R8 name push.packet.c.f), a type only.
package com.netease.nimlib.push.packet.c;

public class f {
}
