// Stand-in for an AMap SDK internal marker interface of share views.
package com.amap.api.col._3sl;

public interface f {
}
