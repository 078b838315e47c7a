// Stand-in for a NetEase IM SDK internal packet (R8 name push.packet.b.c), a type only.
package com.netease.nimlib.push.packet.b;

public class c {
}
