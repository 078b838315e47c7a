// Stand-in for the NetEase IM SDK team notification types.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    InviteMember
}
