// Stand-in for the NetEase IM SDK options (only the notification filter).
package com.netease.nimlib.sdk;

/**
 * The SDK's options carry many more fields, such as appKey.
 */
public class SDKOptions {
    public StatusBarNotificationFilter statusBarNotificationFilter;
}
