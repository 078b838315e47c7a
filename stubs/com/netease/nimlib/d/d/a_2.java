// Stand-in for a NetEase IM SDK internal (R8 name d.d.a), a type only.
package com.netease.nimlib.d.d;

public class a_2 {
}
