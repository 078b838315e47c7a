// Stand-in for a NetEase IM SDK internal network info (R8 name network.a.a), a type only.
package com.netease.nimlib.network.a;

public class a {
}
