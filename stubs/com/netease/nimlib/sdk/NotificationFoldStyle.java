// Stand-in for the NetEase IM SDK notification fold style.
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL
}
