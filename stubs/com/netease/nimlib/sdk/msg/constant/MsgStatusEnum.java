// Stand-in for the NetEase IM SDK message status.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK also has draft, read and unread.
 */
public enum MsgStatusEnum {
    sending,
    success,
    fail
}
